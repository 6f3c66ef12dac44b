/*
 * Shows system messages in a pull-to-refresh list that loads from its end. onCreate sets up the
 * list and requests the first page through UserSession.ensureLogin. SystemInfoLoadCallback
 * receives this activity and the page number as a string. Refreshes go to
 * SystemInfoRefreshListener, which receives this activity.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.SystemInfo;

import java.util.ArrayList;

public class SystemInfoActivity extends CommonHintTitleBarFragmentActivity {

	PullToRefreshListView listView;
	ItemListAdapter<SystemInfo> adapter;
	
	ArrayList<SystemInfo> reversedList;
	ArrayList<SystemInfo> infoList=new ArrayList<SystemInfo>();
	
	/**
	 * Page numbers start at 1, and the first request sends "1".
	 */
	int page=1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_info);
		initViews();
		loadPage(String.valueOf(page));
	}
	
	private void initViews(){
		getLeftButton().setVisibility(View.VISIBLE);
		getTitleText().setText(getString(R.string.system_information));
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView .setOnRefreshListener(new SystemInfoRefreshListener(this));
		// Only pulling past the end of the list triggers the refresh listener; pulling from the
		// top does nothing.
		listView.setMode(Mode.PULL_FROM_END);
		
	}
	void loadPage(String curPage) {
		UserSession.getInstance().ensureLogin(new SystemInfoLoadCallback(this,this,curPage));
		
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_titleBar_back:
			finish();
			break;
		}
	}
}
