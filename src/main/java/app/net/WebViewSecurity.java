/*
 * Sets up the SDK's WebView and decides SSL errors against a static list of certificates read from
 * the app's assets. loadCertificateAssets must run before any page error is handled: until it
 * does, the list is empty and handleSslError cancels every rejected page. Both filling the list
 * and looking up in it turn a certificate's DER encoding into text with StringUtil.bytesToString,
 * so a match means an identical encoding.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import cn.org.bjca.signet.SignetConfig;

/**
 * The settings of the SDK's web page and the certificates it trusts beyond the system's.
 */
public class WebViewSecurity {

    private static final String CERT_ASSETS = "MsspClient/certs";

    /** Base64 forms of the certificates in the assets. */
    private static final List<String> pins = new ArrayList<>();

    /**
     * The local page runs script, keeps its state and posts to the SDK's server.
     */
    public static void configureWebView(WebView webView, Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // Each load fetches from the network instead of from the web view's cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * A page whose certificate the system rejects goes on only when the certificate is one of the
     * assets'.
     */
    public static void handleSslError(Activity activity, WebView webView, SslErrorHandler handler, SslError error) {
        X509Certificate certificate = error.getCertificate().getX509Certificate();
        try {
            // Only a byte-identical certificate matches. A null certificate, or one whose encoding
            // fails, is cancelled.
            if (certificate != null && pins.contains(StringUtil.bytesToString(certificate.getEncoded()))) {
                handler.proceed();
                return;
            }
        } catch (CertificateException e) {
            // not readable: rejected below
        }
        handler.cancel();
    }

    /**
     * Reads the trusted certificates from the assets and gives the address of the SDK's server,
     * which they stand for.
     */
    public static String loadCertificateAssets(Context context) throws IOException, CertificateException {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        // The list is cleared first, so a second call replaces it instead of adding duplicates.
        pins.clear();
        for (String name : context.getAssets().list(CERT_ASSETS)) {
            InputStream in = context.getAssets().open(CERT_ASSETS + "/" + name);
            // Every file in the folder must parse as an X.509 certificate; otherwise a
            // CertificateException leaves the method with the list partly filled.
            pins.add(StringUtil.bytesToString(factory.generateCertificate(in).getEncoded()));
            in.close();
        }
        return SignetConfig.lookupConfigValue(SignetConfig.KEY_SERVICE_URL);
    }
}
