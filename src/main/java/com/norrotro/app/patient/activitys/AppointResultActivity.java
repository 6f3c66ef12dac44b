/*
 * Shows the outcome of an appointment booking from intent extras. On success the layout's default
 * content stays; on failure a reject icon, a failure title and a message are swapped in. The OK
 * button then opens the appointment list on success or the main screen on failure.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarFragmentActivity;
import com.norrotro.app.patient.model.OrderInfo;

/**
 * 预约结果提示界面
 * 	<br>包括成功、失败两种情况
 */
public class AppointResultActivity extends TitleBarFragmentActivity implements View.OnClickListener {

	/**
	 * String 预约失败时直接显示的提示信息
	 */
	public static final String EXTRA_MSG = "msg";
	/**
	 * String 预约失败时的状态码
	 */
	public static final String EXTRA_STATUS = "status";

	private boolean isSuccess;

	private TextView titleView;
	private TextView messageView;
	private ImageView iconView;


	private Button actionButton;

	private OrderInfo orderInfo;

	private String message;
	private String status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_appoint_result);
		readIntentExtras();
		initViews();
	}

	private void readIntentExtras() {
		// A missing "result" extra counts as failure.
		isSuccess = getIntent().getBooleanExtra("result", false);
		if(isSuccess){
			orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
		} else {
			message = getIntent().getStringExtra(EXTRA_MSG);
			status = getIntent().getStringExtra(EXTRA_STATUS);
			// If areNonEmpty rejects the message or the status, for example a message with no
			// status, the message is replaced by the generic unknown-failure text.
			if(!areNonEmpty(message, status)){
				message = getString(R.string.appoint_result_failed_message_unknown);
			}
		}

	}

	private void initViews() {
		iconView = (ImageView) findViewById(R.id.appoint__result_image);
		titleView = (TextView) findViewById(R.id.appoint__result_title);
		messageView = (TextView) findViewById(R.id.appoint__result_message);

		// On success the layout's own icon, title and message are left unchanged.
		if (!isSuccess) {
			// show failed
			iconView.setImageResource(R.drawable.appoint_result_status_reject);
			titleView.setText(R.string.appoint_result_failed_title);
			messageView.setText(message);
		}
		actionButton = (Button) findViewById(R.id.appoint_result_btn_ok);
		actionButton.setOnClickListener(this);
		// The back arrow only closes this screen.
		getLeftButton().setVisibility(View.VISIBLE);
		getLeftButton().setOnClickListener(this);
		getTitleText().setText(R.string.appoint_result_title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.appoint_result_btn_ok:
				// success goto 我的预约
				if(isSuccess){
					Intent myAppointUpdate = new Intent(this, MyAppointActivity.class);
					// FLAG_ACTIVITY_CLEAR_TOP reuses an appointment list already in the task and
					// closes the activities above it, this result screen included.
					myAppointUpdate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(myAppointUpdate);
				} else {
					// failed goto 主页
					startActivity(new Intent(this, MainActivity.class));
				}
				break;
			case R.id.btn_titleBar_back:
				finish();
				break;
		}
	}

}
