/*
 * Write-only holder: a token, two counters and a state string. The counters are ints, so they read
 * 0 until set, and nothing checks that the retry count stays within the maximum.
 */
package app.model;

/**
 * The access token handed to the page with the retry count.
 */
public class SignState {
    private String accessToken;
    private int retryCount;
    private int maxRetries;
    private String state;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setState(String state) {
        this.state = state;
    }
}
