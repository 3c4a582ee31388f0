/*
 * Binds BrowseFontsActivity's four annotated fields to views under a root view. It also wires the
 * card view's click to openDownloadFontsActivity through a debouncing listener. unbind clears the
 * fields and that one listener. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.codemybrainsout.kafka.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class BrowseFontsActivity_ViewBinding implements Unbinder {
    private BrowseFontsActivity target;

    /**
     * Only the card gets a listener, so this is the only view that unbind has to detach.
     */
    private View downloadFontsView;

    public BrowseFontsActivity_ViewBinding(final BrowseFontsActivity target, View source) {
        this.target = target;

        View view;
        // The back layout is bound but gets no click handler in this binding.
        target.activityBrowseFontsBackLL = Utils.findRequiredViewAsType(source,
                R.id.activity_browse_fonts_back_LL, "field 'activityBrowseFontsBackLL'",
                LinearLayout.class);
        target.activityBrowseFontsVP = Utils.findRequiredViewAsType(source,
                R.id.activity_browse_fonts_VP, "field 'activityBrowseFontsVP'",
                ViewPager.class);
        // The description names both the field and the method, so an error for a missing card says
        // the click method could not be wired either.
        view = Utils.findRequiredView(source, R.id.activity_browse_fonts_CV,
                "field 'activityBrowseFontsCV' and method 'openDownloadFontsActivity'");
        target.activityBrowseFontsCV = Utils.castView(view,
                R.id.activity_browse_fonts_CV, "field 'activityBrowseFontsCV'",
                CardView.class);
        downloadFontsView = view;
        // The debouncing listener drops a second tap that arrives while the first is still being
        // handled, so one quick double tap opens DownloadFontsActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.openDownloadFontsActivity();
            }
        });
        target.activityBrowseFontsTL = Utils.findRequiredViewAsType(source,
                R.id.activity_browse_fonts_TL, "field 'activityBrowseFontsTL'",
                TabLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target before anything else means a repeated call is caught by the null check
        // rather than touching fields that are already null.
        BrowseFontsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityBrowseFontsBackLL = null;
        target.activityBrowseFontsVP = null;
        target.activityBrowseFontsCV = null;
        target.activityBrowseFontsTL = null;

        downloadFontsView.setOnClickListener(null);
        downloadFontsView = null;
    }
}
