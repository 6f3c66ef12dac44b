/*
 * Checks that MyDoctorActivity lists every doctor the user follows on the test server, and that
 * tapping the first opens DoctorInfoActivity for that doctor. The test makes sure at least one
 * follow exists and waits until the list count matches the server. It then builds the started
 * intent and checks that the doctor page stays open.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static com.norrotro.app.patient.TestSupport.login;
import static com.norrotro.app.patient.activitys.MyFamilyActivityTest.mine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MyDoctorActivityTest {

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void theFollowedDoctorsAreListedAndOpenTheDoctorsPage() {
        server();
        login();
        // A follow of doctor 301 is added only when it is missing, so the data never holds it
        // twice. Its userID "1001" is the owner that mine() filters on, so the follow counts as
        // the user's.
        if (PlatformServer.find(mine("follows", "userID"), "doctorID", "301") == null) {
            JsonObject follow = new JsonObject();
            follow.addProperty("userID", "1001");
            follow.addProperty("doctorID", "301");
            server().list("follows").add(follow);
        }
        // The count is read after the optional add, so the awaited count includes it.
        int followed = mine("follows", "userID").size();
        MyDoctorActivity activity = Robolectric.setupActivity(MyDoctorActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.lv);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == followed);

        String doctorID = PlatformServer.str(mine("follows", "userID").get(0).getAsJsonObject(), "doctorID");
        // The first row must belong to the server's first follow, whose doctorID has to arrive
        // under the extra "10070".
        list.performItemClick(null, 0, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(doctorID, page.getStringExtra("10070"));
        assertFalse(Robolectric.buildActivity(DoctorInfoActivity.class, page).setup().get().isFinishing());
    }
}
