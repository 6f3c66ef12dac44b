/*
 * Write-only holder of three strings, with setters and no getters.
 */
package app.model;

/**
 * The signdatafinish request: the access token, the signature and the user id.
 */
public class LoginProfile {
    private String identifier;
    private String displayName;
    private String username;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
