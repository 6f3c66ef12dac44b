/*
 * The first step of the phone flows: it takes a phone number and requests a code for it over HTTP
 * GET, with PhoneNumberCallback given this fragment, the origin id and the number. onCodeSent and
 * onCodeFailed are package-visible entry points that either push PhoneNumVerifyFragment or show a
 * toast, depending on the exists flag. The origin id argument is carried unchanged to the next
 * fragment, where it later selects the PasswordSettingFragment flow.
 */
package com.norrotro.app.patient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarView;
import com.norrotro.app.patient.fragment.base.HintTitleBarFragment;
import net.HttpRequests;
import util2.ToastUtils;

/**
 * Desc：输入手机号码的Fragment
 */
public class PhoneNumberFragment extends HintTitleBarFragment implements View.OnClickListener {


    private EditText phoneInput;
    private CheckBox agreeCheckBox;

    /**
     * Only the origin id is stored here; the phone number is added when the next fragment is
     * built.
     */
    public static PhoneNumberFragment newInstance(int originId) {
        Bundle args = new Bundle();
        args.putInt(PasswordSettingFragment.KEY_ORIGIN_ID, originId);
        PhoneNumberFragment fragment = new PhoneNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_phone_number, container, false);
        if (getActivity() instanceof TitleBarView) {
            setupTitleBar((TitleBarView)getActivity());
        }
        phoneInput = (EditText)rootView.findViewById(R.id.phone_number_input);
        agreeCheckBox = (CheckBox)rootView.findViewById(R.id.agree_checked);
        return rootView;
    }

    @Override
    public void setupTitleBar(TitleBarView titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.getLeftButton().setVisibility(View.VISIBLE);
        titleBar.getLeftButton().setOnClickListener(this);
        titleBar.getTitleText().setText(getString(R.string.title_reg));

        titleBar.getRightButton().setVisibility(View.VISIBLE);
        titleBar.getRightButton().setText(getString(R.string.title_next));
        titleBar.getRightButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_titleBar_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_titleBar_next:
                String phoneNum = phoneInput.getText().toString();
                // Any non-empty text is sent exactly as typed, without trimming.
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showShort(getString(R.string.msg_phone_num_empty));
                } else {
                    requestCode(phoneNum);
                }
                break;
            default:
                break;

        }
    }

    private void requestCode(String phoneNum) {
        // Read from the arguments set by newInstance; it is 0 if absent.
        int originId = getArguments().getInt(PasswordSettingFragment.KEY_ORIGIN_ID);
        show();
        // The phone number is inserted as a format argument of the URL string resource.
        HttpRequests.get(getString(R.string.url_code_request, "http://api.example/app", phoneNum),
                new PhoneNumberCallback(this, originId, phoneNum));
    }

    final void onCodeSent(int exists,
                          String inputPhoneNum,
                          int originId) {
        // An exists value of 1 moves on: for example, exists 1 with origin 0 pushes
        // PhoneNumVerifyFragment for that number and origin 0, while any other value shows a short
        // toast.
        if (exists == 1) {
            ((FragmentConsumer)getActivity()).accept(PhoneNumVerifyFragment.newInstance(inputPhoneNum, originId));
        } else {
            ToastUtils.showShort("该手机号不可用，请重新更换手机号注册");
        }
    }

    final void onCodeFailed(int exists, String inputPhoneNum, int originId) {
        // The opposite rule to onCodeSent: any exists value other than 1 moves on to verification,
        // and 1 shows a long toast.
        if (exists != 1) {
            ((FragmentConsumer)getActivity()).accept(PhoneNumVerifyFragment.newInstance(inputPhoneNum, originId));
        } else {
            ToastUtils.showLong("该账户未注册，请先注册");
        }
    }
}
