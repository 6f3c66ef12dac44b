/*
 * Checks that tapping the location row on a hospital's info page opens HospitalPosActivity with
 * exactly one marker at the hospital's point, the map centred on it, and the hospital's name as
 * the title. The hospital is the second one in the test server's data. It reaches the info page
 * through the extras "10030" and "10040".
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.norrotro.app.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HospitalPosActivityTest {

    @Test
    public void theAddressOfAHospitalShowsItsPlaceOnTheMap() {
        JsonObject hospital = server().data.getAsJsonArray("hospitals").get(1).getAsJsonObject();
        Intent info = new Intent(RuntimeEnvironment.getApplication(), HospitalInfoActivity.class)
                .putExtra("10030", hospital.get("ourID").getAsString())
                .putExtra("10040", hospital.get("ourName").getAsString());
        HospitalInfoActivity infoPage = Robolectric.buildActivity(HospitalInfoActivity.class, info).setup().get();
        // The location row is not guaranteed to exist right after setup. idleUntil keeps running
        // the looper until findViewById finds it, because clicking a null view would throw.
        idleUntil(() -> infoPage.findViewById(R.id.hospital_location) != null);

        infoPage.findViewById(R.id.hospital_location).performClick();
        // Under Robolectric the click launches nothing. The test takes the intent the info page
        // started from its shadow and builds the map screen from it, so the extras arrive exactly
        // as the info page set them.
        Intent next = shadowOf(infoPage).getNextStartedActivity();
        HospitalPosActivity activity = Robolectric.buildActivity(HospitalPosActivity.class, next).setup().get();

        BaiduMap map = ((MapView) activity.findViewById(R.id.mapVi_hospitalPos_baiduMap)).getMap();
        assertEquals(1, map.getOverlays().size());
        // The expected text is local_y (the latitude) then local_x, joined by a comma. The
        // marker's position and the map's centre must both print exactly this string, which avoids
        // comparing doubles.
        String place = hospital.get("local_y").getAsString() + "," + hospital.get("local_x").getAsString();
        assertEquals(place, ((Marker) map.getOverlays().get(0)).getPosition().toString());
        assertEquals(place, map.getMapStatus().target.toString());
        assertEquals(hospital.get("ourName").getAsString(), activity.getTitleText().getText().toString());
    }
}
