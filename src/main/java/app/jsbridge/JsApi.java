/*
 * Implements the operations the web page can ask for by name. Each public method takes one string,
 * usually JSON mapped onto a model class. Most of them either return a JsResult, which
 * JsBridge.dispatch passes to the JsCallbacks method of the same name, or return a plain value.
 * Shared state lives in the SignetApi key-value store, and most keys carry the current KEY_MSSP_ID
 * as a suffix. That means setUserRegProperty, reactivate, getDeviceList, setUserCertProperty or
 * setUserSignInfo must store an id before the getters read keys built from it. reactivate creates
 * the client keys whose names getDeviceList later uses, so both must see the same id.
 */
package app.jsbridge;

import android.util.Log;

import app.model.Attribute;
import app.model.BasicEntity;
import app.model.Credentials;
import app.model.ContractInfo;
import app.model.CryptoPayload;
import app.model.DeviceInfo;
import app.model.FourFieldHolder;
import app.model.FourFieldRecord;
import app.model.ClientKeyArgs;
import app.model.NamedTask;
import app.model.PersonName;
import app.model.SignResultResponse;
import app.model.SignSession;
import app.model.SignState;
import app.model.SignTask;
import app.model.SignerProfile;
import app.model.SimpleEntity;
import app.model.SixFieldRecord;
import app.model.SlotRecord;
import app.model.Triple;
import app.model.TwoFieldHolder;
import app.model.ValidationResponse;

import app.net.JsonMapper;
import app.net.StringUtil;

import app.util.Sm4Cipher;

import cn.org.bjca.signet.ErrorCodes;

import signet.client.SignetApi;

import java.util.HashMap;

public class JsApi {

    /**
     * Set only by the one-argument constructor; with the no-argument constructor every method that
     * calls sdk throws NullPointerException.
     */
    private SignetApi sdk = null;

    public JsApi() {
    }

    public JsApi(SignetApi sdk) {
        this.sdk = sdk;
    }

    /**
     * Ignores param and wraps whatever sdk.appendLogged returns for its two fixed arguments as the
     * success result.
     */
    public JsResult init(String param) {
        String random = sdk.appendLogged("11", "22");
        return new JsResult(random);
    }

    /**
     * The JSON's first, second and third fields are mobile, user name and password, and an empty
     * one yields ERROR_PARAM. Otherwise the mobile goes into accountId and the user name into
     * sessionId, along with fresh device info and the stored KEY_APP_ID. The password is stored as
     * attribute SF, and the session is returned as JSON for the registration callback.
     */
    public JsResult userRegiest(String param) {
        Triple triple = JsonMapper.fromJson(param, Triple.class);
        String mobile = triple.getFirst();
        String userName = triple.getSecond();
        String pwd = triple.getThird();
        SignSession signSession;
        JsResult result;
        if (StringUtil.isEmpty(mobile) || StringUtil.isEmpty(userName) || StringUtil.isEmpty(pwd)) {
            result = new JsResult(ErrorCodes.ERROR_PARAM, ":注册信息参数错误");
        } else {
            signSession = new SignSession();
            signSession.setAccountId(mobile);
            signSession.setSessionId(userName);
            signSession.setTask(sdk.buildDeviceInfo());
            signSession.setToken(sdk.loadValue("KEY_APP_ID"));
            HashMap<String, String> properties = new HashMap<String, String>();
            properties.put("SF", pwd);
            signSession.setAttributes(properties);
            result = new JsResult(JsonMapper.toJson(signSession));
        }
        return result;
    }


    /**
     * Rebuilds the five PersonName fields in a fresh object, keeping four as received and
     * replacing the suffix (the pin) with the value from Sm4Cipher.hashPin.
     */
    public JsResult userActive(String param) {
        PersonName personName = JsonMapper.fromJson(param, PersonName.class);
        String nickName = personName.getNickname();
        String country = personName.getFirstName();
        String id = personName.getLastName();
        String address = personName.getMiddleName();
        String pin = personName.getSuffix();
        // hashPin exceptions are swallowed, so on failure the literal "error" is sent where the
        // hashed pin would be.
        String pinBare = "error";
        try {
            pinBare = Sm4Cipher.hashPin(pin);
        } catch (Exception e) {
        }
        personName = new PersonName();
        personName.setNickname(nickName);
        personName.setFirstName(country);
        personName.setLastName(id);
        personName.setMiddleName(address);
        personName.setSuffix(pinBare);
        return new JsResult(JsonMapper.toJson(personName));
    }

