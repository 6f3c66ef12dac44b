/*
 * Shows a fixed list of three value-added services for a doctor. onAttach requires a non-empty
 * doctor ID argument. onCreateView builds the services from string resources, then attaches the
 * adapter and click listener once. It then writes the costs into each item: the three constant
 * strings passed to applyCosts, each followed by a unit string.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.ServicesListElement;

import java.util.ArrayList;
import java.util.List;

/**
 * 增值服务Fragment类，用于显示各种增值服务
 *
 */
public class ServicesFragment extends Fragment {
    private static final String DOCTOR_ID_KEY = "doctorId";

    private View rootView;
    private ListView listView;
    private List<ServicesListElement> services;
    private ItemListAdapter<ServicesListElement> adapter;
    private String firstCostUnit, secondCostUnit;
    private String doctorId;

    /**
     * Fragment是否已经加载完毕
     */
    Boolean isLoaded = false;

    /**
     * 返回指定医生的增值项目
     *
     * @param doctorId 医生ID
     * @return 返回Fragment实例
     */
    public static ServicesFragment newInstance(String doctorId) {
        ServicesFragment fragment = new ServicesFragment();
        Bundle args = new Bundle();
        args.putString(DOCTOR_ID_KEY, doctorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // TextUtils.isEmpty rejects both null and an empty ID, so an argument Bundle without the
        // key also throws.
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("doctorId is not null");
        }

        doctorId = args.getString(DOCTOR_ID_KEY);
        if (TextUtils.isEmpty(doctorId)) {
            throw new IllegalArgumentException("doctorId is not null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: buildServices creates the list that setupAdapter wraps, and applyCosts
        // needs both the services and the adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_list, container, false);
            listView = (ListView) rootView.findViewById(R.id.common_list_view);

            buildServices();
            setupAdapter();
            setupListeners();

            // isLoaded is set once the list and its adapter exist, before the costs are written.
            isLoaded = true;

            applyCosts(new String[] { "100", "15", "50" });
        }

        return rootView;
    }

    /**
     * 填充增值项目列表的Item
     */
    private void buildServices() {
        // Units are read first, since each item's initial cost is its unit alone; the first
        // service uses the first unit and the other two use the second.
        firstCostUnit = getString(R.string.service_cost_unit_first);
        secondCostUnit = getString(R.string.service_cost_unit_second);
        // One decoded launcher bitmap is shared as the logo of every item.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        services = new ArrayList<>();
        services.add(new ServicesListElement(logo,
                getString(R.string.service_name_appo_doctor),
                getString(R.string.service_desc_appo_doctor),
                "" + firstCostUnit));
        services.add(new ServicesListElement(logo,
                getString(R.string.service_name_comment),
                getString(R.string.service_desc_comment),
                "" + secondCostUnit));
        services.add(new ServicesListElement(logo,
                getString(R.string.service_name_last_minute_appo),
                getString(R.string.service_desc_last_minute_appo),
                "" + secondCostUnit));
    }

    /**
     * 设置增值项目列表的adapter，为增值项目列表的显示做准备
     */
    private void setupAdapter() {
        adapter = new ServicesListAdapter(this, getActivity(), services);
        listView.setAdapter(adapter);
    }

    /**
     * 设置增值项目列表被用户点击事件的监听器，用于处理用户选择某项增值项目
     */
    private void setupListeners() {
        // 当用户选择某项服务时
        listView.setOnItemClickListener(new ServicesItemClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the cached root so it can join a new container on the next onCreateView.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * 将费用应用到列表项中，并刷新界面，使得所选医生的该增值服务的费用正确的显示
     *
     * @param costs 各项增值服务对应的费用列表
     */
    private void applyCosts(String[] costs) {
        String unit;
        // Example: costs {"100","15","50"} give item 0 the text "100" + firstCostUnit, and items 1
        // and 2 get "15" and "50" + secondCostUnit. costs needs at least services.size() entries,
        // or the indexing throws.
        for (int i = 0; i < services.size(); i++) {
           unit = (i == 0) ? firstCostUnit : secondCostUnit;
            services.get(i).setCost(costs[i] + unit);
        }
        // notifyDataSetChanged makes the list redraw its rows with the new cost text.
        adapter.notifyDataSetChanged();
    }
}
