/*
 * Unchecked exception carrying a numeric code from ErrorCodes. Every constructor except the
 * plain-message one formats its message through getError, which takes descriptions from
 * SignetConfig, so messages read like "2003:2003" until SignetConfig.initialize has loaded them.
 */
package cn.org.bjca.signet;

/**
 * 异常相关信息(异常编码、异常名称描述)
 */

public class SignetException extends RuntimeException{

    private static final long serialVersionUID = -4132440698919625640L;
    private static final String ERROR_SPLIT = ":";
    /**
     * Stays -1 when the exception is built from a bare message string.
     */
    private int errorID = -1;

    /**
     * Exception ID
     * 参见 ErrorCodes中所定义异常编码
     */

    public SignetException(int id) {
        super(getError(id, null));
        this.errorID = id;
    }

    public SignetException(int id, String errorMsg) {
        super(getError(id, errorMsg));
        this.errorID = id;
    }

    public SignetException(int id, Throwable cause) {
        super(getError(id, cause.getMessage()), cause);
        this.errorID = id;
    }

    public SignetException(String message) {
        super(message);
    }

    public SignetException(Throwable cause) {
        super(getError(-1, cause.getMessage()));
        this.errorID = -1;
    }

    /* Builds "id:description[errorMsg]". An id of -1 is reported as
     * ERROR_UNKNOWN with the "未知异常:" prefix on the message; an id
     * without a known description is described by the id itself.
     */
    public static String getError(int id, String errorMsg) {
        StringBuffer err = new StringBuffer();
        if (id == -1) {
            id = ErrorCodes.ERROR_UNKNOWN;
            errorMsg = "未知异常" + ":" + errorMsg;
        }
        // For example, getError(-1, "boom") switches to id 2998, which has no description, so the
        // result is "2998:2998未知异常:boom", while getError(2003, "x") gives "2003:参数错误x".
        String errStr = errorMsg == null ? SignetConfig.lookupErrorMessage(String.valueOf(id)) :
                SignetConfig.lookupErrorMessage(String.valueOf(id)) + errorMsg;
        return err.append(id).append(ERROR_SPLIT).append(errStr).toString();
    }

    public int getErrorID() {
        return errorID;
    }
}
