/*
 * Part of the platform server stand-in (see PlatformServer): the paths of the hospital screens —
 * areas and their hospitals page by page, a hospital's info, departments, doctors, schedules (the
 * "day" of a schedule counts from today) and their time slots, doctors' scores, following a doctor (the list of
 * followed doctors, "follows", is FamilyRoutes' userDoctors), search, the best departments for a clinical name,
 * recommended doctors and the guide page.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static platform.PlatformServer.fail;
import static platform.PlatformServer.filter;
import static platform.PlatformServer.find;
import static platform.PlatformServer.num;
import static platform.PlatformServer.ok;
import static platform.PlatformServer.str;

final class HospitalRoutes {

    /** Items a page of hospitals, best departments and recommended doctors. */
    static final int PAGE_SIZE = 2;
    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    static void register(final PlatformServer s) {
        s.route("/app/PatiApp/getAreaList", p -> filter(s.list("areas"), "parentID", str(p, "parentID")));
        s.route("/app/PatiApp/appo/getHospitals", p -> PlatformServer.page("hospitalList",
                filter(s.list("hospitals"), "areaID", str(p, "areaID")), num(p, "pageNo", 1) - 1, PAGE_SIZE));
        s.route("/app/PatiApp/appo/getHospitalInfo", p -> ok("hospitalInfo", find(s.list("hospitals"), "ourID", str(p, "hospitalID"))));
        s.route("/app/PatiApp/appo/getDepts", p -> depts(s, p));
        s.route("/app/PatiApp/today/getDepts", p -> depts(s, p));
        s.route("/app/PatiApp/appo/getRegiDoctor", p -> doctors(s, p, false));
        s.route("/app/PatiApp/today/getRegiDoctor", p -> doctors(s, p, true));
        s.route("/app/PatiApp/appo/getDoctorInfo", p -> doctorInfo(s, p));
        s.route("/app/PatiApp/today/getDoctorInfo", p -> doctorInfo(s, p));
        s.route("/app/PatiApp/appo/getAppoDoctorSchema", p -> ok("appoSchemaList", schemas(s, p, false)));
        s.route("/app/PatiApp/today/getRegiDoctorSchema", p -> ok("schemaList", schemas(s, p, true)));
        s.route("/app/PatiApp/appo/getAppoDoctorSchemaOnday", p -> slots(s, p));
        s.route("/app/PatiApp/appo/getDoctorScoreByDoctorID", p -> ok("scoreList", filter(s.list("scores"), "doctorID", str(p, "doctorID"))));
        s.route("/app/PatiApp/today/getDoctorScoreByDoctorID", p -> ok("scoreList", filter(s.list("scores"), "doctorID", str(p, "doctorID"))));
        s.route("/app/PatiApp/userAddDoctor", p -> follow(s, p, true));
        s.route("/app/PatiApp/userDelectDoctor", p -> follow(s, p, false));
        s.route("/app/PatiApp/Search", p -> search(s, p));
        s.route("/app/PatiApp/getDeptListByClinical", p -> bestDepts(s, p));
        s.route("/app/PatiApp/getRecommendDoctor", p -> recommended(s, p));
        s.route("/app/PatiApp/problemGuide", p -> guide(s));
    }

    /** The departments of hospitalID, all levels, or those under parentID when it is not "0". */
    static JsonObject depts(PlatformServer s, JsonObject p) {
        JsonArray depts = filter(s.list("departments"), "hospitalID", str(p, "hospitalID"));
        String parent = str(p, "parentID");
        return ok("deptList", parent.equals("0") ? depts : filter(depts, "parentID", parent));
    }

    /** The doctors of deptID, each with the numbers left on its schedules (today's only when today). */
    static JsonObject doctors(PlatformServer s, JsonObject p, boolean today) {
        JsonArray result = new JsonArray();
        for (JsonElement e : filter(s.list("doctors"), "deptID", str(p, "deptID"))) {
            JsonObject doctor = e.getAsJsonObject().deepCopy();
            int left = 0;
            for (JsonElement schedule : filter(s.list("schedules"), "doctorID", str(doctor, "doctorID")))
                if (!today || num(schedule.getAsJsonObject(), "day", -1) == 0)
                    left += left(schedule.getAsJsonObject());
            doctor.addProperty("regiNumLeft", String.valueOf(left));
            result.add(doctor);
        }
        return ok("doctorList", result);
    }

    static JsonObject doctorInfo(PlatformServer s, JsonObject p) {
        JsonObject doctor = find(s.list("doctors"), "doctorID", str(p, "doctorID"));
        return doctor == null ? fail("未找到该医生") : ok("doctorInfo", doctor);
    }

    /** The schedules of a doctor in a department from today on (only today's when today). */
    static JsonArray schemas(PlatformServer s, JsonObject p, boolean today) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : filter(s.list("schedules"), "doctorID", str(p, "doctorID"))) {
            JsonObject schedule = e.getAsJsonObject();
            int day = num(schedule, "day", -1);
            if (str(schedule, "deptID").equals(str(p, "deptID")) && day >= 0 && (!today || day == 0))
                found.add(schedule);
        }
        found.sort((a, b) -> num(a, "day", 0) - num(b, "day", 0));
        JsonArray result = new JsonArray();
        for (JsonObject schedule : found) {
            LocalDate date = LocalDate.now().plusDays(num(schedule, "day", 0));
            JsonObject schema = new JsonObject();
            schema.addProperty("doctorID", str(schedule, "doctorID"));
            schema.addProperty("regiDate", date.toString());
            schema.addProperty("regiWeekDay", WEEKDAYS[date.getDayOfWeek().getValue() - 1]);
            schema.addProperty("timeFlag", str(schedule, "timeFlag"));
            schema.addProperty("regiNum", String.valueOf(left(schedule)));
            schema.addProperty("regiFee", str(schedule, "regiFee"));
            schema.addProperty("regiTreatFee", str(schedule, "regiTreatFee"));
            result.add(schema);
        }
        return result;
    }

    /** The numbers left on a schedule's time slots. */
    static int left(JsonObject schedule) {
        int left = 0;
        for (JsonElement slot : schedule.getAsJsonArray("slots"))
            left += Math.max(0, num(slot.getAsJsonObject(), "totalNum", 0) - num(slot.getAsJsonObject(), "alreadyNum", 0));
        return left;
    }

    /** The time slots of the doctor's schedule on date (yyyy-MM-dd) with timeFlag scheduleID. */
    static JsonObject slots(PlatformServer s, JsonObject p) {
        for (JsonElement e : filter(s.list("schedules"), "doctorID", str(p, "doctorID"))) {
            JsonObject schedule = e.getAsJsonObject();
            if (str(schedule, "deptID").equals(str(p, "deptID")) && str(schedule, "timeFlag").equals(str(p, "scheduleID"))
                    && LocalDate.now().plusDays(num(schedule, "day", 0)).toString().equals(str(p, "date")))
                return ok("appoSchemaDtlList", schedule.getAsJsonArray("slots"));
        }
        return ok("appoSchemaDtlList", new JsonArray());
    }

    /** Follows (add) or unfollows the doctorID for the user of userKey. */
    static JsonObject follow(PlatformServer s, JsonObject p, boolean add) {
        JsonObject user = s.user(p);
        if (user == null)
            return fail(PlatformServer.KEY_MISMATCH);
        String userID = str(user, "userID");
        String doctorID = str(p, "doctorID");
        if (find(s.list("doctors"), "doctorID", doctorID) == null)
            return fail("未找到该医生");
        JsonArray follows = s.list("follows");
        for (int i = follows.size() - 1; i >= 0; i--) {
            JsonObject f = follows.get(i).getAsJsonObject();
            if (str(f, "userID").equals(userID) && str(f, "doctorID").equals(doctorID))
                follows.remove(i);
        }
        if (add) {
            JsonObject f = new JsonObject();
            f.addProperty("userID", userID);
            f.addProperty("doctorID", doctorID);
            follows.add(f);
        }
        return ok(null, null);
    }

    /** Hospitals (dataType 1) and doctors (dataType 2) whose name holds keyWord, maxCount of each. */
    static JsonArray search(PlatformServer s, JsonObject p) {
        String word = str(p, "keyWord").trim();
        int max = num(p, "maxCount", 5);
        JsonArray result = new JsonArray();
        if (word.isEmpty())
            return result;
        int n = 0;
        for (JsonElement e : s.list("hospitals")) {
            JsonObject h = e.getAsJsonObject();
            if (n < max && str(h, "ourName").contains(word)) {
                JsonObject r = new JsonObject();
                r.addProperty("dataType", "1");
                r.addProperty("hospitalID", str(h, "ourID"));
                r.addProperty("hospitalName", str(h, "ourName"));
                r.addProperty("hospitalLevel", str(h, "hosptialLevel"));
                result.add(r);
                n++;
            }
        }
        n = 0;
        for (JsonElement e : s.list("doctors")) {
            JsonObject d = e.getAsJsonObject();
            if (n < max && str(d, "doctorName").contains(word)) {
                JsonObject r = new JsonObject();
                r.addProperty("dataType", "2");
                for (String key : new String[]{"hospitalID", "hospitalName", "deptID", "deptName", "doctorID", "doctorName", "doctorTitle"})
                    r.addProperty(key, str(d, key));
                result.add(r);
                n++;
            }
        }
        return result;
    }

    /** Page pageNum (1-based) of the sub-departments of clinicalName, with their hospitals. */
    static JsonObject bestDepts(PlatformServer s, JsonObject p) {
        JsonArray all = new JsonArray();
        for (JsonElement e : filter(s.list("departments"), "clinicalName", str(p, "clinicalName"))) {
            JsonObject dept = e.getAsJsonObject();
            if (str(dept, "parentID").equals("999999"))
                continue;
            JsonObject hospital = find(s.list("hospitals"), "ourID", str(dept, "hospitalID"));
            JsonObject best = new JsonObject();
            best.addProperty("hospitalID", str(hospital, "ourID"));
            best.addProperty("hospitalName", str(hospital, "ourName"));
            best.addProperty("hospitalLevel", str(hospital, "hosptialLevel"));
            best.addProperty("deptID", str(dept, "deptID"));
            best.addProperty("deptName", str(dept, "deptName"));
            all.add(best);
        }
        int pageNum = num(p, "pageNum", 1);
        JsonObject reply = PlatformServer.page("deptList", all, pageNum - 1, PAGE_SIZE);
        reply.addProperty("currenPage", pageNum);
        return reply;
    }

    /** Page pageNo (1-based) of the doctors by score, of the hospitals of city category (all when empty). */
    static JsonObject recommended(PlatformServer s, JsonObject p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("doctors")) {
            JsonObject hospital = find(s.list("hospitals"), "ourID", str(e.getAsJsonObject(), "hospitalID"));
            if (str(p, "category").isEmpty() || str(hospital, "cityID").equals(str(p, "category")))
                found.add(e.getAsJsonObject());
        }
        found.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
        JsonArray all = new JsonArray();
        for (JsonObject doctor : found)
            all.add(doctor);
        return PlatformServer.page("doctorList", all, num(p, "pageNo", 1) - 1, PAGE_SIZE);
    }

    /** The guide: one link a symptom to the best departments of its clinical name. */
    static String guide(PlatformServer s) throws Exception {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>您哪里不舒服？</h3>");
        for (JsonElement e : s.list("guides")) {
            JsonObject g = e.getAsJsonObject();
            html.append("<p><a href=\"http://www.patient-portal.example/app/PatiApp/bestDept?departmentName=")
                    .append(URLEncoder.encode(str(g, "clinicalName"), "UTF-8")).append("\">").append(str(g, "symptom"))
                    .append(" → ").append(str(g, "clinicalName")).append("</a></p>");
        }
        return html.append("</body></html>").toString();
    }
}
