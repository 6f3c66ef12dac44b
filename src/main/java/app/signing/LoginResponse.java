/*
 * Login-request reply; adds the token that LoginRequestCallback requires before signing.
 */
package app.signing;

public class LoginResponse extends BaseResponse {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
