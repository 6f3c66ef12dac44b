/*
 * Holds the main-screen fragments for a view pager and hands them out by position. The caller owns
 * the list, and the adapter reads it on every call.
 */
package com.norrotro.app.patient.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main pages, in the order of their tabs.
 */
class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself, not a copy, so later changes to it change the count and items the
     * pager sees.
     */
    private final List<? extends Fragment> pages;

    MainPagerAdapter(FragmentManager manager, List<? extends Fragment> pages) {
        super(manager);
        this.pages = pages;
    }

    /**
     * The pager calls this only for a position it has no fragment for yet, so each list entry is
     * usually asked for once. An index at or past the list size throws.
     */
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
