/*
 * Shows a pull-to-refresh list of recommended doctors. onCreate reads the saved city id and loads
 * page 1, FamousDoctorRefreshListener handles pull-ups, and each FamousDoctorLoadCallback is given
 * the page number of its request. doctors is the list the adapter was built over.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.DoctorListElement;

import net.HttpRequests;
import util2.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 名医推荐: the recommended doctors of the city chosen on the home tab (all cities when none), a
 * page more on each pull-up, on to the doctor's page.
 */
public class FamousDoctorActivity extends CommonHintTitleBarFragmentActivity {

    PullToRefreshListView doctorList;
    List<DoctorListElement> doctors = new ArrayList<DoctorListElement>();
    ItemListAdapter<DoctorListElement> adapter;
    /** The page to load next, from 1. */
    int page = 1;
    String category;

    /**
     * Static and taking the activity as an argument, so listeners and callbacks can start a load.
     * The request URL is the resource pattern filled with the base address, the category and the
     * page.
     */
    static void loadDoctors(FamousDoctorActivity activity, String category, int page) {
        activity.show();
        HttpRequests.get(activity.getString(R.string.PatiApp_getRecommendDoctor, "http://www.clinic-portal.example/app", category, page),
                new FamousDoctorLoadCallback(activity, page));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_doctor);
        getLeftButton().setVisibility(View.VISIBLE);
        getTitleText().setText(R.string.famous_doctor_title);
        doctorList = (PullToRefreshListView) findViewById(R.id.lv_famousDoctor_doctors);
        adapter = new FamousDoctorAdapter(this, this, doctors);
        doctorList.setAdapter(adapter);
        // Only a pull past the last row triggers the refresh listener.
        doctorList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        doctorList.setOnRefreshListener(new FamousDoctorRefreshListener(this));
        doctorList.setOnItemClickListener(new FamousDoctorItemClickListener(this));
        String cityId = SharedPrefsUtils.getString(getString(R.string.last_selected_city_id_key));
        // A missing saved city becomes an empty category instead of null in the URL.
        category = cityId == null ? "" : cityId;
        loadDoctors(this, category, page);
    }

    /**
     * Not set on any view here; it handles the title back button and the near-hospital link.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_titleBar_back)
            finish();
        else if (v.getId() == R.id.tv_famousDoctor_nearHospital)
            startActivity(new Intent(this, NearHospitalActivity.class));
    }
}
