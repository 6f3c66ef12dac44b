/*
 * Shows a paged news list with pull-to-refresh at both ends, backed by the news list that the
 * adapter shares. The first page is requested when the view is first created, and later loads go
 * through loadPage, which stops requesting once the offset passes totalPages and shows a
 * no-more-data toast instead.
 */
package com.norrotro.app.patient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarView;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.MyApplication;
import com.norrotro.app.patient.fragment.base.HintTitleBarFragment;
import com.norrotro.app.patient.model.NewsElement;
import net.HttpRequests;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends HintTitleBarFragment {
	public static final String ARTICLE_URL = "article_url";
	static final String KEYWORD_ALL = "";
	static final String PAGE_SIZE = "10";
	/**
	 * While null, loadPage requests any offset.
	 */
	Integer totalPages;
	int page;
	private View rootView;
	PullToRefreshListView listView;
	ItemListAdapter<NewsElement> adapter;
	final List<NewsElement> news = new ArrayList<>();

	@NonNull
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Built once and reused; onDestroyView detaches it so the next call can return it to a new
		// container.
		if (rootView == null) {
			rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_news, container, false);
			loadFirstPage();
			bindViews(rootView);
			setupAdapter();
			setupListeners();
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		((ViewGroup) rootView.getParent()).removeView(rootView);
		super.onDestroyView();
	}

	private void loadFirstPage() {
		page = 0;
		loadPage(KEYWORD_ALL, PAGE_SIZE, page);
	}

	private void bindViews(View rootView) {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.news_list);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
	}

	private void setupAdapter() {
		adapter = new NewsAdapter(this, getActivity(), news);
		listView.setAdapter(adapter);
		// Image loading pauses during flings but not during normal scrolling.
		listView.setOnScrollListener(new PauseOnScrollListener(MyApplication.getInstance().getImageLoader(), false, true));
	}

	private void setupListeners() {
		listView.setOnItemClickListener(new NewsItemClickListener(this));
		listView.setOnRefreshListener(new NewsRefreshListener(this));
	}

	@Override
	public void setupTitleBar(TitleBarView titleBarView) {
		super.setupTitleBar(titleBarView);
		titleBarView.getTitleBarLayout().setVisibility(View.VISIBLE);
		titleBarView.getTitleText().setText(R.string.nav_item_health_news);
		titleBarView.getLeftButton().setVisibility(View.INVISIBLE);
		titleBarView.getRightButton().setVisibility(View.GONE);
	}

	final void loadPage(String word, String maxResult, int resultOffset) {
		// Requests only while offset + 1 fits in totalPages: with 3 pages, offsets 0 to 2 load and
		// offset 3 shows the no-more-data toast.
		if (totalPages == null || resultOffset + 1 <= totalPages) {
			HttpRequests.get(getString(R.string.news_list_api_url, "http://www.patient-portal.example/app", word, maxResult, resultOffset),
					new NewsLoadCallback(this));
		} else {
			showNoMoreData();
		}
	}

	final void showNoMoreData() {
		ToastUtils.showShort(R.string.no_more_data_to_load);
		// Posted so the refresh stop runs after the current callback returns, not inside it.
		listView.post(new NewsStopRefreshRunnable(this));
	}
}
