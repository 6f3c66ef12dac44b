/*
 * Holds two static lookup tables, error descriptions keyed by the error code as a string and page
 * or service settings keyed by name, plus a startup connectivity check. initialize must run first:
 * until it does, both tables are empty and every lookup returns its own key. Both lookups fall
 * back to the key itself when no entry exists, which SignetException relies on to build messages
 * for codes without descriptions.
 */
package cn.org.bjca.signet;

import android.content.Context;

import app.net.HttpUtil;
import app.net.WebViewSecurity;

import java.util.HashMap;
import java.util.Map;

public class SignetConfig {

    public static final String KEY_MSSP_INDEX_URL = "MSSP_INDEX_URL";

    /**
     * KEY_SIGN_SETTING_URL, KEY_APP_REG_URL_PREFIX and KEY_APP_REG_URL_SUFFIX have no entry in
     * loadUrlConfig, so lookupConfigValue returns these key names unchanged.
     */
    public static final String KEY_SIGN_SETTING_URL = "SIGN_SETTING_URL";

    public static final String KEY_MSSP_REG_URL = "MSSP_REG_URL";

    public static final String KEY_APP_REG_URL_PREFIX = "APP_REG_URL_PREFIX";

    public static final String KEY_APP_REG_URL_SUFFIX = "APP_REG_URL_SUFFIX";

    public static final String KEY_MSSP_ACTIVE_URL = "MSSP_ACTIVE_URL";

    public static final String KEY_MSSP_OLDUSER_URL = "MSSP_OLDUSER_URL";

    public static final String KEY_SERVICE_URL = "SERVICE_URL";

    public static final String KEY_MSSP_AUTH_URL = "MSSP_AUTH_URL";

    /**
     * 错误编码配置信息
     * 通过 ErrorCodes(错误编码) 映射错误信息(ERROR_MESSAGES)
     */
    public static final Map<String, String> ERROR_MESSAGES = new HashMap<String, String>();

    /**
     * Public and non-final, so it can be replaced from outside; lookupConfigValue guards against
     * it being set to null.
     */
    public static Map<String, String> URL_CONFIG =new HashMap<String, String>();

    /**
     * Fills both tables, then tries a connection with the certificates loaded from assets. It
     * returns false whenever loading or connecting throws, but the tables are filled either way.
     */
    public static boolean initialize(Context _ctx) {

        // Repeated calls put the same keys again, so the tables never hold more than one entry per
        // key.
        loadErrorMessages(ERROR_MESSAGES);

        loadUrlConfig(URL_CONFIG);

        boolean result = false;
        try {
            HttpUtil.testConnect(WebViewSecurity.loadCertificateAssets(_ctx));
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;

    }

    /**
     * 配置错误编码相关信息
     * @param props
     */
    private static void loadErrorMessages(Map<String, String> props) {
        // Only codes 2001 to 2010 are described; 2000, 2998, 2999 and the 2100-range states are
        // absent.
        props.put(String.valueOf(ErrorCodes.ERROR_INSTANTIATION),"实例化异常");
        props.put(String.valueOf(ErrorCodes.ERROR_CLIENT_CALC),"客户端计算错误");
        props.put(String.valueOf(ErrorCodes.ERROR_PARAM),"参数错误");
        props.put(String.valueOf(ErrorCodes.ERROR_DEVICE_INFO),"获取设备信息错误");
        props.put(String.valueOf(ErrorCodes.ERROR_CERT),"证书错误");
        props.put(String.valueOf(ErrorCodes.ERROR_JS_NATIVE),"页面JS调用原生库异常");
        props.put(String.valueOf(ErrorCodes.ERROR_USER_ACTIVATE),"用户激活错误");
        props.put(String.valueOf(ErrorCodes.ERROR_CERT_APPLY),"证书申请错误");
        props.put(String.valueOf(ErrorCodes.ERROR_CERT_READ),"读取证书错误");
        props.put(String.valueOf(ErrorCodes.ERROR_CERT_PARSE),"证书解析错误");
    }

    /**
     * 公共配置
     * 封装配置相关信息，方便调用
     */
    private static void loadUrlConfig(Map<String, String> props){

        // Page entries point into the bundled MsspClient assets and differ mainly in the route
        // after "#".
        props.put("REG_URL","file:///android_asset/MsspClient/userSpec.html#/register1");
        props.put("MSSP_OLDUSER_URL","file:///android_asset/MsspClient/index.html#/olduser");
        props.put("MSSP_INDEX_URL","file:///android_asset/MsspClient/index.html#/");
        props.put("MSSP_HOME_URL","file:///android_asset/MsspClient/index.html#/home");
        props.put("MSSP_REG_URL","file:///android_asset/MsspClient/index.html#/login");
        props.put("MSSP_ACTIVE_URL","file:///android_asset/MsspClient/index.html#/preActive");
        props.put("MSSP_AUTH_URL","file:///android_asset/MsspClient/index.html#/auth");

        props.put("SERVICE_URL","https://dev.mssp.example:8080/MSSPServer/m/");
        // These values are bare names rather than full URLs; the server base is kept separately
        // under SERVICE_URL.
        props.put("USERREG","userreg");
        props.put("USERACTIVE","useractive");
        props.put("USERREQCERT","reqcert");
        props.put("USERREACTIVE","reactive");
        props.put("GETDOCULIST","getdoculist");
        props.put("GETDEVICELIST","getdevicelist");
        props.put("GETDOCUNUMBER","welcome");


        props.put("INITMETHOD","initMethod");
        props.put("REGIESTCALLBACK","userRegiestCallBack");
        props.put("ACTIVECALLBACK","userActiveCallBack");
        props.put("REQCERTCALLBACK","userRequestCertCallBack");
        props.put("REACTIVECALLBACK","userReActiveCallBack");
        props.put("GETDEVICELISTCALLBACK","userGetDeviceListCallBack");
        props.put("GETUSERBASEINFOCALLBACK","getUserBaseInfoCallBack");
        props.put("GETUSERDEVINFOCALLBACK","getUserDevInfoCallBack");
        props.put("SCANACTIVECALLBACK","scanActiveCallBack");

        props.put("PREREVERTSCREENCALLBACK","preRevertScreenCallBack");
        props.put("REVERTSCREENCALLBACK","revertScreenCallBackAndroid");
        props.put("REVERTSCREENCALLBACKIN","revertScreenCallBackIn");
        props.put("GETDOCUNUMBERCALLBACK","getDocuNumberCallBack");
        props.put("USERENCPINCALLBACK","userEncPinCallBack");
    }

    /**
     * 根据错误识别编码获取描述
     * @param id
     * @return String
     */
    public static String lookupErrorMessage(String id) {
        // For example, "2003" gives "参数错误", while "2999" has no entry and comes back as "2999".
        if (ERROR_MESSAGES != null) {
            String value = ERROR_MESSAGES.get(id);
            if (value != null) {
                return value;
            }
        }
        return id;
    }

    /**
     * Uses the same fallback as lookupErrorMessage: "MSSP_HOME_URL" returns its asset URL, but
     * "SIGN_SETTING_URL" has no entry and returns "SIGN_SETTING_URL" itself.
     */
    public static String lookupConfigValue(String id) {
        if (URL_CONFIG != null) {
            String url = URL_CONFIG.get(id);
            if (url != null) {
                return url;
            }
        }
        return id;
    }

}
