// Stand-in for Umeng's update agent: the listener that UmengUpdateAgent tells the outcome of a check.
package com.umeng.update;

public interface UmengUpdateListener {
    /** The status UmengUpdateAgent.update reports: this app is the latest. */
    int NO_UPDATE = 1;

    /**
     * Umeng's listener also receives an UpdateResponse.
     */
    void onUpdateReturned(int status);
}
