/*
 * Shows a list of check reports handed in through the intent, under a header row whose padding,
 * height, background and text alignment are set in code. The report list is read once in onCreate
 * and given to CheckReportAdapter. Item clicks go to CheckReportItemClickListener, and the title
 * bar's back button closes the screen.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarFragmentActivity;
import com.norrotro.app.patient.model.CheckReportListElement;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：检验报告
 */
public class CheckReportActivity extends TitleBarFragmentActivity {
    private ListView listView;
    private List<CheckReportListElement> reports;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_report);

        readIntentExtras();
        setupView();
        setupAdapter();
        setupListeners();
    }

    private void readIntentExtras() {
        Bundle intentExtras = getIntent().getExtras();
        // Unchecked cast of the Serializable stored under ReportListElement. A missing entry falls
        // back to an empty list, so the adapter never receives null.
        reports = (List<CheckReportListElement>) intentExtras
                .getSerializable("ReportListElement");
        if (reports == null) {
            reports = new ArrayList<>();
        }
    }

    private void setupView() {
        getLeftButton().setVisibility(View.VISIBLE);
        getTitleText().setText(
                getString(R.string.CheckReportActivity_title));

        final ViewGroup reportHeader = (ViewGroup) findViewById(R.id.layout_check_report_listTitle);
        final int headerPadding = getResources().getDimensionPixelSize(R.dimen.report_header_padding);
        reportHeader.setPadding(headerPadding, headerPadding,
                headerPadding, 0);
        reportHeader.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.report_header_height);
        reportHeader.setBackgroundColor(getResources().getColor(R.color.report_header_background));
        // Every child of the header is cast to TextView, so a non-TextView child in that layout
        // would throw ClassCastException here.
        for(int i = 0; i < reportHeader.getChildCount(); i ++) {
            ((TextView) reportHeader.getChildAt(i)).setGravity(Gravity.CENTER);
        }
        listView = (ListView) findViewById(R.id.lv_check_report_reportDetail);
    }


    private void setupAdapter() {
        // Runs after setupView, which assigns listView. Swapping these calls in onCreate would
        // throw NullPointerException.
        listView.setAdapter(new CheckReportAdapter(this, this, reports));
    }

    private void setupListeners() {
        listView.setOnItemClickListener(new CheckReportItemClickListener(this));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
