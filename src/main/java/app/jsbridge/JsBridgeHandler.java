/*
 * Receives bridge calls, each as a scheme, an action name and a message string.
 */
package app.jsbridge;

/**
 * Receives the actions that the SDK's page calls through window.signet.
 */
public interface JsBridgeHandler {
    void dispatchJsAction(String jsScheme, String action, String msg);
}
