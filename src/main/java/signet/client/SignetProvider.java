/*
 * Implements SignetApi on Android, keeping values in the device store and using device identifiers
 * for key derivation. The constructor prepares KeySeedCipher by reading or creating a persisted
 * random seed and combining it with the IMEI. Client keys come from hashConcat over IMEI plus
 * IMSI, stored random material and an input. generateClientKey creates and saves that material,
 * deriveKey rebuilds a key from it later, and clientEncrypt and SignetFacade feed such keys into
 * RSA or SM2 split signatures.
 */
package signet.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import cn.org.bjca.signet.DeviceStore;
import cn.org.bjca.signet.ErrorCodes;
import cn.org.bjca.signet.SignetException;

import crypto.DigestUtil;
import crypto.SecureCipher;
import crypto.SignUtil;
import crypto.Sm2Crypto;

import app.model.SignTask;

import app.net.DeviceInfo;
import app.net.StringUtil;
import app.net.Validator;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Locale;

/**
 * Android implementation of SignetApi.
 * Handles RSA/SM2 client-side operations and values kept in the device store.
 */
@SuppressLint("TrulyRandom")
public class SignetProvider implements SignetApi {

    /**
     * Set only by the Context constructor, and used by every store and device-info lookup.
     */
    private Context context;
    /**
     * Static, so the first Context construction creates it and all later providers keep that one
     * instance.
     */
    private static KeySeedCipher seedCipher = null;

    public SignetProvider() {
    }

    @Override
    public String appendLogged(String prefix, String message) {
        Log.d("sign", message);
        return prefix + message;
    }

    public SignetProvider(Context context) {
        this.context = context;
        if (seedCipher == null)
            seedCipher = new KeySeedCipher(context);

        // The seed is generated once and persisted under "KEY_SEED_RANDOM". Later constructions
        // reuse it, so the derived key stays the same across restarts as long as the IMEI is
        // unchanged.
        String seed = DeviceStore.getPreference(context, "KEY_SEED_RANDOM");
        if (StringUtil.isEmpty(seed)) {
            seed = KeySeedCipher.generateSeed();
            DeviceStore.setPreference(context, "KEY_SEED_RANDOM", seed);
        }
        // Sets KeySeedCipher's static key from the IMEI and the seed, which changes it for the
        // whole process.
        KeySeedCipher.updateSeed(buildDeviceInfo().getTaskId(), seed);
    }

    /**
     * Computes the digest of the given data, or its SM2 encryption with the stored certificate's key.
     */
    @Override
    public String computeDigest(String algorithm, byte[] clear_text, String usage) {
        String certificate = "";
        // A usage containing "auth", ignoring case, selects the login certificate and anything
        // else the signing one; neither name has a user suffix.
        if (usage.toLowerCase(Locale.getDefault()).contains("auth")) {
            certificate = loadValue("SM2_LOGIN_CERT");
        } else {
            certificate = loadValue("SM2_SIGN_CERT");
        }
        byte[] cipherData = null;
        // sha1 yields 20 bytes and sha256 yields 32; the certificate loaded above is used only on
        // the SM2 path.
        if (algorithm.toLowerCase(Locale.getDefault()).contains("sha1")) {
            cipherData = DigestUtil.digest2("sha1", clear_text);
        } else if (algorithm.toLowerCase(Locale.getDefault()).contains("sha256")) {
            cipherData = DigestUtil.digest2("sha256", clear_text);
        } else if (algorithm.toLowerCase(Locale.getDefault()).contains("")) {
            try {
                CertificateFactory instance = CertificateFactory.getInstance("");
                Certificate certificate2 = instance
                        .generateCertificate(new ByteArrayInputStream(StringUtil.toBytes(certificate)));
                PublicKey publicKey = certificate2.getPublicKey();
                cipherData = Sm2Crypto.sm2Encrypt(publicKey, clear_text);
            } catch (Exception e) {
                // Every certificate-parsing or encryption failure maps to ERROR_CLIENT_CALC with
                // the same message.
                throw new SignetException(ErrorCodes.ERROR_CLIENT_CALC, "Cipher Error");
            }
        }
        return StringUtil.bytesToString(cipherData);
    }

