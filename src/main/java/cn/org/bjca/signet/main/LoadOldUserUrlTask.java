/*
 * Runnable posted for request code 1007. It loads the configured MSSP_OLDUSER_URL into the
 * activity's WebView.
 */
package cn.org.bjca.signet.main;

import cn.org.bjca.signet.SignetConfig;

class LoadOldUserUrlTask implements Runnable {
    final MSSPMainActivity activity;

    LoadOldUserUrlTask(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.webView.loadUrl(SignetConfig.lookupConfigValue("MSSP_OLDUSER_URL"));
    }
}
