/*
 * Pairs of result codes and user-facing messages: "0000" marks success and the "E"-prefixed codes
 * mark signing, verification, registration, certificate-application and parameter failures. Codes
 * and messages are separate strings, so callers must keep each pair together.
 */
package cn.org.bjca.signet;

/**
 * 自定义错误码
 */
public class ResultCodes {

    public final static String SUCCESS_CODE = "0000";

    public final static String SUCCESS_MESSAGE = "操作成功";

    public final static String SIGN_ERROR_CODE = "E0001";

    public final static String SIGN_ERROR_MESSAGE= "签名错误";

    public final static String VERIFY_ERROR_CODE = "E0002";

    public final static String VERIFY_ERROR_MESSAGE = "验签错误";

    public final static String NOT_REGISTERED_CODE = "E0003";

    public final static String NOT_REGISTERED_MESSAGE = "您尚未注册";

    public final static String CERT_APPLY_ERROR_CODE = "E0004";

    public final static String CERT_APPLY_ERROR_MESSAGE = "证书申请失败";

    public final static String PARAM_ERROR_CODE = "E0005";

    public final static String PARAM_ERROR_MESSAGE = "参数错误,非法请求";
}
