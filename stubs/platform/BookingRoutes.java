/*
 * Part of the platform server stand-in (see PlatformServer): the paths of booking — commit an
 * appointment ("appo") or a same-day registration ("today") on a slot of the schedules, the user's
 * orders (to be treated, treated or all, with their pay state), and cancel an order. Orders are kept
 * under "orders"; a booking takes a place of its slot and a cancel gives it back.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import static platform.PlatformServer.fail;
import static platform.PlatformServer.filter;
import static platform.PlatformServer.find;
import static platform.PlatformServer.num;
import static platform.PlatformServer.ok;
import static platform.PlatformServer.str;

final class BookingRoutes {

    static void register(final PlatformServer s) {
        s.route("/app/PatiApp/appo/commitRegiOrder", p -> commit(s, p));
        s.route("/app/PatiApp/today/commitRegiOrder", p -> commit(s, p));
        s.route("/app/PatiApp/getUserAppointList", p -> orders(s, p));
        s.route("/app/PatiApp/cancelAppo", p -> cancel(s, p));
    }

    /** appoOrderInfo on its slot (regSourceID): the new order, unpaid; refused when the slot is full. */
    static JsonObject commit(PlatformServer s, JsonObject p) {
        JsonObject user = s.user(p);
        if (user == null)
            return fail(PlatformServer.KEY_MISMATCH);
        JsonObject info = p.getAsJsonObject("appoOrderInfo");
        JsonObject slot = slot(s, str(info, "regSourceID"));
        if (slot == null)
            return fail("号源不存在");
        int taken = num(slot, "alreadyNum", 0);
        if (taken >= num(slot, "totalNum", 0))
            return fail("该时段号源已约满");
        slot.addProperty("alreadyNum", String.valueOf(taken + 1));

        int id = 1;
        for (JsonElement o : s.list("orders"))
            id = Math.max(id, num(o.getAsJsonObject(), "orderID", 0) + 1);
        Date now = new Date();
        JsonObject order = new JsonObject();
        order.addProperty("orderID", String.valueOf(id));
        order.addProperty("orderNum", new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", id));
        order.addProperty("userID", str(user, "userID"));
        order.addProperty("regSourceID", str(info, "regSourceID"));
        for (String key : new String[]{"patiName", "sex", "hospitalName", "deptName", "doctorName", "regiDate"})
            order.addProperty(key, str(info, key));
        JsonObject doctor = find(s.list("doctors"), "doctorID", str(info, "doctorID"));
        order.addProperty("doctorTitle", doctor == null ? "" : str(doctor, "doctorTitle"));
        order.addProperty("doctorPhotoUrl", doctor == null ? "" : str(doctor, "photoUrl"));
        order.addProperty("regiStartTime", str(info, "regiBeginTime"));
        order.addProperty("regiEndTime", str(info, "regiEndTime"));
        order.addProperty("orderAmount", new BigDecimal(str(info, "regiFee")).add(new BigDecimal(str(info, "regiTreatFee"))).toPlainString());
        order.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.addProperty("orderStatue", "未缴费");
        order.addProperty("payStatue", "1");
        s.list("orders").add(order);
        return ok("orderInfo", order);
    }

    /** The user's orders; orderStatue 1: from today on (to be treated), 2: before today (treated), else all. */
    static JsonObject orders(PlatformServer s, JsonObject p) {
        JsonObject user = s.user(p);
        if (user == null)
            return fail(PlatformServer.KEY_MISMATCH);
        String today = LocalDate.now().toString();
        String state = str(p, "orderStatue");
        JsonArray found = new JsonArray();
        for (JsonElement o : filter(s.list("orders"), "userID", str(user, "userID"))) {
            boolean treated = str(o.getAsJsonObject(), "regiDate").compareTo(today) < 0;
            if (!(state.equals("1") && treated || state.equals("2") && !treated))
                found.add(o);
        }
        return ok("regiList", found);
    }

    /** Removes the user's order orderID and gives its place back to the slot. */
    static JsonObject cancel(PlatformServer s, JsonObject p) {
        JsonObject user = s.user(p);
        if (user == null)
            return fail(PlatformServer.KEY_MISMATCH);
        JsonArray orders = s.list("orders");
        for (int i = 0; i < orders.size(); i++) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (str(order, "orderID").equals(str(p, "orderID")) && str(order, "userID").equals(str(user, "userID"))) {
                orders.remove(i);
                JsonObject slot = slot(s, str(order, "regSourceID"));
                if (slot != null)
                    slot.addProperty("alreadyNum", String.valueOf(num(slot, "alreadyNum", 1) - 1));
                return ok(null, null);
            }
        }
        return fail("未找到该预约");
    }

    static JsonObject slot(PlatformServer s, String regSourceID) {
        for (JsonElement schedule : s.list("schedules")) {
            JsonObject found = find(schedule.getAsJsonObject().getAsJsonArray("slots"), "regSourceID", regSourceID);
            if (found != null)
                return found;
        }
        return null;
    }
}
