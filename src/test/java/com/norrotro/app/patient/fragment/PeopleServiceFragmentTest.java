/*
 * Checks that each health-tool row of PeopleServiceFragment starts its own screen. The fragment is
 * hosted in a bare FragmentActivity, each row is clicked in turn, and the click is matched against
 * the activity Robolectric recorded as started.
 */
package com.norrotro.app.patient.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.ContactDoctorActivity;
import com.norrotro.app.patient.activitys.MediRemindActivity;
import com.norrotro.app.patient.activitys.PedometerActivity;
import com.norrotro.app.patient.activitys.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeopleServiceFragmentTest {

    @Test
    public void theHealthToolsOpenRemindersThePedometerReportsAndContactADoctor() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LinearLayout root = new LinearLayout(activity);
        // The fragment is added into this id below, so the root must carry it or the fragment
        // manager finds no view to attach to.
        root.setId(R.id.fragment_container);
        activity.setContentView(root);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new PeopleServiceFragment()).commit();
        // commit only schedules the transaction; running it now makes the fragment's views exist
        // before findViewById.
        activity.getSupportFragmentManager().executePendingTransactions();

        // rows and screens are parallel arrays: row i must open screens[i].
        int[] rows = {R.id.ll_health_tools_medicationReminder, R.id.ll_health_tools_pedometer, R.id.ll_health_tools_report, R.id.ll_health_tools_contactDoctor};
        Class<?>[] screens = {MediRemindActivity.class, PedometerActivity.class, ReportActivity.class, ContactDoctorActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own start; a click that started nothing gives null and fails here.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
