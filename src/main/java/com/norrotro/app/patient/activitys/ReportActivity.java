/*
 * Lists the user's reports under two tabs that share one list and adapter. onCreate wires the
 * views and requests reports through UserSession.ensureLogin with ReportListLoadCallback, which
 * receives this activity. The first tab clears the list and requests it again. The second tab only
 * clears the list, so it shows an empty list.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.ReportListElement;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告查询主界面
 */
public class ReportActivity extends CommonHintTitleBarFragmentActivity implements OnClickListener {

	public static final String EXTRA_KEY = "ReportListElement";

	private int selectedColor;
	private int unselectedColor;

	private TextView tabFirst;
	private TextView tabSecond;
	private ListView reportList;

	ItemListAdapter<ReportListElement> reportAdapter;
	/**
	 * The adapter holds this same list object, so it must be changed in place with clear and add
	 * rather than reassigned.
	 */
	List<ReportListElement> reports = new ArrayList<ReportListElement>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		initColors();
		initViews();
		initAdapter();
		bindListeners();
		loadReports();
	}

	private void initColors() {
		selectedColor = getResources().getColor(R.color.bgcolor_tab_selected);
		unselectedColor = getResources().getColor(R.color.bgcolor_tab_unselected);
	}

	private void initViews() {
		getLeftButton().setVisibility(View.VISIBLE);
		getTitleText().setText(getString(R.string.report_title));
		tabFirst = (TextView) findViewById(R.id.first_tab);
		tabSecond = (TextView) findViewById(R.id.second_tab);
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		reportList = (ListView) findViewById(R.id.report_list);
	}

	private void initAdapter() {
		reportAdapter = new ReportListAdapter(this, this, reports);
		reportList.setAdapter(reportAdapter);
	}

	private void bindListeners() {
		reportList.setOnItemClickListener(new ReportItemClickListener(this));
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.btn_titleBar_back:
				finish();
				break;
			case R.id.first_tab:
				// Swaps the highlight to the first tab before reloading.
				tabFirst.setBackgroundColor(selectedColor);
				tabSecond.setBackgroundColor(unselectedColor);
				// Clears before reloading so the new results are not appended to the old ones.
				reports.clear();
				loadReports();
				// Redraws the list with whatever it holds at this point.
				reportAdapter.notifyDataSetChanged();
				break;
			case R.id.second_tab:
				tabFirst.setBackgroundColor(unselectedColor);
				tabSecond.setBackgroundColor(selectedColor);
				// Nothing is requested for the second tab; it shows an empty list.
				reports.clear();
				reportAdapter.notifyDataSetChanged();
				break;
		}
	}

	private void loadReports() {
		UserSession.getInstance().ensureLogin(new ReportListLoadCallback(this,this));
	}
}
