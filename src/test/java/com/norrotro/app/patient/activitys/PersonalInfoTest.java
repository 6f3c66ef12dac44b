/*
 * Tests the personal-info editor and the personal tab against the test server through UserSession.
 * completeUser stores a full record with addUser and keeps that JsonObject, which the test reads
 * to see what a save wrote. open logs that user in and builds PersonalInfoModifyActivity with a
 * Person extra. input drives one row's text dialog. Rows are addressed by list position: 1 name, 2
 * sex, 4 ID number, 6 blood type, 9 birthday.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.fragment.AccountPasswordTest.addUser;
import static com.norrotro.app.patient.fragment.AccountPasswordTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginCallback;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.fragment.PersonalFragment;
import com.norrotro.app.patient.model.Person;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Personal info: the rows, their editors and checks, and saving to the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    /**
     * The server-side record from addUser; the asserts after a save read it, so edits that reach
     * the server show up in this object.
     */
    private JsonObject user;

    @After
    public void tearDown() {
        // UserSession is one shared instance, so logging out keeps a session from leaking into the
        // next test.
        UserSession.getInstance().logout();
    }

    /** A user with complete info. */
    private void completeUser(String phone) {
        user = addUser(phone, "123456");
        user.addProperty("userName", "王芳");
        user.addProperty("sex", "女");
        user.addProperty("cardType", "身份证");
        user.addProperty("cardNum", "110105198511030025");
        user.addProperty("birthday", "1985-11-03");
        user.addProperty("photoUrl", "http://www.clinic-portal.example/app/PatiApp/photo?id=" + phone);
    }

    /** Logs in a user with complete info and opens the page as the personal page does. */
    private PersonalInfoModifyActivity open(String phone) {
        completeUser(phone);
        assertTrue(login(phone, "123456"));
        // A one-element array lets the anonymous callback hand the Person back out.
        Person[] person = new Person[1];
        UserSession.getInstance().ensureLogin(new LoginCallback() {
            @Override
            public void onSuccess(Person p, String userKey) {
                person[0] = p;
            }

            @Override
            public void onFailure() {
            }
        });
        // person[0] is read as soon as ensureLogin returns, so this relies on the callback having
        // run by then for a logged-in user; otherwise the extra would be null.
        return Robolectric.buildActivity(PersonalInfoModifyActivity.class, new Intent().putExtra("Person", person[0])).setup().get();
    }

    /** Taps a row and types text into the input dialog it opens. */
    private static DialogFragment input(PersonalInfoModifyActivity activity, int row, String text) {
        ((ListView) activity.findViewById(R.id.info_list)).performItemClick(null, row, row);
        idleUntil(() -> true);
        // The editor adds its text dialog with an empty tag, which is how it is found here.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("");
        ((EditText) dialog.getView().findViewById(R.id.input_dialog_input)).setText(text);
        dialog.getView().findViewById(R.id.input_dialog_ok).performClick();
        idleUntil(() -> true);
        // The dialog is returned so a test can check whether it stayed open after a refused value.
        return dialog;
    }

    @Test
    public void editedInfoIsSavedOnTheServerAndReadBack() {
        PersonalInfoModifyActivity activity = open("13900000011");
        assertEquals(activity.getString(R.string.label_personal_info_person_name), activity.getString(activity.infoItems.get(1).code));
        input(activity, 1, "王芳芳");
        ((ListView) activity.findViewById(R.id.info_list)).performItemClick(null, 6, 6);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("AB型", activity.infoItems.get(6).text);

        activity.getRightButton().performClick();
        // Saving talks to the server, so the test waits for the screen to finish before reading
        // its result code.
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("王芳芳", user.get("userName").getAsString());
        assertEquals("AB型", user.get("bloodType").getAsString());
        // The photo URL was never edited, so finding it unchanged shows a save keeps fields it did
        // not touch.
        assertEquals("http://www.clinic-portal.example/app/PatiApp/photo?id=13900000011", user.get("photoUrl").getAsString());

        Person[] read = new Person[1];
        // Reading the user back from the server, not from the screen, proves the new name was
        // stored.
        UserSession.getInstance().fetchUserInfo(null, new LoginCallback() {
            @Override
            public void onSuccess(Person p, String userKey) {
                read[0] = p;
            }

            @Override
            public void onFailure() {
            }
        });
        idleUntil(() -> read[0] != null);
        assertEquals("王芳芳", read[0].getUserName());
    }

    /** The personal page of the main screen, shown. */
    private static View personalPage(MainActivity main) {
        // Selects the tab holding the PersonalFragment, then returns the view of whichever page
        // the pager shows.
        for (int i = 0; i < main.fragments.size(); i++)
            if (main.fragments.get(i) instanceof PersonalFragment)
                MainActivity.selectTab(main, i);
        idleUntil(() -> true);
        return main.fragments.get(((ViewPager) main.findViewById(R.id.vp_main_activity_content)).getCurrentItem()).getView();
    }

    /** The screen that a tap on view opens. */
    private static String opens(Activity activity, View view) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // The loop above drains earlier started activities, so the peek below sees only the one
        // this click starts.
        view.performClick();
        return shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void thePersonalPageShowsTheNameOpensItsRowsAndShowsTheSavedName() {
        completeUser("13900000014");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View page = personalPage(main);
        TextView name = (TextView) page.findViewById(R.id.user_name);
        // With nobody logged in, the name slot shows the login prompt and a row that needs a user
        // opens the login screen.
        assertEquals(main.getString(R.string.action_login), name.getText().toString());
        assertEquals(LoginActivity.class.getName(), opens(main, page.findViewById(R.id.my_point)));

        // the login that the row asked for comes back to this page, which then shows the user
        LoginActivity login = StartTest.login(shadowOf(main).getNextStartedActivity(), "13900000014", "123456");
        // The login runs from the intent the row sent, so success returns to this page instead of
        // starting a new screen, as the null check shows.
        idleUntil(login::isFinishing);
        assertNull(shadowOf(login).getNextStartedActivity());
        // Pausing and resuming the main screen is what makes the personal page read the logged-in
        // user again.
        controller.pause().resume();
        idleUntil(() -> "王芳".equals(name.getText().toString()));
        // The arrays pair by index, row and the screen its tap opens; once logged in, my_point
        // opens MyDoctorActivity rather than the login screen.
        int[] rows = {R.id.info, R.id.my_point, R.id.my_order, R.id.my_help, R.id.my_setting};
        Class<?>[] screens = {MyFamilyActivity.class, MyDoctorActivity.class, MyAppointActivity.class, SystemInfoActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++)
            assertEquals(screens[i].getName(), opens(main, page.findViewById(rows[i])));

        assertEquals(PersonalInfoModifyActivity.class.getName(), opens(main, page.findViewById(R.id.edit_info)));
        // Robolectric does not pass results between activities, so the editor is built from the
        // for-result intent and its result is handed back with receiveResult.
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        PersonalInfoModifyActivity info = Robolectric.buildActivity(PersonalInfoModifyActivity.class, edit).setup().get();
        input(info, 1, "王芳芳");
        info.getRightButton().performClick();
        idleUntil(info::isFinishing);
        shadowOf(main).receiveResult(edit, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        idleUntil(() -> "王芳芳".equals(name.getText().toString()));
    }

    @Test
    public void anInvalidIdNumberIsRefusedAndAValidOneFillsBirthdayAndSex() {
        PersonalInfoModifyActivity activity = open("13900000012");
        // This differs from the stored valid number only in its final check character, so it fails
        // the check.
        DialogFragment dialog = input(activity, 4, "11010519851103002X");
        assertEquals("身份证无效，请输入合法的身份证号码", ShadowToast.getTextOfLatestToast());
        // A refused number keeps the dialog open and leaves the row's old value.
        assertTrue(dialog.isAdded());
        assertEquals("110105198511030025", activity.infoItems.get(4).text);

        ((EditText) dialog.getView().findViewById(R.id.input_dialog_input)).setText("440301199208150047");
        dialog.getView().findViewById(R.id.input_dialog_ok).performClick();
        assertEquals("440301199208150047", activity.infoItems.get(4).text);
        // A valid ID number fills the birthday from its digits 7 to 14 (19920815 gives 1992-08-15)
        // and the sex from its next-to-last digit (4, even, gives female).
        assertEquals("1992-08-15", activity.infoItems.get(9).text);
        assertEquals("女", activity.infoItems.get(2).text);
    }

    @Test
    public void aBirthdayThatDisagreesWithTheIdOrNoChangeIsNotSaved() {
        PersonalInfoModifyActivity activity = open("13900000013");
        // Saving with no row changed is refused with the unchanged message.
        activity.getRightButton().performClick();
        assertEquals(activity.getString(R.string.person_info_modify_unchanged), ShadowToast.getTextOfLatestToast());

        ((ListView) activity.findViewById(R.id.info_list)).performItemClick(null, 9, 9);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so month 10 is November and the row shows
        // 1985-11-04.
        picker.updateDate(1985, 10, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        assertEquals("1985-11-04", activity.infoItems.get(9).text);
        activity.getRightButton().performClick();
        // The stored ID number encodes 1985-11-03, so a birthday of 1985-11-04 is refused on save.
        assertEquals(activity.getString(R.string.signup_idcard_not_same_as_dob), ShadowToast.getTextOfLatestToast());
    }
}
