/*
 * Runs registration in a single fragment container. onCreate turns on push, then adds
 * PhoneNumberFragment only when the container is empty, so a recreated activity keeps the fragment
 * restored by the FragmentManager. Later steps arrive through accept, which replaces the current
 * fragment and records the change on the back stack.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.umeng.message.PushAgent;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.fragment.FragmentConsumer;
import com.norrotro.app.patient.fragment.PasswordSettingFragment;
import com.norrotro.app.patient.fragment.PhoneNumberFragment;

/**
 * 注册界面 使用
 */
public class RegisterActivity extends CommonHintTitleBarFragmentActivity implements FragmentConsumer {

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        enablePush();
        fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.fragment_holder)==null){
            // The origin id from the launching intent defaults to 0 when the extra is missing, and
            // is passed to the first step.
            Fragment firstFragment=PhoneNumberFragment.newInstance(getIntent().getIntExtra(PasswordSettingFragment.KEY_ORIGIN_ID, 0));
            fragmentManager.beginTransaction().add(R.id.fragment_holder,firstFragment).commit();
        }
    }

    @Override
    public void accept(Fragment fragment){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each step replaces the previous one, so only one fragment is in the holder at a time.
        transaction.replace(R.id.fragment_holder, fragment);
        // Lets Back undo the replace and return to the previous step instead of closing the
        // activity.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * 开启友盟推送
     */
    private void enablePush() {
        PushAgent.getInstance(getApplicationContext()).enable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
