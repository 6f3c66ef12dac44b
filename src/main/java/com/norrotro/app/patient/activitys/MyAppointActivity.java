/*
 * Shows the user's appointments as two tabs, each filled by an OrdersFragment for one order
 * status. A tab tap, or the first creation of the activity, builds a fresh fragment whose
 * arguments carry the status. That fragment replaces whatever is in the container. The title bar's
 * right button opens the consumption screen instead.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.fragment.OrdersFragment;

/**
 * My appointments: the orders still to be treated (orderStatue 1, the ones that may be cancelled) and
 * the treated ones (2), one OrdersFragment page per tab. The right button opens my consumption.
 */
public class MyAppointActivity extends CommonHintTitleBarFragmentActivity implements View.OnClickListener {

    /**
     * Selected-state holders for the two tab buttons, updated together so exactly one shows as
     * selected.
     */
    private View toBeTreatedTab, haveTreatedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appoint);
        getTitleText().setText(R.string.title_my_appoint);
        getLeftButton().setVisibility(View.VISIBLE);
        getRightButton().setVisibility(View.VISIBLE);
        getRightButton().setText(R.string.title_my_consumption);
        toBeTreatedTab = findViewById(R.id.btn_appointment_tab_ToBeTreated);
        haveTreatedTab = findViewById(R.id.btn_appointment_tab_HaveTreated);
        toBeTreatedTab.setOnClickListener(this);
        haveTreatedTab.setOnClickListener(this);
        // After a recreation the fragment manager restores the fragment that was already in the
        // container, so a new one is only added on a fresh start.
        if (savedInstanceState == null) {
            showOrders(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            // Only opens the consumption screen; nothing comes back from it.
            case R.id.btn_titleBar_next:
                startActivity(new Intent(this, MyConsumptionActivity.class));
                break;
            case R.id.btn_appointment_tab_ToBeTreated:
                showOrders(1);
                break;
            case R.id.btn_appointment_tab_HaveTreated:
                showOrders(2);
                break;
        }
    }

    /**
     * The value is stored under the key "orderStatue", which OrdersFragment must read under the
     * same spelling. Tapping the tab that is already selected still builds and commits a new
     * fragment, which reloads that page.
     */
    private void showOrders(int orderStatue) {
        // Passing 1 selects the first tab and clears the second; 2 does the reverse; any other
        // value would clear both.
        toBeTreatedTab.setSelected(orderStatue == 1);
        haveTreatedTab.setSelected(orderStatue == 2);
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        args.putInt("orderStatue", orderStatue);
        fragment.setArguments(args);
        // replace removes the previous page's fragment, so the container never holds both statuses
        // at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_appointment, fragment).commit();
    }
}
