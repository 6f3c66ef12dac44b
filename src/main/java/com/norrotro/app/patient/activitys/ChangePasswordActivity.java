/*
 * Hosts a multi-step password change as fragments swapped in one container, starting with
 * PasswordOldFragment. Any caller holding this activity as a FragmentConsumer can pass the next
 * fragment to accept. accept replaces the current fragment and records the transaction on the back
 * stack, so the back key returns to the previous step.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import android.support.annotation.Nullable;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.fragment.FragmentConsumer;
import com.norrotro.app.patient.fragment.PasswordOldFragment;

/**
 * desc：修改密码
 */
public class ChangePasswordActivity extends CommonHintTitleBarFragmentActivity
        implements FragmentConsumer {

    // --------------------------------------------------------------
    // CALLBACKS
    // --------------------------------------------------------------

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must be assigned before accept is first used, since accept reads this field and would
        // throw NullPointerException otherwise.
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment already in the container, so
        // the first step is added only on a fresh start, avoiding a duplicate underneath.
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            Fragment fragment = new PasswordOldFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    // --------------------------------------------------------------
    // DATA MEMBERS
    // --------------------------------------------------------------

    private FragmentManager fragmentManager;

    // --------------------------------------------------------------
    // IMPLEMENTATIONS
    // --------------------------------------------------------------

    @Override
    public void accept(Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container,
                fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
