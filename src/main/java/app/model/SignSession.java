/*
 * Write-only holder of four strings, a SignTask and a map. The map is stored by reference, so
 * entries the caller adds or removes after setAttributes still show in this object.
 */
package app.model;

import java.util.HashMap;

/**
 * The userreg request: the mobile, the user name, the device, the app id and the password.
 */
public class SignSession {
    private String accountId;
    private String sessionId;
    private SignTask task;
    private String token;
    private HashMap<String, String> attributes;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTask(SignTask task) {
        this.task = task;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAttributes(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }
}
