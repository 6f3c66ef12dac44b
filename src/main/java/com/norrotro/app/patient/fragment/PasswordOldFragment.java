/*
 * Asks for the current password before a change: the typed text is compared with the value stored
 * under the "pwd" preference key after Base64 decoding. On a match, the host activity, which must
 * implement FragmentConsumer, is handed a PasswordSettingFragment with origin id 1, the stored
 * phone number and the typed password. The title bar's back and next buttons, routed through
 * onClick, are the only way to act, and onCreateView must have run first because it sets the input
 * field.
 */
package com.norrotro.app.patient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.pay.Base64;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarView;
import com.norrotro.app.patient.fragment.base.HintTitleBarFragment;
import util2.SharedPrefsUtils;
import util2.ToastUtils;

/**
 * Desc：校验原始密码后进入密码修改的Fragment
 */
public class PasswordOldFragment extends HintTitleBarFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and read again on each "next" click.
     */
    private EditText passwordInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_password_input, container, false);
        ((TextView)fragmentView.findViewById(R.id.item_title)).setText(R.string.title_pwd);
        passwordInput = (EditText)fragmentView.findViewById(R.id.item_edit);
        // Masks the typed characters as a password.
        passwordInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setHint(R.string.pwd_hint_password_old);

        // The title bar is configured only when the host implements TitleBarView; otherwise back
        // and next get no listener from this fragment.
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
                // Empty input is rejected before the stored password is consulted, so an empty
                // entry always shows the input error, never the wrong-password message.
                if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                    ToastUtils.showLong(getString(R.string.pwd_error_input));
                } else if (!isPasswordCorrect(passwordInput.getText().toString())) {
                    ToastUtils.showLong(getString(R.string.pwd_error_old));
                } else {
                    // The cast assumes the host implements FragmentConsumer; any other host throws
                    // ClassCastException here.
                    FragmentConsumer parent = (FragmentConsumer)getActivity();
                    // Origin id 1 selects the change-password branch of PasswordSettingFragment,
                    // and the typed old password is passed as its oldPwd argument.
                    parent.accept(PasswordSettingFragment.newInstance(SharedPrefsUtils.getString("phoneNum"),
                            passwordInput.getText().toString(), 1));
                }
                break;
            default:
                break;
        }
    }

    private boolean isPasswordCorrect(String pwdInput) {
        // A null decode result makes the method return false, so a missing or undecodable stored
        // value counts as a mismatch; new String uses the platform default charset.
        byte localPwdBytes[] = Base64.decode(SharedPrefsUtils.getString("pwd"));
        return localPwdBytes != null && pwdInput.equals(new String(localPwdBytes));
    }

    @Override
    public void setupTitleBar(TitleBarView titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.getLeftButton().setVisibility(View.VISIBLE);
        titleBar.getLeftButton().setOnClickListener(this);
        titleBar.getTitleText().setText(R.string.title_input_pwd);

        titleBar.getRightButton().setVisibility(View.VISIBLE);
        titleBar.getRightButton().setText(R.string.title_next);
        titleBar.getRightButton().setOnClickListener(this);
    }
}
