/*
 * Collects a new password twice and submits it through one of three server flows chosen by the
 * origin id argument: 0 registers, 1 changes the password of a logged-in user via UserSession, and
 * 2 resets it. The origin id also indexes the titles and hints arrays built in onCreate, so values
 * outside 0..2 throw ArrayIndexOutOfBoundsException during view setup. onClick validates both
 * fields before submitPassword runs, and each flow's result handler is given this fragment along
 * with the submitted values.
 */
package com.norrotro.app.patient.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.pay.Base64;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarView;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.fragment.base.HintTitleBarFragment;
import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;
import util2.SharedPrefsUtils;
import util2.ToastUtils;

/**
 * Desc：密码设置的Fragment
 */
public class PasswordSettingFragment extends HintTitleBarFragment implements View.OnClickListener {

    /**
     * These keys name the Bundle arguments and, for phoneNum and pwd, fields of the posted forms;
     * PhoneNumberFragment and PhoneNumVerifyFragment reuse them for their own arguments.
     */
    public static final String KEY_PHONE_NUM = "phoneNum";
    public static final String KEY_OLD_PWD = "oldPwd";
    public static final String KEY_ORIGIN_ID = "originID";
    public static final String KEY_PWD = "pwd";
    /**
     * Copied from the arguments in onCreate; it holds 0 only until then.
     */
    private int originId = 0;
    private EditText newPwdInput;
    private EditText confirmPwdInput;

    /**
     * Indexed by originId; entries 1 and 2 hold the same strings, so change and reset share their
     * title and hint.
     */
    private String[] titles;
    private String[] hints;

    /**
     * oldPwd may be null, which is what PhoneNumVerifyFragment passes.
     */
    public static PasswordSettingFragment newInstance(String phoneNum, String oldPwd, int originId) {
        Bundle args = new Bundle();
        args.putString(KEY_PHONE_NUM, phoneNum);
        args.putString(KEY_OLD_PWD, oldPwd);
        args.putInt(KEY_ORIGIN_ID, originId);
        PasswordSettingFragment fragment = new PasswordSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, so the fragment must be built through newInstance; a
        // missing origin key reads as 0.
        originId = getArguments().getInt(KEY_ORIGIN_ID);
        titles = new String[]{getString(R.string.title_reg_setpwd), getString(R.string.title_modify_pwd), getString(R.string.title_modify_pwd)};
        hints = new String[]{getString(R.string.pwd_hint_pwd_new), getString(R.string.pwd_hint_pwd_modify), getString(R.string.pwd_hint_pwd_modify)};
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_password_setting,
                container, false);

