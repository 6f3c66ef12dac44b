/*
 * Exercises the session singleton against the first user of the server's data: a login with the
 * stored password, a login with a wrong one, and the state with nobody logged in. Answer collects
 * what each callback hears, so a test can wait for either outcome and then read it. ensureLogin is
 * asserted right after the call, while login and fetchUserInfo are waited on. tearDown logs out so
 * the next test starts without a session.
 */
package com.norrotro.app.patient.application;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norrotro.app.patient.model.Person;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    /** Records what a LoginCallback was told. */
    static class Answer implements LoginCallback {
        Person person;
        String userKey;
        boolean failed;

        /**
         * A callback counts as answered once it has failed or has received a person; this is the
         * condition every wait in the class polls.
         */
        boolean done() {
            return failed || person != null;
        }

        @Override
        public void onSuccess(Person person, String userKey) {
            this.person = person;
            this.userKey = userKey;
        }

        @Override
        public void onFailure() {
            failed = true;
        }
    }

    private JsonObject user;

    @Before
    public void setUp() {
        user = server().data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    /**
     * Logs in with the first user's phone number and the given password, and waits for either
     * callback, so the returned answer is final.
     */
    private Answer login(String pwd) {
        Answer answer = new Answer();
        UserSession.getInstance().login(user.get("phoneNum").getAsString(), pwd, answer);
        idleUntil(answer::done);
        return answer;
    }

    @Test
    public void withoutAUserEnsureLoginFailsAndALoginRequiredTaskOpensTheLoginScreenToComeBack() {
        Answer answer = new Answer();
        UserSession.getInstance().ensureLogin(answer);
        assertTrue(answer.failed);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without a session, a LoginRequiredCallback starts the login screen from its activity
        // with loginSuccessAndReturn set to true. onSuccess is left empty because it is not
        // reached here.
        UserSession.getInstance().ensureLogin(new LoginRequiredCallback(activity) {
            @Override
            public void onSuccess(Person person, String userKey) {
            }
        });
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norrotro.app.patient.activitys.LoginActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("loginSuccessAndReturn", false));
    }

    @Test
    public void afterLoginEnsureLoginGivesTheUserAndKeyThatFetchUserInfoAccepts() {
        Answer login = login(user.get("pwd").getAsString());
        assertNotNull(login.userKey);

        Answer ensured = new Answer();
        UserSession.getInstance().ensureLogin(ensured);
        assertEquals(login.userKey, ensured.userKey);
        assertEquals(user.get("userName").getAsString(), ensured.person.getUserName());

        Answer fetched = new Answer();
        // Called with null as its first argument, fetchUserInfo still answers with the logged-in
        // user, as the comparison with the server's userID shows.
        UserSession.getInstance().fetchUserInfo(null, fetched);
        idleUntil(fetched::done);
        assertEquals(user.get("userID").getAsString(), fetched.person.getUserID());

        // Logging out partway through shows that ensureLogin fails again afterwards instead of
        // keeping the earlier user.
        UserSession.getInstance().logout();
        Answer afterLogout = new Answer();
        UserSession.getInstance().ensureLogin(afterLogout);
        assertTrue(afterLogout.failed);
    }

    @Test
    public void aWrongPasswordFailsTheLoginAndLeavesNobodyLoggedIn() {
        Answer login = login("wrong");
        assertTrue(login.failed);
        // No key is recorded after a failed login, because onSuccess was never called.
        assertNull(login.userKey);

        Answer ensured = new Answer();
        UserSession.getInstance().ensureLogin(ensured);
        assertTrue(ensured.failed);
    }
}
