/*
 * Connects Dashboard's layout to its fields and click handlers. The constructor resolves each
 * required view by id, assigns typed references into the activity, and sets debounced listeners on
 * the store icon, settings icon, remove-ads card, create button and unlock-pro card. The clickable
 * views are also held here so unbind can strip their listeners; unbind works once and then throws.
 */
package com.codemybrainsout.kafka.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class Dashboard_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; a later unbind sees null and throws.
     */
    private Dashboard target;

    private View storeIconView;
    private View settingsIconView;
    private View removeAdsView;
    private View createButtonView;
    private View unlockProView;

    public Dashboard_ViewBinding(final Dashboard target, View source) {
        this.target = target;

        View view;
        // The store icon is bound to unlockPro, the same handler as the unlock-pro card below, so
        // both open StoreActivity with purchase_type "all_fonts".
        view = Utils.findRequiredView(source, R.id.activity_dashboard_store_IV, "field 'activityDashboardStoreIV' and method 'unlockPro'");
        target.activityDashboardStoreIV = Utils.castView(view, R.id.activity_dashboard_store_IV, "field 'activityDashboardStoreIV'", ImageView.class);
        storeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.unlockPro();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_dashboard_settings_IV, "field 'activityDashboardSettingsIV' and method 'openSettings'");
        target.activityDashboardSettingsIV = Utils.castView(view, R.id.activity_dashboard_settings_IV, "field 'activityDashboardSettingsIV'", ImageView.class);
        settingsIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.openSettings();
            }
        });
        // The top bar and bottom bar have no click, so each is fetched and cast in one call; a
        // missing id still throws with the quoted field name.
        target.activityDashboardTopLL = Utils.findRequiredViewAsType(source, R.id.activity_dashboard_top_LL, "field 'activityDashboardTopLL'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_dashboard_remove_ads_CV, "field 'activityDashboardRemoveAdsCV' and method 'removeAds'");
        target.activityDashboardRemoveAdsCV = Utils.castView(view, R.id.activity_dashboard_remove_ads_CV, "field 'activityDashboardRemoveAdsCV'", CardView.class);
        removeAdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.removeAds();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_dashboard_create_FAB, "field 'activityDashboardCreateFAB' and method 'openEditActivity'");
        target.activityDashboardCreateFAB = Utils.castView(view, R.id.activity_dashboard_create_FAB, "field 'activityDashboardCreateFAB'", FloatingActionButton.class);
        createButtonView = view;
        // Debouncing drops a second tap that arrives before the main thread re-enables clicks, so
        // a double tap on the button starts one reveal animation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.openEditActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_dashboard_unlock_pro_CV, "field 'activityDashboardUnlockProCV' and method 'unlockPro'");
        target.activityDashboardUnlockProCV = Utils.castView(view, R.id.activity_dashboard_unlock_pro_CV, "field 'activityDashboardUnlockProCV'", CardView.class);
        unlockProView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.unlockPro();
            }
        });
        target.activityDashboardBottomLL = Utils.findRequiredViewAsType(source, R.id.activity_dashboard_bottom_LL, "field 'activityDashboardBottomLL'", RelativeLayout.class);
        target.activityDashboardTemplateRV = Utils.findRequiredViewAsType(source, R.id.activity_dashboard_template_RV, "field 'activityDashboardTemplateRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reading into a local and then clearing the field makes repeat calls fail fast, before
        // any view is touched.
        Dashboard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the released views be collected while the activity
        // object is still referenced.
        target.activityDashboardStoreIV = null;
        target.activityDashboardSettingsIV = null;
        target.activityDashboardTopLL = null;
        target.activityDashboardRemoveAdsCV = null;
        target.activityDashboardCreateFAB = null;
        target.activityDashboardUnlockProCV = null;
        target.activityDashboardBottomLL = null;
        target.activityDashboardTemplateRV = null;

        // Detaching the listeners removes their captured reference to the activity; the views held
        // here are then dropped too.
        storeIconView.setOnClickListener(null);
        storeIconView = null;
        settingsIconView.setOnClickListener(null);
        settingsIconView = null;
        removeAdsView.setOnClickListener(null);
        removeAdsView = null;
        createButtonView.setOnClickListener(null);
        createButtonView = null;
        unlockProView.setOnClickListener(null);
        unlockProView = null;
    }
}
