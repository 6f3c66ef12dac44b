/*
 * Routes a page request by name. dispatch finds the JsApi method that takes one String and runs it
 * on a new JsApi backed by a new SignetProvider for the stored context. If the JsResult succeeds
 * with a non-null result, it passes that whole JsResult to the JsCallbacks method of the same
 * name, along with the context and WebView. Every failure surfaces as SignetException.
 */
package app.jsbridge;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import cn.org.bjca.signet.SignetException;
import cn.org.bjca.signet.ErrorCodes;

import java.lang.reflect.Method;

import signet.client.SignetApi;
import signet.client.SignetProvider;

public class JsBridge {

    private Context context;

    private WebView webView = null;

    public JsBridge() {
        super();
    }

    public JsBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    // The requested name selects both the JsApi method and its JsCallbacks counterpart.
    public void dispatch(String method, String param) {
        Method call;
        Method ret;
        Object result;
        try {
            call = JsApi.class.getMethod(method, String.class);
            Log.d("method:", "function:" + method);
            // A fresh JsApi and SignetProvider are built on each call, so nothing carries over
            // between calls except what SignetApi persists.
            result = call.invoke(JsApi.class.getConstructor(SignetApi.class).newInstance(new SignetProvider(context)), param);
            JsResult jsResult = (JsResult) result;
            if (jsResult.getStatus() != 0) {
                // An error status in JsResult is turned into an exception carrying its own code
                // and message.
                throw new SignetException(jsResult.getErrorCode(), jsResult.getErrorMessage());
            }
            if (jsResult.getResult() != null) {
                ret = JsCallbacks.class.getMethod(method, Context.class, WebView.class, Object.class);
                Log.d("method:", "ret:" + method);
                // Passes the JsResult itself, not its inner value; each callback unwraps it with
                // getResult.
                ret.invoke(JsCallbacks.class.newInstance(), context, webView, result);
            }
        } catch (Exception e) {
            // Reflection wraps anything thrown inside an invoked method in
            // InvocationTargetException. Only the SignetException thrown directly above is
            // rethrown unchanged; everything else is reported as ERROR_INSTANTIATION.
            if (e instanceof SignetException) {
                throw (SignetException) e;
            }
            throw new SignetException(ErrorCodes.ERROR_INSTANTIATION, e.getMessage());
        }
    }
}
