/*
 * Read-only pair of strings, with no setters, so unfilled values read as null.
 */
package app.model;

/**
 * A client id and secret sent by the page.
 */
public class Credentials {
    private String clientId;
    private String clientSecret;

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