    /**
     * Stores new random key material under the given name and returns the derived value encrypted with the PIN.
     */
    @Override
    public String generateClientKey(String keyName, String pin, String clear_text, String keyType) {
        // The PIN must pass the six-digit check before anything is generated or stored.
        if (!Validator.isSixDigitPin(pin)) {
            throw new SignetException(ErrorCodes.ERROR_PARAM, "generateClientKey Parame Error");
        }
        SignTask info = buildDeviceInfo();
        // IMEI followed by IMSI, which ties the result to this device and SIM.
        byte[] byte0 = new StringBuilder(String.valueOf(info.getTaskId())).append(info.getTaskName()).toString()
                .getBytes();
        byte[] byte1 = StringUtil.toBytes(generateRandom(32));
        byte[] byte2 = clear_text.getBytes();
        // Saved under keyName before hashing, replacing any earlier material; deriveKey later
        // reads it back under that same name.
        saveValue(keyName, StringUtil.bytesToString(byte1));
        byte[] byte3 = hashConcat(keyName, byte0, byte1, byte2);
        // The PIN's bytes serve as the symmetric key.
        return StringUtil.bytesToString(symmetricEncrypt(pin, byte3));
    }

    /**
     * Hashes the concatenated arrays with SHA1; for non-RSA keys the SM2 client factor of that hash is returned.
     */
    private byte[] hashConcat(String codeLine, byte[] code0, byte[] code1, byte[] code2) {
        // Plain concatenation with no separators, so the boundaries between the parts cannot be
        // recovered from sign0.
        byte[] sign0 = new byte[code0.length + code1.length + code2.length];
        System.arraycopy(code0, 0, sign0, 0, code0.length);
        System.arraycopy(code1, 0, sign0, code0.length, code1.length);
        System.arraycopy(code2, 0, sign0, code0.length + code1.length, code2.length);

        byte[] sign1 = null;
        // The name picks the branch. For example, "KEY_SIGN_RSAu1" contains "rsa" and returns the
        // 20-byte SHA1 itself, while "KEY_SIGN_SM2u1" passes that SHA1 to clientPublicFactor.
        if (codeLine.toLowerCase(Locale.getDefault()).contains("rsa")) {
            sign1 = DigestUtil.digest2("sha1", sign0);
        } else {
            sign1 = Sm2Crypto.clientPublicFactor(DigestUtil.digest2("sha1", sign0));
        }
        return sign1;
    }

    /**
     * Encrypts data symmetrically with the given alias.
     */
    private byte[] symmetricEncrypt(String alias, byte[] clear_text) {
        try {
            return SecureCipher.encryptSecret(alias.getBytes(), clear_text);
        } catch (Exception e) {
            // Cipher failures surface as ERROR_CLIENT_CALC and carry the underlying message.
            throw new SignetException(ErrorCodes.ERROR_CLIENT_CALC, e.getMessage());
        }
    }

    @Override
    public String[] listKeys() {
        return null;
    }

    @Override
    public void resetValue(String key) {
        // Clears by writing an empty string over the entry rather than removing it.
        saveValue(key, "");
    }

    @Override
    public String generateRandom(int length) {
        return StringUtil.bytesToString(SecureCipher.generateRandomKey(length));
    }

    @Override
    public String generateSeedHash(String seed) {
        // The point comes from 32 fresh random bytes, so each call returns a different result.
        String byte0 = generateRandom(32);
        byte[] byte1 = Sm2Crypto.point4Sign(StringUtil.toBytes(byte0));
        return StringUtil.bytesToString(byte1);
    }

    /**
     * Derives a key from a challenge, using the given alias.
     */
    public byte[] deriveKey(String delta, String certificate) {
        // Builds the hash input the way generateClientKey does: the same IMEI plus IMSI prefix,
        // then the material stored under the given name, then delta where generateClientKey puts
        // the caller's data.
        SignTask deviceInfo = buildDeviceInfo();
        String certificate2 = loadValue(certificate);
        byte[] byte0 = new StringBuilder(String.valueOf(deviceInfo.getTaskId())).append(deviceInfo.getTaskName()).toString()
                .getBytes();
        byte[] byte1 = StringUtil.toBytes(certificate2);
        byte[] byte2 = delta.getBytes();
        // The name also selects the RSA or SM2 branch in hashConcat, so the label passed must
        // match the key type.
        return hashConcat(certificate, byte0, byte1, byte2);
    }

