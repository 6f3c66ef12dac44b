/*
 * Tests MyFamilyActivity's list of family members with its AddFamilyActivity form, covering
 * adding, editing and deleting members on the test server. The static helpers are shared: the
 * reminder and doctor tests also import mine(). input() fills a form row through its dialog
 * fragment, and pickBirthday() sets the date dialog. Each test logs in, opens the list and waits
 * until it shows the user's members. Forms come from the list's started-for-result intents, and
 * their result is passed back to the list.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.login;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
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
public class MyFamilyActivityTest {

    /** The user's items of a kind on the server. */
    static JsonArray mine(String kind, String owner) {
        // Only items whose owner field is "1001" are kept. All the tests compare against this set
        // as the logged-in user's data.
        return PlatformServer.filter(server().list(kind), owner, "1001");
    }

    /** Types text into the input dialog that a form row opens, and confirms it. */
    static void input(Activity activity, int row, String text) {
        activity.findViewById(row).performClick();
        // The row's click shows a DialogFragment through a transaction. Executing pending
        // transactions makes the fragment findable under the empty tag, with its view created,
        // before the text is typed.
        activity.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("");
        ((EditText) dialog.getView().findViewById(R.id.input_dialog_input)).setText(text);
        dialog.getView().findViewById(R.id.input_dialog_ok).performClick();
        // Runs whatever transaction the OK click queued, so it has taken effect before the caller
        // reads the form.
        activity.getFragmentManager().executePendingTransactions();
    }

    static void pickBirthday(Activity activity, int year, int month, int day) {
        activity.findViewById(R.id.ll_addFamilyActivity_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Callers pass a one-based month and updateDate wants a zero-based one, so 8 becomes 7
        // here and the text shows 08.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date listener write the birthday text before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private MyFamilyActivity family;
    private ListView list;

    @Before
    public void openMyFamily() {
        server();
        login();
        family = Robolectric.setupActivity(MyFamilyActivity.class);
        list = (ListView) family.findViewById(R.id.lv);
        // Only the count is awaited here, against the user's members found by patiID.
        idleUntil(() -> list.getAdapter().getCount() == mine("families", "patiID").size());
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    /** The form that the activity started (for a result), running. */
    private AddFamilyActivity started(int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(family).getNextStartedActivityForResult();
        assertEquals(AddFamilyActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return Robolectric.buildActivity(AddFamilyActivity.class, next.intent).setup().get();
    }

    private void returnResult(AddFamilyActivity form, int requestCode) {
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form's own result intent is passed on, so the list receives whatever the form put in
        // it, such as the new ID card number.
        shadowOf(family).receiveResult(new Intent(family, AddFamilyActivity.class), Activity.RESULT_OK, shadowOf(form).getResultIntent());
    }

    @Test
    public void anAddedMemberIsListedAndABirthdayThatDisagreesWithTheIdNumberIsRefused() {
        int before = list.getAdapter().getCount();
        family.getRightButton().performClick();
        AddFamilyActivity form = started(1);

        input(form, R.id.ll_addFamilyActivity_name, "王建国");
        input(form, R.id.ll_addFamilyActivity_cardNum, "110105198808080015");
        input(form, R.id.ll_addFamilyActivity_phone, "13900001111");
        // The ID number fills the card type, birthday and sex.
        assertEquals("身份证", text(form, R.id.txt_card_type));
        // The expected values are those the ID number encodes: positions 7 to 14 give the birthday
        // text, and the odd 17th digit gives male.
        assertEquals("1988-08-08", text(form, R.id.txt_birthday));
        assertEquals("男", text(form, R.id.txt_sex));

        // A birthday one day off from the ID number must be refused with a toast, and the form
        // stays open.
        pickBirthday(form, 1988, 8, 9);
        form.getRightButton().performClick();

        assertEquals(form.getString(R.string.signup_idcard_not_same_as_dob), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // With the matching date the save goes through, and the form finishes.
        pickBirthday(form, 1988, 8, 8);
        form.getRightButton().performClick();
        idleUntil(form::isFinishing);
        JsonObject added = PlatformServer.find(mine("families", "patiID"), "cardNum", "110105198808080015");
        assertEquals("王建国", PlatformServer.str(added, "familyName"));
        // The new card number comes back in the result intent under EXTRA_NEW_ID_CARD.
        assertEquals("110105198808080015", shadowOf(form).getResultIntent().getStringExtra(AddFamilyActivity.EXTRA_NEW_ID_CARD));

        returnResult(form, 1);
        // The list reloads after the result and must grow by exactly one.
        idleUntil(() -> list.getAdapter().getCount() == before + 1);
    }

    @Test
    public void anEditedMemberChangesOnTheServerAndUnchangedDataOnlyToasts() {
        // Tapping a row opens the form for editing, with request code 2.
        list.performItemClick(null, 0, 0);
        AddFamilyActivity form = started(2);
        JsonObject member = mine("families", "patiID").get(0).getAsJsonObject();
        // Loaded by its familyID (over https).
        idleUntil(() -> text(form, R.id.txt_card_num).equals(PlatformServer.str(member, "cardNum")));
        assertEquals(PlatformServer.str(member, "familyName"), text(form, R.id.txt_name));

        // Saving with nothing changed only shows a toast and keeps the form open.
        form.getRightButton().performClick();
        assertEquals(form.getString(R.string.AddFamilyActivity_data_noChange), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        input(form, R.id.ll_addFamilyActivity_phone, "13700007777");
        form.getRightButton().performClick();
        idleUntil(form::isFinishing);
        // Looked up by the same familyID, the member must now carry the new phone number.
        JsonObject changed = PlatformServer.find(mine("families", "patiID"), "familyID", PlatformServer.str(member, "familyID"));
        assertEquals("13700007777", PlatformServer.str(changed, "phoneNum"));
        returnResult(form, 2);
    }

    @Test
    public void aLongPressDeletesTheMemberOnTheServerAndFromTheList() {
        int last = list.getAdapter().getCount() - 1;
        String familyID = PlatformServer.str(mine("families", "patiID").get(last).getAsJsonObject(), "familyID");
        // The listener is called directly with a null view, and both position and id set to the
        // last index.
        list.getOnItemLongClickListener().onItemLongClick(list, null, last, last);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the server deletes the member, the list holds last entries, one fewer than before.
        idleUntil(() -> list.getAdapter().getCount() == last);
        assertNull(PlatformServer.find(mine("families", "patiID"), "familyID", familyID));
        assertEquals(family.getString(R.string.AddFamilyActivity_deleteSuccess), ShadowToast.getTextOfLatestToast());
    }
}
