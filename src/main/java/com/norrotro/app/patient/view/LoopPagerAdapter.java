/*
 * Pager adapter that shows n strings as n + 2 pages. Page 0 repeats the last item, page n + 1
 * repeats the first, and pages 1 to n hold items 0 to n − 1. For three items, pages 0 to 4 show
 * items 2, 0, 1, 2, 0. Page views come from MyImageViewPager, which jumps off the repeat pages
 * once scrolling settles.
 */
package com.norrotro.app.patient.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class LoopPagerAdapter extends PagerAdapter {

	private List<String> items = new ArrayList<>();
	/**
	 * The views for pages 1 and n are kept and re-added, not rebuilt, when those pages are
	 * instantiated again.
	 */
	private View leftView;
	private View rightView;

	final MyImageViewPager pager;

	LoopPagerAdapter(MyImageViewPager viewPager,List items) {
		pager = viewPager;
		// The caller's list itself is kept, not a copy.
		this.items = items;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		if (position == 1 && leftView != null) {
			container.addView(leftView);
			view = leftView;
		} else if (position == items.size() && rightView != null) {
			container.addView(rightView);
			view = rightView;
		} else {
			int itemIndex = 0;
			if (position == 0) {
				itemIndex = items.size() - 1;
			} else if (position == items.size() + 1) {
				itemIndex = 0;
			} else {
				itemIndex = position - 1;
			}
			ViewGroup parentView = pager.getParentView();
			view = pager.createItemView(parentView, items.get(itemIndex),
					itemIndex);
			if (position == 1) {
				leftView = view;
			} else if (position == items.size()) {
				rightView = view;
			}
			container.addView(view);
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return items.size() + 2;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
