/*
 * Loads and lists the doctors of one department, titled with a name taken from the intent.
 * onCreate checks the required extras, reads the title, department id and order type, builds the
 * adapter over the doctors list, and then requests the list. The response's doctorList node goes
 * to DoctorListLoadCallback, and item clicks go to DoctorListItemClickListener.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.PageType;
import com.norrotro.app.patient.application.RequiredExtras;
import com.norrotro.app.patient.model.DoctorListElement;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;
import util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：医生列表
 */
public class DoctorListActivity extends CommonHintTitleBarFragmentActivity {

    private String deptId;
    private String title;
    private String orderType;

    private ListView doctorListView;
    /**
     * Package-private, so the callback and listener built with this activity in this package can
     * reach the adapter and its backing list.
     */
    ItemListAdapter<DoctorListElement> doctorAdapter;
    List<DoctorListElement> doctors = new ArrayList<>();

    /**
     * Index 0 is used when orderType is 10011; index 1 is used otherwise.
     */
    private int[] urlIds = new int[]{
            R.string.PatiApp_appo_getRegiDoctor,
            R.string.PatiApp_today_getRegiDoctor,
    };

    // --------------------------------------------------------------
    // CALLBACKS
    // --------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> missingExtras = RequiredExtras.getMissingExtras(this,
                PageType.DOCTOR_LIST);
        if (missingExtras != null && missingExtras.size() <= 0) {
            setContentView(R.layout.activity_doctor_list);
            readIntentExtras();
            setupView();
            setupAdapter();
            setupListeners();
            // Page number and page size are both passed as "0"; only the non-10011 branch of
            // loadDoctors puts them into the URL.
            loadDoctors("0","0",deptId);
        } else {
            ToastUtils.showShort(R.string.Intent_data_error);
            finish();
        }
    }

    private void readIntentExtras() {
        Bundle intentExtras = getIntent().getExtras();
        title = intentExtras.getString("10060");
        deptId = intentExtras.getString("10050");
        orderType = intentExtras.getString("10010");
    }

    private void setupView() {
        getLeftButton().setVisibility(View.VISIBLE);
        getTitleText().setText(title);
        doctorListView = (ListView) findViewById(R.id.lv_doctorList_doctors);

    }

    private void setupAdapter() {
        // Created over the doctors field after setupView has found the list view, so this call
        // must follow setupView.
        doctorAdapter = new DoctorListAdapter(this, this, doctors);
        doctorListView.setAdapter(doctorAdapter);
    }

    private void setupListeners() {
        doctorListView
                .setOnItemClickListener(new DoctorListItemClickListener(this));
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
    /**
     * The 10011 template is formatted with only the base address and the department id. The other
     * template takes page number and page size first. Both send doctorList to the same callback,
     * and orderType must be non-null or equals throws NullPointerException.
     */
    private void loadDoctors(String pageNo, String pageSize, String deptId) {
        if(orderType.equals("10011")) {
            HttpRequests
                    .get(getString(urlIds[0],"http://www.sample-portal.example/app", deptId),
                            ResponseHandlers
                                    .createDefault(this)
                                    .addInterceptor(ResponseKey.pathOf("doctorList"),
                                            new DoctorListLoadCallback(this)));
        }else {
            HttpRequests
                    .get(getString(urlIds[1],"http://www.sample-portal.example/app",pageNo,pageSize,deptId),
                            ResponseHandlers
                                    .createDefault(this)
                                    .addInterceptor(ResponseKey.pathOf("doctorList"),
                                            new DoctorListLoadCallback(this)));
        }
    }
}
