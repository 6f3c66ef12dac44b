/*
 * One method only; nothing here reports an unreachable server.
 */
package cn.org.bjca.signet;

/**
 * Told by NetworkCheckTask that the SDK's server can be reached.
 */
public interface JsActionListener {
    void onNetworkAvailable();
}
