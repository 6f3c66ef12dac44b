/*
 * Exercises the medication reminder list and its AddMediRemindActivity form against the test
 * server. The tests add and then edit a reminder, refuse a form with missing fields, and confirm
 * doses that the server accepts or refuses. Each test logs in, opens the list and waits until the
 * adapter shows as many rows as the server holds for the user. Forms are built from the intents
 * the list started, run until they finish, and their OK result is fed back so the list reloads.
 * PlatformServer helpers read the server's data back to check what was actually saved.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static com.norrotro.app.patient.TestSupport.login;
import static com.norrotro.app.patient.activitys.MyFamilyActivityTest.mine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MediRemindActivityTest {

    /**
     * The dose test replaces this with a newly opened list, so listed() and row() always read the
     * current instance.
     */
    private MediRemindActivity reminds;

    @Before
    public void openReminders() {
        server();
        login();
        reminds = Robolectric.setupActivity(MediRemindActivity.class);
        // setup returns before the reminders arrive. The wait ends when the adapter exists and its
        // count equals the user's reminders on the server.
        idleUntil(this::listed);
    }

    @After
    public void tearDown() {
        // UserSession is a singleton, so logging out after each test keeps one test's login from
        // carrying into the next.
        UserSession.getInstance().logout();
    }

    private boolean listed() {
        // The adapter is checked for null first, so this can be polled before the first response
        // has created it.
        return reminds.adapter != null && reminds.adapter.getCount() == mine("mediReminds", "userID").size();
    }

    static void idle() {
        // Runs every task already queued on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the latest list dialog. */
    static void choose(int item) {
        // Idling first lets the dialog opened by the previous click appear, so
        // getLatestAlertDialog finds it. Idling afterwards lets the item's handler update the
        // form.
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    private AddMediRemindActivity started(int requestCode) {
        // Each call takes the next started-for-result intent, so every call must follow exactly
        // one click. In these tests, request code 1 comes from the add button and 2 from a row's
        // edit button.
        ShadowActivity.IntentForResult next = shadowOf(reminds).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        return Robolectric.buildActivity(AddMediRemindActivity.class, next.intent).setup().get();
    }

    private void returnResult(Activity form) {
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The result carries a null data intent, so the list only learns that something changed
        // and reloads from the server. The wait ends once its count matches the server again.
        shadowOf(reminds).receiveResult(new Intent(reminds, AddMediRemindActivity.class), Activity.RESULT_OK, null);
        idleUntil(this::listed);
    }

    /** The row of the reminder, as the list shows it. */
    private View row(String mediRemindID) {
        // Rows are built through adapter.getView with no view to recycle, so the ListView does not
        // need to be laid out. The row is found by mediRemindID, because the test does not assume
        // any list order.
        for (int i = 0; i < reminds.reminds.size(); i++)
            if (reminds.reminds.get(i).getMediRemindID().equals(mediRemindID))
                return reminds.adapter.getView(i, null, reminds.remindList);
        throw new AssertionError("no row " + mediRemindID);
    }

    @Test
    public void aReminderAddedWithoutTouchingTimesOrSwitchIsSavedThenAnEditChangesIt() {
        reminds.getRightButton().performClick();
        AddMediRemindActivity form = started(1);
        form.findViewById(R.id.btn_patient_name_pick).performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        choose(1); // the user is item 0, the family members follow
        String patient = ((TextView) form.findViewById(R.id.txt_patient_name)).getText().toString();
        assertEquals(PlatformServer.str(mine("families", "patiID").get(0).getAsJsonObject(), "familyName"), patient);
        ((EditText) form.findViewById(R.id.et_medi_name)).setText("阿司匹林肠溶片");
        form.findViewById(R.id.btn_freq_pick).performClick();
        // Item 1 of the frequency list, which makes the saved freq 2.
        choose(1);
        form.findViewById(R.id.btn_medi_start_pick).performClick();
        DatePickerDialog start = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so the 3 passed here is saved as month 4 in
        // startTime.
        start.updateDate(2026, 3, 1);
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((EditText) form.findViewById(R.id.et_medi_days)).setText("14");
        form.findViewById(R.id.btn_confirm).performClick();
        // The form finishes only after saving, so the server's list is read after this wait.
        idleUntil(form::isFinishing);

        JsonObject added = PlatformServer.find(mine("mediReminds", "userID"), "mediName", "阿司匹林肠溶片");
        assertEquals(patient, PlatformServer.str(added, "patiName"));
        // The fields are joined with spaces: freq 2 from the chosen item, times 2 with the times
        // picker untouched, days 14 as typed, isRemind 0 with the switch untouched, then the
        // picked start date.
        assertEquals("2 2 14 0 2026-4-1", PlatformServer.str(added, "freq") + " " + PlatformServer.str(added, "times") + " "
                + PlatformServer.str(added, "days") + " " + PlatformServer.str(added, "isRemind") + " " + PlatformServer.str(added, "startTime"));
        returnResult(form);

        String id = PlatformServer.str(added, "mediRemindID");
        row(id).findViewById(R.id.edit).performClick();
        AddMediRemindActivity edit = started(2);
        EditText days = (EditText) edit.findViewById(R.id.et_medi_days);
        // The edit form fills itself after setup. Typing before days shows 14 could be overwritten
        // when the load arrives.
        idleUntil(() -> days.getText().toString().equals("14"));
        days.setText("21");
        ((Switch) edit.findViewById(R.id.swt_remind)).setChecked(true);
        edit.findViewById(R.id.btn_medi_times_pick).performClick();
        // Executing pending transactions makes the DialogFragment shown by the click findable at
        // once, under the empty tag.
        edit.getFragmentManager().executePendingTransactions();
        AlertDialog times = (AlertDialog) ((DialogFragment) edit.getFragmentManager().findFragmentByTag("")).getDialog();
        // One tap on plus raises times from 2 to 3, so three mediRemindDtls entries are expected
        // after saving.
        times.findViewById(R.id.btn_count_plus).performClick();
        times.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        edit.findViewById(R.id.btn_confirm).performClick();
        idleUntil(edit::isFinishing);

        JsonObject changed = PlatformServer.find(mine("mediReminds", "userID"), "mediRemindID", id);
        // days 21 as typed, isRemind 1 from the switch, times 3 from the picker.
        assertEquals("21 1 3", PlatformServer.str(changed, "days") + " " + PlatformServer.str(changed, "isRemind") + " " + PlatformServer.str(changed, "times"));
        assertEquals(3, changed.getAsJsonArray("mediRemindDtls").size());
        returnResult(edit);
    }

    @Test
    public void aReminderWithoutFrequencyOrDaysIsNotSentAndAToastSaysWhatIsMissing() {
        // The count taken before lets the test prove that nothing was added.
        int before = mine("mediReminds", "userID").size();
        reminds.getRightButton().performClick();
        AddMediRemindActivity form = started(1);
        ((EditText) form.findViewById(R.id.et_medi_name)).setText("布洛芬缓释胶囊");
        form.findViewById(R.id.btn_confirm).performClick();
        // Validation happens at once: the toast is there right after the click, with no idling in
        // between.
        assertEquals("服药频率不能为空", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.btn_freq_pick).performClick();
        // A chosen frequency clears the first complaint, so the next confirm reports the missing
        // days instead.
        choose(0);
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("服药天数不能为空", ShadowToast.getTextOfLatestToast());
        // Idling gives any queued save a chance to run before the test checks that the form stayed
        // open and the server count is unchanged.
        idle();
        assertFalse(form.isFinishing());
        assertEquals(before, mine("mediReminds", "userID").size());
    }

    @Test
    public void aDoseTheServerRefusesStaysUnconfirmedAndAnAcceptedOneIsMarkedTaken() {
        // The two copies of a seeded reminder get new ids and isEnable 0. Accepting a dose must
        // later turn this into 1 on the server.
        JsonObject seeded = mine("mediReminds", "userID").get(0).getAsJsonObject();
        for (String id : new String[]{"901", "902"}) {
            JsonObject copy = seeded.deepCopy();
            copy.addProperty("mediRemindID", id);
            copy.addProperty("isEnable", 0);
            server().list("mediReminds").add(copy);
        }
        // The left button ends the current list. A new activity is opened so the list loads the
        // added copies, and reminds now points at it.
        reminds.getLeftButton().performClick();
        reminds = Robolectric.setupActivity(MediRemindActivity.class);
        idleUntil(this::listed);

        View refused = row("901");
        View accepted = row("902");
        // Deleted on another phone meanwhile: the server refuses the dose.
        server().list("mediReminds").remove(PlatformServer.find(server().list("mediReminds"), "mediRemindID", "901"));
        refused.findViewById(R.id.confirm).performClick();
        // Confirming asks first, and only the dialog's positive button sends the dose.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal reaches the user as a toast. Both buttons on the row stay visible, because
        // the dose was not recorded.
        idleUntil(() -> "未找到该用药提醒".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.confirm).getVisibility());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.edit).getVisibility());

        accepted.findViewById(R.id.confirm).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An accepted dose hides the edit button on the same row view, and the server then holds
        // isEnable 1 for 902.
        idleUntil(() -> accepted.findViewById(R.id.edit).getVisibility() == View.GONE);
        assertNotNull(PlatformServer.find(mine("mediReminds", "userID"), "mediRemindID", "902"));
        assertEquals("1", PlatformServer.str(PlatformServer.find(server().list("mediReminds"), "mediRemindID", "902"), "isEnable"));
    }
}
