/*
 * Checks which of the health-record page's four panels shows for each user state, and the CA jobs
 * its buttons start. It checks these against the server's CA accounts, sign jobs and users, and
 * the SDK's own screen. setUp opens the page from the main menu and keeps the fragment. The
 * helpers log a user in, with or without certificates on the device, and then call setupTitleBar,
 * which the page needs in order to choose its panel again. For SDK jobs the test catches the
 * started intent and checks its extras. Where needed it builds the SDK screen and drives its page
 * by dispatching JavaScript actions and reading the calls loaded into its web view. tearDown
 * clears the session and the verification cache, both single instances shared by all tests.
 */
package com.norrotro.app.patient.fragment;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.login;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.ChangeCaPinCodeActivity;
import com.norrotro.app.patient.activitys.MainActivity;
import com.norrotro.app.patient.bjca.base.CaUtils;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.Person;
import com.norrotro.app.patient.zxing.activity.CaptureActivity;

import app.signing.VerificationCache;
import cn.org.bjca.signet.DeviceStore;
import cn.org.bjca.signet.main.MSSPMainActivity;
import signet.client.SignetProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.cert.X509CertificateHolder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;
import platform.PlatformServerTest;

/**
 * The health-record page of the main screen: its panel for each user state and the CA jobs started
 * from its buttons, as far as each reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordFragmentTest {

    /**
     * The record-list address that the web view panel must load once the user is verified.
     */
    private static final String EHR = "https://192.168.250.14:8080/Platform/ehr/ehrapp/toGetMedicalList.html";
    /**
     * Counts across all tests so each CA account made here gets its own msspId: CA91 for the
     * first, CA92 for the second.
     */
    private static int accounts;

    private PlatformServer server;
    private MainActivity activity;
    private HealthRecordFragment page;

    @Before
    public void setUp() {
        server = server();
        activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewGroup) activity.findViewById(R.id.ll_main_menu)).getChildAt(5).performClick();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof HealthRecordFragment)
                page = (HealthRecordFragment) f;
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
        VerificationCache.getInstance().clear();
    }

    /** An activated CA account of the stand-in for the person, as made on another device. */
    private JsonObject caAccount(Person person) {
        // The account goes straight into the server's list, already active and carrying the
        // person's name, phone and card number. No certificates are put on this device.
        JsonObject account = new JsonObject();
        account.addProperty("msspId", "CA9" + (++accounts));
        account.addProperty("name", person.getUserName());
        account.addProperty("mobile", person.getPhoneNum());
        account.addProperty("idCard", person.getCardNum());
        account.addProperty("state", "active");
        server.list("caAccounts").add(account);
        return account;
    }

    /** The user with an activated CA account of the stand-in, and its certificates on this device when stored. */
    private Person loginWithCa(boolean stored) {
        Person person = login();
        // The person's caId now points at the new account.
        person.setCaId(caAccount(person).get("msspId").getAsString());
        SignetProvider store = new SignetProvider(activity);
        if (stored) {
            // Each of the four certificate keys is stored as its name followed by the caId, the
            // same entries whose presence DeviceStore.hasAllCerts reports in the PIN-change test.
            for (String cert : new String[]{"RSA_SIGN_CERT", "SM2_SIGN_CERT", "RSA_LOGIN_CERT", "SM2_LOGIN_CERT"})
                store.saveValue(cert + person.getCaId(), "MIIB");
            // The user-list entry links the caId to the person's name.
            store.saveValue("KEY_USER_LIST", "&&{\"name\":\"" + person.getCaId() + "\",\"value\":\"" + person.getUserName() + "\"}");
        }
        // setupTitleBar is called again so the page chooses its panel for the new state.
        page.setupTitleBar(activity);
        return person;
    }

    private void assertShown(View shown) {
        // Exactly the given panel must be VISIBLE and the other three GONE; an INVISIBLE panel
        // fails the check.
        for (View panel : new View[]{page.caStartLayout, page.certificateChooseLayout, page.pinInputLayout, page.webView})
            assertEquals(panel == shown ? View.VISIBLE : View.GONE, panel.getVisibility());
    }

    private Intent nextSdkScreen() {
        // Waits with peek and then takes the intent with get, so each call consumes one started
        // screen.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MSSPMainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private JsonObject job(String token) {
        // Returns the first sign job whose token matches, or null when none matches.
        for (JsonElement e : server.list("signJobs"))
            if (e.getAsJsonObject().get("token").getAsString().equals(token))
                return e.getAsJsonObject();
        return null;
    }

    @Test
    public void eachUserStateHasItsPanel() {
        // With nobody logged in, the start panel shows and its button opens the login screen.
        assertShown(page.caStartLayout);
        page.caStartLayout.findViewById(R.id.register_new_id).performClick();
        assertEquals("com.norrotro.app.patient.activitys.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Person person = login();
        page.setupTitleBar(activity);
        assertShown(page.certificateChooseLayout);

        // Any caId moves the page to the PIN panel; the id need not exist on the server for this
        // check.
        person.setCaId("CA1");
        page.setupTitleBar(activity);
        assertShown(page.pinInputLayout);

        // Once the verification cache holds the person, the web view shows the record list and the
        // title bar's left button appears.
        VerificationCache.getInstance().markVerified(person);
        page.setupTitleBar(activity);
        assertShown(page.webView);
        assertEquals(EHR, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.getLeftButton().getVisibility());
    }

    @Test
    public void registeringSendsTheUserToTheCaAndActivatesWithItsCode() {
        Person person = login();
        page.setupTitleBar(activity);
        page.certificateChooseLayout.findViewById(R.id.ca_register).performClick();

        Intent sdk = nextSdkScreen();
        assertEquals(1005, sdk.getIntExtra("requestCode", 0));
        // Registering creates the CA account on the server from the person's name, phone and card
        // number. The activation code handed to the SDK screen contains that account's msspId.
        JsonObject account = PlatformServer.find(server.list("caAccounts"), "idCard", person.getCardNum());
        assertEquals(person.getUserName(), account.get("name").getAsString());
        assertEquals(person.getPhoneNum(), account.get("mobile").getAsString());
        assertTrue(sdk.getStringExtra("ACTIVE_CODE").contains(account.get("msspId").getAsString()));
    }

    /** The web view of the SDK's screen, in its container. */
    private static WebView webView(MSSPMainActivity screen) {
        // The SDK screen's layout is the first child of the content view. The loop returns that
        // container's first WebView child.
        ViewGroup container = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; ; i++)
            if (container.getChildAt(i) instanceof WebView)
                return (WebView) container.getChildAt(i);
    }

    /** The SDK's page: runs its action, posts the request of the script that the page is given back to its URL. */
    private static JsonObject pageRequest(MSSPMainActivity screen, String action, String msg) throws Exception {
        // Idling the main looper lets the screen load the script that answers the action into its
        // web view before that script is read.
        screen.dispatchJsAction("signet", action, msg);
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView(screen)).getLastLoadedUrl();
        // The script is taken to end in a call of the form f('BODY','URL'). The text after the
        // last separator, minus its closing two characters, is the URL. The text between the first
        // opening quote and that separator is the body literal, which jsText unescapes before both
        // go to PlatformServerTest.json.
        int split = script.lastIndexOf("','");
        return PlatformServerTest.json(script.substring(split + 3, script.length() - 2), jsText(script.substring(script.indexOf("('") + 2, split)));
    }

    /** The text of a script's string literal, as the page reads it. */
    private static String jsText(String literal) {
        // Each match is a backslash followed by either u and four hex digits or any one character.
        // The first kind becomes the character with that code, for example u0041 after a backslash
        // gives A; the second kind becomes the character itself, so an escaped quote gives a
        // quote.
        Matcher escape = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)").matcher(literal);
        StringBuilder text = new StringBuilder();
        while (escape.find())
            escape.appendReplacement(text, Matcher.quoteReplacement(escape.group(1).length() == 5
                    ? String.valueOf((char) Integer.parseInt(escape.group(1).substring(1), 16)) : escape.group(1)));
        return escape.appendTail(text).toString();
    }

    @Test
    public void fetchingACertificateOpensTheSdksOldUserPageThatStoresTheCasCertificates() throws Exception {
        Person person = login();
        caAccount(person);
        page.setupTitleBar(activity);
        page.certificateChooseLayout.findViewById(R.id.ca_register_certificate_login).performClick();
        Intent sdk = nextSdkScreen();
        assertEquals(1007, sdk.getIntExtra("requestCode", 0));
        assertEquals("YOUR_APP_ID", sdk.getStringExtra("APP_ID"));

        // the page finds the user's account, then asks the CA for its certificates and hands them over
        MSSPMainActivity screen = Robolectric.buildActivity(MSSPMainActivity.class, sdk).setup().get();
        // The page must have loaded once before any action is dispatched to it.
        idleUntil(() -> shadowOf(webView(screen)).getLastLoadedUrl() != null);
        // The third field holds an escaped quote and backslash, so the body parses only if jsText
        // correctly undoes the script's escaping.
        JsonObject user = pageRequest(screen, "userRegiest", "{\"first\":\"" + person.getPhoneNum() + "\",\"second\":\""
                + person.getUserName() + "\",\"third\":\"12\\\"34\\\\56\"}");
        // The account found for the user's phone and name supplies the msspId used in every later
        // call.
        String msspId = user.get("msspId").getAsString();
        screen.dispatchJsAction("signet", "setUserRegProperty", "{\"first\":\"" + person.getUserName() + "\",\"second\":\""
                + person.getPhoneNum() + "\",\"third\":\"TOKEN\",\"fourth\":\"" + msspId + "\"}");
        // With the registration properties set, the certificate request answers with status 0 and
        // the four certificates.
        JsonObject certs = pageRequest(screen, "userRequestCert", "");
        assertEquals("0", certs.get("status").getAsString());
        JsonObject handed = new JsonObject();
        // Each row holds three things: the key the setUserCertProperty message carries, the field
        // of the CA's answer that fills it, and the device-store prefix the value must end up
        // under. The phone and msspId go in the two remaining keys.
        String[][] fields = {{"transactionId", "signRsaCert", "RSA_SIGN_CERT"}, {"status", "signSm2Cert", "SM2_SIGN_CERT"},
                {"signatureUrl", "loginRsaCert", "RSA_LOGIN_CERT"}, {"certificateUrl", "loginSm2Cert", "SM2_LOGIN_CERT"}};
        for (String[] f : fields)
            handed.addProperty(f[0], certs.get(f[1]).getAsString());
        handed.addProperty("timestampToken", person.getPhoneNum());
        handed.addProperty("auditTrail", msspId);
        screen.dispatchJsAction("signet", "setUserCertProperty", handed.toString());
        // Idling lets the screen finish storing before the device store is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(DeviceStore.hasAllCerts(msspId, screen));
        for (String[] f : fields)
            assertEquals(certs.get(f[1]).getAsString(), DeviceStore.getSecureValue(screen, f[2] + msspId));
        // The SM2 signing certificate must parse as an X.509 certificate signed with SM2 and SM3,
        // with a subject that names the msspId.
        X509CertificateHolder sm2 = new X509CertificateHolder(Base64.getDecoder().decode(DeviceStore.getSecureValue(screen, "SM2_SIGN_CERT" + msspId)));
        assertEquals(GMObjectIdentifiers.sm2sign_with_sm3, sm2.getSignatureAlgorithm().getAlgorithm());
        assertTrue(sm2.getSubject().toString().contains(msspId));
        // The SDK's user list now maps the msspId to the user's name.
        assertEquals(person.getUserName(), CaUtils.loadUserList(screen).get(msspId));

        // the page logs the account in; the screen hands its certificate back and the account is the user's
        screen.dispatchJsAction("signet", "setUserAutoLoginResponse", "{\"fieldName\":\"TOKEN\",\"rule\":\""
                + person.getUserName() + "\",\"actual\":\"" + msspId + "\"}");
        // The auto-login response closes the SDK screen. Its result is passed back with
        // receiveResult so the page can act on it.
        assertTrue(screen.isFinishing());
        shadowOf(activity).receiveResult(sdk, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The success toast marks the end of the job, after which both the person and the server's
        // user record carry the msspId.
        idleUntil(() -> ShadowToast.showedToast(activity.getString(R.string.tip_set_ca_id_success)));
        assertEquals(msspId, person.getCaId());
        JsonObject record = PlatformServer.find(server.list("users"), "userID", person.getUserID());
        assertEquals(msspId, record.get("caId").getAsString());
        // The record's caId is emptied again so the server's user does not keep this CA account.
        record.addProperty("caId", "");
    }

    @Test
    public void withoutCertificatesOnTheDeviceTheLoginGoesThroughTheSdkScreen() {
        // Without stored certificates, the PIN login goes through the SDK screen.
        Person person = loginWithCa(false);
        assertShown(page.pinInputLayout);
        // The PIN is typed with spaces around it, and the USER_PIN extra shows it trimmed.
        page.pinInputLayout.<TextView>findViewById(R.id.ca_password_input).setText(" 123456 ");
        page.pinInputLayout.findViewById(R.id.ca_login).performClick();

        Intent sdk = nextSdkScreen();
        assertEquals(1008, sdk.getIntExtra("requestCode", 0));
        assertEquals(person.getCaId(), sdk.getStringExtra("mssp_id"));
        assertEquals(person.getUserName(), sdk.getStringExtra("USER_NAME"));
        assertEquals(person.getCardNum(), sdk.getStringExtra("ID_CARD_NUMBER"));
        assertEquals("123456", sdk.getStringExtra("USER_PIN"));
        // The sign job named in the extras exists on the server with the login's description.
        assertEquals("深圳卫生健康档案系统登录", job(sdk.getStringExtra("SIGN_JOB_ID")).get("des").getAsString());
    }

    @Test
    public void withCertificatesTheLoginSignsInTheBackgroundAndReportsItsEndOnce() throws Exception {
        // With certificates stored, no SDK screen is started and the job is signed in the
        // background.
        Person person = loginWithCa(true);
        page.pinInputLayout.<TextView>findViewById(R.id.ca_password_input).setText("123456");
        page.pinInputLayout.findViewById(R.id.ca_login).performClick();

        String failed = activity.getString(R.string.error_server);
        // The wait ends on the server-error toast, which is how this login ends here even though
        // the account received an access token.
        idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        JsonObject account = PlatformServer.find(server.list("caAccounts"), "msspId", person.getCaId());
        assertNotNull(account.get("accessToken"));
        // the job of this login was signed as far as the server's share of its digest
        JsonObject job = server.list("signJobs").get(server.list("signJobs").size() - 1).getAsJsonObject();
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(job.get("des").getAsString().getBytes(StandardCharsets.UTF_8));
        assertEquals(Base64.getEncoder().encodeToString(digest), job.get("digest").getAsString());
        // Exactly one toast was shown, no SDK screen was started, and the PIN panel still shows.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        assertShown(page.pinInputLayout);
    }

    @Test
    public void aScannedCodeIsSignedThroughTheSdkScreenAndItsFailureShown() {
        Person person = loginWithCa(true);
        // The title bar's right button starts the scanner for a result. The scan is answered by
        // hand with JSON whose certificate field names the job.
        activity.getRightButton().performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "{\"certificate\":\"JOB7\"}"));

        Intent sdk = nextSdkScreen();
        // The job id from the scan and the user's caId reach the SDK sign screen.
        assertEquals(1002, sdk.getIntExtra("requestCode", 0));
        assertEquals("JOB7", sdk.getStringExtra("SIGN_JOB_ID"));
        assertEquals(person.getCaId(), sdk.getStringExtra("mssp_id"));

        // the user leaves the SDK's sign popup: E0001
        shadowOf(activity).receiveResult(sdk, 1002, new Intent().putExtra("resultCode", "E0001").putExtra("signId", "JOB7"));
        // The SDK's answer is fed back under the same request code, and the page shows the
        // server-error toast for it.
        idleUntil(() -> activity.getString(R.string.error_server).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changingThePinDeletesTheDevicesCertificateAndLogsInAgain() {
        Person person = loginWithCa(true);
        page.pinInputLayout.findViewById(R.id.ca_login_change).performClick();
        Intent change = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChangeCaPinCodeActivity.class.getName(), change.getComponent().getClassName());

        ChangeCaPinCodeActivity screen = Robolectric.buildActivity(ChangeCaPinCodeActivity.class, change).setup().get();
        TextView phone = screen.findViewById(R.id.ic_input_1).findViewById(R.id.edt_ic_input);
        TextView card = screen.findViewById(R.id.ic_input_2).findViewById(R.id.edt_ic_input);
        phone.setText(person.getPhoneNum());
        // A card number that is not the person's is refused: the screen stays open and the device
        // keeps its certificates.
        card.setText("110101199001010011");
        screen.getRightButton().performClick();
        assertFalse(screen.isFinishing());
        assertTrue(DeviceStore.hasAllCerts(person.getCaId(), activity));

        // With the person's own card number, the screen ends with RESULT_OK and the certificates
        // are gone, as checked through the application context.
        card.setText(person.getCardNum());
        screen.getRightButton().performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(DeviceStore.hasAllCerts(person.getCaId(), RuntimeEnvironment.getApplication()));

        // The new PIN is typed before the result is delivered, since the page logs in again with
        // whatever the field holds.
        page.pinInputLayout.<TextView>findViewById(R.id.ca_password_input).setText("654321");
        shadowOf(activity).receiveResult(change, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // Because the certificates were deleted, the renewed login goes through the SDK screen
        // with the new PIN.
        Intent sdk = nextSdkScreen();
        assertEquals(1008, sdk.getIntExtra("requestCode", 0));
        assertEquals("654321", sdk.getStringExtra("USER_PIN"));
    }
}
