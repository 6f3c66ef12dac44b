/*
 * Read-only holder of three strings: code, message and token, with no setters.
 */
package app.model;

/**
 * The answer of signdata: code, message and the server's signature factor.
 */
public class TokenResponse {
    private String code;
    private String message;
    private String token;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
