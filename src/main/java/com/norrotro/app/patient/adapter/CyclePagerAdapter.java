package com.norrotro.app.patient.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 循环的viewpager pagerAdapter
 */
public class CyclePagerAdapter extends PagerAdapter {

    private List<View> items;

    public CyclePagerAdapter(List<View> items) {
        this.items = items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position 7 with 3 items shows item 1. An empty list makes this modulo divide by zero.
        View item = items.get(position % items.size());
        // With few items a neighbouring page can still hold this view; it moves to this page.
        if (item.getParent() != null)
            ((ViewGroup) item.getParent()).removeView(item);
        container.addView(item);
        return item;
    }

    @Override
    public int getCount() {
        // A near-endless count lets the pager keep scrolling and cycle through the items.
        return Integer.MAX_VALUE;
    }

    // 销毁itemview
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager pager = (ViewPager) container;
        View item = items.get(position % items.size());
        // A page still kept alive may show the same view; it stays for that page.
        for (int i = Math.max(0, pager.getCurrentItem() - pager.getOffscreenPageLimit()); i <= pager.getCurrentItem() + pager.getOffscreenPageLimit(); i++)
            if (i != position && items.get(i % items.size()) == item)
                return;
        pager.removeView(item);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
