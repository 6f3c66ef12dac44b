package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util2.SharedPrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void guideShowsOnFirstStartOnlyAndGoesOnToMain() {
        SplashActivity first = Robolectric.setupActivity(SplashActivity.class);
        assertFalse(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        ViewPager pager = (ViewPager) first.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.Button start = findButton(pager);
        start.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        SplashActivity later = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(later.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithTheUserGoesOnToMainAndKeepsTheAccount() {
        LoginActivity login = login(new Intent(), "13800138000", "123456");
        idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800138000", SharedPrefsUtils.getString2("phoneNum"));
        assertEquals("123456", new String(app.pay.Base64.decode(SharedPrefsUtils.getString2("pwd"))));

        LoginActivity back = login(new Intent().putExtra("loginSuccessAndReturn", true), "13800138000", "123456");
        idleUntil(back::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void loginWithAWrongPasswordStaysWithTheMessage() {
        LoginActivity login = login(new Intent(), "13800138000", "654321");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        final boolean[] loggedIn = {true};
        UserSession.getInstance().ensureLogin(new com.norrotro.app.patient.application.LoginCallback() {
            public void onSuccess(com.norrotro.app.patient.model.Person person, String userKey) {
            }

            public void onFailure() {
                loggedIn[0] = false;
            }
        });
        assertFalse(loggedIn[0]);
    }

    private static LoginActivity login(Intent intent, String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edtTxt_login_userPhoneNumber)).setText(phone);
        ((EditText) login.findViewById(R.id.edtTxt_login_userPassword)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private static android.widget.Button findButton(View view) {
        if (view instanceof android.widget.Button)
            return (android.widget.Button) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.Button found = findButton(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }
}
