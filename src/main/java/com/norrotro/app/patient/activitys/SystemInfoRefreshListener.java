/*
 * Loads the next page of system messages on pull-up and stamps the refresh header with the current
 * time. Pull-down does nothing.
 */
package com.norrotro.app.patient.activitys;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 系统信息列表刷新发生的事件监听器
 */
class SystemInfoRefreshListener implements OnRefreshListener2<ListView>
{
	final SystemInfoActivity activity;
	
	SystemInfoRefreshListener(final SystemInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Incremented before loading, so from page 1 a pull-up requests "2"; the counter advances
		// even if that load fails.
		activity.page++;
		activity.loadPage(String.valueOf(activity.page));
    	
    	// Update the LastUpdatedLabel
    	String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(), 
    			DateUtils.FORMAT_SHOW_TIME);
    	// The time comes from DateUtils in the device's format, with only the time of day shown.
    	refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新：" + label);
	}
}
