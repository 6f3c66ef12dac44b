/*
 * Factories for a ResultDispatcher with an optional status-checking interceptor on the root node,
 * and for the interceptor itself.
 */
package net.sydalor;

import com.norrotro.app.patient.activitys.base.LoadingIndicator;

public class ResponseHandlers {

    public static ResultDispatcher create(LoadingIndicator loadingView, ResponseKey... keys) {
        ResultDispatcher handler = new ResultDispatcher(loadingView);
        // With no keys nothing is registered, so no root interceptor runs.
        if (keys.length > 0)
            handler.addInterceptor(ResponseKey.ROOT.path, createInterceptor(keys));
        return handler;
    }

    public static ResponseInterceptor createInterceptor(ResponseKey... keys) {
        ResponseInterceptor result;
        if (keys.length > 0)
            result = new StatusInterceptor(keys);
        else
            result = new NoopInterceptor();
        return result;
    }

    public static ResultDispatcher createDefault(LoadingIndicator loadingView) {
        // The default checks only the status key.
        return create(loadingView, ResponseKey.STATUS);
    }

}
