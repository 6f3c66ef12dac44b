/*
 * Checks that the Person passed in the intent has a CA id, then shows two labelled input rows for
 * the phone number and ID card number. When the title bar's complete button is pressed, the
 * entered values are trimmed and compared with the Person's own values. On a match,
 * CaAuthenticator.bindExistingCa is called and the same Person is returned to the caller with
 * RESULT_OK. A missing Person or CA id shows a toast and closes the screen before any layout is
 * set, so the view fields stay null on that path.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarFragmentActivity;
import com.norrotro.app.patient.model.Person;

import app.signing.CaAuthenticator;
import util2.ToastUtils;

/**
 * desc：切换ca
 */
public class ChangeCaPinCodeActivity extends TitleBarFragmentActivity {

    public static final String EXTRA_PERSON = "person";

    private Person person;

    private TextView phoneText;
    private TextView cardNumText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the caller put no Serializable under EXTRA_PERSON; the checks just below rely
        // on this before anything reads the Person.
        person = (Person) getIntent().getSerializableExtra(EXTRA_PERSON);

        String error = null;
        if (person == null) {
            error = "用户信息为空";
        } else if (TextUtils.isEmpty(person.getCaId())) {
            error = "用户未注册CA";
        }
        if(error!=null) {
            ToastUtils.showShort(error);
            finish();
        }else {
            setContentView(R.layout.activity_change_ca_pin_code);
            // Both rows come from the same included layout, so each label and input is looked up
            // inside its own row rather than by id on the whole activity.
            ViewGroup row = (ViewGroup) findViewById(R.id.ic_input_1);
            TextView labelText = (TextView) row.findViewById(R.id.tv_ic_hint);
            // Two ideographic spaces pad this shorter label so it lines up with the longer label
            // set on the second row.
            labelText.setText("手机号\u3000\u3000:");
            phoneText = (TextView) row.findViewById(R.id.edt_ic_input);
            row = (ViewGroup) findViewById(R.id.ic_input_2);
            labelText = (TextView) row.findViewById(R.id.tv_ic_hint);
            labelText.setText("身份证号码:");
            cardNumText = (TextView) row.findViewById(R.id.edt_ic_input);

            getLeftButton().setVisibility(View.VISIBLE);
            getTitleText().setText("CA证书删除");
            getRightButton().setVisibility(View.VISIBLE);
            getRightButton().setText(R.string.titlebar_complete);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_titleBar_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_titleBar_next:
                verifyAndBindCa();
                break;
            default:
                break;
        }
    }
    private void verifyAndBindCa() {
        String phoneNum = phoneText.getText().toString().trim();
        String cardNum = cardNumText.getText().toString().trim();

        if(!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(cardNum)) {
            // Inputs are compared exactly after trimming. A mismatch in either field gives the
            // same error toast and leaves the screen open for another try.
            if(person.getPhoneNum().equals(phoneNum) && person.getCardNum().equals(cardNum)) {

        new CaAuthenticator().bindExistingCa(this);

                Intent data = new Intent();
                data.putExtra(EXTRA_PERSON, person);
                setResult(RESULT_OK, data);
                finish();
            } else {
                ToastUtils.showShort("手机号或身份证号码输入错误");
            }
        } else {
            ToastUtils.showShort("手机号或身份证号码未输入");
        }
    }
}
