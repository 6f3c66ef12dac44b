/*
 * Part of the platform server stand-in (see PlatformServer): the paths of the start and core screens —
 * login and user info, provinces and cities, hospitals near a location, the news list and its articles,
 * the home page, photos, and "/" (time requests and connection checks read only the Date header).
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import static platform.PlatformServer.fail;
import static platform.PlatformServer.find;
import static platform.PlatformServer.filter;
import static platform.PlatformServer.num;
import static platform.PlatformServer.ok;
import static platform.PlatformServer.str;

final class CoreRoutes {

    static void register(final PlatformServer s) {
        s.route("/", p -> "<html><body>平台服务</body></html>");
        s.route("/app/PatiApp/login", p -> login(s, p));
        s.route("/app/PatiApp/personalInfo", p -> personalInfo(s, p));
        s.route("/app/PatiApp/getProvinceList", p -> s.list("provinces"));
        s.route("/app/PatiApp/getCityList", p -> s.list("cities"));
        s.route("/app/PatiApp/today/getNearHospitals", p -> nearHospitals(s, p));
        s.route("/app/PatiApp/getInfoList", p -> news(s, p));
        s.route("/app/PatiApp/news", p -> article(s, p));
        s.route("/app/PatiApp/health", p -> home(s));
        s.route("/app/PatiApp/photo", CoreRoutes::photo);
    }

    /** phoneNum and pwd: the user's info and a new userKey. */
    static JsonObject login(PlatformServer s, JsonObject p) {
        JsonObject user = find(s.list("users"), "phoneNum", str(p, "phoneNum"));
        if (user == null || !str(user, "pwd").equals(str(p, "pwd")))
            return fail("用户名或密码错误");
        JsonObject reply = ok("userInfo", person(user));
        reply.addProperty("userKey", s.login(user));
        return reply;
    }

    static JsonObject personalInfo(PlatformServer s, JsonObject p) {
        JsonObject user = s.user(p);
        if (user == null)
            return fail(PlatformServer.KEY_MISMATCH);
        if (!str(p, "userID").isEmpty() && !str(p, "userID").equals(str(user, "userID")))
            return fail("未找到该用户信息");
        return ok("userInfo", person(user));
    }

    /** The user as the Person model reads it: without the password. */
    static JsonObject person(JsonObject user) {
        JsonObject person = user.deepCopy();
        person.remove("pwd");
        return person;
    }

    /** The hospitals of cityID (all when empty), nearest to (local_x = lng, local_y = lat) first. */
    static JsonObject nearHospitals(PlatformServer s, JsonObject p) {
        final double lng = Double.parseDouble(str(p, "local_x"));
        final double lat = Double.parseDouble(str(p, "local_y"));
        List<JsonElement> hospitals = new ArrayList<>();
        for (JsonElement h : filter(s.list("hospitals"), "cityID", str(p, "cityID")))
            hospitals.add(h);
        hospitals.sort((a, b) -> Double.compare(distance(a.getAsJsonObject(), lng, lat), distance(b.getAsJsonObject(), lng, lat)));
        JsonArray sorted = new JsonArray();
        for (JsonElement h : hospitals)
            sorted.add(h);
        return ok("hospitalList", sorted);
    }

    /** Great-circle distance in metres. */
    static double distance(JsonObject hospital, double lng, double lat) {
        double lat2 = Math.toRadians(Double.parseDouble(str(hospital, "local_y")));
        double lat1 = Math.toRadians(lat);
        double dLng = Math.toRadians(Double.parseDouble(str(hospital, "local_x")) - lng);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** News whose title holds word, page resultOffset (0-based) of maxResult items. */
    static JsonObject news(PlatformServer s, JsonObject p) {
        String word = str(p, "word");
        JsonArray found = new JsonArray();
        for (JsonElement n : s.list("news"))
            if (str(n.getAsJsonObject(), "title").contains(word))
                found.add(n);
        return PlatformServer.page("newsList", found, num(p, "resultOffset", 0), num(p, "maxResult", 10));
    }

    static String article(PlatformServer s, JsonObject p) {
        JsonObject n = find(s.list("news"), "newsID", str(p, "newsID"));
        if (n == null)
            return "<html><body>未找到该资讯</body></html>";
        return "<html><head><meta charset=\"utf-8\"><title>" + str(n, "title") + "</title></head><body><h3>" + str(n, "title")
                + "</h3><p>" + str(n, "typeName") + " · " + str(n, "authorName") + "</p><p>" + str(n, "content") + "</p></body></html>";
    }

    /** The home page: one link per clinical department name, which the app opens as its best departments. */
    static String home(PlatformServer s) throws Exception {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement d : s.list("departments"))
            names.add(str(d.getAsJsonObject(), "clinicalName"));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>按科室找医生</h3>");
        for (String name : names)
            html.append("<p><a href=\"http://www.patient-portal.example/app/PatiApp/bestDept?departmentName=")
                    .append(URLEncoder.encode(name, "UTF-8")).append("\">").append(name).append("</a></p>");
        return html.append("</body></html>").toString();
    }

    /** A plain square PNG whose colour follows the id. */
    static byte[] photo(JsonObject p) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((str(p, "id").hashCode() & 0xff) / 255f, 0.4f, 0.85f);
        for (int y = 0; y < 64; y++)
            for (int x = 0; x < 64; x++)
                image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
