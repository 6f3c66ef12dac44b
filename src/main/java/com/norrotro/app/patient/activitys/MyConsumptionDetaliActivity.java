/*
 * Shows the detail of one consumption order. It reads the project code and order status from the
 * launching Intent and puts them into a one-row list. When the status matches the unpaid value,
 * the title bar's right button becomes a cancel-payment action, and that button opens a yes/no
 * confirmation dialog.
 */
package com.norrotro.app.patient.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyConsumptionDetaliActivity extends CommonHintTitleBarFragmentActivity implements View.OnClickListener {
    private ListView listView;
    /**
     * These constants serve twice: as Intent extra names read in onCreate, and as map keys that
     * the SimpleAdapter binds to row views.
     */
    public static final String projectCodeKey = "项目编码";
    public static final String orderStatusKey = "订单状态";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_titlebar_list);

        getTitleText().setText(R.string.myconsumption_detail);
        getLeftButton().setVisibility(View.VISIBLE);
        getLeftButton().setOnClickListener(this);
        getRightButton().setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lv);

        Intent intent = getIntent();
        String status = intent.getStringExtra(orderStatusKey);
        // The right button is shown only for the unpaid status value. For any other status it
        // keeps whatever visibility the base class gave it.
        if (status.equals("未缴费")) {
            getRightButton().setText(R.string.cancel_payment);
            getRightButton().setVisibility(View.VISIBLE);
        }

        // Only the project code comes from the Intent. The other four columns are fixed literals,
        // so the list always holds exactly one row.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<String, Object>();

        map.put(projectCodeKey, intent.getStringExtra(projectCodeKey));
        map.put("项目名称", "xxx");
        map.put("规格", "xxxxx");
        map.put("数量", String.valueOf(2));
        map.put("金额", "5元");

        list.add(map);

        // The from-keys and to-view ids pair by index: the first key fills R.id.xiangmubianma, the
        // fifth fills R.id.jine.
        SimpleAdapter adapter = new SimpleAdapter(
            this, list,
            R.layout.consumption_item,
            new String[]{projectCodeKey, "项目名称", "规格", "数量", "金额"},
            new int[]{R.id.xiangmubianma, R.id.xiangmumingcheng, R.id.guige, R.id.shuliang, R.id.jine}
        );

        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            // The right button asks for confirmation rather than acting at once. Each dialog
            // answer is handled by its own listener object holding this activity.
            case R.id.btn_titleBar_next:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否取消付款？");
                builder.setPositiveButton("是", new ConsumptionDetailOkListener(this));
                builder.setNegativeButton("否", new ConsumptionDetailCancelListener(this));
                builder.show();
                break;
        }
    }
}
