/*
 * Reads the web view history of the activity when run, so it must run on the thread that may touch
 * that web view.
 */
package cn.org.bjca.signet.main;

/**
 * The page's pageBack: one page back, or out of the SDK screen from its first page.
 */
class PageBackTask implements Runnable {
    final MSSPMainActivity activity;

    PageBackTask(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            // Finishing closes the whole SDK screen, not just the page.
            activity.finish();
        }
    }
}