    /**
     * The JSON's fields are, in order, pin, password, access token (encodedCert) and msspId. It
     * creates four client keys named KEY_SIGN_RSA, KEY_SIGN_SM2, KEY_LOGIN_RSA and KEY_LOGIN_SM2
     * plus msspId. The sign keys take the pin as their third argument, and the login keys take a
     * fresh random string that is also saved.
     */
    public JsResult reactivate(String param) {
        FourFieldRecord fourFieldRecord = JsonMapper.fromJson(param, FourFieldRecord.class);
        String pin = fourFieldRecord.getFirst();
        // The raw pin is saved under KEY_TMP_PIN before validation, so it is stored even when the
        // request is then rejected.
        sdk.saveValue("KEY_TMP_PIN", pin);
        String password = fourFieldRecord.getSecond();
        String encodedCert = fourFieldRecord.getThird();
        String msspId = fourFieldRecord.getFourth();
        String seeds;
        JsResult result;
        String pinBare = "error";
        try {
            pinBare = Sm4Cipher.hashPin(pin);
        } catch (Exception e) {
        }
        // Only pin and password are checked. An empty msspId still proceeds, and a null one is
        // concatenated as "null", e.g. "KEY_SIGN_RSAnull".
        if (StringUtil.isEmpty(pin) || StringUtil.isEmpty(password)) {
            result = new JsResult(ErrorCodes.ERROR_PARAM, ":激活用户信息参数错误");
        } else {
            CryptoPayload cryptoPayload = new CryptoPayload();
            try {
                cryptoPayload.setAccessToken(encodedCert);
                // From here on this msspId is the current id that later calls without an explicit
                // id read.
                sdk.saveValue("KEY_MSSP_ID", msspId);
                sdk.saveValue("KEY_ACCESS_TOKEN" + msspId, encodedCert);
                //签名证书
                String signRsaKey = sdk.generateClientKey("KEY_SIGN_RSA" + msspId, password, pin, "rsa");
                cryptoPayload.setSignatureBytes(StringUtil.toBytes(signRsaKey));
                String signSM2Key = sdk.generateClientKey("KEY_SIGN_SM2" + msspId, password, pin, "sm2");
                cryptoPayload.setPublicKeyBytes(StringUtil.toBytes(signSM2Key));
                //登录证书
                seeds = sdk.generateRandom(32);
                String signRsaId = sdk.generateSeedHash(seeds);
                cryptoPayload.setAlgorithm(signRsaId);
                // generateRandomString parses "16" and asks sdk.generateRandom for that length.
                // The value is saved so getDeviceList can feed the same string to the login keys.
                String sign_Rsa_Random = generateRandomString("16");
                sdk.saveValue("KEY_LOGIN_RANDOM" + msspId, sign_Rsa_Random);
                String signRsaKey_Get = sdk.generateClientKey("KEY_LOGIN_RSA" + msspId, password, sign_Rsa_Random, "rsa");
                cryptoPayload.setHashBytes(StringUtil.toBytes(signRsaKey_Get));
                String signSm2Key_Get = sdk.generateClientKey("KEY_LOGIN_SM2" + msspId, password, sign_Rsa_Random, "sm2");
                cryptoPayload.setEncryptedBytes(StringUtil.toBytes(signSm2Key_Get));
                String seeds_Get = sdk.generateRandom(32);
                String signRsaId_Get = sdk.generateSeedHash(seeds_Get);
                // The second seed's hash goes into the encoding field, and format carries the
                // hashed pin or "error".
                cryptoPayload.setEncoding(signRsaId_Get);
                cryptoPayload.setFormat(pinBare);
            } catch (Exception e) {
                // Any failure returns ERROR_USER_ACTIVATE, but values saved before the failure
                // (id, token, any keys already generated) stay in storage.
                return new JsResult(ErrorCodes.ERROR_USER_ACTIVATE, ":" + e.getMessage());
            }
            result = new JsResult(JsonMapper.toJson(cryptoPayload));
        }
        return result;
    }

