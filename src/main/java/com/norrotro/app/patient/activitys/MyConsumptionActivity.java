/*
 * Lists every order of the logged-in user in a title-bar list. The adapter starts empty. Once
 * ensureLogin supplies the user, a GET for the order list runs, and its interceptor on regiList
 * swaps in the parsed OrderInfo items. Row taps and the back button go to separate listeners that
 * hold this activity.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.OrderInfo;
import com.norrotro.app.patient.model.Person;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseInterceptor;
import net.sydalor.ResponseKey;

import java.util.ArrayList;

/**
 * My consumption: all the user's orders with their amounts and pay state. An unpaid one is paid from
 * its button; a row opens its detail.
 */
public class MyConsumptionActivity extends CommonHintTitleBarFragmentActivity {

    /**
     * Shared with the response interceptor below, which replaces its items when the reply arrives.
     */
    ItemListAdapter<OrderInfo> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_titlebar_list);
        getTitleText().setText(R.string.title_my_consumption);
        getLeftButton().setVisibility(View.VISIBLE);
        getLeftButton().setOnClickListener(new MyConsumptionBackListener(this));

        // The activity is passed twice to OrderInfoAdapter, and the list starts empty so the
        // screen shows no rows until the request returns.
        adapter = new OrderInfoAdapter(this, this, new ArrayList<OrderInfo>());
        ListView listView = (ListView) findViewById(R.id.lv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ConsumptionItemClickListener(this));

        // When nobody is logged in, LoginRequiredCallback opens the login screen. The code shown
        // here does not request the orders again afterwards.
        UserSession.getInstance().ensureLogin(new LoginRequiredCallback(this) {
            @Override
            public void onSuccess(Person person, String userKey) {
                // orderStatue 0: the orders of every state
                HttpRequests.get(getString(R.string.api_order_list, "http://www.patient-app.example/app", userKey, "aa", "0",
                        person.getUserID(), "0"), ResponseHandlers.createDefault(MyConsumptionActivity.this)
                        .addInterceptor(ResponseKey.pathOf("regiList"), new ResponseInterceptor() {
                            @Override
                            public boolean intercept(JsonSource source, JsonNavigator root) {
                                // Replaces the whole list rather than appending, so a repeated
                                // reply leaves no duplicate rows.
                                adapter.setItems(source.getList(OrderInfo.class));
                                adapter.notifyDataSetChanged();
                                return false;
                            }
                        }));
            }
        });
    }
}
