/*
 * Shows the user's medication reminders in a list under a title bar with back and add buttons.
 * Loading always goes through UserSession.ensureLogin with a MediRemindLoader, so nothing is
 * fetched without a logged-in user. Both the add screen and row edits return through
 * onActivityResult, which starts the same load again.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.MediRemind;

import java.util.List;

/**
 * 用药提醒：the user's reminders (MediRemindLoader, MediRemindListCallback). A row confirms a dose or
 * opens AddMediRemindActivity to edit it; the right button adds one. The list reloads after either.
 */
public class MediRemindActivity extends CommonHintTitleBarFragmentActivity implements View.OnClickListener {
    /**
     * Request code passed when opening the add screen.
     */
    private static final int REQUEST_ADD_REMIND = 1;

    ListView remindList;
    List<MediRemind> reminds;
    MediRemindAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared title-bar list layout supplies the ListView with id lv that is looked up
        // below.
        setContentView(R.layout.activity_base_titlebar_list);
        getTitleText().setText(R.string.Reminder);
        getLeftButton().setVisibility(View.VISIBLE);
        getRightButton().setText(R.string.titlebar_add);
        getRightButton().setVisibility(View.VISIBLE);
        remindList = (ListView) findViewById(R.id.lv);
        // The first load runs as soon as the list view is found, so the loader can fill it.
        loadReminds();
    }

    /**
     * Passes this activity twice to the loader, which gets the logged-in user from ensureLogin.
     * When nobody is logged in, the loader's onFailure runs instead.
     */
    private void loadReminds() {
        UserSession.getInstance().ensureLogin(new MediRemindLoader(this, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            case R.id.btn_titleBar_next:
                startActivityForResult(new Intent(this, AddMediRemindActivity.class), REQUEST_ADD_REMIND);
                break;
        }
    }

    /**
     * Only resultCode is checked, not requestCode, so any result of RESULT_OK from any screen this
     * activity started reloads the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Added (1) and edited (2, MediRemindEditListener) reminders alike.
        if (resultCode == RESULT_OK) {
            loadReminds();
        }
    }
}