    /**
     * Reads the mobile stored for the current KEY_MSSP_ID and packages it as the name, with fresh
     * device info as task and KEY_APP_ID as comment.
     */
    public JsResult userRequestCert(String param) {
        String username = sdk.loadValue("KEY_USER_MOBILE" + sdk.loadValue("KEY_MSSP_ID"));
        SignTask task = sdk.buildDeviceInfo();
        NamedTask user = new NamedTask();
        user.setName(username);
        user.setTask(task);
        user.setComment(sdk.loadValue("KEY_APP_ID"));
        return new JsResult(JsonMapper.toJson(user));
    }

    /**
     * slot16 is the msspId and slot1 the data for the sign keys. The other slots supply the
     * algorithm, public key and extra arguments for four rounds of clientEncrypt followed by
     * encryptPublic, one for each key that reactivate created. The login rounds encrypt the
     * KEY_LOGIN_RANDOM value stored for that id instead of slot1.
     */
    public JsResult getDeviceList(String param) {
        SlotRecord slotRecord = JsonMapper.fromJson(param, SlotRecord.class);
        String require = slotRecord.getSlot16();
        String data = slotRecord.getSlot1();
        String algorithm = slotRecord.getSlot4();
        String publicKey = slotRecord.getSlot2();
        String certificate = slotRecord.getSlot3();
        String challenge = slotRecord.getSlot5();
        String plain = slotRecord.getSlot6();
        String challenge_get = slotRecord.getSlot8();
        String id_get = slotRecord.getSlot7();
        String cipherData_get = slotRecord.getSlot11();
        String cipherKey_get = slotRecord.getSlot9();
        String random_get = slotRecord.getSlot10();
        String paramIndex1_get = slotRecord.getSlot12();
        String publicKey_get = slotRecord.getSlot13();
        String algInfo_get = slotRecord.getSlot14();
        String format_get = slotRecord.getSlot15();
        SignerProfile signerProfile = new SignerProfile();
        // slot16 becomes KEY_MSSP_ID before any encryption, so the current id changes even if a
        // later step throws.
        sdk.saveValue("KEY_MSSP_ID", require);
        try {
            // RSA sign round: clientEncrypt(KEY_SIGN_RSA+id, slot1, slot4, "TEXT", slot2, slot3,
            // slot5), then encryptPublic(slot4, slot2, that output).
            String signTextStr = sdk.clientEncrypt("KEY_SIGN_RSA" + require, data, algorithm, "TEXT", publicKey, certificate, challenge);
            String cryptoRes = sdk.encryptPublic(algorithm, publicKey, signTextStr);
            // The SM2 rounds fix the algorithm to "sm2" and take their public key from slot6 for
            // signing and slot13 for login.
            String signTextStr_M2 = sdk.clientEncrypt("KEY_SIGN_SM2" + require, data, "sm2", "TEXT", plain, challenge_get, id_get);
            String cryptoRes_M2 = sdk.encryptPublic("sm2", plain, signTextStr_M2);
            // Results land in firstName and lastName (sign RSA and SM2), then email and phone
            // (login RSA and SM2), next to the stored access token.
            signerProfile.setAccessToken(sdk.loadValue("KEY_ACCESS_TOKEN" + require));
            signerProfile.setFirstName(cryptoRes);
            signerProfile.setLastName(cryptoRes_M2);
            String certP = sdk.loadValue("KEY_LOGIN_RANDOM" + require);
            String cipherText = sdk.clientEncrypt("KEY_LOGIN_RSA" + require, certP, cipherData_get, "TEXT", cipherKey_get, random_get, paramIndex1_get);
            String cryptoSign = sdk.encryptPublic(cipherData_get, cipherKey_get, cipherText);
            String cipherText_M2 = sdk.clientEncrypt("KEY_LOGIN_SM2" + require, certP, "sm2", "TEXT", publicKey_get, algInfo_get, format_get);
            String cryptoSign_M2 = sdk.encryptPublic("sm2", publicKey_get, cipherText_M2);
            signerProfile.setEmail(cryptoSign);
            signerProfile.setPhone(cryptoSign_M2);
        } catch (Exception e) {
            // Failures return the literal code 2008 with the exception's toString, so the class
            // name is included, unlike reactivate which uses getMessage.
            return new JsResult(2008, ":" + e);
        }
        return new JsResult(JsonMapper.toJson(signerProfile));
    }

