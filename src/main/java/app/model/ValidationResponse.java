/*
 * Read-only holder of seven strings: a status, message and token next to four fields that describe
 * a check. Any field can be null, since nothing requires the incoming data to fill them all.
 */
package app.model;

/**
 * The answer of userlogin (status, message, access token), and the user's login data as the page sends it.
 */
public class ValidationResponse {
    private String status;
    private String message;
    private String accessToken;
    private String fieldName;
    private String rule;
    private String expected;
    private String actual;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getRule() {
        return rule;
    }

    public String getExpected() {
        return expected;
    }

    public String getActual() {
        return actual;
    }
}
