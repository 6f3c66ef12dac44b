/*
 * Integer error codes for SignetException, numbered upward from 2000. SignetConfig gives
 * descriptions only to 2001–2010, while 2000, the 2998/2999 catch-alls and the 2100-range states
 * have none and are described by their own number.
 */
package cn.org.bjca.signet;

/**
 * 常用SDK错误信息编码，目前按照2000开头，后面每个问题以1递增
 * 用于SignetException中初始化
 */
public interface ErrorCodes {

    // 2000错误编码
    int ERROR_CODE_2000 = 2000;
    // 实例化异常
    int ERROR_INSTANTIATION = 2001;
    //	客户端计算错误
    int ERROR_CLIENT_CALC = 2002;
    //	参数错误
    int ERROR_PARAM = 2003;
    //获取设备信息错误
    int ERROR_DEVICE_INFO = 2004;
    //证书错误
    int ERROR_CERT = 2005;
    //页面js调用原生库异常
    int ERROR_JS_NATIVE = 2006;
    // 用户激活错误
    int ERROR_USER_ACTIVATE = 2007;
    // 证书申请错误
    int ERROR_CERT_APPLY = 2008;
    // 读取证书错误
    int ERROR_CERT_READ = 2009;
    // 证书解析错误
    int ERROR_CERT_PARSE = 2010;
    //未知异常
    int ERROR_UNKNOWN = 2998;
    //其他异常
    int ERROR_OTHER = 2999;

    // 2100错误编码
    int STATE_2100 = 2100;

    int STATE_2101 = 2101;


    int STATE_2102 = 2102;

}
