/*
 * Shows a doctor's bookable time slots for one day. onCreate checks the extras, reads the date,
 * weekday, schedule, doctor and department ids, prepares two colour spans and builds the list. The
 * schedule itself is requested in onStart, so it reloads each time the screen becomes visible, and
 * its appoSchemaDtlList node goes to DoctorWorkTimeLoadCallback. updateRemainCount derives a
 * slot's remaining places from its booked and total counts. A showing tip popup is dismissed in
 * onDestroy.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.PageType;
import com.norrotro.app.patient.application.RequiredExtras;
import com.norrotro.app.patient.model.DoctorWorkTimeListElement;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;
import util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：就诊日出诊具体时间
 */
public class DoctorWorkTimeActivity extends CommonHintTitleBarFragmentActivity {
    private String doctorId;
    private String deptId;
    private String date;
    private String weekday;
    private String scheduleId;
    /**
     * Colour spans built once from resources in initData. They are package-private, so the adapter
     * and listeners in this package can reuse them.
     */
    ForegroundColorSpan highlightSpan;
    ForegroundColorSpan normalSpan;

    private ListView timeListView;
    ItemListAdapter<DoctorWorkTimeListElement> timeAdapter;
    List<DoctorWorkTimeListElement> workTimes = new ArrayList<>();
    /**
     * Read and cleared in this class only by onDestroy, which dismisses it when it is non-null and
     * showing.
     */
    PopupWindow tipPopup;

    // --------------------------------------------------------------
    // CALLBACKS
    // --------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> missingExtras = RequiredExtras.getMissingExtras(this,
                PageType.DOCTOR_WORK_TIME, "10090");
        if (missingExtras != null && missingExtras.size() <= 0) {
            setContentView(R.layout.activity_doctor_work_time);
            initData();
            setupTitle();
            setupAdapter();
            setupListeners();
        } else {
            ToastUtils.showShort(R.string.Intent_data_error);
            finish();
        }
    }

    private void initData() {
        Bundle intentExtras = getIntent().getExtras();
        date = intentExtras.getString("10100");
        weekday = intentExtras.getString("10110");
        scheduleId = intentExtras
                .getString("10140");
        doctorId = intentExtras.getString("10070");
        deptId = intentExtras.getString("10050");
        highlightSpan = new ForegroundColorSpan(getResources().getColor(R.color.work_time_highlight));
        normalSpan = new ForegroundColorSpan(getResources().getColor(R.color.work_time_normal));
    }

    private void loadSchedule() {
        // The date, schedule id, doctor id and department id are formatted into the template in
        // that order, after the base address.
        HttpRequests.get(
                getString(R.string.PatiApp_appo_getAppoDoctorSchemaOnday, "http://www.sample-portal.example/app",
                        date, scheduleId, doctorId, deptId),
                ResponseHandlers.createDefault(this).addInterceptor(
                        ResponseKey.pathOf("appoSchemaDtlList"),
                        new DoctorWorkTimeLoadCallback(this)));
    }

    /**
     * Empty strings count as zero and negative values are clamped to zero, so the remainder is
     * never negative. For example, 3 booked of 10 gives 7, while 12 booked of 10 gives 0. A
     * non-numeric string makes Integer.valueOf throw NumberFormatException.
     */
    void updateRemainCount(DoctorWorkTimeListElement time) {
        int bookedCount = TextUtils.isEmpty(time.getAlreadyNum()) ? 0 : Integer
                .valueOf(time.getAlreadyNum());
        int totalCount = TextUtils.isEmpty(time.getTotalNum()) ? 0 : Integer
                .valueOf(time.getTotalNum());
        bookedCount = bookedCount < 0 ? 0 : bookedCount;
        totalCount = totalCount < 0 ? 0 : totalCount;
        if (bookedCount >= totalCount) {
            time.setRemainCount(0);
        } else {
            time.setRemainCount(totalCount - bookedCount);
        }
    }

    @Override
    protected void onStart() {
        // Runs on every start, not just the first, so returning from another screen refreshes the
        // slot list. It depends on initData having run in onCreate.
        loadSchedule();
        super.onStart();
    }

    private void setupTitle() {
        getLeftButton().setVisibility(View.VISIBLE);
        // A missing date or weekday extra appears as the word null in the title, because string
        // concatenation turns null into that text.
        getTitleText().setText(date + " " + weekday);
        timeListView = (ListView) findViewById(R.id.lv_doctorWorkTime_workTime);
    }

    private void setupAdapter() {
        timeAdapter = new DoctorWorkTimeAdapter(this, this, workTimes);
        timeListView.setAdapter(timeAdapter);
    }

    private void setupListeners() {
        timeListView
                .setOnItemClickListener(new DoctorWorkTimeItemClickListener(this));
    }

    // --------------------------------------------------------------
    // IMPLEMENTATIONS
    // --------------------------------------------------------------

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A PopupWindow still showing when its activity is destroyed leaks its window, so it is
        // dismissed first and the reference dropped.
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
            tipPopup = null;
        }
        super.onDestroy();
    }
}
