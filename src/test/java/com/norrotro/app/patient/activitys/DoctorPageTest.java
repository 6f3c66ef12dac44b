/*
 * Drives the department-to-doctor-to-booking screens through Robolectric against the data held by
 * server(), reading that data back to check what the screens wrote. doctorPage() opens a
 * department's doctor list and returns the intent its first row starts; the main test feeds that
 * intent to DoctorInfoActivity and walks the schedule, a tab, login, follow and unfollow, and
 * booking a slot while logged out. A second test seeds a follow record and removes it again in a
 * finally block, so later tests see the data unchanged. UserSession is a singleton shared by every
 * test, which is why tearDown logs out after each one.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.login;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.fragment.RegisterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A department's doctors, a doctor's page with its schedule, tabs and follow state, and a day's work times. */
@RunWith(RobolectricTestRunner.class)
public class DoctorPageTest {

    @Before
    public void setUp() {
        // Called only for its effect; the returned object is not used here.
        server();
    }

    @After
    public void tearDown() {
        // The session outlives a test because UserSession.getInstance() returns shared state, so a
        // login made here would otherwise carry into the next test.
        UserSession.getInstance().logout();
    }

    private static String text(View parent, int id) {
        // Only for views whose id resolves to a TextView inside parent; another view type fails
        // with a ClassCastException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Matches on doctorID alone and ignores userID, so a follow by any user counts; returns at the
     * first match and false on an empty array.
     */
    private static boolean follows(String doctorID) {
        for (JsonElement f : server().data.getAsJsonArray("follows"))
            if (f.getAsJsonObject().get("doctorID").getAsString().equals(doctorID))
                return true;
        return false;
    }

    private static Intent doctorPage() {
        Intent intent = new Intent().putExtra("10010", "10011").putExtra("10030", "101").putExtra("10040", "深圳市第一示范医院")
                .putExtra("10050", "202").putExtra("10060", "心血管内科");
        // setup() runs the activity through to resumed, but its doctors arrive later, hence the
        // wait on the next line.
        DoctorListActivity list = Robolectric.buildActivity(DoctorListActivity.class, intent).setup().get();
        idleUntil(() -> list.doctors.size() == 2);
        ListView rows = (ListView) list.findViewById(R.id.lv_doctorList_doctors);
        // Row 0 must show 有号 before it is clicked, which checks that the list rendered its
        // registration state and not only its count.
        assertEquals("有号", text(rows.getAdapter().getView(0, null, rows), R.id.doctor_register_count));
        shadowOf(rows).performItemClick(0);
        // Returns the intent the click started without building that activity, so the caller
        // chooses when and how to build it.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void aDoctorsPageShowsTheScheduleAndTabsAndAfterLoginFollowsAndBooks() {
        Intent intent = doctorPage();
        // The doctor at row 0 is 301, the same ID the follow checks further down look for in the
        // server data.
        assertEquals("301", intent.getStringExtra("10070"));
        DoctorInfoActivity activity = Robolectric.buildActivity(DoctorInfoActivity.class, intent).setup().get();
        // Not logged in at this point, so building the page starts LoginActivity for a result at
        // once; this intent is kept to answer it later.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(login.intent.getBooleanExtra("loginSuccessAndReturn", false));

        // The doctor loads asynchronously; the name view is only filled once doctor is set.
        idleUntil(() -> activity.doctor != null);
        assertEquals("李明", text(activity.getWindow().getDecorView(), R.id.tv_doctorInfo_doctorName));
        assertEquals(4, activity.fragments.size());
        RegisterFragment register = (RegisterFragment) activity.fragments.get(0);
        ListView schedule = (ListView) register.getView().findViewById(R.id.schema_list_view);
        // Five rows in all: the header-priced days plus a footer at position 4, as the later
        // getView(4) shows.
        idleUntil(() -> schedule.getAdapter().getCount() == 5);
        assertEquals("37.00元（就诊前一天可取消）", text(register.getView(), R.id.register_header_title));
        // Position 1 holds the first day row; it shows 上午 (morning) in its count field and 可约
        // (bookable) as status.
        View today = schedule.getAdapter().getView(1, null, schedule);
        assertEquals("上午", text(today, R.id.text_view_item_count));
        assertEquals("可约", text(today, R.id.text_view_item_status));
        View footer = schedule.getAdapter().getView(4, null, schedule);
        assertEquals("如有疑问，请致电医院咨询", text(footer, R.id.appo_hint_label));
        // The footer's label is hidden while the hint above it shows.
        assertEquals(View.GONE, footer.findViewById(R.id.footer_label).getVisibility());

        activity.tabViews.get(2).performClick();
        // Clicking a tab commits its fragment, which only gets a view after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        ListView scores = (ListView) activity.fragments.get(2).getView().findViewById(R.id.score_list_view);
        idleUntil(() -> scores.getAdapter().getCount() == 2);

        // log in on the login screen; back from it the follow state loads; follow, then unfollow, on the server
        LoginActivity loginScreen = StartTest.login(login.intent, "13800138000", "123456");
        idleUntil(loginScreen::isFinishing);
        // Robolectric does not hand the result back on its own, so the login screen's code and
        // data are delivered to the page by hand.
        shadowOf(activity).receiveResult(login.intent, shadowOf(loginScreen).getResultCode(), shadowOf(loginScreen).getResultIntent());
        // The button stays disabled until the follow state for the now logged-in user has loaded.
        idleUntil(() -> activity.followButton.isEnabled());
        assertEquals("关注", activity.followButton.getText().toString());
        activity.followButton.performClick();
        // The server record is waited on before the button text, so the test proves the follow
        // reached the server and not only the label.
        idleUntil(() -> follows("301"));
        idleUntil(() -> activity.followButton.getText().toString().equals("已关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        activity.followButton.performClick();
        idleUntil(() -> !follows("301"));
        idleUntil(() -> activity.followButton.getText().toString().equals("关注"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());

        // logged out, a slot asks for a login that comes back to this page, where the slot goes on
        UserSession.getInstance().logout();
        activity.tabViews.get(0).performClick();
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // Logged out, clicking the slot at position 2 starts a login screen rather than the
        // work-time page.
        shadowOf(schedule).performItemClick(2);
        LoginActivity slotLogin = StartTest.login(shadowOf(activity).getNextStartedActivity(), "13800138000", "123456");
        idleUntil(slotLogin::isFinishing);
        // The finishing login starts nothing of its own, which leaves control with this page.
        assertNull(shadowOf(slotLogin).getNextStartedActivity());
        shadowOf(schedule).performItemClick(2);
        // The second click, now logged in, may start the next screen only after a request, so it
        // is peeked for until present and then consumed.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(DoctorWorkTimeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFollowedDoctorOpensWithCancelFollow() {
        JsonObject follow = new JsonObject();
        follow.addProperty("userID", "1001");
        follow.addProperty("doctorID", "302");
        // Seeds a follow by user 1001 for doctor 302; login() below is expected to act as that
        // user.
        server().data.getAsJsonArray("follows").add(follow);
        try {
            login();
            Intent intent = new Intent().putExtra("10010", "10011").putExtra("10030", "101").putExtra("10050", "202")
                    .putExtra("10070", "302").putExtra("10080", "王芳");
            DoctorInfoActivity activity = Robolectric.buildActivity(DoctorInfoActivity.class, intent).setup().get();
            // Already logged in, so unlike the first test no login screen is started.
            assertNull(shadowOf(activity).getNextStartedActivity());
            idleUntil(() -> activity.followButton.isEnabled());
            assertEquals("取消关注", activity.followButton.getText().toString());
        } finally {
            // Removes the very object that was added, keeping the shared server data as other
            // tests expect it.
            server().data.getAsJsonArray("follows").remove(follow);
        }
    }

    @Test
    public void aDaysWorkTimesCountWhatIsLeftAndAFullOneOpensNothing() {
        Intent intent = new Intent().putExtra("10010", "10011").putExtra("10050", "202").putExtra("10070", "301")
                .putExtra("10100", java.time.LocalDate.now().toString()).putExtra("10110", "星期一").putExtra("10140", "1");
        DoctorWorkTimeActivity activity = Robolectric.buildActivity(DoctorWorkTimeActivity.class, intent).setup().get();
        idleUntil(() -> activity.workTimes.size() == 2);
        ListView rows = (ListView) activity.findViewById(R.id.lv_doctorWorkTime_workTime);
        assertEquals("08:00-09:00", text(rows.getAdapter().getView(0, null, rows), R.id.time_value));
        // the slots as the server holds them now: 5001 full, 5002 with numbers left
        JsonObject slot = server().data.getAsJsonArray("schedules").get(0).getAsJsonObject().getAsJsonArray("slots").get(1).getAsJsonObject();
        int left = slot.get("totalNum").getAsInt() - slot.get("alreadyNum").getAsInt();
        // Row 0 is the full slot and shows 已约满 instead of a count.
        assertEquals("已约满", text(rows.getAdapter().getView(0, null, rows), R.id.time_remain));
        assertEquals("还剩" + left + "个号", text(rows.getAdapter().getView(1, null, rows), R.id.time_remain));

        shadowOf(rows).performItemClick(0);
        // Clicking the full slot starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(rows).performItemClick(1);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order carries the chosen slot's ID 5002 and a non-empty value under 10150.
        assertEquals("5002", order.getStringExtra("10170"));
        assertFalse(order.getStringExtra("10150").isEmpty());
    }
}
