/*
 * Shared constants for the signing client: algorithm names, preference keys, intent extra names,
 * numeric error, warn, info and notice codes, status codes and limits. DeviceStore appends the
 * user's mobile number to the certificate, token and user keys, so one preference file holds
 * entries for several users.
 */
package cn.org.bjca.signet;

public interface SignetConstants {

    String ALGORITHM_SM2 = "sm2";

    String PREF_SIGN_RSA = "KEY_SIGN_RSA";

    String PREF_SIGN_SM2 = "KEY_SIGN_SM2";

    String PREF_LOGIN_RSA = "KEY_LOGIN_RSA";

    String PREF_LOGIN_SM2 = "KEY_LOGIN_SM2";

    String PREF_LOGIN_RANDOM = "KEY_LOGIN_RANDOM";

    /**
     * The length is given as a string, not an int, so callers must parse it.
     */
    String ENCRYPT_KEY_LENGTH = "16";

    String ALGORITHM_SHA1 = "sha1";

    String ALGORITHM_SHA256 = "sha256";

    String ALGORITHM_RSA = "rsa";

    String SIGN_ALGORITHM_SHA1_RSA = "sha1withrsa";

    String SIGN_ALGORITHM_SHA256_RSA = "sha256withrsa";

    String SIGN_ALGORITHM_SM3_SM2 = "sm3withsm2";

    String ALGORITHM_SM3 = "sm3";

    String SM2_KEY_TYPE = "sm2";

    String SIGN_TYPE_TEXT = "TEXT";

    String SIGN_TYPE_HASH = "HASH";

    String CLEAR_DATA = "CLEAR_DATA";

    String PREF_CLIENT_RSA_RANDOM = "KEY_CLIENT_RSA_RANDOM";

    String PREF_CLIENT_SM2_RANDOM = "KEY_CLIENT_SM2_RANDOM";

    String PREF_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";

    String PREF_SIGN_IMAGE = "KEY_SIGN_IMAGE";

    String PREF_USER_NAME = "KEY_USER_NAME";

    String PREF_USER_MOBILE = "KEY_USER_MOBILE";

    String PREF_USER_ID = "KEY_USER_ID";

    String PREF_APP_ID = "KEY_APP_ID";

    /**
     * Each group shares a leading hex digit: 3 for errors, 4 for warnings, 2 for info and 5 for
     * notices. ERROR_TYPE_5 holds 0x30000008 while ERROR_TYPE_6 and ERROR_TYPE_7 hold 0x30000006
     * and 0x30000007, so the suffix order and the value order differ.
     */
    int ERROR_TYPE_0 = 0x30000001;

    int ERROR_TYPE_1 = 0x30000002;

    int ERROR_TYPE_2 = 0x30000003;

    int ERROR_TYPE_3 = 0x30000004;

    int ERROR_TYPE_4 = 0x30000005;

    int ERROR_TYPE_5 = 0x30000008;

    int ERROR_TYPE_6 = 0x30000006;

    int ERROR_TYPE_7 = 0x30000007;

    int ERROR_TYPE_8 = 0x30000009;

    int WARN_TYPE_1 = 0x40000001;

    int WARN_TYPE_2 = 0x40000002;

    int WARN_TYPE_3 = 0x40000003;

    int WARN_TYPE_4 = 0x40000004;

    int WARN_TYPE_5 = 0x40000005;

    int INFO_TYPE_1 = 0x20000001;

    int INFO_TYPE_2 = 0x20000002;

    int INFO_TYPE_3 = 0x20000003;

    int INFO_TYPE_4 = 0x20000004;

    int NOTICE_TYPE_1 = 0x50000001;

    int NOTICE_TYPE_2 = 0x50000002;

    int NOTICE_TYPE_3 = 0x50000003;

    int NOTICE_TYPE_4 = 0x50000004;

    int NOTICE_TYPE_5 = 0x50000005;

    //local_cache in sp
    String ORG_CODE = "SZWS";

