/*
 * Payment screen for one order. It reads an OrderInfo from the "orderInfo" extra, shows the
 * doctor, department, time and amount, and wires the pay-method radio group and the commit button
 * to listener classes. Those listeners hold this activity and change payType and payer. The Timer
 * is cancelled in onDestroy, and computeCountdown turns server timestamps into the seconds left in
 * a 300-second payment window.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.model.OrderInfo;
import com.norrotro.app.patient.view.MultiRadioGroup;
import app.pay.PayChannel;
import app.pay.PayType;
import util2.DateTimeUtils;

import java.util.Timer;

public class PayActivity extends CommonHintTitleBarFragmentActivity {
    private Handler handler;
    private static final int MSG_PAY_TIMEOUT = 2;
    /**
     * Length of the payment window in seconds, 300 being five minutes.
     */
    public static final int TIMEOUT_SECONDS = 300;
    private static final int MSG_POLL_PAY = 1;


    private TextView doctorNameView, doctorTitleView, deptView, orderTimeView, amountView;
    private Button payButton;
    private MultiRadioGroup payMethodGroup;
    private RadioButton aliPayRadio, wechatPayRadio, unionPayRadio;

    OrderInfo orderInfo;

    PayChannel payer = null;
    /**
     * Alipay is the default pay type until PayTypeChangeListener sees another radio choice.
     */
    PayType payType = PayType.ALI;

    private Timer timer = new Timer();

    private boolean polling = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // loadOrder must run first because initViews reads orderInfo for every text view.
        this.loadOrder();
        this.initViews();
        this.bindListeners();
    }
    
    private void initViews() {
        getTitleText().setText(R.string.pay);
        this.getLeftButton().setVisibility(View.VISIBLE);
        this.getLeftButton().setOnClickListener(new PayCancelClickListener(this));
        getRightButton().setVisibility(View.VISIBLE);
        // The right button is shown but made unclickable.
        getRightButton().setClickable(false);

        
        doctorNameView = (TextView) findViewById(R.id.doctor_name);
        doctorNameView.setText(this.orderInfo.getDoctorName());

        doctorTitleView = (TextView) findViewById(R.id.doctor_title);
        doctorTitleView.setText(this.orderInfo.getDoctorTitle());

        deptView = (TextView) findViewById(R.id.department);
        // Shows the hospital and department separated by " | ".
        deptView.setText(String.format("%1$s | %2$s", orderInfo.getHospitalName(), orderInfo.getDeptName()));

        orderTimeView = (TextView) findViewById(R.id.service_time);
        orderTimeView.setText(this.orderInfo.getOrderTime());

        amountView = (TextView) findViewById(R.id.price);
        amountView.setText(this.orderInfo.getOrderAmount());


        payButton = (Button) findViewById(R.id.commit);

        payMethodGroup = (MultiRadioGroup) findViewById(R.id.pay_group);
        aliPayRadio = (RadioButton) findViewById(R.id.alipay_radio);
        wechatPayRadio = (RadioButton) findViewById(R.id.wechatpay_radio);
        unionPayRadio = (RadioButton) findViewById(R.id.unionpay_radio);
    }

    private void loadOrder() {
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
    }

    private void bindListeners() {
        payMethodGroup.setOnCheckedChangeListener(new PayTypeChangeListener(this));
        payButton.setOnClickListener(new PayCommitClickListener(this));
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();

        timer.cancel();
    }

    public void onPayResult(String payResult) {}

    // Seconds left before the order's payment window closes, 0 once it has passed
    private int computeCountdown(String createTime, String currTime) {
        // Both timestamps are parsed into millisecond values. The 300-second window is compared as
        // 300 * 1000 = 300000 ms.
        Long start = DateTimeUtils.parseDateTime(createTime);
        Long now = DateTimeUtils.parseDateTime(currTime);
        if (now - start > TIMEOUT_SECONDS*1000) {
            return 0;
        }
        // Whole elapsed seconds are taken from the window, with the remainder truncated. For
        // example, 120000 ms elapsed gives -(120 - 300) = 180, 299500 ms gives 1, and exactly
        // 300000 ms is not over the limit and gives 0.
        return -(int) (((now - start) / 1000) - TIMEOUT_SECONDS);
    }
}
