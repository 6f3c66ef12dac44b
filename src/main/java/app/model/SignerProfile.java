/*
 * Write-only holder of five strings, with a setter each and no getters. Nothing here checks the
 * form of the email or phone values.
 */
package app.model;

/**
 * The getdevicelist request: the access token and the four client signatures.
 */
public class SignerProfile {
    private String accessToken;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
