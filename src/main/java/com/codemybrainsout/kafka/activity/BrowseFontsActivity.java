/*
 * Shows fonts on two pages, "free" and "premium", each a FontFragment for the language "english".
 * The pages sit in a ViewPager linked to a TabLayout. Tapping the card opens
 * DownloadFontsActivity.
 */
package com.codemybrainsout.kafka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.adapter.TitledFragmentAdapter;
import com.codemybrainsout.kafka.fragment.FontFragment;

public class BrowseFontsActivity extends AppCompatActivity {

    @BindView(R.id.activity_browse_fonts_back_LL)
    LinearLayout activityBrowseFontsBackLL;
    @BindView(R.id.activity_browse_fonts_VP)
    ViewPager activityBrowseFontsVP;
    @BindView(R.id.activity_browse_fonts_CV)
    CardView activityBrowseFontsCV;
    @BindView(R.id.activity_browse_fonts_TL)
    TabLayout activityBrowseFontsTL;

    private String logTag = BrowseFontsActivity.class.getSimpleName();
    private TitledFragmentAdapter pagerAdapter;
    /**
     * Every page built in setupViewPager gets this language; nothing in this class changes it.
     */
    private String language = "english";

    private void setupViewPager() {
        // The adapter is attached and the tabs are linked before any fragment is added. The
        // notifyDataSetChanged call at the end then makes the pager and the tabs pick up both
        // pages.
        pagerAdapter = new TitledFragmentAdapter(this.getSupportFragmentManager());
        activityBrowseFontsVP.setAdapter(pagerAdapter);
        activityBrowseFontsTL.setupWithViewPager(activityBrowseFontsVP);
        pagerAdapter.addFragment(FontFragment.newInstance(language, "free"), "free");
        pagerAdapter.addFragment(FontFragment.newInstance(language, "premium"), "premium");
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_fonts);
        ButterKnife.bind(this);
        setupViewPager();
    }

    @OnClick(R.id.activity_browse_fonts_CV)
    public void openDownloadFontsActivity() {
        // Started without a request code, so nothing comes back to this screen from the download
        // screen.
        startActivity(new Intent(this, DownloadFontsActivity.class));
    }
}
