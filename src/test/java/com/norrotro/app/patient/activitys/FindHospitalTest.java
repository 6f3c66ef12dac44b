/*
 * Checks hospital browsing by area, a hospital's departments, and its introduction page, using
 * Robolectric with the device location set through the shadow LocationManager. The first test
 * pages area tabs in a ViewPager, each backed by a HospitalPagingState that the page's list is
 * tagged with, and pulls up until the last page. The second checks that picking a top department
 * refills the sub-department list and that only some sub-departments start the doctor list. The
 * third opens the introduction from the departments screen and swaps to the service view.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrotro.app.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Hospitals by area, a hospital's departments and its introduction, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class FindHospitalTest {

    @Before
    public void setUp() {
        // Called only for its effect; the returned object is not used here.
        server();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void areaTabsPageTheirHospitalsWithDistancesFromTheDevice() {
        // the device stands at the first Tianhe hospital (107)
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(23.1247);
        here.setLongitude(113.3612);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Set before the activity is built so the distances it computes use this point.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        Intent intent = new Intent().putExtra("10020", "6").putExtra("10010", "10011");
        AppointmentRegisterActivity activity = Robolectric.buildActivity(AppointmentRegisterActivity.class, intent).setup().get();
        // Two area pages exist and only page 0 is loaded on start; page 1 loads when the pager
        // moves to it.
        idleUntil(() -> activity.pages.size() == 2 && activity.pages.get(0).loaded);
        assertEquals("天河区", activity.pages.get(1).area.getOurName());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        HospitalPagingState tianhe = activity.pages.get(1);
        idleUntil(() -> tianhe.loaded);
        assertEquals(2, tianhe.hospitals.size());
        // Two hospitals on the first of two pages, so one pull-up should bring the third and a
        // second should find nothing left.
        assertEquals(2, tianhe.totalPage);

        // Each page's list is tagged with its own HospitalPagingState, which is how the Tianhe
        // list is found among the pager's children.
        PullToRefreshListView list = (PullToRefreshListView) pager.findViewWithTag(tianhe);
        list.pullUp();
        idleUntil(() -> !list.isRefreshing());
        assertEquals(3, tianhe.hospitals.size());
        list.pullUp();
        idleUntil(() -> !list.isRefreshing());
        assertEquals(3, tianhe.hospitals.size());
        // Past totalPage the list keeps its three hospitals and shows 没有更多医院了 instead of loading.
        assertEquals("没有更多医院了", ShadowToast.getTextOfLatestToast());

        ListView rows = list.getRefreshableView();
        // The list adapter puts a header at position 0, so hospitals start at position 1.
        View first = rows.getAdapter().getView(1, null, rows);
        assertEquals("天河示范中西医结合医院", text(first, R.id.hospital_name));
        // Standing at this hospital gives a zero distance, shown in metres.
        assertEquals("0m", text(first, R.id.hospital_distance));
        View second = rows.getAdapter().getView(2, null, rows);
        // A farther hospital is shown in kilometres with one decimal, for example 1.2km.
        assertTrue(text(second, R.id.hospital_distance).matches("\\d+\\.\\dkm"));
        assertEquals("未知", text(second, R.id.hospital_level));

        // Position 3 is the third hospital after the header, 109, whose ID, name and the 10010
        // value travel to the departments screen.
        shadowOf(rows).performItemClick(3);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DepartmentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("109", next.getStringExtra("10030"));
        assertEquals("天河示范社区健康中心", next.getStringExtra("10040"));
        assertEquals("10011", next.getStringExtra("10010"));
    }

    @Test
    public void departmentsGroupUnderTheirParentAndOnlyThoseWithRegistrationsOpenTheirDoctors() {
        Intent intent = new Intent().putExtra("10010", "10011").putExtra("10030", "101").putExtra("10040", "深圳市第一示范医院");
        DepartmentListActivity activity = Robolectric.buildActivity(DepartmentListActivity.class, intent).setup().get();
        // Three top departments load; the first, 内科, is selected at start with its two
        // sub-departments.
        idleUntil(() -> activity.topDeptAdapter.getCount() == 3);
        assertEquals("内科", activity.topDeptAdapter.getItem(0).getDeptName());
        assertEquals(2, activity.subDeptAdapter.getCount());
        assertEquals("心血管内科", activity.subDeptAdapter.getItem(0).getDeptName());

        // Choosing top row 1 refills the sub list with that department's children.
        shadowOf((ListView) activity.findViewById(R.id.lv_department_list_1)).performItemClick(1);
        ListView subs = (ListView) activity.findViewById(R.id.lv_department_list_2);
        assertEquals("普通外科", activity.subDeptAdapter.getItem(1).getDeptName());
        assertEquals("18", text(subs.getAdapter().getView(0, null, subs), R.id.dept_list_item_regi_count));

        shadowOf(subs).performItemClick(1);
        // Sub row 1 starts nothing, while row 0, with 18 shown in its count, starts the doctor
        // list for department 205.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(subs).performItemClick(0);
        Intent doctors = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorListActivity.class.getName(), doctors.getComponent().getClassName());
        assertEquals("205", doctors.getStringExtra("10050"));
        assertEquals("骨科", doctors.getStringExtra("10060"));
    }

    @Test
    public void theIntroductionShowsTheHospitalsInfoAddressAndPhone() {
        Intent intent = new Intent().putExtra("10010", "10011").putExtra("10030", "102").putExtra("10040", "深圳市罗湖示范人民医院");
        DepartmentListActivity departments = Robolectric.buildActivity(DepartmentListActivity.class, intent).setup().get();
        // The title bar's right button opens the introduction; its intent is built into
        // HospitalInfoActivity below.
        departments.getRightButton().performClick();
        Intent next = shadowOf(departments).getNextStartedActivity();
        HospitalInfoActivity activity = Robolectric.buildActivity(HospitalInfoActivity.class, next).setup().get();
        idleUntil(() -> activity.hospital != null);
        // The hospital arrives before its views are filled, so the main looper is run once more
        // before reading them.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("三级乙等", text(activity.getWindow().getDecorView(), R.id.tv_hospitalInfo_hospitalClass));
        assertEquals("深圳市罗湖区东门路88号", text(activity.getWindow().getDecorView(), R.id.hospital_address));
        assertEquals("0755-82000002", text(activity.getWindow().getDecorView(), R.id.hospital_phone));
        activity.findViewById(R.id.btn_hospitalInfo_hospitalService).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the service button the introduction view is replaced, so the phone view is no
        // longer in the window.
        assertNull(activity.findViewById(R.id.hospital_phone));
    }
}
