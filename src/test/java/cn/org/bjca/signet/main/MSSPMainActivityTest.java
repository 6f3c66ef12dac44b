package cn.org.bjca.signet.main;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norrotro.app.patient.bjca.base.CaUtils;

import app.net.StringUtil;
import cn.org.bjca.signet.DeviceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The SDK's screen: what it does once the network check passes, and the page's calls through its bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class MSSPMainActivityTest {

    private static final String CODE = "{\"port\":\"ActiveUser\",\"path\":\"CA100001\"}";

    private MSSPMainActivity start(Intent intent) {
        server();
        MSSPMainActivity activity = Robolectric.buildActivity(MSSPMainActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        idleUntil(() -> web.getLastLoadedUrl() != null);
        return activity;
    }

    /** The page calls window.signet.dispatchJsAction; the answer is the script it is given back. */
    private static String call(MSSPMainActivity activity, String action, String msg) {
        activity.dispatchJsAction("signet", action, msg);
        ShadowLooper.idleMainLooper();
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void anActivationOpensThePageAndHandsItTheCodeWithTheDevice() {
        MSSPMainActivity activity = start(new Intent().putExtra("requestCode", 1005).putExtra("APP_ID", "YOUR_APP_ID")
                .putExtra("ACTIVE_CODE", CODE));
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("file:///android_asset/MsspClient/index.html#/preActive", web.getLastLoadedUrl());
        assertEquals("YOUR_APP_ID", DeviceStore.getSecureValue(activity, "KEY_APP_ID"));

        web.getWebViewClient().onPageFinished(activity.webView, web.getLastLoadedUrl());
        String script = web.getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:scanActiveCallBack('"));
        assertTrue(script, script.contains(StringUtil.bytesToString(CODE.getBytes())));
    }

    @Test
    public void aSignCodeIsNoActivationCode() {
        MSSPMainActivity activity = start(new Intent().putExtra("requestCode", 1005).putExtra("APP_ID", "YOUR_APP_ID")
                .putExtra("ACTIVE_CODE", "{\"port\":\"SignData\",\"path\":\"T1\"}"));
        ShadowWebView web = shadowOf(activity.webView);
        web.getWebViewClient().onPageFinished(activity.webView, web.getLastLoadedUrl());
        assertEquals("file:///android_asset/MsspClient/index.html#/preActive", web.getLastLoadedUrl());
    }

    @Test
    public void thePagesActionsReachTheBridgeAndItsValuesAreKeptPerUser() {
        MSSPMainActivity activity = start(new Intent().putExtra("requestCode", 1005).putExtra("APP_ID", "YOUR_APP_ID")
                .putExtra("ACTIVE_CODE", CODE));

        call(activity, "setUserRegProperty", "{\"first\":\"张伟\",\"second\":\"13800138000\",\"third\":\"TOKEN\",\"fourth\":\"CA100001\"}");
        String script = call(activity, "userRequestCert", "");
        assertTrue(script, script.startsWith("javascript:userRequestCertCallBack('"));
        assertTrue(script, script.contains("\"name\":\"13800138000\""));
        assertTrue(script, script.endsWith("','http://dev.mssp.example:8080/MSSPServer/m/reqcert')"));

        assertFalse(DeviceStore.hasAllCerts("CA100001", activity));
        script = call(activity, "setUserCertProperty", "{\"transactionId\":\"A\",\"status\":\"B\",\"signatureUrl\":\"C\","
                + "\"certificateUrl\":\"D\",\"timestampToken\":\"13800138000\",\"auditTrail\":\"CA100001\"}");
        assertTrue(script, script.startsWith("javascript:getUserDevInfoCallBack('"));
        assertTrue(DeviceStore.hasAllCerts("CA100001", activity));
        assertEquals("张伟", CaUtils.loadUserList(activity).get("CA100001"));
    }
}
