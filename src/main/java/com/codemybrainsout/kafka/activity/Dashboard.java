/*
 * Runs the home screen. onCreate inflates the layout, binds views, fills a two-column grid with
 * the preset templates and shows the rating dialog. onResume switches between the store icon and
 * the two upsell cards according to AppUtils.showAds. Scrolling the grid slides the bottom bar out
 * and back. Taps open the editor, settings, or StoreActivity with a purchase_type extra, on the
 * views Dashboard_ViewBinding wires to each handler.
 */
package com.codemybrainsout.kafka.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.adapter.TemplateAdapter;
import com.codemybrainsout.kafka.callback.HidingScrollListener;
import com.codemybrainsout.kafka.callback.SectionSelectedListener;
import com.codemybrainsout.kafka.items.TextPresets;
import com.codemybrainsout.kafka.model.FontDetails;
import com.codemybrainsout.kafka.utility.AppUtils;

import java.util.List;

import top.wefor.circularanim.CircularAnim;

public class Dashboard extends BaseActivity {

    private String tag = Dashboard.class.getSimpleName();

    @BindView(R.id.activity_dashboard_store_IV)
    ImageView activityDashboardStoreIV;
    @BindView(R.id.activity_dashboard_settings_IV)
    ImageView activityDashboardSettingsIV;
    @BindView(R.id.activity_dashboard_top_LL)
    RelativeLayout activityDashboardTopLL;
    @BindView(R.id.activity_dashboard_remove_ads_CV)
    CardView activityDashboardRemoveAdsCV;
    @BindView(R.id.activity_dashboard_create_FAB)
    FloatingActionButton activityDashboardCreateFAB;
    @BindView(R.id.activity_dashboard_unlock_pro_CV)
    CardView activityDashboardUnlockProCV;
    @BindView(R.id.activity_dashboard_bottom_LL)
    RelativeLayout activityDashboardBottomLL;
    @BindView(R.id.activity_dashboard_template_RV)
    RecyclerView activityDashboardTemplateRV;

    /**
     * Showing returns the bar to translationY 0. Hiding moves it down by its own height, so a 160
     * px bar ends at 160, with its top edge where its bottom edge was. Both take 250 ms.
     */
    private void setBottomBarVisible(boolean visible) {
        if (visible) {
            // The listener only calls through to the default and adds no behaviour.
            activityDashboardBottomLL.animate().translationY(0).setDuration(250).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
        } else {
            activityDashboardBottomLL.animate().setDuration(250).translationY(activityDashboardBottomLL.getHeight());
        }
    }

    private void showRatingDialog() {
        com.codemybrainsout.a.b_2.a_2 dialog = new com.codemybrainsout.a.b_2.a_2(this)
                .a(3f)
                .a(3)
                .a(ContextCompat.getDrawable(this, R.drawable.icon))
                .a(getResources().getString(R.string.rate_title))
                .b(getResources().getString(R.string.form_hint))
                .a(new com.codemybrainsout.a.b_2.a_2.a_3() {
                    // The callback receives a comment string and turns it into a feedback e-mail:
                    // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mail
                    // addresses, and subject and body go in as extras.
                    @Override
                    public void a(String comment) {
                        // Create intent to start email app
                        Intent intent = new Intent(Intent.ACTION_SENDTO,
                                Uri.fromParts("mailto", "feedback@mail.example", null));
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Kafka Feedback");
                        intent.putExtra(Intent.EXTRA_TEXT, comment);

                        startActivity(Intent.createChooser(intent, "Send e-mail via"));
                    }
                });

        // Reached from every onCreate, so this runs again each time the activity is recreated.
        dialog.a().show();
    }

    private void setupTemplates() {
        // Two columns: presets fill the grid left to right, in the order TextPresets.presets
        // returns them.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        activityDashboardTemplateRV.setLayoutManager(layoutManager);

        TemplateAdapter adapter = new TemplateAdapter(this);

        List<FontDetails> presets = TextPresets.presets(this);
        for (int i = 0; i < presets.size(); i++) {
            adapter.addItem(presets.get(i));
        }

        activityDashboardTemplateRV.setAdapter(adapter);
        // HidingScrollListener decides when to call onHide and onShow; this class only maps them
        // to the bottom bar.
        activityDashboardTemplateRV.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                setBottomBarVisible(false);
            }

            @Override
            public void onShow() {
                setBottomBarVisible(true);
            }
        });

        adapter.setListener(new SectionSelectedListener() {
            @Override
            public void onSectionSelected(FontDetails text) {
                // The chosen preset travels under the key "template"; openEditActivity starts the
                // same activity without it.
                Intent editActivityIntent = new Intent(Dashboard.this, EditActivity.class);
                editActivityIntent.putExtra("template", text);
                startActivity(editActivityIntent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);
        // bind must follow setContentView because it looks the views up in the inflated layout;
        // setupTemplates then relies on the bound RecyclerView.
        ButterKnife.bind(this);

        setupTemplates();
        showRatingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecked on every resume, so a change made in StoreActivity shows on return. While ads
        // show, the store icon is hidden in favour of the two cards, and the reverse otherwise.
        if (AppUtils.showAds(this)){
            activityDashboardStoreIV.setVisibility(View.GONE);
            activityDashboardRemoveAdsCV.setVisibility(View.VISIBLE);
            activityDashboardUnlockProCV.setVisibility(View.VISIBLE);
        } else {
            activityDashboardStoreIV.setVisibility(View.VISIBLE);
            activityDashboardRemoveAdsCV.setVisibility(View.GONE);
            activityDashboardUnlockProCV.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void openEditActivity() {
        // The circular reveal from the button runs first; the editor is started only when it ends.
        CircularAnim.fullActivity(this, activityDashboardCreateFAB).colorOrImageRes(R.color.colorPrimary)
                .go(new CircularAnim.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        Intent editActivityIntent = new Intent(Dashboard.this, EditActivity.class);
                        startActivity(editActivityIntent);
                    }
                });
    }

    @OnClick
    public void openSettings() {
        CircularAnim.fullActivity(this, activityDashboardSettingsIV).colorOrImageRes(R.color.colorAccent)
                .go(new CircularAnim.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        Intent settingsActivity = new Intent(Dashboard.this, SettingsActivity.class);
                        startActivity(settingsActivity);
                    }
                });
    }

    @OnClick
    public void removeAds() {
        Intent intent = new Intent(this, StoreActivity.class);
        intent.putExtra("purchase_type", "remove_ads");
        startActivity(intent);
    }

    @OnClick
    public void unlockPro() {
        // Each upsell sends its own purchase_type value; "all_fonts" is also the product id that
        // DownloadFontsActivity.onProductPurchased checks for.
        Intent intent = new Intent(this, StoreActivity.class);
        intent.putExtra("purchase_type", "all_fonts");
        startActivity(intent);
    }

}
