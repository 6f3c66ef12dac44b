/*
 * Runs the account flows from start to finish against the server: sign-up through the phone, code
 * and password pages, reset of a forgotten password, and a password change from the settings.
 * RegisterActivity and ChangePasswordActivity hold their pages in a fragment container and move on
 * when the title bar's right button is clicked. Each step therefore types into the current
 * fragment, clicks that button, and waits for the next page, a started screen or a toast. The
 * static helpers add accounts to the server and check a password either through the session or
 * through the login screen.
 */
package com.norrotro.app.patient.fragment;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.ChangePasswordActivity;
import com.norrotro.app.patient.activitys.LoginActivity;
import com.norrotro.app.patient.activitys.MainActivity;
import com.norrotro.app.patient.activitys.RegisterActivity;
import com.norrotro.app.patient.activitys.SettingActivity;
import com.norrotro.app.patient.activitys.StartTest;
import com.norrotro.app.patient.activitys.base.TitleBarFragmentActivity;
import com.norrotro.app.patient.application.LoginCallback;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.Person;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.pay.Base64;
import platform.PlatformServer;
import util2.SharedPrefsUtils;

/** Sign up, reset a forgotten password and change the password, through the fragments' title-bar buttons. */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordTest {

    /**
     * Holds the verify page reached by toVerifyPage so tearDown can stop its countdown; it stays
     * null when a test never gets that far.
     */
    private PhoneNumVerifyFragment verify;

    @After
    public void tearDown() {
        // Cancelling the countdown and logging out keep the timer and the single shared session
        // from reaching into the next test.
        if (verify != null && verify.countdownTimer != null)
            verify.countdownTimer.cancel();
        UserSession.getInstance().logout();
    }

    /** An account made on the server, as sign-up makes it. */
    public static JsonObject addUser(String phone, String pwd) {
        // An existing record for the phone is reused, so a second call for the same number only
        // replaces its password. A new record gets userID 5000 plus the current user count (5003
        // when three users exist) and a name made of a fixed prefix and the phone's characters
        // from index 7 onward.
        JsonObject user = PlatformServer.find(server().list("users"), "phoneNum", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userID", String.valueOf(5000 + server().list("users").size()));
            user.addProperty("phoneNum", phone);
            user.addProperty("userName", "测试" + phone.substring(7));
            server().list("users").add(user);
        }
        user.addProperty("pwd", pwd);
        return user;
    }

    /** Logs in through the session; true when the server accepted the password. */
    public static boolean login(String phone, String pwd) {
        // answer[0] records that a callback ran and answer[1] that it was a success; an array lets
        // the anonymous callback write both.
        final boolean[] answer = new boolean[2];
        server();
        UserSession.getInstance().login(phone, pwd, new LoginCallback() {
            @Override
            public void onSuccess(Person person, String userKey) {
                answer[0] = answer[1] = true;
            }

            @Override
            public void onFailure() {
                answer[0] = true;
            }
        });
        idleUntil(() -> answer[0]);
        return answer[1];
    }

    /** Logs in on the login screen; true when it went on to the main screen. */
    public static boolean loginScreen(String phone, String pwd) {
        server();
        // Toasts are cleared first so the wait stops on a toast from this attempt and not on one
        // left over from earlier.
        ShadowToast.reset();
        LoginActivity login = StartTest.login(new Intent(), phone, pwd);
        idleUntil(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // A finished login screen is not enough on its own: the screen it started next must be
        // MainActivity. When a toast ends the wait, the screen is still open and the result is
        // false.
        return login.isFinishing() && MainActivity.class.getName().equals(
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The sign-up screen as the login screen's entry opens it. */
    private static RegisterActivity openFromLogin(int entry) {
        // entry is the id of the login-screen view that is clicked. The intent that click starts
        // is used to build the RegisterActivity, so the flow opened depends on the entry.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(entry).performClick();
        return Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private static Fragment current(TitleBarFragmentActivity activity, int container) {
        // With an always-true condition, idleUntil is used only for its idling, so a page change
        // queued by a click is in place before the fragment is looked up.
        idleUntil(() -> true);
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    private static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    /** Types the password twice on the setting page and commits it. */
    private static void setPassword(TitleBarFragmentActivity activity, Fragment page, String pwd) {
        ((EditText) page.getView().findViewById(R.id.pwd_setting_new).findViewById(R.id.item_edit)).setText(pwd);
        ((EditText) page.getView().findViewById(R.id.pwd_setting_confirm).findViewById(R.id.item_edit)).setText(pwd);
        // Both rows get the same text so the match check passes and the right button commits the
        // password.
        activity.getRightButton().performClick();
    }

    /** From the phone page to the verify page, with the code that the server sent. */
    private String toVerifyPage(RegisterActivity activity, String phone) {
        // The phone page is the holder's first fragment. The test waits for the verify page
        // because the switch comes only after the server has answered the number check.
        type(current(activity, R.id.fragment_holder), R.id.phone_number_input, phone);
        activity.getRightButton().performClick();
        idleUntil(() -> current(activity, R.id.fragment_holder) instanceof PhoneNumVerifyFragment);
        verify = (PhoneNumVerifyFragment) current(activity, R.id.fragment_holder);
        // Requesting a code fills verifyCode once the reply arrives. The expected code is then
        // read from the server's smsCodes record for this phone.
        verify.getCodeButton.performClick();
        idleUntil(() -> verify.verifyCode != null);
        return PlatformServer.str(PlatformServer.find(server().list("smsCodes"), "phoneNum", phone), "code");
    }

    @Test
    public void signUpStoresTheAccountAndItsPasswordAndLoginThenWorks() {
        RegisterActivity activity = openFromLogin(R.id.btn_login_regi);
        String code = toVerifyPage(activity, "13900000001");
        type(verify, R.id.verify_code, code);
        activity.getRightButton().performClick();
        Fragment page = current(activity, R.id.fragment_holder);
        assertTrue(page instanceof PasswordSettingFragment);

        setPassword(activity, page, "abc123");
        // The wait uses peek so the started intent stays queued for the get on the next line.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000001", SharedPrefsUtils.getString("phoneNum"));
        // The preferences hold the password Base64-encoded, so it is decoded before the
        // comparison.
        assertEquals("abc123", new String(Base64.decode(SharedPrefsUtils.getString("pwd"))));
        assertTrue(loginScreen("13900000001", "abc123"));
    }

    @Test
    public void aWrongVerifyCodeIsRefusedAndTheButtonThenAsksForANewOne() {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        String code = toVerifyPage(activity, "13900000002");
        // The button shows 60 once the countdown has started and stays disabled while it runs.
        idleUntil(() -> "60".contentEquals(verify.getCodeButton.getText()));
        assertFalse(verify.getCodeButton.isEnabled());

        // Picks a code that surely differs from the server's: 000000, or 111111 when the real code
        // happens to be 000000.
        type(verify, R.id.verify_code, code.equals("000000") ? "111111" : "000000");
        activity.getRightButton().performClick();
        assertEquals("验证失败，请重新获取", ShadowToast.getTextOfLatestToast());
        assertTrue(current(activity, R.id.fragment_holder) instanceof PhoneNumVerifyFragment);
        // After the refusal the button becomes enabled again, so a new code can be requested.
        idleUntil(verify.getCodeButton::isEnabled);

        // The old record is removed so the wait below can end only when a fresh code has been
        // stored for this number.
        server().list("smsCodes").remove(PlatformServer.find(server().list("smsCodes"), "phoneNum", "13900000002"));
        verify.getCodeButton.performClick();
        idleUntil(() -> {
            // The lookup holds the server object's lock while reading the list that the code
            // request adds to.
            synchronized (server()) {
                return PlatformServer.find(server().list("smsCodes"), "phoneNum", "13900000002") != null;
            }
        });
        // Sending the new code starts the countdown again, which disables the button.
        idleUntil(() -> !verify.getCodeButton.isEnabled());
    }

    @Test
    public void signUpWantsAFreeNumberAndResetARegisteredOne() {
        // The number is registered first, so sign-up refuses it with a toast.
        addUser("13900000003", "123456");
        RegisterActivity signUp = Robolectric.setupActivity(RegisterActivity.class);
        type(current(signUp, R.id.fragment_holder), R.id.phone_number_input, "13900000003");
        signUp.getRightButton().performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该手机号不可用，请重新更换手机号注册", ShadowToast.getTextOfLatestToast());

        // With KEY_ORIGIN_ID set to 2, the screen checks the number the opposite way: an
        // unregistered number is refused with a toast and the phone page stays current.
        Intent forgot = new Intent().putExtra(PasswordSettingFragment.KEY_ORIGIN_ID, 2);
        RegisterActivity reset = Robolectric.buildActivity(RegisterActivity.class, forgot).setup().get();
        type(current(reset, R.id.fragment_holder), R.id.phone_number_input, "13900000009");
        reset.getRightButton().performClick();
        idleUntil(() -> "该账户未注册，请先注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(reset, R.id.fragment_holder) instanceof PhoneNumberFragment);
    }

    @Test
    public void resetAForgottenPasswordThenLoginWithTheNewOne() {
        addUser("13900000004", "old111");
        // The login screen's forgotten-password entry leads through the same phone and verify
        // pages, but the password page then resets the existing account.
        RegisterActivity activity = openFromLogin(R.id.tv_login_forgetpassword);
        String code = toVerifyPage(activity, "13900000004");
        type(verify, R.id.verify_code, code);
        activity.getRightButton().performClick();
        setPassword(activity, current(activity, R.id.fragment_holder), "new222");
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // A reset returns to the login screen and closes the register screen instead of going on
        // to the main screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The old password no longer logs in through the session, and the new one gets through the
        // login screen to the main screen.
        assertFalse(login("13900000004", "old111"));
        assertTrue(loginScreen("13900000004", "new222"));
    }

    @Test
    public void changeThePasswordFromTheSettingsThenLoginWithTheNewOne() {
        addUser("13900000005", "old333");
        // Logging in through the login screen first gives the settings a session whose password
        // can be changed.
        assertTrue(loginScreen("13900000005", "old333"));
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.rl_updatePassword).performClick();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        // The first page asks for the current password; a wrong one shows the old-password error
        // and the page stays.
        Fragment old = current(activity, R.id.fragment_container);
        type(old, R.id.item_edit, "old334");
        activity.getRightButton().performClick();
        assertEquals(activity.getString(R.string.pwd_error_old), ShadowToast.getTextOfLatestToast());
        type(old, R.id.item_edit, "old333");
        activity.getRightButton().performClick();
        // Only the correct current password moves on to the shared password-setting page.
        Fragment page = current(activity, R.id.fragment_container);
        assertTrue(page instanceof PasswordSettingFragment);

        ((EditText) page.getView().findViewById(R.id.pwd_setting_new).findViewById(R.id.item_edit)).setText("new444");
        ((EditText) page.getView().findViewById(R.id.pwd_setting_confirm).findViewById(R.id.item_edit)).setText("new445");
        // Two different new passwords are refused with the mismatch error.
        activity.getRightButton().performClick();
        assertEquals(activity.getString(R.string.pwd_error_pwd_not_matches), ShadowToast.getTextOfLatestToast());

        setPassword(activity, page, "new444");
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // A successful change returns to SettingActivity and stores the new password, encoded, in
        // the preferences.
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("new444", new String(Base64.decode(SharedPrefsUtils.getString("pwd"))));
        // The session is ended first so the logins below start from a logged-out state.
        UserSession.getInstance().logout();
        assertFalse(login("13900000005", "old333"));
        assertTrue(loginScreen("13900000005", "new444"));
    }
}
