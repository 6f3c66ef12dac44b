/*
 * Part of the platform server stand-in (see PlatformServer): the paths of the family part — the user's
 * family members, the doctors the user follows (read from "follows", which the doctor page's follow
 * routes keep), medicine reminders with their confirmed doses, and the user's reports.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static platform.PlatformServer.fail;
import static platform.PlatformServer.filter;
import static platform.PlatformServer.find;
import static platform.PlatformServer.ok;
import static platform.PlatformServer.str;

final class FamilyRoutes {

    interface UserRoute {
        Object handle(JsonObject user, JsonObject params);
    }

    static void register(final PlatformServer s) {
        route(s, "familyList", (u, p) -> ok("familyList", filter(s.list("families"), "patiID", str(u, "userID"))));
        route(s, "myFamily", (u, p) -> {
            JsonObject f = own(s, "families", "familyID", p, "patiID", u);
            return f == null ? fail("未找到该家人") : ok("familyInfo", f);
        });
        route(s, "addFamily", (u, p) -> add(s, "families", "familyID", "patiID", u, p.getAsJsonObject("familyInfo")));
        route(s, "modifyFamily", (u, p) -> modify(s, "families", "familyID", "patiID", u, p.getAsJsonObject("familyInfo")));
        route(s, "deleteFamily", (u, p) -> {
            JsonObject f = own(s, "families", "familyID", p, "patiID", u);
            if (f == null)
                return fail("未找到该家人");
            s.list("families").remove(f);
            return ok(null, null);
        });
        route(s, "userDoctors", (u, p) -> ok("myDoctorList", myDoctors(s, u)));
        route(s, "getMediReminderList", (u, p) -> ok("mediRemindList", filter(s.list("mediReminds"), "userID", str(u, "userID"))));
        route(s, "getMediReminder", (u, p) -> {
            JsonObject r = own(s, "mediReminds", "mediRemindID", p, "userID", u);
            return r == null ? fail("未找到该用药提醒") : ok("mediRemindInfo", r);
        });
        route(s, "addMediReminder", (u, p) -> add(s, "mediReminds", "mediRemindID", "userID", u, p.getAsJsonObject("mediRemindInfo")));
        route(s, "updateMediReminder", (u, p) -> modify(s, "mediReminds", "mediRemindID", "userID", u, p.getAsJsonObject("mediRemindInfo")));
        route(s, "confirmMediReminder", (u, p) -> {
            JsonObject r = own(s, "mediReminds", "mediRemindID", p, "userID", u);
            if (r == null)
                return fail("未找到该用药提醒");
            r.addProperty("isEnable", 1);
            return ok(null, null);
        });
        // A bare array: the app reads the whole response as the list.
        route(s, "report", (u, p) -> filter(s.list("reports"), "userID", str(u, "userID")));
    }

    /** /app/PatiApp/name for the user of the request's userKey. */
    private static void route(PlatformServer s, String name, UserRoute r) {
        s.route("/app/PatiApp/" + name, p -> {
            JsonObject user = s.user(p);
            return user == null ? fail(PlatformServer.KEY_MISMATCH) : r.handle(user, p);
        });
    }

    /** The item of kind whose id is the request's, if it belongs to the user (owner key). */
    private static JsonObject own(PlatformServer s, String kind, String id, JsonObject p, String owner, JsonObject user) {
        JsonObject item = find(s.list(kind), id, str(p, id));
        return item != null && str(item, owner).equals(str(user, "userID")) ? item : null;
    }

    /** Stores item as the user's, under the next free id. */
    private static JsonObject add(PlatformServer s, String kind, String id, String owner, JsonObject user, JsonObject item) {
        int next = 1;
        for (JsonElement e : s.list(kind))
            next = Math.max(next, Integer.parseInt(str(e.getAsJsonObject(), id)) + 1);
        item.addProperty(id, String.valueOf(next));
        item.addProperty(owner, str(user, "userID"));
        s.list(kind).add(item);
        return ok(null, null);
    }

    /** Replaces the user's item of the same id by item. */
    private static JsonObject modify(PlatformServer s, String kind, String id, String owner, JsonObject user, JsonObject item) {
        JsonObject old = own(s, kind, id, item, owner, user);
        if (old == null)
            return fail("修改的内容不存在");
        item.addProperty(owner, str(user, "userID"));
        JsonArray all = s.list(kind);
        for (int i = 0; i < all.size(); i++)
            if (all.get(i) == old)
                all.set(i, item);
        return ok(null, null);
    }

    /** The doctors the user follows, as MyDoctor reads them. */
    private static JsonArray myDoctors(PlatformServer s, JsonObject user) {
        JsonArray result = new JsonArray();
        for (JsonElement f : filter(s.list("follows"), "userID", str(user, "userID"))) {
            JsonObject d = find(s.list("doctors"), "doctorID", str(f.getAsJsonObject(), "doctorID"));
            if (d == null)
                continue;
            JsonObject doctor = new JsonObject();
            for (String key : new String[]{"doctorID", "doctorName", "photoUrl", "hospitalID", "hospitalName", "deptID", "deptName"})
                doctor.addProperty(key, str(d, key));
            doctor.addProperty("doctorRemark", str(d, "remark"));
            result.add(doctor);
        }
        return result;
    }
}
