/*
 * Tests the start path against the test server that setUp starts. This covers the splash and guide
 * pages, the main screen's tabs and its hospital and news lists, and the login screen. startMain
 * marks the first start as done so SplashActivity goes straight on, then builds MainActivity from
 * the splash's intent with extra keys merged in. login builds the login screen and submits it, and
 * PersonalInfoTest reuses it. throughProxy swaps the HTTP proxy port for a local server that
 * returns one fixed body.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.offline;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.HospitalListElement;
import com.norrotro.app.patient.service.RegisterUmengService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import util2.SharedPrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        // The login tests leave a session in the shared UserSession, so each test ends logged out.
        UserSession.getInstance().logout();
    }

    @Test
    public void guideShowsOnFirstStartOnlyAndGoesOnToMain() {
        SplashActivity first = Robolectric.setupActivity(SplashActivity.class);
        // On a first start the splash stays open to show the guide and starts no activity, only
        // the registration service.
        assertFalse(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertEquals(RegisterUmengService.class.getName(), shadowOf(first).getNextStartedService().getComponent().getClassName());
        ViewPager pager = (ViewPager) first.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        // Idling the main looper lets the pager lay out page 1 before findButton searches it for
        // the start button.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.Button start = findButton(pager);
        start.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The first run is remembered, so this second splash finishes at once and goes straight to
        // the main screen.
        SplashActivity later = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(later.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeListsTheHospitalsNearestTheDeviceFirst() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5404);
        here.setLongitude(113.9347);
        // The shadow location manager reports this fix to the app, and hospital distances are
        // measured from it.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        MainActivity main = startMain(new Intent());
        ListView list = (ListView) main.fragments.get(0).getView();
        // Position 0 is a header view, so a count above 1 means the hospitals have loaded.
        idleUntil(() -> list.getAdapter().getCount() > 1);

        int rows = list.getAdapter().getCount() - list.getHeaderViewsCount();
        int inCity = 0;
        // Only hospitals whose cityID is "5" are expected in the list, so the row count is
        // compared with that tally.
        for (com.google.gson.JsonElement h : server().list("hospitals"))
            inCity += "5".equals(h.getAsJsonObject().get("cityID").getAsString()) ? 1 : 0;
        assertEquals(inCity, rows);
        // Adapter position 1 is the first hospital after the header and must be the nearest one.
        HospitalListElement nearest = (HospitalListElement) list.getAdapter().getItem(1);
        assertEquals("南山示范妇幼保健院", nearest.getOurName());
        // Each adjacent pair from position 1 to rows must be in nondecreasing distance order.
        for (int i = 2; i <= rows; i++)
            assertTrue(((HospitalListElement) list.getAdapter().getItem(i - 1)).getHospital_distance()
                    <= ((HospitalListElement) list.getAdapter().getItem(i)).getHospital_distance());

        list.performItemClick(list.getChildAt(1), 1, list.getAdapter().getItemId(1));
        Intent departments = shadowOf(main).getNextStartedActivity();
        assertEquals(DepartmentListActivity.class.getName(), departments.getComponent().getClassName());
        // The chosen hospital's ID reaches the department list under the extra key "10030".
        assertEquals(nearest.getOurID(), departments.getStringExtra("10030"));
        main.findViewById(R.id.btn_main_hos).performClick();
        assertEquals(AppointmentRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.getLeftButton().performClick();
        assertEquals(SelectCityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_main_family).performClick();
        // The family button needs a user, so with nobody logged in it opens the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeStopsTheSpinnerAndTellsWhenTheHospitalsFailToLoad() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5404);
        here.setLongitude(113.9347);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        // offline runs the block with requests failing, so the hospital load fails and the failure
        // toast appears.
        offline(() -> {
            MainActivity main = startMain(new Intent());
            ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
            // The spinner is the first child of the decor view's last child, an overlay added
            // above the content.
            View spinner = ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
            idleUntil(() -> main.getString(R.string.request_failed).equals(ShadowToast.getTextOfLatestToast()));
            // Another 300 ms of looper time lets a delayed hide of the spinner run before its
            // visibility is checked.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(View.GONE, spinner.getVisibility());
        });
    }

    @Test
    public void tabsShowTheirPagesAndBackTwiceLeaves() {
        // The setFragment extra picks the starting tab; page 2 is the personal page, where the
        // title bar is hidden.
        MainActivity main = startMain(new Intent().putExtra("setFragment", 2));
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main_activity_content);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.fragments.get(2) instanceof com.norrotro.app.patient.fragment.PersonalFragment);
        assertEquals(View.GONE, main.titleLayout.getVisibility());

        ViewGroup tabBar = (ViewGroup) main.findViewById(R.id.ll_main_menu);
        // The tab bar has one child per page, so tab index and page index match.
        assertEquals(main.fragments.size(), tabBar.getChildCount());
        tabBar.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(main.getString(R.string.home_people_service), main.getTitleText().getText().toString());
        tabBar.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.titleLayout.getVisibility());

        // The first back press only warns; a second one finishes the screen.
        main.onBackPressed();
        assertEquals(main.getString(R.string.MainActivity_exit_prompt), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newsPagesOnPullUpAndReloadsOnPullDown() throws Exception {
        MainActivity main = startMain(new Intent().putExtra("setFragment", 3));
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.news_list);
        ListAdapter rows = list.getRefreshableView().getAdapter();
        // One header row plus a first page of 10 items gives 11.
        idleUntil(() -> rows.getCount() == 1 + 10);
        assertTrue(list.pullUp());
        idleUntil(() -> !list.isRefreshing());
        // The second pull-up brings the rest of the server's news.
        assertEquals(1 + server().list("news").size(), rows.getCount());
        assertTrue(list.pullUp());
        idleUntil(() -> !list.isRefreshing());
        assertEquals(main.getString(R.string.no_more_data_to_load), ShadowToast.getTextOfLatestToast());
        // Pulling down reloads from the first page, dropping the later pages and returning to 11
        // rows.
        assertTrue(list.pullDown());
        idleUntil(() -> !list.isRefreshing() && rows.getCount() == 1 + 10);

        // a page that comes back empty while the page count says there is more ends the pull all the same
        throughProxy("{\"status\":\"1\",\"msg\":\"成功\",\"totalPage\":2,\"newsList\":[]}", () -> {
            // Every request gets the fixed body, a success with no items while totalPage says 2;
            // the pull must still stop refreshing and add nothing.
            assertTrue(list.pullUp());
            idleUntil(() -> !list.isRefreshing());
        });
        assertEquals(1 + 10, rows.getCount());
    }

    @Test
    public void loginWithTheUserGoesOnToMainAndKeepsTheAccount() {
        LoginActivity login = login(new Intent(), "13800138000", "123456");
        idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800138000", SharedPrefsUtils.getString("phoneNum"));
        // The saved password is Base64, so decoding it gives back what was typed.
        assertEquals("123456", new String(app.pay.Base64.decode(SharedPrefsUtils.getString("pwd"))));

        // With loginSuccessAndReturn the screen sets RESULT_OK and finishes without starting the
        // main screen.
        LoginActivity back = login(new Intent().putExtra("loginSuccessAndReturn", true), "13800138000", "123456");
        idleUntil(back::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void loginWithAWrongPasswordStaysWithTheMessage() {
        LoginActivity login = login(new Intent(), "13800138000", "654321");
        // The failure toast appears only after the server answers, so the test waits for any toast
        // first.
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
        // This holds only because ensureLogin runs its callback before returning.
        assertFalse(loggedIn[0]);
    }

    /** The launcher on a later start, on to MainActivity. */
    private static MainActivity startMain(Intent extras) {
        // Clearing the first-start flag is what makes SplashActivity skip the guide and start
        // MainActivity at once.
        SharedPrefsUtils.putBoolean(RuntimeEnvironment.getApplication().getString(R.string.isFirstStart), false);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The caller's extras are merged into the splash's intent, so the main screen sees both.
        Intent main = shadowOf(splash).getNextStartedActivity().putExtras(extras);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Runs test with each http request sent to a proxy that answers it with answer. */
    private static void throughProxy(String answer, Runnable test) throws Exception {
        // The current port is kept so the finally block can put it back after the test.
        String port = System.getProperty("http.proxyPort");
        // Port 0 takes any free port on the loopback address, with up to 5 waiting connections.
        try (ServerSocket proxy = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    // Serves one connection at a time; closing the socket when the try block ends
                    // makes accept throw, which ends the thread.
                    while (true)
                        try (Socket request = proxy.accept()) {
                            // Header lines are read up to the blank line that ends them; a request
                            // body is never read.
                            BufferedReader in = new BufferedReader(new InputStreamReader(request.getInputStream(), StandardCharsets.UTF_8));
                            while (!in.readLine().isEmpty()) ;
                            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                            // Content-Length and Connection: close let the client read exactly the
                            // body and then see the connection end.
                            request.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json;charset=UTF-8\r\nContent-Length: "
                                    + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                            request.getOutputStream().write(body);
                        }
                } catch (Exception closed) {
                    // the test is over
                }
            }).start();
            // Only the port property changes, and it stays changed just while test runs.
            System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
            test.run();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /** The login screen started with intent, the phone and password typed and login tapped. */
    public static LoginActivity login(Intent intent, String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edtTxt_login_userPhoneNumber)).setText(phone);
        ((EditText) login.findViewById(R.id.edtTxt_login_userPassword)).setText(password);
        // This returns right after the tap, since the login request answers later; callers wait
        // for finishing or a toast themselves.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Depth-first search that returns the first Button in the view tree, or null when there is
     * none.
     */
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
