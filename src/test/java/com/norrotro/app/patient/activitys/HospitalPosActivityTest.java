package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.Gson;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.HospitalListElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HospitalPosActivityTest {

    @Test
    public void marksTheHospitalAtItsPlace() {
        HospitalListElement hospital = new Gson().fromJson(server().data.getAsJsonArray("hospitals").get(1), HospitalListElement.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalPosActivity.class)
                .putExtra("currentHospitalInfo", hospital);
        HospitalPosActivity activity = Robolectric.buildActivity(HospitalPosActivity.class, intent).setup().get();

        BaiduMap map = ((MapView) activity.findViewById(R.id.mapVi_hospitalPos_baiduMap)).getMap();
        assertEquals(1, map.getOverlays().size());
        String place = hospital.getLocal_y() + "," + hospital.getLocal_x();
        assertEquals(place, ((Marker) map.getOverlays().get(0)).getPosition().toString());
        assertEquals(place, map.getMapStatus().target.toString());
        assertEquals(hospital.getOurName(), activity.getTitleText().getText().toString());
    }
}
