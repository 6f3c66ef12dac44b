/*
 * Tests NearHospitalActivity, which lists a city's hospitals ordered by distance from the device
 * and shows them as markers on a map. Helpers place the device by faking the last known GPS
 * location, open the screen and wait for its list, and compute the expected order from the
 * server's hospitals. To let the next location fix arrive, they advance the main looper by one
 * second. The tests cover ordering and tapping through to departments, marker info windows and
 * their buttons, walking routes, following the device into another city, back navigation, a
 * network failure and the compass heading.
 */
package com.norrotro.app.patient.activitys;

import static android.os.Looper.getMainLooper;
import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.PageType;
import com.norrotro.app.patient.application.RequiredExtras;
import com.norrotro.app.patient.model.HospitalListElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NearHospitalActivityTest {

    /** Puts the device at the point. */
    private static void locate(LatLng at) {
        // The device is placed by setting the last known GPS location. When called after opening,
        // the screen reacts only once nextFix() lets a fix arrive.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(at.latitude);
        location.setLongitude(at.longitude);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static ActivityController<NearHospitalActivity> open(LatLng at) {
        return open(at, null);
    }

    /** Opens the screen with the device at the point and waits for its list. */
    private static ActivityController<NearHospitalActivity> open(LatLng at, Intent intent) {
        server();
        locate(at);
        // A null intent is allowed here. The first test instead passes the intent the doctors page
        // started.
        ActivityController<NearHospitalActivity> screen = Robolectric.buildActivity(NearHospitalActivity.class, intent).setup();
        // setup returns before the hospitals arrive. The wait ends at the first non-empty list.
        idleUntil(() -> listed(screen.get()).size() > 0);
        return screen;
    }

    /** The ids of the listed hospitals, top down. */
    private static List<String> listed(NearHospitalActivity activity) {
        ListView list = activity.findViewById(R.id.near_hospital_list);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            ids.add(((HospitalListElement) list.getItemAtPosition(i)).getOurID());
        return ids;
    }

    /** The server's hospitals of the city, nearest to the point first. */
    private static List<String> nearest(String cityID, LatLng at) {
        List<String> ids = new ArrayList<>();
        for (JsonElement h : server().data.getAsJsonArray("hospitals"))
            if (((JsonObject) h).get("cityID").getAsString().equals(cityID))
                ids.add(((JsonObject) h).get("ourID").getAsString());
        // The hospitals are sorted by DistanceUtil's straight-line distance from the point.
        // List.sort is stable, so hospitals at equal distance keep the server's order.
        ids.sort(Comparator.comparingDouble(id -> DistanceUtil.getDistance(at, point(id))));
        return ids;
    }

    private static LatLng point(String hospitalID) {
        // local_y is used as the latitude and local_x as the longitude, the same order the map's
        // positions print.
        for (JsonElement h : server().data.getAsJsonArray("hospitals")) {
            JsonObject hospital = (JsonObject) h;
            if (hospital.get("ourID").getAsString().equals(hospitalID))
                return new LatLng(hospital.get("local_y").getAsDouble(), hospital.get("local_x").getAsDouble());
        }
        throw new AssertionError(hospitalID);
    }

    /** The next fix comes a scan span after the last. */
    private static void nextFix() {
        // idleFor moves the looper's clock forward by one second and runs every task that falls
        // due in that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Switches to the map with the title's right button and lets the next fix reach it. */
    private static BaiduMap showMap(NearHospitalActivity activity) {
        // The right button switches from the list to the map.
        activity.getRightButton().performClick();
        nextFix();
        return ((MapView) activity.findViewById(R.id.map_view)).getMap();
    }

    private static <T extends Overlay> List<T> overlays(BaiduMap map, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Overlay overlay : map.getOverlays())
            if (type.isInstance(overlay))
                found.add(type.cast(overlay));
        return found;
    }

    private static Marker markerOf(BaiduMap map, String hospitalID) {
        for (Marker marker : overlays(map, Marker.class))
            if (marker.getPosition().toString().equals(point(hospitalID).toString()))
                return marker;
        throw new AssertionError(hospitalID);
    }

    private static void assertOpensDepartmentsOf(String hospitalID, NearHospitalActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DepartmentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(hospitalID, next.getStringExtra("10030"));
        // RequiredExtras must report no missing extras for the DEPARTMENT_LIST page.
        assertEquals(Collections.emptyList(), RequiredExtras.getMissingExtras(next.getExtras(), PageType.DEPARTMENT_LIST));
    }

    @Test
    public void listsTheCitysHospitalsNearestFirstAndMarksEachOnTheMap() {
        FamousDoctorActivity doctors = Robolectric.setupActivity(FamousDoctorActivity.class);
        doctors.findViewById(R.id.tv_famousDoctor_nearHospital).performClick();
        LatLng at = new LatLng(22.54, 114.10);
        // The screen is opened with the intent the doctors page started. The list must equal city
        // "5"'s hospitals, nearest first.
        NearHospitalActivity activity = open(at, shadowOf(doctors).getNextStartedActivity()).get();
        List<String> ids = nearest("5", at);
        assertEquals(ids, listed(activity));

        ListView list = activity.findViewById(R.id.near_hospital_list);
        // Row 1 is the second nearest hospital, so its ourID must be in the department intent.
        list.performItemClick(null, 1, 1);
        assertOpensDepartmentsOf(ids.get(1), activity);

        BaiduMap map = showMap(activity);
        // There must be one marker per listed hospital, each found at its hospital's point.
        assertEquals(ids.size(), overlays(map, Marker.class).size());
        for (String id : ids)
            markerOf(map, id);
    }

    @Test
    public void aMarkerTapShowsItsHospitalsInfo() {
        NearHospitalActivity activity = open(new LatLng(22.54, 114.10)).get();
        BaiduMap map = showMap(activity);
        Marker marker = markerOf(map, "103");

        // performMarkerClick must report the click as handled. The info window must sit at the
        // marker's own position object, and its view must be attached to the map view.
        assertTrue(map.performMarkerClick(marker));
        InfoWindow info = map.getInfoWindow();
        assertSame(marker.getPosition(), info.getPosition());
        assertSame(activity.findViewById(R.id.map_view), info.getView().getParent());

        info.getView().findViewById(R.id.detail_button).performClick();
        assertOpensDepartmentsOf("103", activity);
        // Opening the departments from the info window also closes it.
        assertNull(map.getInfoWindow());
    }

    @Test
    public void theWalkingRouteToAHospitalRunsFromTheDeviceToIt() {
        // The device stands exactly at hospital 104's point, so the route must start there.
        LatLng device = point("104");
        NearHospitalActivity activity = open(device).get();
        BaiduMap map = showMap(activity);
        map.performMarkerClick(markerOf(map, "101"));
        map.getInfoWindow().getView().findViewById(R.id.nav_button).performClick();
        // The route arrives after the nav tap returns, so the test waits for a single polyline.
        idleUntil(() -> overlays(map, Polyline.class).size() == 1);

        List<LatLng> route = overlays(map, Polyline.class).get(0).getPoints();
        assertEquals(device.toString(), route.get(0).toString());
        assertEquals(point("101").toString(), route.get(route.size() - 1).toString());
        // The segment lengths, in metres, must add up to the straight-line distance within 1
        // metre. The route found here is therefore a straight path from the device to the
        // hospital.
        double length = 0;
        for (int i = 1; i < route.size(); i++)
            length += DistanceUtil.getDistance(route.get(i - 1), route.get(i));
        assertEquals(DistanceUtil.getDistance(device, point("101")), length, 1);
    }

    @Test
    public void noRouteStartsFromAnAddressTheMapDoesNotKnow() {
        // From this point, which is no hospital's point, the route search fails with the toast
        // asserted below and draws no polyline.
        NearHospitalActivity activity = open(new LatLng(22.54, 114.10)).get();
        BaiduMap map = showMap(activity);
        map.performMarkerClick(markerOf(map, "101"));
        map.getInfoWindow().getView().findViewById(R.id.nav_button).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("地址未找到", ShadowToast.getTextOfLatestToast());
        assertEquals(0, overlays(map, Polyline.class).size());
    }

    @Test
    public void theListFollowsTheDeviceAndReloadsInAnotherCity() {
        NearHospitalActivity activity = open(point("102")).get();
        // At hospital 102's point, that hospital is the nearest.
        assertEquals("102", listed(activity).get(0));

        locate(point("103"));
        // Within the same city the list is reordered at the next fix: the new order is asserted
        // right away, without waiting.
        nextFix();
        assertEquals(nearest("5", point("103")), listed(activity));

        locate(point("105"));
        nextFix();
        // At 105 the list becomes city "6"'s hospitals. That reload arrives later, so the test
        // waits for it.
        idleUntil(() -> listed(activity).equals(nearest("6", point("105"))));
    }

    @Test
    public void backFromTheMapReturnsToTheList() {
        LatLng at = new LatLng(22.54, 114.10);
        NearHospitalActivity activity = open(at).get();
        showMap(activity);

        // The first back press returns from the map to the list without finishing, and idling lets
        // the switch complete.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(nearest("5", at), listed(activity));

        // The second back press, now from the list, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNetworkErrorStopsTheSpinnerAndSaysSo() throws Exception {
        NearHospitalActivity activity = open(point("101")).get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The spinner is taken to be the first child of the decor view's last child.
        View spinner = ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
        LatLng guangzhou = point("105");
        // The current proxy port is saved here and restored in finally, so later tests see the
        // setting as it was.
        String port = System.getProperty("http.proxyPort");
        // A proxy that holds each request until it is let go, then closes it unanswered.
        try (ServerSocket proxy = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
            locate(guangzhou);
            nextFix();
            // For 300 ms of looper time the request for the new city hangs in the proxy's queue,
            // so the spinner must still show.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(View.VISIBLE, spinner.getVisibility());

            // Accepting and closing each connection makes the held request fail. That must hide
            // the spinner and show the network error toast.
            new Thread(() -> {
                try {
                    while (true)
                        proxy.accept().close();
                } catch (Exception closed) {
                    // the test is over
                }
            }).start();
            idleUntil(() -> spinner.getVisibility() == View.GONE);
            assertEquals("请求失败，请检查网络", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void myLocationOnTheMapHeadsWhereTheDeviceFaces() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Both sensors are added to the shadow SensorManager before the screen opens.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        NearHospitalActivity activity = open(new LatLng(22.54, 114.10)).get();
        activity.getRightButton().performClick();
        shadowOf(getMainLooper()).idle();

        // Lying face up with its top to the east: north is on its left and the field dips down.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 0, 9.81f}).build());
        // The magnetic field E is (-22, 0, -42) and gravity A is (0, 0, 9.81), so east H = E × A =
        // (0, 215.82, 0), along the device's y axis. North M = A × H then points along -x, and the
        // azimuth atan2(1, 0) is 90 degrees.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{-22, 0, -42}).build());
        // The heading reaches the map's location data with the next fix.
        nextFix();

        BaiduMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        // A latitude of 22.54 shows that the fix still comes from the faked GPS location.
        assertEquals(90, map.getLocationData().direction, 0.5);
        assertEquals(22.54, map.getLocationData().latitude, 1e-9);
    }
}
