/*
 * Binds DownloadFontsActivity's list, unlock card and label, back row and root layout. Taps on the
 * card are routed to unlock and taps on the back row to back, through debounced listeners. unbind
 * releases everything once and throws if called again.
 */
package com.codemybrainsout.kafka.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class DownloadFontsActivity_ViewBinding implements Unbinder {

    private DownloadFontsActivity target;

    /**
     * Kept so unbind can clear the two listeners this binding set.
     */
    private View unlockView;
    private View backView;

    public DownloadFontsActivity_ViewBinding(final DownloadFontsActivity target, View source) {
        this.target = target;

        View view;
        // The RecyclerView, label and root layout carry no click, so each is fetched and cast in
        // one step; a missing id throws with the quoted field name.
        target.activityDownloadFontsRV = Utils.findRequiredViewAsType(source, R.id.activity_download_fonts_RV, "field 'activityDownloadFontsRV'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_download_fonts_unlock_CV, "field 'activityDownloadFontsUnlockCV' and method 'unlock'");
        target.activityDownloadFontsUnlockCV = Utils.castView(view, R.id.activity_download_fonts_unlock_CV, "field 'activityDownloadFontsUnlockCV'", CardView.class);
        unlockView = view;
        // Debouncing drops a second tap delivered before the main thread re-enables clicks, so a
        // double tap on the card calls unlock once; while the card is disabled, no tap reaches
        // this listener at all.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.unlock();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_download_fonts_back_LL, "field 'activityDownloadFontsBackLL' and method 'back'");
        target.activityDownloadFontsBackLL = Utils.castView(view, R.id.activity_download_fonts_back_LL, "field 'activityDownloadFontsBackLL'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.back();
            }
        });
        target.activityDownloadFontsUnlockTV = Utils.findRequiredViewAsType(source, R.id.activity_download_fonts_unlock_TV, "field 'activityDownloadFontsUnlockTV'", TextView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DownloadFontsActivity target = this.target;
        // Fails fast on a second call, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityDownloadFontsRV = null;
        target.activityDownloadFontsUnlockCV = null;
        target.activityDownloadFontsBackLL = null;
        target.activityDownloadFontsUnlockTV = null;
        target.parent = null;

        // Removing the listeners drops their captured reference to the activity.
        unlockView.setOnClickListener(null);
        unlockView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
