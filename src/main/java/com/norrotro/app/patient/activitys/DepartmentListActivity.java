/*
 * Lists a hospital's departments in two columns: top-level departments on the left and the
 * children of the selected one on the right. onCreate checks the required extras, builds both
 * lists and adapters, then requests the departments, passing the response's deptList node to
 * DepartmentListCallback. Departments are kept in deptsByParent keyed by parent id, with the top
 * level under ROOT_DEPT_KEY. showTopDepts and showSubDepts copy entries from that map into the
 * lists the adapters display. The right title button opens HospitalInfoActivity for the same
 * hospital.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.PageType;
import com.norrotro.app.patient.application.RequiredExtras;
import com.norrotro.app.patient.model.DepartmentListElement;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;
import util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc：科室列表页
 */
public class DepartmentListActivity extends CommonHintTitleBarFragmentActivity {

    /**
     * Parent-id key under which deptsByParent holds the top-level departments.
     */
    private static final String ROOT_DEPT_KEY = "999999";

    private String hospitalId;
    private String hospitalName;
    private String orderType;
    /**
     * Package-private, so classes in this package, such as the callbacks and listeners built with
     * this activity, can reach it. showTopDepts and showSubDepts only read from it.
     */
    final Map<String, List<DepartmentListElement>> deptsByParent = new HashMap<>();

    private ListView topDeptListView;
    private ListView subDeptListView;
    ItemListAdapter<DepartmentListElement> topDeptAdapter;
    ItemListAdapter<DepartmentListElement> subDeptAdapter;
    /**
     * The adapters are built over these two lists, so the lists are cleared and refilled in place
     * and then notifyDataSetChanged is called, rather than being replaced.
     */
    private final List<DepartmentListElement> topDepts = new ArrayList<>();
    private final List<DepartmentListElement> subDepts = new ArrayList<>();

    /**
     * Index 0 is the URL template used for orderType 10011; index 1 is used for every other order
     * type.
     */
    private int[] urlIds = new int[]{
            R.string.PatiApp_appo_getDepts,
            R.string.PatiApp_today_getDepts
    };

    // --------------------------------------------------------------
    // CALLBACKS
    // --------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> missingExtras = RequiredExtras.getMissingExtras(this,
                PageType.DEPARTMENT_LIST);
        // Continues only when the list of missing extras is non-null and empty. Otherwise a toast
        // is shown and the activity finishes without setting a layout.
        if (missingExtras != null && missingExtras.size() <= 0) {
            setContentView(R.layout.activity_department_list);
            readIntentExtras();
            setupView();
            setupAdapters();
            setupListeners();
            requestDepts(hospitalId);
        } else {
            ToastUtils.showShort(R.string.Intent_data_error);
            finish();
        }
    }

    private void readIntentExtras() {
        Bundle intentExtras = getIntent().getExtras();
        orderType = intentExtras
                .getString("10010");
        hospitalName = intentExtras
                .getString("10040");
        hospitalId = intentExtras
                .getString("10030");

    }

    private void setupView() {
        getLeftButton().setVisibility(View.VISIBLE);
        getTitleText().setText(hospitalName);
        getRightButton().setVisibility(View.VISIBLE);
        getRightButton().setText(getString(R.string.titlebar_introduction));
        topDeptListView = (ListView) findViewById(R.id.lv_department_list_1);
        subDeptListView = (ListView) findViewById(R.id.lv_department_list_2);
    }

    private void setupAdapters() {
        topDeptAdapter = new DepartmentListAdapter(this, this, topDepts);
        topDeptListView.setAdapter(topDeptAdapter);
        subDeptAdapter = new DepartmentRegiAdapter(this, this, subDepts);
        subDeptListView.setAdapter(subDeptAdapter);
    }

    private void setupListeners() {
        topDeptListView
                .setOnItemClickListener(new DepartmentItemClickListener(this));
        subDeptListView
                .setOnItemClickListener(new DepartmentRegiItemClickListener(this));
    }

    /**
     * Clears every selection flag and then sets the one at position, so exactly one top department
     * is marked. A position outside the list throws IndexOutOfBoundsException.
     */
    void selectTopDept(int position) {
        for (DepartmentListElement element : topDepts) {
            element.setSelected(false);
        }
        topDepts.get(position).setSelected(true);
    }

    final void showTopDepts() {
        topDepts.clear();
        List<DepartmentListElement> rootDepts = deptsByParent.get(ROOT_DEPT_KEY);
        if (rootDepts != null) {
            topDepts.addAll(rootDepts);
            // With at least one top department, the first is selected and its children fill the
            // right column. For example, with roots A and B, A is marked selected and the right
            // column shows deptsByParent.get of A's id.
            if (topDepts.size() > 0) {
                selectTopDept(0);
                showSubDepts(topDeptAdapter.getItem(0).getDeptID());
            }
        }
        topDeptAdapter.notifyDataSetChanged();
    }

    void showSubDepts(String parentId) {
        subDepts.clear();
        List<DepartmentListElement> children = deptsByParent.get(parentId);
        // A parent with no entry in the map leaves the right column empty instead of failing.
        if (children != null) {
            this.subDepts.addAll(children);
        }
        subDeptAdapter.notifyDataSetChanged();
    }

    private void requestDepts(String hospitalId) {
        // Both branches format their template with the base address, a literal "0" and the
        // hospital id, and both send deptList to the same callback; only the template differs.
        // orderType must be non-null here, or equals throws.
        if (orderType.equals("10011")) {
            HttpRequests
                    .get(getString(urlIds[0],"http://www.sample-portal.example/app","0",hospitalId),
                            ResponseHandlers
                                    .createDefault(this)
                                    .addInterceptor(ResponseKey.pathOf("deptList"),
                                            new DepartmentListCallback(this)));
        } else {
            HttpRequests
                    .get(getString(urlIds[1],"http://www.sample-portal.example/app","0",hospitalId),
                            ResponseHandlers
                                    .createDefault(this)
                                    .addInterceptor(ResponseKey.pathOf("deptList"),
                                            new DepartmentListCallback(this)));
        }
    }

    // --------------------------------------------------------------
    // IMPLEMENTATIONS
    // --------------------------------------------------------------

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            case R.id.btn_titleBar_next:
                // Passes the hospital id and name on under the same keys this screen read them
                // from.
                Intent intent = new Intent(this, HospitalInfoActivity.class);
                intent.putExtra("10030", hospitalId);
                intent.putExtra("10040", hospitalName);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
