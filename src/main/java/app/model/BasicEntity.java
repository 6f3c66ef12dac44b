/*
 * Write-only holder: the token can be set but has no getter.
 */
package app.model;

/**
 * The access token passed to the page for the PIN encryption.
 */
public class BasicEntity {
    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
