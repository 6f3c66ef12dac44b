/*
 * Part of the platform server stand-in (see PlatformServer): the CA sign-in service. The platform's
 * CA paths (/Platform/g/userregApp, loginRequest, loginverifyApp; the health-record page; saving a
 * user's CA id) and the signing SDK's server (SERVICE_URL .../MSSPServer/m/: userreg, useractive,
 * reqcert from its page; userlogin, getsigndata, signdata, signdatafinish, reportbug from the SDK).
 * Accounts (caAccounts), sign jobs (signJobs) and access tokens are kept in the data.
 */
package platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.bouncycastle.cert.jcajce.JcaX509v1CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

import static platform.PlatformServer.fail;
import static platform.PlatformServer.find;
import static platform.PlatformServer.ok;
import static platform.PlatformServer.str;

/**
 * Registers the CA login and signing paths, keeping accounts in caAccounts and jobs in signJobs of
 * the shared data. An account is created by register and activated by useractive with a PIN hash;
 * it then gets generated certificates from reqcert and an access token from userlogin. A login job
 * from loginRequest goes through getsigndata, then signdata (which stores the digest and returns
 * an HMAC under a random key made when the class loads), then signdatafinish (which marks it
 * signed). loginVerify accepts the job once, when the posted signature matches, and job() never
 * returns it after that. Replies use three envelope shapes: resultCode, status or code, each with
 * a message.
 */
final class SigningRoutes {

    private static final String MSSP = "/MSSPServer/m/";
    /** The key of the server's share of a signature. */
    private static final byte[] SERVER_KEY = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    static void register(final PlatformServer s) {
        s.route("/Platform/g/userregApp", p -> register(s, p));
        s.route("/Platform/g/loginRequest", p -> loginRequest(s, p));
        s.route("/Platform/g/loginverifyApp", p -> loginVerify(s, p));
        s.route("/Platform/ehr/ehrapp/toGetMedicalList.html", p -> records(s));
        s.route("/app/PatiApp/saveCaInfo", p -> saveCaId(s, p));
        s.route(MSSP + "userreg", p -> userreg(s, p));
        s.route(MSSP + "useractive", p -> useractive(s, p));
        s.route(MSSP + "reqcert", p -> reqcert(s, p));
        s.route(MSSP + "userlogin", p -> userlogin(s, p));
        s.route(MSSP + "getsigndata", p -> getsigndata(s, p));
        s.route(MSSP + "signdata", p -> signdata(s, p));
        s.route(MSSP + "signdatafinish", p -> signdatafinish(s, p));
        s.route(MSSP + "reportbug", p -> {
            s.list("crashReports").add(p);
            return status("0", "成功");
        });
    }

    // ---- the platform ----

    /** A new CA account for name, mobile and idCard; its activation code goes back as userId. */
    static JsonObject register(PlatformServer s, JsonObject p) {
        if (str(p, "name").isEmpty() || str(p, "mobile").isEmpty() || str(p, "idCard").isEmpty())
            return result("-1", "注册信息不完整");
        JsonObject account = find(s.list("caAccounts"), "idCard", str(p, "idCard"));
        if (account == null) {
            account = new JsonObject();
            account.addProperty("msspId", "CA" + (100001 + s.list("caAccounts").size()));
            account.addProperty("state", "registered");
            s.list("caAccounts").add(account);
        }
        for (String key : new String[]{"name", "mobile", "idCard", "idCardType", "appId"})
            account.addProperty(key, str(p, key));
        JsonObject code = new JsonObject();
        code.addProperty("port", "ActiveUser");
        code.addProperty("path", str(account, "msspId"));
        JsonObject reply = result("0", "成功");
        reply.addProperty("userId", code.toString());
        return reply;
    }