    /**
     * Ignores param and returns the current id's access token, with retry count 0, maximum retries
     * 10 and an empty state.
     */
    public JsResult getUserBaseInfo(String param) {
        SignState signState = new SignState();
        signState.setAccessToken(sdk.loadValue("KEY_ACCESS_TOKEN" + sdk.loadValue("KEY_MSSP_ID")));
        signState.setRetryCount(0);
        signState.setMaxRetries(10);
        signState.setState("");
        return new JsResult(JsonMapper.toJson(signState));
    }

    /**
     * Returns only the current access token; the matching callback adds the app id on the
     * JavaScript side.
     */
    public JsResult getUserDevInfo(String param) {
        SimpleEntity entity = new SimpleEntity();
        entity.setAccessToken(sdk.loadValue("KEY_ACCESS_TOKEN" + sdk.loadValue("KEY_MSSP_ID")));
        return new JsResult(JsonMapper.toJson(entity));
    }

    /**
     * Returns only the current access token wrapped in BasicEntity, for the encryptPin callback.
     */
    public JsResult encryptPin(String param) {
        BasicEntity entity = new BasicEntity();
        entity.setAccessToken(sdk.loadValue("KEY_ACCESS_TOKEN" + sdk.loadValue("KEY_MSSP_ID")));
        return new JsResult(JsonMapper.toJson(entity));
    }

    /**
     * Gathers stored values for the current id: first is the user name, second the mobile, third
     * the signature image, fourth the id, fifth KEY_APP_ID and sixth the bcheck_finger flag.
     */
    public JsResult checkFinger(String param) {
        SixFieldRecord user = new SixFieldRecord();
        user.setSecond(sdk.loadValue("KEY_USER_MOBILE" + sdk.loadValue("KEY_MSSP_ID")));
        user.setFirst(sdk.loadValue("KEY_USER_NAME" + sdk.loadValue("KEY_MSSP_ID")));
        String image = sdk.loadValue("KEY_SIGN_IMAGE" + sdk.loadValue("KEY_MSSP_ID"));
        Log.d("FingerFunc", "get checkfinger property is " + sdk.loadValue("bcheck_finger"));
        user.setSixth(sdk.loadValue("bcheck_finger"));
        // Only a non-empty image gets the PNG data-URL prefix, which saveSignImage strips on the
        // way in; otherwise third is null.
        if (!StringUtil.isEmpty(image)) {
            user.setThird("data:image/png;base64," + image);
        } else {
            user.setThird(null);
        }
        user.setFourth(sdk.loadValue("KEY_MSSP_ID"));
        user.setFifth(sdk.loadValue("KEY_APP_ID"));
        return new JsResult(JsonMapper.toJson(user));
    }

    public JsResult saveSignImage(String param) {
        // Keeps everything after "base64,". If the marker is missing, indexOf gives -1 and the
        // copy starts at index 6, so "abcdefgh" stores "gh".
        String signImage = param.substring(param.indexOf("base64,") + 7, param.length());
        sdk.saveValue("KEY_SIGN_IMAGE" + sdk.loadValue("KEY_MSSP_ID"), signImage);
        // A null result makes JsBridge skip the callback.
        return new JsResult(null);
    }

    public JsResult getDeviceData(String param) {
        SignTask task = sdk.buildDeviceInfo();
        return new JsResult(JsonMapper.toJson(task));
    }


    /**
     * The fields are user name, mobile, access token and msspId. Only mobile and token are
     * required, and then all four are saved and the id becomes current.
     */
    public JsResult setUserRegProperty(String param) {
        FourFieldHolder holder = JsonMapper.fromJson(param, FourFieldHolder.class);
        String userName = holder.getFirst();
        String mobile = holder.getSecond();
        String token = holder.getThird();
        String msspId = holder.getFourth();
        JsResult result;
        if (StringUtil.isEmpty(mobile) || StringUtil.isEmpty(token)) {
            result = new JsResult(ErrorCodes.ERROR_PARAM, ":设置用户注册属性参数错误");
        } else {
            sdk.saveValue("KEY_MSSP_ID", msspId);
            sdk.saveValue("KEY_USER_NAME" + msspId, userName);
            sdk.saveValue("KEY_USER_MOBILE" + msspId, mobile);
            sdk.saveValue("KEY_ACCESS_TOKEN" + msspId, token);
            result = new JsResult(null);
        }
        return result;
    }

