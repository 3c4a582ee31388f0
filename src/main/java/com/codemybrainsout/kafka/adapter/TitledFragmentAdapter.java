package com.codemybrainsout.kafka.adapter;

import android.support.v4.b.m;
import android.support.v4.b.r;
import android.support.v4.b.v;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentAdapter extends v {
    List<m> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public TitledFragmentAdapter(r fm) {
        super(fm);
    }

    @Override
    public m a(int position) {
        return fragments.get(position);
    }

    /**
     * Fragments and titles are parallel lists; adding both in one call keeps index i of each
     * describing the same page.
     */
    public void addFragment(m fragment, String title){
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        return titles.get(position);
    }
}
