/*
 * Shared string constants: the on/off flag values "1" and "0", the product and organisation names,
 * and the SMS-received broadcast action.
 */
package cn.org.bjca.signet;

public interface CommonConstants {
    //开关状态打开
    String FLAG_ENABLED = "1";
    //产品名称
    String APP_NAME_SIGNET = "signet";
    //单位名称
    String ORG_NAME = "示例单位";
    //拦截短信action
    String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    //开关状态关闭
    String FLAG_DISABLED = "0";
}
