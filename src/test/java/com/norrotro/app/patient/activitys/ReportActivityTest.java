/*
 * Checks the report list and its detail after logging in against the test server. The list must
 * hold one row per entry in the reports array that mine returns. Tapping the first row must open
 * CheckReportActivity, whose item list mirrors that report's Texts array.
 */
package com.norrotro.app.patient.activitys;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static com.norrotro.app.patient.TestSupport.login;
import static com.norrotro.app.patient.activitys.MyFamilyActivityTest.mine;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void aReportOfTheUsersListShowsItsCheckItems() {
        server();
        login();
        JsonArray reports = mine("reports", "userID");
        ReportActivity activity = Robolectric.setupActivity(ReportActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.report_list);
        // The list fills from a request, so its count is polled rather than read at once.
        idleUntil(() -> list.getAdapter().getCount() == reports.size());

        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the started intent, so the detail screen is built from it by
        // hand.
        CheckReportActivity check = Robolectric.buildActivity(CheckReportActivity.class, next).setup().get();
        ListView items = (ListView) check.findViewById(R.id.lv_check_report_reportDetail);
        JsonArray texts = reports.get(0).getAsJsonObject().getAsJsonArray("Texts");
        assertEquals(texts.size(), items.getAdapter().getCount());
        JsonObject first = texts.get(0).getAsJsonObject();
        // The row is made through the adapter's getView with no recycled view, the same path the
        // list uses to draw it.
        TextView name = (TextView) items.getAdapter().getView(0, null, items).findViewById(R.id.item_check_report_name);
        assertEquals(first.get("Name").getAsString(), name.getText().toString());
    }
}