    /** A sign job for the login described by des; its token signs the login. */
    static JsonObject loginRequest(PlatformServer s, JsonObject p) {
        JsonObject job = new JsonObject();
        job.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        job.addProperty("des", str(p, "des"));
        job.addProperty("state", "waiting");
        s.list("signJobs").add(job);
        JsonObject reply = result("0", "成功");
        reply.addProperty("token", str(job, "token"));
        return reply;
    }

    /** The login is good when its job was signed with a certificate and is verified once. */
    static JsonObject loginVerify(PlatformServer s, JsonObject p) {
        JsonObject job = find(s.list("signJobs"), "token", str(p, "signtoken"));
        if (job == null || !str(job, "state").equals("signed") || str(p, "cert").isEmpty()
                || !str(p, "signature").equals(str(job, "signature")))
            return result("-1", "签名验证失败");
        job.addProperty("state", "verified");
        return result("0", "成功");
    }

    static String records(PlatformServer s) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>健康档案</title></head><body><h3>就诊记录</h3>");
        for (JsonElement e : s.list("ehrRecords")) {
            JsonObject r = e.getAsJsonObject();
            html.append("<p>").append(str(r, "date")).append(" ").append(str(r, "hospitalName")).append(" ")
                    .append(str(r, "deptName")).append("：").append(str(r, "diagnosis")).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    /** The user's CA id, from an account activated with the user's ID card. */
    static JsonObject saveCaId(PlatformServer s, JsonObject p) {
        JsonObject user = s.user(p);
        if (user == null)
            return fail(PlatformServer.KEY_MISMATCH);
        JsonObject info = p.has("userInfo") ? p.getAsJsonObject("userInfo") : new JsonObject();
        JsonObject account = find(s.list("caAccounts"), "msspId", str(info, "caId"));
        if (account == null || !str(account, "state").equals("active") || !str(account, "idCard").equals(str(user, "cardNum")))
            return fail("CA证书与用户不符");
        user.addProperty("caId", str(account, "msspId"));
        return ok(null, null);
    }

    // ---- the SDK's server ----

    /** The page's registration: mobile (accountId) and name (sessionId) of a registered account. */
    static JsonObject userreg(PlatformServer s, JsonObject p) {
        JsonObject account = find(s.list("caAccounts"), "mobile", str(p, "accountId"));
        if (account == null || !str(account, "name").equals(str(p, "sessionId")))
            return status("-1", "用户未注册");
        JsonObject reply = status("0", "成功");
        reply.addProperty("msspId", str(account, "msspId"));
        return reply;
    }

    /** Activation of the account (lastName) with the PIN's hash (suffix). */
    static JsonObject useractive(PlatformServer s, JsonObject p) {
        JsonObject account = find(s.list("caAccounts"), "msspId", str(p, "lastName"));
        if (account == null || str(p, "suffix").isEmpty())
            return status("-1", "激活信息错误");
        account.addProperty("pinHash", str(p, "suffix"));
        account.addProperty("state", "active");
        return status("0", "成功");
    }

    /** The four certificates of the active account of the mobile (name). */
    static JsonObject reqcert(PlatformServer s, JsonObject p) throws Exception {
        JsonObject account = find(s.list("caAccounts"), "mobile", str(p, "name"));
        if (account == null || !str(account, "state").equals("active"))
            return status("-1", "用户未激活");
        String subject = "CN=" + str(account, "name") + ",UID=" + str(account, "msspId");
        JsonObject reply = status("0", "成功");
        reply.addProperty("msspId", str(account, "msspId"));
        reply.addProperty("mobile", str(account, "mobile"));
        reply.addProperty("signRsaCert", certificate(subject, false));
        reply.addProperty("signSm2Cert", certificate(subject, true));
        reply.addProperty("loginRsaCert", certificate(subject, false));
        reply.addProperty("loginSm2Cert", certificate(subject, true));
        return reply;
    }

    /** An access token for the active account (requestStatus). */
    static JsonObject userlogin(PlatformServer s, JsonObject p) {
        JsonObject account = find(s.list("caAccounts"), "msspId", str(p, "requestStatus"));
        if (account == null || !str(account, "state").equals("active"))
            return status("-1", "用户未激活");
        String token = UUID.randomUUID().toString().replace("-", "");
        account.addProperty("accessToken", token);
        JsonObject reply = status("0", "成功");
        reply.addProperty("accessToken", token);
        return reply;
    }

    /** The sign job (certificate) for the holder of the access token (userId). */
    static JsonObject getsigndata(PlatformServer s, JsonObject p) {
        JsonObject job = job(s, str(p, "userId"), str(p, "certificate"));
        if (job == null)
            return code("-1", "签名任务不存在");
        JsonObject reply = code("0", str(job, "des"));
        reply.addProperty("status", "0");
        reply.addProperty("deviceId", "sha1withrsa");
        reply.addProperty("userId", str(job, "token"));
        reply.addProperty("documentId", Base64.getEncoder().encodeToString(str(job, "des").getBytes(StandardCharsets.UTF_8)));
        reply.addProperty("operation", "CLEAR_DATA");
        reply.addProperty("authMode", "AUTH");
        return reply;
    }

    /** The server's share of the signature of the job's digest (postalCode). */
    static JsonObject signdata(PlatformServer s, JsonObject p) throws Exception {
        JsonObject job = job(s, str(p, "identifier"), str(p, "street"));
        if (job == null || str(p, "postalCode").isEmpty())
            return code("-1", "签名任务不存在");
        job.addProperty("digest", str(p, "postalCode"));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SERVER_KEY, "HmacSHA256"));
        JsonObject reply = code("0", "成功");
        reply.addProperty("token", Base64.getEncoder().encodeToString(mac.doFinal(str(p, "postalCode").getBytes(StandardCharsets.UTF_8))));
        return reply;
    }

    /** The client's finished signature (displayName) of the job (username). */
    static JsonObject signdatafinish(PlatformServer s, JsonObject p) {
        JsonObject job = job(s, str(p, "identifier"), str(p, "username"));
        if (job == null || !job.has("digest") || str(p, "displayName").isEmpty())
            return code("-1", "签名任务不存在");
        job.addProperty("signature", str(p, "displayName"));
        job.addProperty("state", "signed");
        return code("0", "成功");
    }

    /** The waiting job of the token, when the access token belongs to an account. */
    private static JsonObject job(PlatformServer s, String accessToken, String token) {
        if (accessToken.isEmpty() || find(s.list("caAccounts"), "accessToken", accessToken) == null)
            return null;
        JsonObject job = find(s.list("signJobs"), "token", token);
        return job == null || str(job, "state").equals("verified") ? null : job;
    }

    private static String certificate(String subject, boolean sm2) throws Exception {
        if (Security.getProvider("BC") == null)
            Security.addProvider(new BouncyCastleProvider());
        KeyPairGenerator gen = KeyPairGenerator.getInstance(sm2 ? "EC" : "RSA", "BC");
        if (sm2)
            gen.initialize(new ECGenParameterSpec("sm2p256v1"));
        else
            gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        JcaX509v1CertificateBuilder cert = new JcaX509v1CertificateBuilder(new X500Principal("CN=CA stand-in"),
                BigInteger.valueOf(System.nanoTime()), new Date(System.currentTimeMillis() - 86400000L),
                new Date(System.currentTimeMillis() + 365 * 86400000L), new X500Principal(subject), pair.getPublic());
        JcaContentSignerBuilder signer = new JcaContentSignerBuilder(sm2 ? "SM3WITHSM2" : "SHA256WITHRSA").setProvider("BC");
        return Base64.getEncoder().encodeToString(cert.build(signer.build(pair.getPrivate())).getEncoded());
    }

    private static JsonObject result(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", code);
        reply.addProperty("resultMessage", message);
        return reply;
    }

    private static JsonObject status(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject code(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }
}
