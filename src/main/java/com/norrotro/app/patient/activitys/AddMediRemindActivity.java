/*
 * Collects a medication reminder (patient, medicine, frequency, dose times, start date, days and a
 * remind switch) and submits it through UserSession.ensureLogin. A mediRemindID extra switches to
 * edit mode, which loads the stored reminder by ID and disables the title bar's right button.
 * Dialogs and the times fragment write into the TextViews or into the shared mediRemind, which
 * submitForm completes from the form texts. Package-level fields and the static popup helper let
 * same-package callbacks fill the form and show messages.
 */
package com.norrotro.app.patient.activitys;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.fragment.OnMediTimesConfirmedListener;
import com.norrotro.app.patient.fragment.SetMediTimesFragment;
import com.norrotro.app.patient.model.MediRemind;
import util2.PopupUtils;
import util2.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 添加用药提醒界面
 */
public class AddMediRemindActivity extends CommonHintTitleBarFragmentActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        OnMediTimesConfirmedListener {

    /**
     * 传给{@link SetMediTimesFragment}的用药提醒实体{@link MediRemind}的key
     */
    public static final String EXTRA_MEDI_REMIND_DETAILS = "mediRemindDetails";

    TextView patientNameView;
    TextView freqView;
    TextView timesView;
    TextView startTimeView;
    EditText etMediName;
    EditText etDays;
    Switch remindSwitch;

    /**
     * A new builder replaces this one each time the frequency button is tapped.
     */
    AlertDialog.Builder choiceDialogBuilder;
    String[] freqOptions;

    /**
     * Created lazily by onTimesConfirmed, onCheckedChanged or the submit. Until one of those runs,
     * it can be null.
     */
    MediRemind mediRemind;
    /**
     * 修改时需要
     */
    private String remindId;

    /**
     * Holds at most one popup, because a new message dismisses the previous one first.
     */
    private PopupWindow popupWindow;

    // 供同包的回调类调用
    static void showMessagePopupOf(AddMediRemindActivity activity, int stringId) {
        activity.showMessagePopup(stringId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient_add_medi_remind);

        freqOptions = getResources().getStringArray(R.array.arr_frequency);

        // The back button and the four pick buttons all route to this activity's onClick.
        getLeftButton().setVisibility(View.VISIBLE);
        getLeftButton().setOnClickListener(this);
        findViewById(R.id.btn_patient_name_pick).setOnClickListener(this);
        findViewById(R.id.btn_freq_pick).setOnClickListener(this);
        findViewById(R.id.btn_medi_times_pick).setOnClickListener(this);
        findViewById(R.id.btn_medi_start_pick).setOnClickListener(this);

        remindSwitch = (Switch) findViewById(R.id.swt_remind);
        remindSwitch.setOnCheckedChangeListener(this);
        patientNameView = (TextView) findViewById(R.id.txt_patient_name);
        freqView = (TextView) findViewById(R.id.txt_freq);
        timesView = (TextView) findViewById(R.id.txt_times);
        startTimeView = (TextView) findViewById(R.id.txt_start_time);
        etMediName = (EditText) findViewById(R.id.et_medi_name);
        etDays = (EditText) findViewById(R.id.et_medi_days);
        findViewById(R.id.btn_confirm).setOnClickListener(this);

        // A non-null extra means edit mode. The value is also copied into the submitted reminder,
        // so a new reminder is sent with a null ID.
        remindId = getIntent().getStringExtra("mediRemindID");
        if (remindId != null) {
            // 修改提醒
            getTitleText().setText(R.string.updateMediRemind);
            getRightButton().setEnabled(false);
            loadRemind(remindId);
        } else {
            // 新建提醒
            getTitleText().setText(R.string.title_add_medi_remind);
            getRightButton().setVisibility(View.VISIBLE);
            getRightButton().setText(getString(R.string.mediReminder));
            // The times dialog's default count until the times are set.
            timesView.setText(getString(R.string.medi_times_pattern, 2));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            case R.id.btn_titleBar_next:
                // In create mode the right button is visible and opens MainActivity; in edit mode
                // it stays disabled.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.btn_patient_name_pick:
                loadPatients();
                break;
            case R.id.btn_freq_pick:
                choiceDialogBuilder = new AlertDialog.Builder(this);
                choiceDialogBuilder.setItems(freqOptions,
                        new AddMediRemindTypeListener(this));
                choiceDialogBuilder.show();
                break;
            case R.id.btn_medi_times_pick:
                SetMediTimesFragment setMediTimesFragment = new SetMediTimesFragment();
                Bundle extras = new Bundle();
                // The current mediRemind, which may be null, is passed to the fragment. The
                // confirmed times are expected through onTimesConfirmed, which this activity
                // implements.
                extras.putSerializable(EXTRA_MEDI_REMIND_DETAILS, mediRemind);
                setMediTimesFragment.setArguments(extras);
                setMediTimesFragment.show(getFragmentManager(), "");
                break;
            case R.id.btn_medi_start_pick:
                Calendar calendar = Calendar.getInstance();
                int curYear = calendar.get(Calendar.YEAR);
                int curMonth = calendar.get(Calendar.MONTH);
                int curDay = calendar.get(Calendar.DAY_OF_MONTH);
                // The picker always opens on today's date, whatever start date is already shown.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new AddMediRemindDateListener(this), curYear, curMonth, curDay);
                datePickerDialog.show();
                break;
            case R.id.btn_confirm:
                submitForm();
                break;
        }
    }

