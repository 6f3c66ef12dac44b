/*
 * Checks the best-department list, the guide page with its famous doctors, search, and the city
 * choice, each built with Robolectric against server() data. Paged lists are driven by pullUp()
 * and waited on through isRefreshing(); offline() makes a pull fail so its toast and unchanged
 * list can be checked. The guide page's WebView link handling is called directly with a URL to
 * check the screen it opens. The city test ends by handing SelectCityActivity's result to a
 * MainFragment hosted in a bare FragmentActivity.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.offline;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.fragment.MainFragment;
import com.norrotro.app.patient.model.HospitalListElement;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util2.SharedPrefsUtils;

/** Best departments, the guide and famous doctors, search, and the city choice. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndSearchTest {

    @Before
    public void setUp() {
        // Called only for its effect; the returned object is not used here.
        server();
    }

    @Test
    public void bestDepartmentsLoadMoreOnPullUpUntilTheLastPage() throws Exception {
        Intent intent = new Intent().putExtra(BestDepartmentActivity.EXTRA_DEPARTMENT_NAME, "内科");
        BestDepartmentActivity activity = Robolectric.buildActivity(BestDepartmentActivity.class, intent).setup().get();
        idleUntil(() -> activity.departments.size() == 2);
        activity.listView.pullUp();
        idleUntil(() -> !activity.listView.isRefreshing());
        // The pull-up adds one department to the first two; the new one belongs to 深圳市罗湖示范人民医院.
        assertEquals(3, activity.departments.size());
        assertEquals("深圳市罗湖示范人民医院", activity.departments.get(2).getHospitalName());
        activity.listView.pullUp();
        idleUntil(() -> !activity.listView.isRefreshing());
        assertEquals(3, activity.departments.size());
        // On the last page another pull keeps three items and shows 已经是最后一页了.
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());

        // a request that fails ends the pull too, and says so
        offline(() -> {
            activity.listView.pullUp();
            idleUntil(() -> !activity.listView.isRefreshing());
        });
        // A failed request must also end the refresh, otherwise the wait inside offline() would
        // not return.
        assertEquals("请求失败，请检查网络", ShadowToast.getTextOfLatestToast());

        // Position 3 is the third department after the list's header row; its department 212 and
        // hospital 102 go to the doctor list.
        shadowOf(activity.listView.getRefreshableView()).performItemClick(3);
        Intent doctors = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorListActivity.class.getName(), doctors.getComponent().getClassName());
        assertEquals("212", doctors.getStringExtra("10050"));
        assertEquals("102", doctors.getStringExtra("10030"));
    }

    @Test
    public void theGuidesLinksOpenBestDepartmentsAndItsButtonTheFamousDoctors() throws Exception {
        IntelligenceGuideActivity guide = Robolectric.buildActivity(IntelligenceGuideActivity.class).setup().get();
        // The WebView is the second child of the content area, after whatever the base layout puts
        // first.
        WebView web = (WebView) ((ViewGroup) guide.findViewById(R.id.actbase_content)).getChildAt(1);
        assertEquals("http://www.patient-portal.example/app/PatiApp/problemGuide", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://www.patient-portal.example/app/PatiApp/bestDept?departmentName=%E5%A4%96%E7%A7%91");
        Intent best = shadowOf(guide).getNextStartedActivity();
        assertEquals(BestDepartmentActivity.class.getName(), best.getComponent().getClassName());
        assertEquals("外科", best.getStringExtra(BestDepartmentActivity.EXTRA_DEPARTMENT_NAME));

        guide.getRightButton().performClick();
        Intent famous = shadowOf(guide).getNextStartedActivity();
        FamousDoctorActivity activity = Robolectric.buildActivity(FamousDoctorActivity.class, famous).setup().get();
        idleUntil(() -> activity.doctors.size() == 2);
        assertEquals("李明", activity.doctors.get(0).getDoctorName());
        activity.doctorList.pullUp();
        idleUntil(() -> !activity.doctorList.isRefreshing());
        assertEquals(4, activity.doctors.size());
        // After the first load and one pull-up, page reads 3 with four doctors held.
        assertEquals(3, activity.page);
        // a pull-up whose request fails ends the pull and says so
        offline(() -> {
            activity.doctorList.pullUp();
            idleUntil(() -> !activity.doctorList.isRefreshing());
        });
        assertEquals("请求失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // The failed pull leaves the four doctors as they were.
        assertEquals(4, activity.doctors.size());

        // Position 4 is the fourth doctor once the header at 0 is counted, hence doctors.get(3)
        // below.
        shadowOf(activity.doctorList.getRefreshableView()).performItemClick(4);
        Intent doctor = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorInfoActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals(activity.doctors.get(3).getDoctorID(), doctor.getStringExtra("10070"));
    }

    @Test
    public void searchGroupsHospitalsAndDoctorsAsTheUserTypes() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = (EditText) activity.findViewById(R.id.input_content);
        input.setText("天河");
        // Search runs as the text changes; group 0 holds hospitals and group 1 doctors.
        idleUntil(() -> activity.resultAdapter.getChildrenCount(0) == 3);
        assertEquals(0, activity.resultAdapter.getChildrenCount(1));
        // The group map also carries its child count as a string.
        assertEquals("3", activity.resultAdapter.getGroup(0).get("parentChildCount"));

        input.setText("李");
        idleUntil(() -> activity.resultAdapter.getChildrenCount(1) == 1);
        assertEquals(0, activity.resultAdapter.getChildrenCount(0));
        ExpandableListView results = (ExpandableListView) activity.findViewById(R.id.result_list);
        // With group 0 empty, flat position 0 is group 0, 1 is group 1 and 2 its only doctor, 301
        // in department 202.
        shadowOf(results).performItemClick(2);
        Intent doctor = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorInfoActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("301", doctor.getStringExtra("10070"));
        assertEquals("202", doctor.getStringExtra("10050"));
    }

    @Test
    public void theCityChoiceFollowsTheProvinceAndReturnsTheCity() {
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        // The first province is selected at start and has one city.
        idleUntil(() -> activity.cities.size() == 1);
        assertEquals("北京市", activity.cities.get(0).getOurName());
        shadowOf((ListView) activity.findViewById(R.id.province_list)).performItemClick(1);
        // Choosing province 1 replaces the city list with its two cities.
        assertEquals(2, activity.cities.size());
        shadowOf((ListView) activity.findViewById(R.id.city_list)).performItemClick(1);
        // Picking a city sets RESULT_OK with the city's name and ID, here 广州市 and 6, while the
        // device will stand elsewhere.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("广州市", shadowOf(activity).getResultIntent().getStringExtra(SelectCityActivity.EXTRA_CITY_NAME));
        assertEquals("6", shadowOf(activity).getResultIntent().getStringExtra(SelectCityActivity.EXTRA_CITY_ID));

        // back on the home page (the device in Shenzhen) the city is kept and the hospitals of that city come in
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.5431);
        here.setLongitude(114.0579);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainFragment home = new MainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commit();
        // Runs the commit now so the fragment has its view before the result is delivered.
        host.getSupportFragmentManager().executePendingTransactions();
        // The result is handed to the fragment directly with request code 1, since no activity
        // forwards it.
        home.onActivityResult(1, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        ListView hospitals = (ListView) home.getView();
        // Position 1 is checked since position 0 is not a hospital of the list; the chosen city 6
        // wins over the device's location.
        idleUntil(() -> hospitals.getAdapter().getCount() > 1
                && ((HospitalListElement) hospitals.getAdapter().getItem(1)).getCityID().equals("6"));
        // The chosen city ID is also stored under the last-selected-city key.
        assertEquals("6", SharedPrefsUtils.getString(host.getString(R.string.last_selected_city_id_key)));
    }
}
