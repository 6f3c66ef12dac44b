package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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
        setContentView(2130968587);

        clearExtraViews();
        setupView();
        setupAdapter();
        setupListeners();
    }

    private void clearExtraViews() {
        Bundle intentExtras = getIntent().getExtras();
        reports = (List<CheckReportListElement>) intentExtras
                .getSerializable("ReportListElement");
        if (reports == null) {
            reports = new ArrayList<>();
        }
    }

    private void setupView() {
        getLeftButton().setVisibility(View.VISIBLE);
        getTitleText().setText(
                getString(2131165229));

        final ViewGroup reportHeader = (ViewGroup) findViewById(2131558495);
        final int headerPadding = getResources().getDimensionPixelSize(2131492912);
        reportHeader.setPadding(headerPadding, headerPadding,
                headerPadding, 0);
        reportHeader.getLayoutParams().height = getResources().getDimensionPixelSize(2131492922);
        reportHeader.setBackgroundColor(getResources().getColor(2131427397));
        for(int i = 0; i < reportHeader.getChildCount(); i ++) {
            ((TextView) reportHeader.getChildAt(i)).setGravity(Gravity.CENTER);
        }
        listView = (ListView) findViewById(2131558496);
    }


    private void setupAdapter() {
        CheckReportAdapter adapter = new CheckReportAdapter(this, this, reports);
        listView.setAdapter(adapter);
    }

    private void setupListeners() {
        listView.setOnItemClickListener(new CheckReportItemClickListener(this));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case 2131558469:
                finish();
                break;
            default:
                break;
        }
    }
}
