/*
 * Shows a store as a swipeable pager of two product cards: all fonts at index 0 and remove ads at
 * index 1, with a circle indicator that tracks the selected page. Billing comes from
 * BillingActivity. A store button either starts the remove-ads purchase or opens the font download
 * screen. A finished remove-ads purchase refreshes page 1. Launching with the extra purchase_type
 * "remove_ads" scrolls to that page shortly after load.
 */
package com.codemybrainsout.kafka.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.adapter.StoreFragmentAdapter;
import com.codemybrainsout.kafka.fragment.StoreFragment;
import com.codemybrainsout.kafka.utility.CardScalePageListener;
import com.codemybrainsout.kafka.view.CircleIndicatorView;

public class StoreActivity extends BillingActivity implements StoreFragment.StoreListener {

    @BindView(R.id.activity_store_back_LL)
    LinearLayout activityStoreBackLL;

    @BindView(R.id.activity_store_navigation_RL)
    RelativeLayout activityStoreNavigationRL;

    @BindView(R.id.activity_store_VP)
    ViewPager activityStoreVP;

    @BindView(R.id.circle_indicator_view)
    CircleIndicatorView circleIndicatorView;

    /**
     * Page order is fixed by the two addFragment calls; onProductPurchased relies on remove_ads
     * being index 1.
     */
    private StoreFragmentAdapter pagerAdapter;

    private CardScalePageListener pagerHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        setupPager();
    }

    private void setupPager() {
        // dpToPx(0, this) is always 0 px, whatever the screen density.
        pagerAdapter = new StoreFragmentAdapter(getSupportFragmentManager(), dpToPx(0, this));
        pagerAdapter.addFragment(StoreFragment.newInstance("all_fonts"));
        pagerAdapter.addFragment(StoreFragment.newInstance("remove_ads"));

        // One object serves as both the page change helper and the page transformer, which applies
        // the card scaling while swiping.
        pagerHelper = new CardScalePageListener(activityStoreVP, pagerAdapter);
        pagerHelper.setScaleEnabled(true);

        activityStoreVP.setAdapter(pagerAdapter);
        activityStoreVP.setPageTransformer(false, pagerHelper);
        // Sets as many dots as the adapter has pages, here 2.
        circleIndicatorView.setPageIndicators(pagerAdapter.getCount());

        // Only onPageSelected is handled: it moves the indicator to the page index it receives.
        activityStoreVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                circleIndicatorView.setCurrentPage(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // scroll to required page on load
        if(getIntent().hasExtra("purchase_type")
                && getIntent().getStringExtra("purchase_type").equalsIgnoreCase("remove_ads")){
            // After a 100 ms delay, moves to page 1 with a smooth scroll. The extra is compared
            // case-insensitively, so "Remove_Ads" matches too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                      @Override
                       public void run() {
                        activityStoreVP.setCurrentItem(1, true);
                        activityStoreVP.requestLayout();
                       }
                    });
                }
            }, 100);
        }

    }

    /**
     * "all_fonts" leads to font downloads rather than a purchase call in this activity.
     */
    private void openDownloadFonts() {
        Intent intent = new Intent(this, DownloadFontsActivity.class);
        startActivity(intent);
    }

    // convert dp to  px
    public float dpToPx(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @OnClick
    public void back() {
        onBackPressed();
    }

    @Override
    public void onProductPurchased(String productId) {
        // productId must not be null. getItem(1) is the "remove_ads" page, and it is refreshed
        // after "remove_ads" is bought.
        if(productId.equalsIgnoreCase("remove_ads")){
            // refresh store view
            ((StoreFragment) pagerAdapter.getItem(1)).refresh();
        }
    }

    @Override
    public void onStoreButtonClick(String productId) {
        // Ids other than the two cases are ignored; a null productId makes the string switch throw
        // NullPointerException.
        switch (productId) {
            case "remove_ads":
                purchaseRemoveAds();
                break;
            case "all_fonts":
                openDownloadFonts();
                break;
        }
    }
}
