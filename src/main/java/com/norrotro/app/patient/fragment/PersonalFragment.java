/*
 * Shows the "my" page of the main screen, with avatar, name and menu entries. The root view is
 * inflated once and kept across view recreation, so onDestroyView detaches it from its old parent
 * before it is reused. On every resume, and when the edit, info, order or point entry is tapped,
 * it asks UserSession to ensure a login and passes an action id to PersonalMenuRequestCallback;
 * help and settings open activities directly. An OK result for the avatar request code refetches
 * user info.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.SettingActivity;
import com.norrotro.app.patient.activitys.SystemInfoActivity;
import com.norrotro.app.patient.activitys.base.TitleBarView;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.fragment.base.HintTitleBarFragment;
import com.norrotro.app.patient.model.Person;
import android.support.annotation.Nullable;

/**
 * 主页面中 “我的”界面
 */
public class PersonalFragment extends HintTitleBarFragment implements View.OnClickListener {
	
	/**
	 * Only this request code triggers the user-info refetch in onActivityResult.
	 */
	static final int REQUEST_CODE_AVATAR = 1;
    
    ImageView avatarView;
    TextView nameView;
    Button editButton;
    private View rootView;
    public Person person = null;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and listener setup happen only on the first call; later calls return the
        // cached view as it was left.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personal, container, false);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        avatarView = (ImageView) rootView.findViewById(R.id.user_headImg);
        nameView = (TextView) rootView.findViewById(R.id.user_name);
        editButton = (Button) rootView.findViewById(R.id.edit_info);

        editButton.setOnClickListener(this);
        rootView.findViewById(R.id.info).setOnClickListener(this);
        rootView.findViewById(R.id.my_order).setOnClickListener(this);
        rootView.findViewById(R.id.my_point).setOnClickListener(this);
        rootView.findViewById(R.id.my_help).setOnClickListener(this);
        rootView.findViewById(R.id.my_setting).setOnClickListener(this);
    }


    /**
     * Removes the cached root from its parent so the next onCreateView can return it without it
     * already having a parent; this assumes rootView exists and is attached when the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // -1 marks a load triggered by resume rather than by a menu tap.
        loadPersonal(-1);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // These four entries share one path: the tapped view id becomes the action passed to
            // the login-guarded load.
            case R.id.edit_info:
            case R.id.info:
            case R.id.my_order:
            case R.id.my_point:
                loadPersonal(v.getId());
                break;
            case R.id.my_help:
            	startActivity(new Intent(getActivity(), SystemInfoActivity.class));
                break;
            case R.id.my_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    private void loadPersonal(int action) {
        UserSession.getInstance().ensureLogin(new PersonalMenuRequestCallback(this, getActivity(), action));
    }
    
    @Override
	public void setupTitleBar(TitleBarView titleBar) {
		super.setupTitleBar(titleBar);
		// This screen hides the whole shared title bar.
		titleBar.getTitleBarLayout().setVisibility(View.GONE);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_AVATAR:
                // Refetches user info through UserSession, and PersonalNameRequestCallback
                // receives the result.
                UserSession.getInstance().fetchUserInfo(this, new PersonalNameRequestCallback(this, getActivity()));
                break;
        }
    }


}
