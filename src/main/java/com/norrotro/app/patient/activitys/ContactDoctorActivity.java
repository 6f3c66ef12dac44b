/*
 * Shows the contact-doctor layout titled with the doctor's name taken from a string extra. Only
 * the back button is handled, and it closes the screen.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.view.View;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarFragmentActivity;

/**
 * desc：联系医生
 */
public class ContactDoctorActivity extends TitleBarFragmentActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_doctor);
        // A missing extra yields null, which TextView shows as empty text.
        String doctorName = getIntent().getStringExtra("医生姓名");
        getTitleText().setText(doctorName);

        getLeftButton().setVisibility(View.VISIBLE);
        getRightButton().setText(R.string.titlebar_main);
        getRightButton().setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
