/*
 * Pager adapter base that asks subclasses to build each page from its item, adds the page to the
 * container and tags it with that item. Pages are later removed by finding children whose tag is
 * the same item object.
 */
package com.norrotro.app.patient.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * page adapter
 */
public abstract class MyBasePagerAdapter<T> extends PagerAdapter {

    private List<T> items;

    public MyBasePagerAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateView(container, position);
    }

    /**
     * 实例化view
     */
    public View instantiateView(ViewGroup container, int position) {
        View child = createView(items.get(position), container, position);
        // Index 0 puts each new page before the container's existing children.
        container.addView(child, 0);
        // The tag is what destroyItem matches on, by reference rather than by equals().
        child.setTag(items.get(position));
        return child;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // If two positions hold the same item object, destroying either one removes both pages.
        T itemToDestroy = items.get(position);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getTag() == itemToDestroy) {
                container.removeView(child);
            }
        }
    }

    /**
     * 创建view
     *
     * @param data     item的数据
     * @param parent   父容器
     * @param position itemview位置
     */
    protected abstract View createView(T data, ViewGroup parent, int position);
}
