/*
 * Supplies shared behaviour for the app's activities: interstitial ads, a full-screen progress
 * overlay, a styled snackbar and Calligraphy font wrapping. The interstitial and its request are
 * static, so they are shared across all activities in the process and set up only by the first
 * onCreate that finds them null. Ads are set up only when AppUtils.showAds allows it. onResume and
 * the ad's close callback both call loadInterstitial, so a fresh ad is fetched before
 * showInterstitial is likely to be called.
 */
package com.codemybrainsout.kafka.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.utility.AppConstants;
import com.codemybrainsout.kafka.utility.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so it outlives single activities; it stays null while showAds is false, and
     * loadInterstitial and showInterstitial check for that.
     */
    private static InterstitialAd interstitialAd;

    private static AdRequest adRequest;

    private void loadAds() {
        if (AppUtils.showAds(BaseActivity.this)) {
            MobileAds.initialize(this, AppConstants.adAppId);

            adRequest = new AdRequest.Builder()
                    .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                    .build();

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AppConstants.adUnitId);
            // Reloading when the ad closes means the next showInterstitial call can find a loaded
            // ad.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitial();
                }
            });
        }

    }

    /**
     * Adding at index getChildCount places the overlay last, so it draws above the container's
     * other children; hideProgress later finds it by R.id.layout_progress.
     */
    public void showProgress(Context context, ViewGroup container) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = mInflater.inflate(R.layout.layout_progress, null);
        container.addView(layout, container.getChildCount(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The snackbar is indefinite, so it stays until the user taps OK.
     */
    protected void showSnackbar(View view, int string) {
        Snackbar mySnackbar = Snackbar.make(view, string, Snackbar.LENGTH_INDEFINITE);
        View v = mySnackbar.getView();
        v.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

        final TextView tv = (TextView) v.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(this, R.color.white));
        mySnackbar.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySnackbar.dismiss();
            }
        });
        mySnackbar.show();

    }

    /**
     * Only one overlay view is removed per call, the first match for the id.
     */
    public void hideProgress(ViewGroup container) {
        if (container.findViewById(R.id.layout_progress) != null) {
            container.removeView(container.findViewById(R.id.layout_progress));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Skips the request while an ad is already loaded, so repeated onResume calls don't refetch
     * it.
     */
    public void loadInterstitial() {
        if (AppUtils.showAds(BaseActivity.this) && interstitialAd != null) {
            if (!interstitialAd.isLoaded()) {
                interstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * Does nothing visible when no ad is ready; the caller is not told whether an ad was shown.
     */
    public void showInterstitial() {

        if (AppUtils.showAds(BaseActivity.this)) {

            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first activity created in the process runs loadAds, because the fields are
        // static.
        if (interstitialAd == null) {
            loadAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadInterstitial();
    }
}