    /**
     * Treats the whole param as the token and stores it under the current id; an empty string
     * yields ERROR_PARAM.
     */
    public JsResult setAccessToken(String param) {
        String at = param.toString();
        JsResult result;
        if (StringUtil.isEmpty(at)) {
            result = new JsResult(ErrorCodes.ERROR_PARAM, "用户重激活参数错误");
        } else {
            sdk.saveValue("KEY_ACCESS_TOKEN" + sdk.loadValue("KEY_MSSP_ID"), at);
            result = new JsResult(null);
        }
        return result;
    }

    /**
     * All four certificates must be non-empty. They, the mobile and the id are saved under
     * id-suffixed keys, and the id becomes current.
     */
    public JsResult setUserCertProperty(String param) {
        SignResultResponse resultResponse = JsonMapper.fromJson(param, SignResultResponse.class);
        String signRSACert = resultResponse.getTransactionId();
        String signCert = resultResponse.getStatus();
        String loginRSACert = resultResponse.getSignatureUrl();
        String loginCert = resultResponse.getCertificateUrl();
        String mobile = resultResponse.getTimestampToken();
        String msspId = resultResponse.getAuditTrail();
        JsResult result;
        if (StringUtil.isEmpty(signRSACert) || StringUtil.isEmpty(signCert) || StringUtil.isEmpty(loginRSACert) || StringUtil.isEmpty(loginCert)) {
            result = new JsResult(ErrorCodes.ERROR_PARAM, ":设置用户证书属性参数错误");
        } else {
            sdk.saveValue("KEY_MSSP_ID", msspId);
            sdk.saveValue("RSA_SIGN_CERT" + msspId, signRSACert);
            sdk.saveValue("SM2_SIGN_CERT" + msspId, signCert);
            sdk.saveValue("RSA_LOGIN_CERT" + msspId, loginRSACert);
            sdk.saveValue("SM2_LOGIN_CERT" + msspId, loginCert);
            sdk.saveValue("KEY_USER_MOBILE" + msspId, mobile);
            sdk.saveValue("KEY_USER_ID", "user001");
            String name = sdk.loadValue("KEY_USER_NAME" + msspId);
            Attribute user = new Attribute();
            user.setName(msspId);
            user.setValue(name);
            // Appends "&&" plus a JSON Attribute of the id and stored user name, so a stored list
            // "A" becomes "A&&{...}". Entries are not checked for an existing match, so repeating
            // the call for one id adds it again.
            String list = sdk.loadValue("KEY_USER_LIST");
            sdk.saveValue("KEY_USER_LIST", (list + "&&" + JsonMapper.toJson(user)));
            result = new JsResult(null);
        }
        return result;
    }

    /**
     * Stores token, user name and image under the given id with no validation, so empty values
     * overwrite earlier ones.
     */
    public JsResult setUserSignInfo(String param) {
        ValidationResponse response = JsonMapper.fromJson(param, ValidationResponse.class);
        String at = response.getFieldName();
        String userName = response.getRule();
        String image = response.getExpected();
        String msspId = response.getActual();
        sdk.saveValue("KEY_MSSP_ID", msspId);
        sdk.saveValue("KEY_ACCESS_TOKEN" + msspId, at);
        sdk.saveValue("KEY_USER_NAME" + msspId, userName);
        sdk.saveValue("KEY_SIGN_IMAGE" + msspId, image);
        return new JsResult(null);
    }

    public JsResult echo(String param) {
        return new JsResult(param);
    }

    /**
     * Same device JSON as getDeviceData, but returned as a plain string rather than a JsResult.
     */
    public String getDeviceJson(String param) {
        SignTask task = this.sdk.buildDeviceInfo();
        return JsonMapper.toJson(task);
    }