    /**
     * DeviceStore reads and writes this through its secure accessors as an "&&"-separated list,
     * and removeUser matches its entries by substring.
     */
    String PREF_USER_LIST = "KEY_USER_LIST";

    /**
     * Holds the same "rsa" value as ALGORITHM_RSA and CERT_ALGORITHM_RSA, so comparisons against
     * any of them agree.
     */
    String ALG_RSA_DEFAULT = "rsa";

    String PREF_SEED_RANDOM = "KEY_SEED_RANDOM";

    String PREF_MSSP_ID = "KEY_MSSP_ID";

    String PREF_TMP_PIN = "KEY_TMP_PIN";

    /**
     * Has no mobile suffix, so removeUser clears this flag whichever user is removed.
     */
    String PREF_NO_CERT_FLAG = "KEY_NO_CERT_FLAG";

    String CERT_ALGORITHM_RSA = "rsa";

    String CERT_ALGORITHM_SM2 = "sm2";

    /**
     * DeviceStore appends the mobile number to these four keys, and hasAllCerts needs all four to
     * decrypt to non-empty values.
     */
    String PREF_RSA_SIGN_CERT = "RSA_SIGN_CERT";

    String PREF_SM2_SIGN_CERT = "SM2_SIGN_CERT";

    String PREF_RSA_LOGIN_CERT = "RSA_LOGIN_CERT";

    String PREF_SM2_LOGIN_CERT = "SM2_LOGIN_CERT";

    String OS_PREFIX = "Android ";

    String SF_TYPE = "SF";

    String PREF_USER_INFO = "USER_INFO";

    String EXTRA_APP_ID = "APP_ID";

    String EXTRA_SIGN_JOB_ID = "SIGN_JOB_ID";

    String EXTRA_CERT = "cert";

    String EXTRA_RESULT_CODE = "resultCode";

    String EXTRA_SIGN_DATA = "signData";

    String EXTRA_SIGN_ID = "signId";

    String EXTRA_SCAN_TYPE = "SCAN_TYPE";

    String EXTRA_MSSP_ID = "mssp_id";

    String EXTRA_USER_NAME = "USER_NAME";

    String EXTRA_ID_CARD_NUMBER = "ID_CARD_NUMBER";

    String EXTRA_ACTIVE_CODE = "ACTIVE_CODE";

    String DIALOG_TITLE_WARNING = "MSSP WARNING";

    String DIALOG_TITLE_TIPS = "MSSP TIPS";

    int SHORT_CODE_LENGTH = 6;

    int LONG_CODE_LENGTH = 12;

    int PIN_LENGTH = 6;

    String ACTION_AUTH = "AUTH";

    String EXTRA_REQUEST_CODE = "requestCode";

    String EXTRA_RESULT_MSG = "resultMsg";

    String LOGIN_TYPE_CLIENT_APP = "CLIENT_APP_LOGIN";

    String LOGIN_TYPE_CLIENT_SYS = "CLIENT_SYS_LOGIN";

    /**
     * Declared out of numeric order: 302 and 303 follow 304.
     */
    int STATUS_CODE_301 = 301;

    int STATUS_CODE_304 = 304;

    int STATUS_CODE_302 = 302;

    int STATUS_CODE_303 = 303;

    String EVENT_WAITING_USER_SIGN = "WAITING_USER_SIGN_NOTIFYED";

    String EVENT_USER_SIGN_FINISH = "USER_SIGN_FINISH";

    int STATUS_OK = 0;

    int RETRY_COUNT = 10;

    String APP_UUID = "531e422a-3209-4ef2-8e64-d78c950e518c";

    /**
     * Prefix placed before base64-encoded PNG data to form a data URI.
     */
    String PNG_BASE64_PREFIX = "data:image/png;base64,";

    /**
     * Twenty seconds, expressed in milliseconds.
     */
    int TIMEOUT_MILLIS = 20 * 1000;

}
