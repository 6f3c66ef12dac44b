package cn.org.bjca.signet.main;

import static com.norrotro.app.patient.TestSupport.idleUntil;
import static com.norrotro.app.patient.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

    private static final String CODE = "{\"port\":\"ActiveUser\",\"path\":\"CA100001\"}";

    private MSSPMainActivity start(Intent intent) {
        server();
        MSSPMainActivity activity = Robolectric.buildActivity(MSSPMainActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        idleUntil(() -> web.getLastLoadedUrl() != null);
        return activity;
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
}
