/*
 * Shows the background download screen; after setContentView, ButterKnife.bind resolves the
 * annotated views and the two clicks by id. It extends AppCompatActivity rather than
 * BillingActivity, so none of the purchase or progress helpers the fonts screen calls exist here.
 */
package com.codemybrainsout.kafka.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.kafka.R;

/**
 * Inflates activity_background_download and binds its views. Back closes the screen; there is no
 * backgrounds product to buy, so the unlock card does nothing.
 */
public class DownloadImageActivity extends AppCompatActivity {

    @BindView(R.id.activity_download_background_back_LL)
    LinearLayout activityDownloadBackgroundBackLL;
    @BindView(R.id.activity_download_background_navigation_RL)
    RelativeLayout activityDownloadBackgroundNavigationRL;
    @BindView(R.id.activity_download_background_RV)
    RecyclerView activityDownloadBackgroundRV;
    @BindView(R.id.activity_download_background_unlock_TV)
    TextView activityDownloadBackgroundUnlockTV;
    @BindView(R.id.activity_download_background_unlock_CV)
    CardView activityDownloadBackgroundUnlockCV;
    @BindView(R.id.parent)
    RelativeLayout parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_download);
        // bind must come after setContentView because it searches the inflated layout; a missing
        // id fails here.
        ButterKnife.bind(this);
    }

    /**
     * The id in the annotation selects the back row; onBackPressed follows the same path as the
     * system back key.
     */
    @OnClick(R.id.activity_download_background_back_LL)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.activity_download_background_unlock_CV)
    public void unlock() {
    }
}
