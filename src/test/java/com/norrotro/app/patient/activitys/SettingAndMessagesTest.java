/*
 * Tests the settings screen and the paged system-message list. The settings checks run with no
 * user. The log-out test adds and logs in its own user. The message test logs in an account the
 * test server already holds. The shared UserSession is logged out after each test so no session
 * carries over.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.fragment.AccountPasswordTest.addUser;
import static com.norrotro.app.patient.fragment.AccountPasswordTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginCallback;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.Person;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings (version, push, about, update check, log out) and the paged system messages. */
@RunWith(RobolectricTestRunner.class)
public class SettingAndMessagesTest {

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void settingsShowTheVersionSwitchPushOpenAboutAndCheckForUpdates() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        Switch push = (Switch) activity.findViewById(R.id.notification_switch);
        // The starting state is read first, so the test holds whichever way the switch was left.
        boolean was = push.isChecked();
        push.performClick();
        assertEquals(!was, PushAgent.getInstance(activity).isEnabled());
        // A freshly set up screen shows the new state, so the choice is stored and not just kept
        // in the view.
        assertEquals(!was, ((Switch) Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.notification_switch)).isChecked());

        activity.findViewById(R.id.rl_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(about.getString(R.string.patient_label_about), about.getTitleText().getText().toString());

        activity.findViewById(R.id.rl_versionCheck).performClick();
        // The update check answers through a request, so the test waits for any toast before
        // comparing its text.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.setting_no_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutEndsTheSessionAndGoesBackToTheMainScreen() {
        addUser("13900000021", "123456");
        assertTrue(login("13900000021", "123456"));
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.btn_logout).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes the main screen drop the activities above it instead of
        // stacking a new one.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        boolean[] failed = new boolean[1];
        // With the session ended ensureLogin must fail, and must do so before returning, since
        // failed[0] is checked right after.
        UserSession.getInstance().ensureLogin(new LoginCallback() {
            @Override
            public void onSuccess(Person person, String userKey) {
            }

            @Override
            public void onFailure() {
                failed[0] = true;
            }
        });
        assertTrue(failed[0]);
        // Changing the password needs a login, so with nobody logged in the row opens the login
        // screen.
        activity.findViewById(R.id.rl_updatePassword).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void systemMessagesComeAPageAtATimeOnPullUpUntilNoneAreLeft() {
        assertTrue(login("13800138000", "123456"));
        SystemInfoActivity activity = Robolectric.setupActivity(SystemInfoActivity.class);
        idleUntil(() -> activity.adapter != null);
        // The first page holds 10 messages.
        assertEquals(10, activity.adapter.getCount());

        activity.listView.pullUp();
        // The first pull adds the last 2, for 12, and the wait also requires the refresh to have
        // ended.
        idleUntil(() -> activity.adapter.getCount() == 12 && !activity.listView.isRefreshing());
        TextView content = (TextView) activity.adapter.getView(0, null, activity.listView).findViewById(R.id.tv_systemInfoItem_content);
        assertEquals("欢迎使用患者助手，您可以在这里预约挂号、查看报告。", content.getText().toString());

        activity.listView.pullUp();
        idleUntil(() -> !activity.listView.isRefreshing());
        // A second pull finds no more pages, shows the no-more toast and leaves all 12 rows.
        assertEquals(activity.getString(R.string.Server_getPageData_no_more), ShadowToast.getTextOfLatestToast());
        assertEquals(12, activity.adapter.getCount());
    }
}