    /**
     * Creates the client-side asymmetric signature.
     */
    @Override
    public String clientEncrypt(String keyData, String inputData, String encryptionAlgorithm, String inputDataType,
                                String authenticationData, String mmCertificate, String clientCertificate) {
        // The input type is validated first. "HASH", ignoring case, means authenticationData is
        // already a digest; any other accepted type is hashed with SHA1 first.
        if (!Validator.isHashOrTextType(inputDataType)) {
            throw new SignetException(ErrorCodes.ERROR_PARAM, "Parame Error");
        }

        byte[] digestData = null;
        if (inputDataType.equalsIgnoreCase("HASH")) {
            digestData = StringUtil.toBytes(authenticationData);
        } else {
            digestData = DigestUtil.digest2("sha1", StringUtil.toBytes(authenticationData));
        }

        byte[] signature = null;
        // On the RSA path, inputData's bytes act as the client key, clientCertificate supplies the
        // public key, and mmCertificate holds the server's partial signature.
        if (encryptionAlgorithm.toLowerCase(Locale.getDefault()).contains("rsa")) {
            try {
                byte[] sign1 = SignUtil.sign(encryptionAlgorithm, inputData.getBytes(),
                        StringUtil.toBytes(clientCertificate), digestData);
                byte[] sign2 = StringUtil.toBytes(mmCertificate);
                signature = SignUtil.combineRsaSign(sign1, sign2, StringUtil.toBytes(clientCertificate));
            } catch (Exception e) {
                throw new SignetException(ErrorCodes.ERROR_CLIENT_CALC, "Client Cipher Error");
            }
        } else {
            // On the SM2 path, mmCertificate must split on ";" into exactly three parts (rx, ry,
            // s); any other count throws ERROR_PARAM.
            String[] point3arr = mmCertificate.split(";");
            if (point3arr.length != 3) {
                throw new SignetException(ErrorCodes.ERROR_PARAM, "Param Error");
            }
            byte[] point3rx = point3arr[0].getBytes();
            byte[] point3ry = point3arr[1].getBytes();
            byte[] s3 = point3arr[2].getBytes();
            // The key is derived with inputData as the challenge and keyData as the name of the
            // stored material.
            byte[] key = deriveKey(inputData, keyData);
            signature = Sm2Crypto.combineSm2Sign(point3rx, point3ry, s3, key,
                    StringUtil.toBytes(clientCertificate));
        }
        return StringUtil.bytesToString(signature);
    }

    /**
     * Combines the key and data with the RSA or SM2 routine selected by the algorithm.
     */
    @Override
    public String encryptPublic(String encryptionAlgorithm, String password, String source_data) {
        // The algorithm name is validated before any key is parsed. Among accepted names, "rsa"
        // selects SignUtil and the rest go to Sm2Crypto.
        if (!Validator.isAsymmetricAlgorithm(encryptionAlgorithm)) {
            throw new SignetException(ErrorCodes.ERROR_PARAM, "Parame Error");
        }
        byte[] cipherData = null;
        if (encryptionAlgorithm.toLowerCase(Locale.getDefault()).contains("rsa")) {
            try {
                cipherData = SignUtil.buildRsaSignature(StringUtil.toBytes(password), StringUtil.toBytes(source_data));
            } catch (Exception e) {
                throw new SignetException(ErrorCodes.ERROR_CLIENT_CALC, "Client Cipher Error");
            }
        } else {
            try {
                cipherData = Sm2Crypto.buildSm2Signature(StringUtil.toBytes(password), StringUtil.toBytes(source_data));
            } catch (Exception e) {
                throw new SignetException(ErrorCodes.ERROR_CLIENT_CALC, "Client Cipher Error");
            }
        }
        return StringUtil.bytesToString(cipherData);
    }

    @Override
    public String getCertificate(String alias) {
        return null;
    }

    @Override
    public void releaseKey(String alias) {
    }

    @Override
    public String loadValue(String alias) {
        // Backed by DeviceStore's secure values keyed by alias, the same entries that
        // generateClientKey writes and deriveKey reads.
        return DeviceStore.getSecureValue(context, alias);
    }

    @Override
    public void saveValue(String alias, String data) {
        DeviceStore.putSecureValue(context, alias, data);
    }

    @Override
    public void clearCache(String alias) {
    }

    @Override
    public void flushStore(String alias) {
    }

    @Override
    public void unlockKey(String alias) {
    }

    @Override
    public void lockKey(String alias) {
    }

    @Override
    public void setPairValue(String key, String value) {
    }

    @Override
    public SignTask buildDeviceInfo() {
        // The IMEI and IMSI set here feed seed and key derivation, so changing how they are read
        // changes every derived key.
        SignTask requestBody = new SignTask();
        requestBody.setTaskId(DeviceInfo.getImei(context));
        requestBody.setTaskName(DeviceInfo.getImsi(context));
        requestBody.setTaskStatus(DeviceInfo.getAndroidVersion());
        requestBody.setSigningMode(DeviceInfo.getDeviceModel());
        requestBody.setTaskOwner(DeviceInfo.getWifiSsid(context));
        requestBody.setTaskOwner("");
        requestBody.setMessage("");
        return requestBody;
    }
}
