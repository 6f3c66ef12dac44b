/*
 * End-to-end tests of booking, cancelling and paying against PlatformServer, all run under
 * Robolectric. setUp starts the server, deep-copies its schedules and families lists and logs the
 * seeded user in. tearDown logs out, puts those copies back and empties the orders, so every test
 * starts from the same data even though tests change slot counts and add members and orders.
 * Screens are never started for real. Each intent a screen starts is read with started and rebuilt
 * with Robolectric as the next activity, and lists are read through their adapters once a request
 * has filled them.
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

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.OrderInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    private PlatformServer server;
    private JsonArray schedules;
    private JsonArray families;

    @Before
    public void setUp() {
        server = server();
        // deepCopy is needed because tests change slot objects inside these arrays in place, such
        // as alreadyNum; a shallow copy would share those objects and restore nothing.
        schedules = server.list("schedules").deepCopy();
        families = server.list("families").deepCopy();
        login();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
        // Whole lists are replaced; orders is reset to empty, which the tests that count orders
        // rely on.
        server.data.add("schedules", schedules);
        server.data.add("orders", new JsonArray());
        server.data.add("families", families);
    }

    /** The extras that the doctor's slot regSourceID sends to the order page (an appointment, "10011"). */
    private Intent orderIntent(String regSourceID) {
        // Searches every schedule for the slot, then builds the extras from the slot, its schedule
        // and the schedule's doctor. The visit date is today plus the schedule's day offset, so a
        // day of 1 gives tomorrow in ISO form. "10110" is sent empty.
        for (JsonElement e : server.list("schedules")) {
            JsonObject schedule = e.getAsJsonObject();
            JsonObject slot = PlatformServer.find(schedule.getAsJsonArray("slots"), "regSourceID", regSourceID);
            if (slot == null)
                continue;
            JsonObject doctor = PlatformServer.find(server.list("doctors"), "doctorID", str(schedule, "doctorID"));
            return new Intent().putExtra("10010", "10011")
                    .putExtra("10030", str(doctor, "hospitalID")).putExtra("10040", str(doctor, "hospitalName"))
                    .putExtra("10050", str(doctor, "deptID")).putExtra("10060", str(doctor, "deptName"))
                    .putExtra("10070", str(doctor, "doctorID")).putExtra("10080", str(doctor, "doctorName"))
                    .putExtra("10100", LocalDate.now().plusDays(schedule.get("day").getAsInt()).toString())
                    .putExtra("10110", "").putExtra("10120", str(schedule, "regiFee"))
                    .putExtra("10130", str(schedule, "regiTreatFee")).putExtra("10140", str(schedule, "timeFlag"))
                    .putExtra("10150", str(slot, "startTime")).putExtra("10160", str(slot, "endTime"))
                    .putExtra("10170", regSourceID);
        }
        // A slot id that is not in the server data is a mistake in the test itself.
        throw new AssertionError("no slot " + regSourceID);
    }

    private static String str(JsonObject o, String key) {
        return PlatformServer.str(o, key);
    }

    /**
     * Returns the live object from the server's data, so a test can change the slot in place and
     * the server sees it.
     */
    private JsonObject slot(String regSourceID) {
        for (JsonElement e : server.list("schedules")) {
            JsonObject slot = PlatformServer.find(e.getAsJsonObject().getAsJsonArray("slots"), "regSourceID", regSourceID);
            if (slot != null)
                return slot;
        }
        return null;
    }

    /** An unpaid order of the user for the day that many days from today. */
    private void addOrder(String orderID, int days) {
        JsonObject order = new JsonObject();
        order.addProperty("orderID", orderID);
        // The id is appended to a fixed prefix, so id "1" gives "202401010001", the number the
        // consumption test expects.
        order.addProperty("orderNum", "20240101000" + orderID);
        order.addProperty("userID", "1001");
        order.addProperty("patiName", "张伟");
        order.addProperty("doctorName", "李明");
        order.addProperty("regiDate", LocalDate.now().plusDays(days).toString());
        order.addProperty("orderAmount", "37.00");
        // The unpaid state that OrderInfo describes, which the screens offer for payment.
        order.addProperty("orderStatue", "未缴费");
        order.addProperty("payStatue", "1");
        server.list("orders").add(order);
    }

    /** The order page's footer button. */
    private static void commit(OrderDetailActivity activity) {
        // The footer is the adapter's last item and its second child is the submit button. getView
        // builds a fresh view, so the click runs whatever handler the adapter set on that view.
        ListView list = (ListView) activity.findViewById(R.id.order_lv);
        ListAdapter adapter = list.getAdapter();
        ViewGroup footer = (ViewGroup) adapter.getView(adapter.getCount() - 1, null, list);
        footer.getChildAt(1).performClick();
    }

    /** The rows of a list once it holds count of them. */
    private static View[] rows(final Activity activity, final int listId, final int count) {
        // The list fills only after a request returns, so rows are read only once the adapter
        // holds exactly count items.
        idleUntil(() -> {
            ListView list = (ListView) activity.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == count;
        });
        ListView list = (ListView) activity.findViewById(listId);
        View[] rows = new View[count];
        for (int i = 0; i < count; i++)
            rows[i] = list.getAdapter().getView(i, null, list);
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static Intent started(Activity activity, Class<?> expected) {
        // getNextStartedActivity takes the intent off the queue, so two calls in a row see two
        // different starts; a null here fails with a NullPointerException rather than an assertion
        // message.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBookingFromTheDoctorsScheduleCreatesAnOrderThatMyAppointmentsLists() {
        // the doctor page as the doctor list opens it, "10090" carrying the doctor's title
        Intent doctor = new Intent().putExtra("10010", "10011").putExtra("10030", "101").putExtra("10040", "深圳市第一示范医院")
                .putExtra("10050", "202").putExtra("10060", "心血管内科").putExtra("10070", "301").putExtra("10080", "李明")
                .putExtra("10090", "主任医师");
        // doctor is set once the doctor request returns.
        DoctorInfoActivity page = Robolectric.buildActivity(DoctorInfoActivity.class, doctor).setup().get();
        idleUntil(() -> page.doctor != null);
        // The schedule list lives in the view of the first fragment.
        ListView schedule = (ListView) page.fragments.get(0).getView().findViewById(R.id.schema_list_view);
        // The schedule arrives by request, so all five rows are waited for before one is clicked.
        idleUntil(() -> schedule.getAdapter().getCount() == 5);
        shadowOf(schedule).performItemClick(2); // tomorrow
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        DoctorWorkTimeActivity times = Robolectric.buildActivity(DoctorWorkTimeActivity.class,
                started(page, DoctorWorkTimeActivity.class)).setup().get();
        // Tomorrow has two time slots; position 1 is the one with regSourceID 5004, as the
        // alreadyNum check after submitting confirms.
        idleUntil(() -> times.workTimes.size() == 2);
        shadowOf((ListView) times.findViewById(R.id.lv_doctorWorkTime_workTime)).performItemClick(1);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                started(times, OrderDetailActivity.class)).setup().get();
        ListView info = (ListView) detail.findViewById(R.id.order_lv);
        // Row 4 of the order info shows the self_add text on its right side.
        assertEquals(detail.getString(R.string.self_add), text(info.getAdapter().getView(4, null, info), R.id.textViewRight));
        idleUntil(() -> info.getChildCount() > 4);
        View arrowless = info.getChildAt(4);
        // Once laid out, row 4's right text starts after its left text ends: without an arrow, the
        // two texts still must not overlap.
        assertTrue(arrowless.findViewById(R.id.textViewRight).getLeft() > arrowless.findViewById(R.id.textViewLeft).getRight());

        commit(detail);
        idleUntil(detail::isFinishing);
        Intent success = started(detail, AppointResultActivity.class);

        // Exactly one order was made, with the patient and the fee 37.00, and the booked slot's
        // alreadyNum rose to 1.
        assertEquals(1, server.list("orders").size());
        JsonObject order = server.list("orders").get(0).getAsJsonObject();
        assertEquals("张伟", str(order, "patiName"));
        assertEquals("37.00", str(order, "orderAmount"));
        assertEquals("1", str(slot("5004"), "alreadyNum"));

        AppointResultActivity result = Robolectric.buildActivity(AppointResultActivity.class, success).setup().get();
        result.findViewById(R.id.appoint_result_btn_ok).performClick();
        Intent myAppoint = started(result, MyAppointActivity.class);

        // My appointments shows that order with its number and the unpaid label.
        View row = rows(Robolectric.buildActivity(MyAppointActivity.class, myAppoint).setup().get(), R.id.orders_list, 1)[0];
        assertEquals(str(order, "orderNum"), text(row, R.id.orderNumView));
        assertEquals("未支付", text(row, R.id.payStatus));
    }

    @Test
    public void thePatientIsChosenInTheFamilyPopupAndAMemberAddedFromThereComesBackChosen() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, orderIntent("5004")).setup().get();
        // All three family members must load before the picker is used.
        idleUntil(() -> detail.familyMaps.size() == 3);
        ListView info = (ListView) detail.findViewById(R.id.order_lv);
        // Clicking row 0 of the order info opens the family picker as a PopupWindow.
        info.performItemClick(info.getAdapter().getView(0, null, info), 0, 0);
        PopupWindow popup = shadowOf(detail.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView family = (ListView) popup.getContentView().findViewById(R.id.family_lv);
        // Picking member 1 writes that member's name into row 0 of the order info.
        family.performItemClick(family.getAdapter().getView(1, null, family), 1, 1);
        assertEquals("张小雨", text(info.getAdapter().getView(0, null, info), R.id.textViewRight));

        // The popup's right button opens AddFamilyActivity. That screen is not run, so the new
        // member is added to the server by hand.
        popup.getContentView().findViewById(R.id.btn_right1).performClick();
        Intent add = started(detail, AddFamilyActivity.class);
        JsonObject member = new JsonObject();
        for (String[] kv : new String[][]{{"familyID", "9"}, {"patiID", "1001"}, {"familyName", "王芳"}, {"sex", "女"},
                {"cardType", "身份证"}, {"cardNum", "440304198801010029"}, {"phoneNum", "13800138009"}, {"birthday", "1988-01-01"}})
            member.addProperty(kv[0], kv[1]);
        server.list("families").add(member);
        // The result carries only the new member's card number; the page reloads the family list
        // and chooses the member with that number.
        shadowOf(detail).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("new_family_idCardNum", "440304198801010029"));
        idleUntil(() -> detail.familyMaps.size() == 4);
        assertEquals("王芳", text(info.getAdapter().getView(0, null, info), R.id.textViewRight));

        commit(detail);
        idleUntil(detail::isFinishing);
        // The order is made for the member chosen last.
        assertEquals("王芳", str(server.list("orders").get(0).getAsJsonObject(), "patiName"));
    }

    @Test
    public void aBookingTheServerRefusesShowsItsMessageAndARetryKeepsThePatientsSex() {
        // Slot 5001 is full on the server, so the first submit is refused.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, orderIntent("5001")).setup().get();
        commit(detail);
        // The failure result page is started, but the order page stays open for another try.
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        AppointResultActivity result = Robolectric.buildActivity(AppointResultActivity.class,
                started(detail, AppointResultActivity.class)).setup().get();
        assertEquals(result.getString(R.string.appoint_result_failed_title), text(result, R.id.appoint__result_title));
        // The server's own message is shown as it came.
        assertEquals("该时段号源已约满", text(result, R.id.appoint__result_message));
        assertFalse(detail.isFinishing());
        assertTrue(server.list("orders").isEmpty());

        // a place frees up and the user submits again from the same page
        slot("5001").addProperty("alreadyNum", "5");
        // The second submit from the same page must still send the sex the page held, stored as
        // "0" in the new order.
        commit(detail);
        idleUntil(detail::isFinishing);
        assertEquals("0", str(server.list("orders").get(0).getAsJsonObject(), "sex"));
    }

    @Test
    public void onlyOrdersFromTomorrowOnMayBeCancelledAndACancelRemovesTheOrderHereAndOnTheServer() {
        // Order 1 is for today and order 2 for tomorrow; only the second row gets a cancel button.
        addOrder("1", 0);
        addOrder("2", 1);
        MyAppointActivity activity = Robolectric.buildActivity(MyAppointActivity.class).setup().get();
        View[] rows = rows(activity, R.id.orders_list, 2);
        assertEquals(View.GONE, rows[0].findViewById(R.id.cancelButton).getVisibility());
        assertEquals(View.VISIBLE, rows[1].findViewById(R.id.cancelButton).getVisibility());

        // Cancelling asks first; confirming removes the row here and the order on the server,
        // leaving order 1.
        rows[1].findViewById(R.id.cancelButton).performClick();
        confirmDialog();
        idleUntil(() -> ((ListView) activity.findViewById(R.id.orders_list)).getAdapter().getCount() == 1);
        assertEquals(1, server.list("orders").size());
        assertEquals("1", str(server.list("orders").get(0).getAsJsonObject(), "orderID"));
    }

    @Test
    public void aPaymentTheServiceLeavesUnpaidShowsNoSuccessAndAPaidOneReturnsToTheMainScreen() {
        addOrder("1", 2);
        MyAppointActivity activity = Robolectric.buildActivity(MyAppointActivity.class).setup().get();
        rows(activity, R.id.orders_list, 1)[0].findViewById(R.id.payStatus).performClick();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, started(activity, PayActivity.class)).setup().get();
        assertEquals("李明", text(pay, R.id.doctor_name));

        // With setPaid off, the wechatpay option leaves the payment unpaid and no screen is
        // started.
        pay.findViewById(R.id.wechatpay_radio).performClick();
        pay.findViewById(R.id.commit).performClick();
        assertNull(shadowOf(pay).getNextStartedActivity());

        IWXAPI.setPaid(true);
        // setPaid is static, so it is switched back off in finally to keep it out of other tests.
        try {
            pay.findViewById(R.id.commit).performClick();
        } finally {
            IWXAPI.setPaid(false);
        }
        Intent main = started(pay, MainActivity.class);
        // The main screen is started with CLEAR_TOP, so the screens above it are dropped from the
        // back stack.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void myConsumptionPaysAnUnpaidOrderWithItAndItsDetailOffersToCancelPaying() {
        addOrder("1", 2);
        MyConsumptionActivity activity = Robolectric.buildActivity(MyConsumptionActivity.class).setup().get();
        View row = rows(activity, R.id.lv, 1)[0];
        Button status = (Button) row.findViewById(R.id.statueButton);
        // The row's status button shows the order status text and opens payment.
        assertEquals("未缴费", status.getText().toString());
        status.performClick();
        // The whole OrderInfo travels as a Serializable extra; its number is the one addOrder
        // built for id 1.
        OrderInfo paid = (OrderInfo) started(activity, PayActivity.class).getSerializableExtra("orderInfo");
        assertEquals("202401010001", paid.getOrderNum());

        ListView list = (ListView) activity.findViewById(R.id.lv);
        // Clicking the row itself opens the detail, whose right button offers to cancel paying;
        // confirming closes that screen.
        list.performItemClick(row, 0, 0);
        MyConsumptionDetaliActivity detail = Robolectric.buildActivity(MyConsumptionDetaliActivity.class,
                started(activity, MyConsumptionDetaliActivity.class)).setup().get();
        assertEquals(View.VISIBLE, detail.getRightButton().getVisibility());
        detail.getRightButton().performClick();
        confirmDialog();
        assertTrue(detail.isFinishing());
    }
}
