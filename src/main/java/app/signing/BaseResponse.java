/*
 * Common envelope of server replies parsed by JsonUtils; callers treat a resultCode of "0" as
 * success and otherwise look at resultMessage.
 */
package app.signing;

public class BaseResponse {
    private String resultCode;

    private String resultMessage;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }
}
