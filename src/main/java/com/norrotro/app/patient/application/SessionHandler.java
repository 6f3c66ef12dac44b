/*
 * Reads the login or profile reply and updates UserSession. It is registered both as the
 * interceptor on the reply's root and as the request's result listener. intercept decides success.
 * A request error is reported through onError.
 */
package com.norrotro.app.patient.application;

import com.norrotro.app.patient.model.Person;

import net.ResultListener;
import net.sydalor.ResponseInterceptor;
import net.sydalor.ResponseKey;

import org.json.JSONException;

import app.response.JsonNavigator;
import app.response.JsonSource;

/**
 * Takes the user (root.userInfo) and, at login, the key (root.userKey) from a reply with status
 * "1" into the session; any other reply or a failed request is a failure.
 */
final class SessionHandler implements ResponseInterceptor, ResultListener {

    /**
     * Null at login, so the key is read from the reply. At a profile refresh it holds the current
     * key, which is kept.
     */
    final String userKey;
    final LoginCallback callback;

    SessionHandler(String userKey, LoginCallback callback) {
        this.userKey = userKey;
        this.callback = callback;
    }

    @Override
    public boolean intercept(JsonSource source, JsonNavigator navigator) {
        try {
            String status = navigator.getChild(ResponseKey.STATUS.path).getJson();
            Person person = navigator.getChild(ResponseKey.pathOf("userInfo")).getObject(Person.class);
            String key = userKey != null ? userKey : navigator.getChild(ResponseKey.pathOf("userKey")).getJson();
            if ("1".equals(status) && person != null && key != null) {
                UserSession.getInstance().setUser(person, key);
                callback.onSuccess(person, key);
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onFailure();
        return false;
    }

    @Override
    public void onSuccess(String result) {
        // The reply is read by intercept.
    }

    @Override
    public void onError(Exception error) {
        callback.onFailure();
    }
}