        // The label is hints[originId]; for example, originId 2 picks hints[2], the same
        // modify-password text as 1.
        ViewGroup pwdInput = (ViewGroup) fragmentView.findViewById(R.id.pwd_setting_new);
        ((TextView)pwdInput.findViewById(R.id.item_title)).setText(hints[originId]);
        newPwdInput = (EditText) pwdInput.findViewById(R.id.item_edit);
        newPwdInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPwdInput.setHint(R.string.pwd_hint_setpwd);
        // Both fields are capped at 10 characters, and the length filter truncates longer input as
        // it is typed or pasted.
        newPwdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        ViewGroup confirmInput = (ViewGroup) fragmentView.findViewById(R.id.pwd_setting_confirm);
        ((TextView)confirmInput.findViewById(R.id.item_title)).setText(R.string.title_pwd_confirm);
        confirmPwdInput = (EditText) confirmInput.findViewById(R.id.item_edit);
        confirmPwdInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPwdInput.setHint(R.string.pwd_hint_confirm_setpwd);
        confirmPwdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        if (getActivity() instanceof TitleBarView) {
            setupTitleBar((TitleBarView)getActivity());
        }
        return fragmentView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_titleBar_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_titleBar_next:
                String inputNewPwd = newPwdInput.getText().toString();
                String inputConfirmPwd = confirmPwdInput.getText().toString();
                // Checks run in a fixed order (new empty, confirm empty, mismatch), only the first
                // failure shows a toast, and the request is sent only when all three pass.
                if (TextUtils.isEmpty(inputNewPwd)) {
                    ToastUtils.showShort(getString(R.string.pwd_error_pwd_new));
                } else if (TextUtils.isEmpty(inputConfirmPwd)) {
                    ToastUtils.showShort(getString(R.string.pwd_error_pwd_confirm));
                } else if (!pwdMatches(inputNewPwd, inputConfirmPwd)) {
                    ToastUtils.showShort(getString(R.string.pwd_error_pwd_not_matches));
                } else {
                    // The confirm field's text is submitted; after the equality check it equals
                    // the new-password text.
                    submitPassword(getArguments().getString(KEY_PHONE_NUM), confirmPwdInput.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * An exact, case-sensitive comparison with no trimming, so a trailing space makes the two
     * entries differ.
     */
    private boolean pwdMatches(String pwd1, String pwd2) {
        return pwd1.equals(pwd2);
    }

    private void submitPassword(String phoneNum, String confirmPwd) {
        switch (originId) {
            // Register posts the phone number, the password and the stored device token; the
            // interceptor on the status path hands the response to RegisterResultHandler with the
            // same phone number and password.
            case 0:
                // 注册的逻辑
                HttpRequests.postForm(getString(R.string.url_register, "http://api.example/app"),
                        new String[]{KEY_PHONE_NUM, KEY_PWD, "deviceToken"},
                        new String[]{phoneNum, confirmPwd, SharedPrefsUtils.getString("deviceToken")},
                        ResponseHandlers.createDefault(this)
                                .addInterceptor(ResponseKey.STATUS.path,
                                        new RegisterResultHandler(this, phoneNum, confirmPwd)));
                break;
            // Change defers the request until UserSession ensures a login, then
            // PasswordChangeRequestCallback is given the new password and phone number.
            case 1:
                // 修改密码的逻辑
                UserSession.getInstance().ensureLogin(new PasswordChangeRequestCallback(this, getActivity(), confirmPwd, phoneNum));
                break;
            // Reset posts the phone number taken from the arguments and sends the new password
            // under newPwd; PasswordResetResultHandler receives the status.
            case 2:
                // 重置密码的逻辑
                HttpRequests.postForm(getString(R.string.url_password_reset, "http://api.example/app"),
                        new String[]{KEY_PHONE_NUM, "checkParams", "newPwd"},
                        new String[]{getArguments().getString(KEY_PHONE_NUM), "123", confirmPwd},
                        ResponseHandlers.createDefault(this)
                                .addInterceptor(ResponseKey.STATUS.path,
                                        new PasswordResetResultHandler(this)));
                break;
            // Any other origin id sends no request.
            default:
                break;
        }
    }

    /**
     * Stores the phone number and the Base64-encoded password under the same preference keys that
     * PasswordOldFragment reads back; getBytes uses the default charset, matching the new String
     * decode there.
     */
    final void savePassword(String phoneNum, String confirmedPwd) {
        SharedPrefsUtils.putString("phoneNum", phoneNum);
        SharedPrefsUtils.putString("pwd", Base64.encode(confirmedPwd.getBytes()));
    }

    @Override
    public void setupTitleBar(TitleBarView titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.getLeftButton().setVisibility(View.VISIBLE);
        titleBar.getLeftButton().setOnClickListener(this);
        // The title comes from titles[originId]: 0 shows the registration title, while 1 and 2
        // show the modify-password title.
        titleBar.getTitleText().setText(titles[originId]);

        titleBar.getRightButton().setVisibility(View.VISIBLE);
        titleBar.getRightButton().setText(R.string.commit);
        titleBar.getRightButton().setOnClickListener(this);
    }

}
