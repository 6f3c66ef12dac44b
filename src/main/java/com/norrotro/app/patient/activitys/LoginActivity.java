/*
 * Sets up the login form and sends the trimmed phone number and the password to UserSession.login,
 * whose LoginResultCallback gets this activity. The phone field starts with the number kept under
 * "phoneNum". saveAccount writes that key back, with the password under "pwd", so the next login
 * and the password pages read the same values.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.fragment.PasswordSettingFragment;

import app.pay.Base64;
import util2.SharedPrefsUtils;

/**
 * Logs in with the phone number and password. Started with the extra "loginSuccessAndReturn" it
 * returns RESULT_OK to its caller, else it goes on to MainActivity.
 */
public class LoginActivity extends CommonHintTitleBarFragmentActivity implements View.OnClickListener {

    ImageView usernameIcon;
    ImageView passwordIcon;
    private EditText accountText;
    private EditText passwordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getTitleText().setText(R.string.LandActivity_title);
        getLeftButton().setVisibility(View.VISIBLE);
        getLeftButton().setOnClickListener(this);

        usernameIcon = (ImageView) findViewById(R.id.iv_login_user);
        passwordIcon = (ImageView) findViewById(R.id.iv_login_pwd);
        accountText = (EditText) findViewById(R.id.edtTxt_login_userPhoneNumber);
        passwordText = (EditText) findViewById(R.id.edtTxt_login_userPassword);
        accountText.setOnFocusChangeListener(new LoginAccountFocusListener(this));
        passwordText.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
        // Null when nothing was saved, and setText shows that as an empty field.
        accountText.setText(SharedPrefsUtils.getString("phoneNum"));
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_login_regi).setOnClickListener(this);
        findViewById(R.id.tv_login_forgetpassword).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            case R.id.btn_login:
                // Only the account is trimmed; spaces in the password are sent as typed.
                UserSession.getInstance().login(accountText.getText().toString().trim(),
                        passwordText.getText().toString(), new LoginResultCallback(this));
                break;
            case R.id.btn_login_regi:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login_forgetpassword:
                // The same registration screen, started with a PasswordSettingFragment origin id
                // so that it opens differently from the register button.
                startActivity(new Intent(this, RegisterActivity.class).putExtra(PasswordSettingFragment.KEY_ORIGIN_ID, 2));
                break;
        }
    }

    /**
     * Keeps the account as the password pages read it: the phone number, and the password in
     * Base64.
     */
    void saveAccount() {
        SharedPrefsUtils.putString("phoneNum", accountText.getText().toString().trim());
        // getBytes uses the platform's default charset before the Base64 encoding.
        SharedPrefsUtils.putString("pwd", Base64.encode(passwordText.getText().toString().getBytes()));
    }
}
