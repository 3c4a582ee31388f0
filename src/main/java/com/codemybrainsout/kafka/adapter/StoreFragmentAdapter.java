/*
 * Pages StoreFragments in a ViewPager and hands each page's CardView to a card-scaling listener
 * through CardProvider. Fragments are registered with addFragment before paging, and
 * instantiateItem keeps the list pointing at the instances the pager actually shows.
 */
package com.codemybrainsout.kafka.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

import com.codemybrainsout.kafka.fragment.StoreFragment;
import com.codemybrainsout.kafka.utility.CardScalePageListener.CardProvider;

import java.util.ArrayList;
import java.util.List;

public class StoreFragmentAdapter extends FragmentStatePagerAdapter implements CardProvider {
    private String tag = StoreFragmentAdapter.class.getSimpleName();
    private List<StoreFragment> fragments = new ArrayList<>();
    /**
     * The constructor value, reported unchanged as the base elevation to CardProvider users.
     */
    private float ratio;

    public StoreFragmentAdapter(FragmentManager fm, float ratio) {
        super(fm);
        this.ratio=ratio;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // super may return a fragment restored by the FragmentManager rather than the one added,
        // so the entry is replaced to keep getCardAt reaching the card on screen; the position
        // must already exist from addFragment, or set throws.
        fragments.set(position, (StoreFragment) fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    public void addFragment(StoreFragment storeFragment){
        fragments.add(storeFragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CardView getCardAt(int position) {
        return fragments.get(position).getCvCardview();
    }

    @Override
    public float getBaseElevation() {
        return ratio;
    }
}
