/*
 * Drives MSSPMainActivity under Robolectric against PlatformServer. start builds the activity with
 * the given extras and idles until its WebView has loaded a URL, which marks the point where the
 * network check has passed. The tests cover several cases: an activation loads the local page and
 * hands it the code, page calls from another thread are deferred to the main looper, a sign-in
 * without certificates ends with E0003, and a code with another port is not used for activation.
 */
package cn.org.bjca.signet.main;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.net.StringUtil;
import cn.org.bjca.signet.DeviceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The SDK's screen: what it does once the network check passes.
 */
@RunWith(RobolectricTestRunner.class)
public class MSSPMainActivityTest {

    /**
     * An activation code as JSON with port ActiveUser; the last test swaps in port SignData to
     * show that the port decides.
     */
    private static final String CODE = "{\"port\":\"ActiveUser\",\"path\":\"CA100001\"}";

    private MSSPMainActivity start(Intent intent) {
        server();
        MSSPMainActivity activity = Robolectric.buildActivity(MSSPMainActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        // The load follows asynchronous work, so the looper is idled until the shadow has recorded
        // a URL.
        idleUntil(() -> web.getLastLoadedUrl() != null);
        return activity;
    }

    @Test
    public void anActivationOpensThePageAndHandsItTheCodeWithTheDevice() {
        MSSPMainActivity activity = start(new Intent().putExtra("requestCode", 1005).putExtra("APP_ID", "YOUR_APP_ID")
                .putExtra("ACTIVE_CODE", CODE));
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("file:///android_asset/MsspClient/index.html#/preActive", web.getLastLoadedUrl());
        // The APP_ID extra has been saved as a secure value by the time the page loads.
        assertEquals("YOUR_APP_ID", DeviceStore.getSecureValue(activity, "KEY_APP_ID"));

        // The end of the page load is simulated by hand; only then is the code sent to the page as
        // a javascript: URL.
        web.getWebViewClient().onPageFinished(activity.webView, web.getLastLoadedUrl());
        String script = web.getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:scanActiveCallBack('"));
        // The code goes in the form StringUtil.bytesToString gives its bytes, not as raw JSON.
        assertTrue(script, script.contains(StringUtil.bytesToString(CODE.getBytes())));
    }

    @Test
    public void thePagesCallsFromTheBridgeThreadTouchTheScreenOnItsOwnThread() throws Exception {
        MSSPMainActivity activity = start(new Intent().putExtra("requestCode", 1005).putExtra("APP_ID", "YOUR_APP_ID")
                .putExtra("ACTIVE_CODE", CODE));
        ShadowWebView web = shadowOf(activity.webView);
        // A plain thread takes the role of the WebView's bridge thread, which is never the main
        // looper.
        Thread bridge = new Thread(() -> {
            activity.dispatchJsAction("signet", "clearHistory", "");
            activity.dispatchJsAction("signet", "initMethod", "");
            activity.dispatchJsAction("signet", "alertError", "网络异常");
        });
        bridge.start();
        bridge.join();
        // Straight after the calls nothing has changed on screen: the work was posted, not done.
        assertFalse(web.wasClearHistoryCalled());
        assertEquals("file:///android_asset/MsspClient/index.html#/preActive", web.getLastLoadedUrl());
        // Running the posted tasks applies all three calls: the history is cleared, initMethod's
        // callback is loaded and the error text is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.wasClearHistoryCalled());
        assertEquals("javascript:initMethodCallBack('1')", web.getLastLoadedUrl());
        assertEquals("网络异常", activity.<TextView>findViewById(0x20000002).getText().toString());
    }

    @Test
    public void aSignInWithoutTheCertificatesEndsTheScreenWithE0003Alone() {
        MSSPMainActivity activity = start(new Intent().putExtra("requestCode", 1008).putExtra("APP_ID", "YOUR_APP_ID")
                .putExtra("mssp_id", "CA100001").putExtra("USER_NAME", "张三").putExtra("ID_CARD_NUMBER", "11010119900307803X")
                .putExtra("USER_PIN", "123456").putExtra("SIGN_JOB_ID", "JOB7"));
        activity.dispatchJsAction("signet", "setUserAutoLoginResponse", "{\"fieldName\":\"TOKEN\",\"rule\":\"张三\",\"actual\":\"CA100001\"}");
        // The screen finishes after asynchronous work, so the looper runs until isFinishing holds,
        // and then once more for what finishing posts.
        idleUntil(activity::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("E0003", shadowOf(activity).getResultIntent().getStringExtra("resultCode"));
        // The result code is the only outcome: no view with this id was ever added to the screen.
        assertNull(activity.findViewById(0x20000003));
    }

    @Test
    public void aSignCodeIsNoActivationCode() {
        MSSPMainActivity activity = start(new Intent().putExtra("requestCode", 1005).putExtra("APP_ID", "YOUR_APP_ID")
                .putExtra("ACTIVE_CODE", "{\"port\":\"SignData\",\"path\":\"T1\"}"));
        ShadowWebView web = shadowOf(activity.webView);
        // Even after the page finishes loading, the URL is still the page itself, because a
        // SignData code is not passed on as an activation.
        web.getWebViewClient().onPageFinished(activity.webView, web.getLastLoadedUrl());
        assertEquals("file:///android_asset/MsspClient/index.html#/preActive", web.getLastLoadedUrl());
    }
}
