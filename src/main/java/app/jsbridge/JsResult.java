/*
 * Holds the outcome of a JsApi call. The String constructor marks success and carries a value; the
 * int constructors mark an error with a code and optional message. JsBridge.dispatch checks status
 * first and then whether the result is null, to choose between throwing, calling back, or doing
 * nothing.
 */
package app.jsbridge;

public class JsResult {

    public static final int STATUS_SUCCESS = 0;

    public static final int STATUS_ERROR = 1;

    private Object result;

    private int status;

    private int errorCode;

    private String errorMessage;

    public JsResult(String result) {
        this.status = STATUS_SUCCESS;
        // A null result is still a success, and dispatch then skips the callback.
        this.result = result;
    }

    public JsResult(int errorCode, String errorMessage) {
        this.status = STATUS_ERROR;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Delegates with a null message, so the resulting SignetException carries no text.
     */
    public JsResult(int errorCode) {
        this(errorCode, null);
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
