/*
 * Lists, page by page, the entries returned for one department name passed as an extra, in a
 * pull-to-refresh list that loads more when pulled from the end. Each page is posted as a form
 * with the department name and page number, and BestDeptListCallback handles the reply. The static
 * loadPageOf lets same-package callbacks request further pages.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.BestDeptListElement;

import net.HttpRequests;
import util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个名医所在科室 的列表
 *
 */
public class BestDepartmentActivity extends CommonHintTitleBarFragmentActivity {

	public static final String EXTRA_DEPARTMENT_NAME = "擅长的科室名称";

	PullToRefreshListView listView;
	/**
	 * Starts at 0, so the first request asks for page 1; this class never advances it.
	 */
	int pageNum;
	/**
	 * Passed to BestDeptAdapter in initAdapter.
	 */
	List<BestDeptListElement> departments = new ArrayList<BestDeptListElement>();
	ItemListAdapter<BestDeptListElement> adapter;

	private String departmentName;

	// 供同包的回调类调用
	static void loadPageOf(BestDepartmentActivity activity, int targetPage) {
		activity.loadPage(targetPage);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_best_departments);

		// initData runs last because it may finish or start loading. Both of those need
		// listView and the adapter already set up.
		initViews();
		initAdapter();
		initListeners();
		initData();
	}

	private void initData() {
		departmentName = getIntent().getStringExtra(EXTRA_DEPARTMENT_NAME);
		// A missing or empty name closes the screen with a toast instead of sending a request.
		if (!areNonEmpty(departmentName)) {
			ToastUtils.showShort(R.string.err_no_required_extra);
			finish();
		} else {
			// 获取第一页
			loadPage(pageNum + 1);
		}
	}

	private void initViews() {
		getLeftButton().setVisibility(View.VISIBLE);
		getTitleText().setText(getString(R.string.appoint_best_dept_title));
		listView = (PullToRefreshListView) findViewById(R.id.appoint_best_departments);
	}

	private void initAdapter() {
		adapter = new BestDeptAdapter(this, this, departments);
		listView.setAdapter(adapter);
	}

	private void initListeners() {
		// Only pulling from the end is enabled, so the list loads more but has no pull-down
		// refresh.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new BestDeptLoadMoreListener(this));
		listView.setOnItemClickListener(new BestDeptItemClickListener(this));
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_titleBar_back:
				finish();
				break;
		}
	}

	private void loadPage(int targetPage) {
		// show() is called before the post. The form pairs clinicalName with the department name
		// and pageNum with targetPage as text.
		show();
		HttpRequests.postForm(
				getString(R.string.api_get_best_doctors, "http://www.clinic-portal.example/app"),
				new String[]{"clinicalName", "pageNum"},
				new String[]{
						departmentName,
						String.valueOf(targetPage)
				},
				new BestDeptListCallback(this)
		);
	}

}
