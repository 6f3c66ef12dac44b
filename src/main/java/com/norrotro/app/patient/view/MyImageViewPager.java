/*
 * Endless carousel: a FrameLayout that stacks a ViewPager under a MyIndicatorView dot strip.
 * setListData wraps the strings in a LoopPagerAdapter, whose extra page at each end lets
 * onPageScrolled jump silently to the matching real page. Positions are shifted down by one before
 * they reach the indicator and outside listeners. An AutoScrollThread, created on attach and
 * stopped on detach, posts page advances to the UI thread. autoPlay and window focus toggle its
 * paused flag. Pages come from an optional ViewInflater, with a text fallback, and item clicks
 * reach PagerItemClickListener with the real data index.
 */
package com.norrotro.app.patient.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义实现无限循环轮播控件
 */
public class MyImageViewPager extends FrameLayout implements
		ViewPager.OnPageChangeListener, OnIndicatorClickListener {

	/**
	 * PagerItemClickHandler reads this at click time, so replacing it also covers pages already
	 * built.
	 */
	PagerItemClickListener itemClickListener;// 滑动项的点击事件
	/**
	 * PageAdvanceTask moves this pager directly.
	 */
	ViewPager viewPager;//核心类
	private ViewInflater viewInflater;// 执行加载
	/**
	 * The same list passed to setListData. onPageSelected uses its size to spot the trailing
	 * repeat page.
	 */
	private List<String> items = new ArrayList<>();//链接数据集合
	private ViewPager.OnPageChangeListener pageChangeListener;//改变监听
	private OnIndicatorClickListener indicatorClickListener;//点击监听
	/**
	 * Null before attach and after detach, so each attach creates a fresh thread.
	 */
	private AutoScrollThread autoScrollThread;//滑动线程
	private boolean autoPlay;//自动轮播标识
	/**
	 * Milliseconds AutoScrollThread sleeps between posted advances.
	 */
	static final int DEFAULT_INTERVAL = 2000; // 默认轮播时间
	private MyIndicatorView indicatorView;//底部导航
	private LoopPagerAdapter adapter;//循环适配器


	public MyImageViewPager(Context context) {
		super(context);
		init();
	}

	public MyImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/***
	 * 初始化控件，页面的层次结构： viewPager--核心控件
	 *
	 *** indicatorView--底部用于展示的图标
	 */
	private void init() {
		Context context = getContext();
		viewPager = new ViewPager(context);
		viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		viewPager.setOnPageChangeListener(this);//添加监听
		// Index 0 puts the pager under the indicator, which is added next and draws on top.
		addView(viewPager, 0);

		indicatorView = new MyIndicatorView(context);
		indicatorView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorView.setIndicatorItemClickListener(this);
		addView(indicatorView, 1);
		autoPlay = true;//默认自动播放开
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	public void setOnIndicatorItemClickListener(OnIndicatorClickListener listener) {
		indicatorClickListener = listener;
	}

	public void setInflateViewPager(ViewInflater inflater) {
		viewInflater = inflater;
	}

	public void setOnItemOnclickListener(PagerItemClickListener listener) {
		itemClickListener = listener;
	}

	// 用于设置轮播的数据源
	public void setListData(List<String> list) {
		// Null or empty input is ignored, keeping any earlier adapter and items.
		if (list == null || list.size() == 0){
			return;
		}
		// A single item turns autoplay off, and a later longer list does not turn it back on.
		if (list.size() == 1) {
			//如果是单图滑动就关闭
			setThreadRunSwitchOpen(false);
		}
		items = list;
		// Each call builds a new adapter, so views cached from an earlier list are dropped.
		adapter = new LoopPagerAdapter(this, list);
		if (viewPager != null && indicatorView != null) {
			viewPager.setAdapter(adapter);
			indicatorView.setIndicatorCount(list.size());
			// Page 1 holds the first real item, and page 0 repeats the last.
			viewPager.setCurrentItem(1);
		}
	}

	/**
	 * Gives each page a fresh centered RelativeLayout as its container.
	 */
	final ViewGroup getParentView() {
		RelativeLayout relativeLayout = new RelativeLayout(getContext());
		relativeLayout.setGravity(Gravity.CENTER);
		relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return relativeLayout;
	}

	/**
	 *
	 * @param parentView
	 *            填充这项的容器
	 * @param item
	 *            该项的数据
	 * @param position
	 *            当前项在子项数据集合里的index
	 * @return 填充后的容器
	 */
	final View createItemView(ViewGroup parentView, String item, int position) {
		// The container, not the inflated view, is returned for the adapter to add. position is
		// the real data index bound into the click handler.
		if (viewInflater != null) {
			View view = viewInflater.createView(parentView, item, position);
			if (view != null) {
				view.setFocusable(true);
				view.setOnClickListener(new PagerItemClickHandler(this, position));
				parentView.addView(view);
				return parentView;
			}
		}
		// Fallback when no inflater is set or it returns null: a red text view showing the string.
		TextView textView = new TextView(getContext());
		textView.setText(item);
		textView.setTextColor(Color.RED);
		textView.setLayoutParams(new ViewGroup.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textView.setFocusable(true);
		textView.setOnClickListener(new PagerItemClickHandler(this, position));
		parentView.addView(textView);
		return parentView;
	}

	/**
	 * 是否开启自动轮播
	 */
	public void setThreadRunSwitchOpen(boolean autoPlay) {
		// If the thread does not exist yet, onAttachedToWindow reads autoPlay to decide whether it
		// starts paused.
		this.autoPlay = autoPlay;
		if (autoScrollThread != null) {
			autoScrollThread.paused = !autoPlay;
		}
	}

	/**
	 * 返回自动轮播标识
	 */
	public boolean isAutoPlay() {
		return autoPlay;
	}

	public IndicatorConfigurator getMyIndicatorConfig() {
		return indicatorView.getConfigurator();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Shifts pages to data indices: page 0 becomes −1 and page n + 1 becomes n.
		position = position - 1;

		// At the ends the indicator receives −1 or n and clamps these to the first or last dot,
		// carrying the offset.
		indicatorView.setPositionOffset(position, positionOffset);

		// 停在首尾的占位页时，无动画跳到对应的真实页
		if (position == -1 && positionOffset == 0) {
			// Example with three items (five pages): settling on page 0 (−1) jumps to page 3, the
			// last item. Settling on page 4 (index 3) jumps to page 1.
			viewPager.setCurrentItem(adapter.getCount() - 2, false);
		} else if (position == adapter.getCount() - 2 && positionOffset == 0) {
			viewPager.setCurrentItem(1, false);
		}

		if (pageChangeListener != null) {
			pageChangeListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		position = position - 1;
		// Repeat pages are not reported. The jump in onPageScrolled then selects the real page.
		if (position == -1 || position == items.size()) {
			return;
		}
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onClick(int position) {
		if (indicatorClickListener != null) {
			indicatorClickListener.onClick(position);
		}
		// Dot index i maps to page i + 1, with animation.
		viewPager.setCurrentItem(position + 1);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// With autoplay off the thread stays paused whatever the focus, so regaining focus does
		// not resume it.
		if (!autoPlay && autoScrollThread != null) {
			if (!autoScrollThread.paused) {
				autoScrollThread.paused = true;
			}
			super.onWindowFocusChanged(hasWindowFocus);
			return;
		}

		if (autoScrollThread != null) {
			// With autoplay on, losing window focus pauses advancing and regaining it resumes.
			if (hasWindowFocus) {
				Log.d("onWindowFocusChanged", "resume");
				autoScrollThread.paused = false;
			} else {
				Log.d("onWindowFocusChanged", "pause");
				autoScrollThread.paused = true;
			}
		}
		super.onWindowFocusChanged(hasWindowFocus);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoScrollThread == null) {
			// The thread starts running, paused when autoPlay is false.
			autoScrollThread = new AutoScrollThread(this,true,!autoPlay);
			autoScrollThread.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.d("onDetachedFromWindow", String.valueOf("onDetachedFromWindow"));
		if (autoScrollThread != null) {
			// The thread leaves its loop at the next check, after any current sleep. Dropping the
			// reference lets the next attach start a new one.
			autoScrollThread.running = false;
			autoScrollThread = null;
		}
	}
}
