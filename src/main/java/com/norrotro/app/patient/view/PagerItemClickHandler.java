/*
 * Click listener fixed to one carousel item's real index. On click it forwards the view and that
 * index to the pager's current listener, if any.
 */
package com.norrotro.app.patient.view;

import android.view.View;

class PagerItemClickHandler implements View.OnClickListener {

	private int position;
	final MyImageViewPager pager;

	PagerItemClickHandler(MyImageViewPager viewPager,int position) {
		pager = viewPager;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (pager.itemClickListener != null) {
			pager.itemClickListener.onClick(view, position);
		}
	}
}
