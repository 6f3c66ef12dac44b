/*
 * Part of the platform server stand-in (see PlatformServer): the paths of the account screens — the phone
 * number check and the SMS code of sign-up and password reset, new accounts, new and changed passwords, the
 * user's personal info, and the user's system messages, paged.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static platform.PlatformServer.fail;
import static platform.PlatformServer.filter;
import static platform.PlatformServer.find;
import static platform.PlatformServer.num;
import static platform.PlatformServer.ok;
import static platform.PlatformServer.str;

final class AccountRoutes {

    static final int SYSTEM_INFO_PAGE_SIZE = 10;
    private static final SecureRandom random = new SecureRandom();

    static void register(final PlatformServer s) {
        s.route("/app/PatiApp/checkPhoneNumber", p -> checkPhoneNumber(s, p));
        s.route("/app/PatiApp/sendMessage", p -> sendMessage(s, p));
        s.route("/app/PatiApp/addUser", p -> addUser(s, p));
        s.route("/app/PatiApp/setNewPwd", p -> setNewPwd(s, p));
        s.route("/app/PatiApp/changePassword", p -> changePassword(s, p));
        s.route("/app/PatiApp/userInfoUpdate", p -> userInfoUpdate(s, p));
        s.route("/app/PatiApp/getSystemInfo", p -> systemInfo(s, p));
    }

    /** Status "1" when no account has the phone number yet, else "-1". */
    static JsonObject checkPhoneNumber(PlatformServer s, JsonObject p) {
        return find(s.list("users"), "phoneNum", str(p, "phoneNum")) == null ? ok(null, null) : fail("该手机号已注册");
    }

    /** Makes a new six-digit code for the phone, keeps it (smsCodes) and answers it as the whole body. */
    static String sendMessage(PlatformServer s, JsonObject p) {
        String phone = str(p, "phoneNum");
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject sent = find(s.list("smsCodes"), "phoneNum", phone);
        if (sent == null) {
            sent = new JsonObject();
            sent.addProperty("phoneNum", phone);
            s.list("smsCodes").add(sent);
        }
        sent.addProperty("code", code);
        return code;
    }

    /** A new account for a phone number that has none, with the next userID. */
    static JsonObject addUser(PlatformServer s, JsonObject p) {
        String phone = str(p, "phoneNum");
        JsonArray users = s.list("users");
        if (!phone.matches("1\\d{10}"))
            return fail("手机号码格式不正确");
        if (find(users, "phoneNum", phone) != null)
            return fail("该手机号已注册");
        if (str(p, "pwd").isEmpty())
            return fail("密码不能为空");
        int id = 0;
        for (JsonElement u : users)
            id = Math.max(id, num(u.getAsJsonObject(), "userID", 0));
        JsonObject user = new JsonObject();
        user.addProperty("userID", String.valueOf(id + 1));
        user.addProperty("patientID", "P" + (id + 1));
        user.addProperty("phoneNum", phone);
        user.addProperty("pwd", str(p, "pwd"));
        user.addProperty("userName", phone);
        user.addProperty("deviceToken", str(p, "deviceToken"));
        users.add(user);
        return ok(null, null);
    }

    /** The forgotten password of the account with phoneNum replaced by newPwd. */
    static JsonObject setNewPwd(PlatformServer s, JsonObject p) {
        JsonObject user = find(s.list("users"), "phoneNum", str(p, "phoneNum"));
        if (user == null)
            return fail("该账户未注册");
        if (str(p, "newPwd").isEmpty())
            return fail("密码不能为空");
        user.addProperty("pwd", str(p, "newPwd"));
        return ok(null, null);
    }

    /** The logged-in user's password, when oldPwd is the current one. */
    static JsonObject changePassword(PlatformServer s, JsonObject p) {
        JsonObject user = s.user(p);
        if (user == null)
            return fail(PlatformServer.KEY_MISMATCH);
        if (!str(user, "pwd").equals(str(p, "oldPwd")))
            return fail("原密码错误");
        if (str(p, "newPwd").isEmpty())
            return fail("密码不能为空");
        user.addProperty("pwd", str(p, "newPwd"));
        return ok(null, null);
    }

    /** userInfo (a Person) over the logged-in user's fields; the ids, phone number and password stay. */
    static JsonObject userInfoUpdate(PlatformServer s, JsonObject p) {
        JsonObject user = s.user(p);
        if (user == null)
            return fail(PlatformServer.KEY_MISMATCH);
        JsonObject info = p.getAsJsonObject("userInfo");
        if (info == null || !str(info, "userID").equals(str(user, "userID")))
            return fail("未找到该用户信息");
        for (Map.Entry<String, JsonElement> e : info.entrySet())
            if (!e.getKey().matches("userID|patientID|phoneNum|pwd"))
                user.add(e.getKey(), e.getValue());
        return ok(null, null);
    }

    /** The user's system messages, newest first, page pageNo (from 1). */
    static JsonObject systemInfo(PlatformServer s, JsonObject p) {
        JsonObject user = s.user(p);
        if (user == null)
            return fail(PlatformServer.KEY_MISMATCH);
        List<JsonElement> mine = new ArrayList<>();
        for (JsonElement m : filter(s.list("systemMessages"), "userID", str(user, "userID")))
            mine.add(m);
        mine.sort((a, b) -> str(b.getAsJsonObject(), "createTime").compareTo(str(a.getAsJsonObject(), "createTime")));
        JsonArray sorted = new JsonArray();
        for (JsonElement m : mine)
            sorted.add(m);
        return PlatformServer.page("sysMsgList", sorted, num(p, "pageNo", 1) - 1, SYSTEM_INFO_PAGE_SIZE);
    }
}
