/*
 * Holds the logged-in user and session key as a process-wide singleton. login and fetchUserInfo
 * send requests whose replies SessionHandler turns into setUser plus a callback. ensureLogin
 * answers at once from the stored key. Person and key are always set together, and logout clears
 * both.
 */
package com.norrotro.app.patient.application;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.LoadingIndicator;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;
import net.sydalor.ResultDispatcher;

/**
 * The logged-in user and the key (userKey) that the platform gave at login. Held in memory only.
 */
public class UserSession {

    private static final String BASE_URL = "http://www.patient-app.example/app";

    private static final UserSession instance = new UserSession();

    private Person person;
    private String userKey;

    public static UserSession getInstance() {
        return instance;
    }

    /**
     * Posts the phone number and password as a form. ResultDispatcher gets null, so no loading
     * indicator is shown, unlike fetchUserInfo.
     */
    public void login(String phoneNum, String pwd, LoginCallback callback) {
        SessionHandler handler = new SessionHandler(null, callback);
        HttpRequests.postForm(MyApplication.getInstance().getString(R.string.PatiApp_login, BASE_URL),
                new String[]{"phoneNum", "pwd"}, new String[]{phoneNum, pwd},
                new ResultDispatcher(null).addInterceptor(ResponseKey.ROOT.path, handler).setListener(handler));
    }

    /**
     * Calls onSuccess with the user and key when someone is logged in, else onFailure.
     */
    public void ensureLogin(LoginCallback callback) {
        // Answers on the caller's thread before returning; no request is made.
        if (userKey != null)
            callback.onSuccess(person, userKey);
        else
            callback.onFailure();
    }

    /**
     * Reads the logged-in user again from the platform.
     */
    public void fetchUserInfo(LoadingIndicator host, LoginCallback callback) {
        // Without a key there is nobody to refresh.
        if (userKey == null) {
            callback.onFailure();
            return;
        }
        SessionHandler handler = new SessionHandler(userKey, callback);
        // person cannot be null here, because setUser is only reached with a non-null person and
        // key, and logout clears both together.
        HttpRequests.get(MyApplication.getInstance().getString(R.string.api_person_info_private, BASE_URL, userKey,
                "aaa", person.getUserID()),
                ResponseHandlers.createDefault(host).addInterceptor(ResponseKey.ROOT.path, handler).setListener(handler));
    }

    public void logout() {
        person = null;
        userKey = null;
    }

    /**
     * Package-private; among the code shown only SessionHandler calls it, after a successful
     * reply.
     */
    void setUser(Person person, String userKey) {
        this.person = person;
        this.userKey = userKey;
    }
}