    /**
     * Saves empty strings over the current id's token, key names, image, certificates and login
     * random, plus two unsuffixed random keys. KEY_MSSP_ID, user name, mobile, KEY_TMP_PIN and
     * KEY_USER_LIST are left in place.
     */
    public JsResult clearSession(String param) {
        String msspId = sdk.loadValue("KEY_MSSP_ID");
        sdk.saveValue("KEY_ACCESS_TOKEN" + msspId, "");
        sdk.saveValue("KEY_CLIENT_RSA_RANDOM", "");
        sdk.saveValue("KEY_CLIENT_SM2_RANDOM", "");
        sdk.saveValue("KEY_LOGIN_RSA" + msspId, "");
        sdk.saveValue("KEY_LOGIN_SM2" + msspId, "");
        sdk.saveValue("KEY_SIGN_IMAGE" + msspId, "");
        sdk.saveValue("KEY_SIGN_RSA" + msspId, "");
        sdk.saveValue("KEY_SIGN_SM2" + msspId, "");
        sdk.saveValue("RSA_LOGIN_CERT" + msspId, "");
        sdk.saveValue("RSA_SIGN_CERT" + msspId, "");
        sdk.saveValue("SM2_LOGIN_CERT" + msspId, "");
        sdk.saveValue("SM2_SIGN_CERT" + msspId, "");
        sdk.saveValue("KEY_LOGIN_RANDOM" + msspId, "");
        return new JsResult(param);
    }

    /**
     * A raw key-value write with no id suffix, so the page can set any key, including those the
     * methods above rely on.
     */
    public void putStorage(String param) {
        TwoFieldHolder holder = JsonMapper.fromJson(param, TwoFieldHolder.class);
        String key = holder.getFirst();
        String value = holder.getSecond();
        sdk.saveValue(key, value);
    }

    public String getStorage(String param) {
        String key = param.toString();
        return sdk.loadValue(key);
    }

    /**
     * Fields map onto generateClientKey's arguments in the order reactivate uses: latitude is the
     * key name, longitude the second, accuracy the third and timestamp the algorithm label.
     */
    public String signWithKeys(String param) {
        ClientKeyArgs clientKeyArgs = JsonMapper.fromJson(param, ClientKeyArgs.class);
        String keyName = clientKeyArgs.getLatitude();
        String pin = clientKeyArgs.getLongitude();
        String data = clientKeyArgs.getAccuracy();
        String label = clientKeyArgs.getTimestamp();
        return sdk.generateClientKey(keyName, pin, data, label);
    }

    public String unsupported(String param) {
        return null;
    }

    /**
     * Clears a key by saving an empty string rather than removing it, matching clearSession.
     */
    public void clearStorage(String param) {
        String key = param.toString();
        sdk.saveValue(key, "");
    }

    public String generateRandomString(String param) {
        // Integer.parseInt throws NumberFormatException for a non-numeric param.
        int length = Integer.parseInt(param);
        return sdk.generateRandom(length);
    }

    public String hashString(String param) {
        String seeds = param.toString();
        return sdk.generateSeedHash(seeds);
    }

    /**
     * Maps the contract fields, in declared order, onto clientEncrypt's seven arguments: key name,
     * data, algorithm, data type and three extra values.
     */
    public String signAll(String param) {
        ContractInfo info = JsonMapper.fromJson(param, ContractInfo.class);
        String keyName = info.getContractId();
        String data = info.getContractName();
        String algorithm = info.getContractType();
        String dataType = info.getParty();
        String content = info.getEffectiveDate();
        String certificate = info.getExpiryDate();
        String publicKey = info.getJurisdiction();
        return sdk.clientEncrypt(keyName, data, algorithm, dataType, content, certificate, publicKey);
    }

    /**
     * Model, OS version and app version become the algorithm, public key and data for
     * sdk.encryptPublic.
     */
    public String signCombined(String param) {
        DeviceInfo info = JsonMapper.fromJson(param, DeviceInfo.class);
        String algorithm = info.getDeviceModel();
        String publicKey = info.getOsVersion();
        String data = info.getAppVersion();
        return sdk.encryptPublic(algorithm, publicKey, data);
    }

    public String noOpC(String param) {
        param.toString();
        return null;
    }

    public String noOpD(String param) {
        param.toString();
        return null;
    }

    public String noOpE(String param) {
        param.toString();
        return null;
    }

    public String noOpF(String param) {
        param.toString();
        return null;
    }

    public String noOpG(String param) {
        param.toString();
        return null;
    }

    public String noOpH(String param) {
        param.toString();
        return null;
    }

    public String noOpI(String param) {
        param.toString();
        return null;
    }

    public String ignoreEvent(String param) {
        Credentials creds = JsonMapper.fromJson(param, Credentials.class);
        creds.getClientId();
        creds.getClientSecret();
        return null;
    }


}
