/*
 * Write-only holder: the token can be set but has no getter.
 */
package app.model;

/**
 * The access token passed to the page with the device info.
 */
public class SimpleEntity {
    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