    /**
     * 提交表单所填数据
     */
    private void submitForm() {
        // The frequency and the days are parsed below: without them only a toast says what is missing.
        if (TextUtils.isEmpty(freqView.getText()) || TextUtils.isEmpty(etDays.getText())) {
            // The toast names the first missing field, with frequency checked before days,
            // followed by the shared empty-field text.
            ToastUtils.showShort(getString(TextUtils.isEmpty(freqView.getText()) ? R.string.mediFreq : R.string.medicationReminderDays) + getString(R.string.nullerror));
            return;
        }
        // init mediRemind: neither the times nor the switch may have been touched
        if (mediRemind == null) {
            mediRemind = new MediRemind();
        }
        mediRemind.setPatiName(patientNameView.getText().toString());
        mediRemind.setMediName(etMediName.getText().toString());
        // Only single characters are parsed: index 1 of the frequency text and index 0 of the
        // times text. Each must be one digit at that position, or Integer.valueOf throws.
        String freq = freqView.getText().toString().substring(1, 2);
        String times = timesView.getText().toString().substring(0, 1);
        mediRemind.setFreq(Integer.valueOf(freq));
        mediRemind.setTimes(Integer.valueOf(times));
        // 补上用药周期字符串描述
        mediRemind.setFreqInfo(getString(R.string.medisevery) + mediRemind.getFreq() + getString(R.string.perday) + mediRemind.getTimes() + getString(R.string.eachtimes));
        mediRemind.setStartTime(startTimeView.getText().toString());
        // Days is parsed as a whole, so the field must hold digits only; an empty value was
        // already rejected above.
        mediRemind.setDays(Integer.valueOf(etDays.getText().toString()));

        mediRemind.setMediRemindID(remindId);
        // The reminder is not passed along: AddMediRemindPersonCallback receives only this
        // activity.
        UserSession.getInstance().ensureLogin(new AddMediRemindPersonCallback(AddMediRemindActivity.this, AddMediRemindActivity.this));
    }

    /**
     * 通过ID API加载用药提醒详情
     */
    private void loadRemind(String remindId) {
        UserSession.getInstance().ensureLogin(new MediRemindLoadCallback(this, this, remindId));
    }

    private void loadPatients() {
        // A fresh list is created on each tap and passed to FamilyNameCollector along with this
        // activity.
        ArrayList families = new ArrayList<>();
        UserSession.getInstance().ensureLogin(new FamilyNameCollector(this, this, families));
    }

    private void showMessagePopup(int stringId) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = PopupUtils.showMessagePopup(getRootView(), getString(stringId), null);
    }

    /* 用药时间设置回调 */

    @Override
    public void onTimesConfirmed(String freqMsg, List<MediRemind.MediRemindDtls> mediRemindList) {
        // The fragment's summary text replaces the times label, and submitForm later parses that
        // label's first character.
        timesView.setText(freqMsg);
        if (mediRemind == null) {
            mediRemind = new MediRemind();
        }

        // The dose-time list replaces any earlier one. A reminder created here keeps its other
        // fields unset until submit.
        mediRemind.setMediRemindDtls(mediRemindList);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mediRemind == null) {
            mediRemind = new MediRemind();
        }
        // The switch is stored as 1 for on and 0 for off. If it is never toggled, isRemind keeps
        // MediRemind's default.
        if (isChecked) {
            mediRemind.setIsRemind(1);
        } else {
            mediRemind.setIsRemind(0);
        }
    }

}
