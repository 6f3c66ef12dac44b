/*
 * The second step of the phone flows: it requests a verification code for the phone number in its
 * arguments, runs a 60-second countdown on a java.util.Timer, and compares the entered code with
 * verifyCode. CountdownTimerTask and CountdownHandler are both given this fragment, whose
 * secondsLeft, isCounting and getCodeButton fields are package-visible. On a match, the host,
 * which must implement FragmentConsumer, receives a PasswordSettingFragment with the same phone
 * number and origin id and a null old password.
 */
package com.norrotro.app.patient.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarView;
import com.norrotro.app.patient.fragment.base.HintTitleBarFragment;
import net.HttpRequests;
import util2.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Desc：验证手机号码的Fragment
 */
public class PhoneNumVerifyFragment extends HintTitleBarFragment implements View.OnClickListener {

    /**
     * Used as both the initial delay and the repeat period of the countdown task, one second each.
     */
    private static final int COUNTDOWN_PERIOD_MS = 1000;
    Button getCodeButton;
    Timer countdownTimer;
    /**
     * Set true once a countdown is scheduled and reset to false when a code check fails.
     */
    boolean isCounting = false;
    /**
     * Set to 60 each time a code is requested.
     */
    int secondsLeft = 0;
    /**
     * The expected code; it stays null until set from outside this class, and checkCode treats
     * null as a mismatch.
     */
    String verifyCode;
    private EditText codeInput;

    /**
     * Reuses PasswordSettingFragment's argument keys so the values pass unchanged to the next
     * fragment.
     */
    public static PhoneNumVerifyFragment newInstance(String phoneNum, int originId) {
        Bundle args = new Bundle();
        args.putString(PasswordSettingFragment.KEY_PHONE_NUM, phoneNum);
        args.putInt(PasswordSettingFragment.KEY_ORIGIN_ID, originId);
        PhoneNumVerifyFragment fragment = new PhoneNumVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_phone_num_verify, container, false);
        if (getActivity() instanceof TitleBarView) {
            setupTitleBar((TitleBarView)getActivity());
        }
        getCodeButton = (Button)root.findViewById(R.id.get_verify_code);
        getCodeButton.setOnClickListener(this);

        codeInput = (EditText)root.findViewById(R.id.verify_code);
        return root;
    }

    @Override
    public void setupTitleBar(TitleBarView titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.getLeftButton().setVisibility(View.VISIBLE);
        titleBar.getLeftButton().setOnClickListener(this);
        titleBar.getTitleText().setText(getString(R.string.title_verify_phone_num));

        titleBar.getRightButton().setVisibility(View.VISIBLE);
        titleBar.getRightButton().setText(getString(R.string.title_next));
        titleBar.getRightButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Bundle args = getArguments();
        switch (view.getId()) {
            case R.id.btn_titleBar_back:
                getActivity().onBackPressed();
                break;
            case R.id.get_verify_code:
                // The request is posted before the countdown starts, and a second tap restarts the
                // count from 60.
                requestCode(args.getString(PasswordSettingFragment.KEY_PHONE_NUM));
                // 开始60秒倒计时
                secondsLeft = 60;
                // Cancels any earlier timer first so two tasks never count at once; a cancelled
                // Timer cannot be scheduled again, so a new one is created.
                if (countdownTimer != null) countdownTimer.cancel();
                countdownTimer = new Timer();
                // The TimerTask runs on the Timer's background thread rather than the UI thread,
                // and it is given this Handler.
                Handler counter = new CountdownHandler(this);
                countdownTimer.schedule(createCountdownTask(counter), COUNTDOWN_PERIOD_MS, COUNTDOWN_PERIOD_MS);
                isCounting = true;
                break;
            case R.id.btn_titleBar_next:
                // An empty code is rejected locally without calling checkCode.
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.msg_error_code));
                } else {
                    checkCode(codeInput.getText().toString());
                }
                break;
            default:
                break;

        }
    }

    private void requestCode(String phoneNum) {
        String url = getString(R.string.url_code_request_register, "http://api.example/app");
        show();
        HttpRequests.postForm(url,
                new String[]{PasswordSettingFragment.KEY_PHONE_NUM},
                new String[]{phoneNum},
                new PhoneVerifyCallback(this));
    }

    private void checkCode(String code) {
        // An exact string match against verifyCode; a null verifyCode always fails.
        if (verifyCode != null && verifyCode.equals(code)) {
            FragmentConsumer container = (FragmentConsumer)getActivity();
            Bundle args = getArguments();
            container.accept(PasswordSettingFragment.newInstance(args.getString(PasswordSettingFragment.KEY_PHONE_NUM),
                    null, args.getInt(PasswordSettingFragment.KEY_ORIGIN_ID)));
        } else {
            ToastUtils.showShort("验证失败，请重新获取");
            // A failed check clears isCounting and restores the button's get-code label.
            isCounting = false;
            getCodeButton.setText(getString(R.string.title_get_verify_code));
        }
    }

    private TimerTask createCountdownTask(Handler counter) {
        return new CountdownTimerTask(this, counter);
    }

}
