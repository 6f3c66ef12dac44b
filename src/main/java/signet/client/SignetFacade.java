/*
 * Runs the device half of a split signature with a server: signData asks the server for its share,
 * combines it with a key derived on the device and reports the result, and signDocuHash does the
 * same for a document hash. Each flow posts a first request, builds the device signature from a
 * stored certificate and a key from SignetProvider.deriveKey, then posts a finish request. Any
 * response code other than "0" and any crypto failure becomes a SignetException. init must run
 * first, because both flows go through the shared static provider, which reads certificates and
 * key material from the device store.
 */
package signet.client;

import android.content.Context;

import cn.org.bjca.signet.SignetException;

import crypto.DigestUtil;
import crypto.EncodeUtil;
import crypto.SecureCipher;
import crypto.SignUtil;
import crypto.Sm2Crypto;

import app.model.SignDataRequest;
import app.model.BareResponse;
import app.model.BinaryAttachment;
import app.model.CertificateInfo;
import app.model.CertificateRecord;
import app.model.CursorResponse;
import app.model.LoginProfile;
import app.model.OperationRequest;
import app.model.TokenResponse;

import app.net.HttpUtil;
import app.net.StringUtil;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

/**
 * Facade for common Signet SDK operations.
 * Provides static methods for signing, document signing, etc.
 */
public class SignetFacade {

    /**
     * Shared by all the static methods and null until init runs, so signData or signDocuHash
     * called before init fails on the first provider call.
     */
    private static SignetProvider provider = null;

    public static void init(Context context) {
        // Each call builds a new provider, and that reruns the seed setup in SignetProvider's
        // constructor.
        provider = new SignetProvider(context);
    }

    /**
     * Requests the server to prepare signing data for a certificate.
     *
     * @param userId the user ID
     * @param certId the certificate ID
     * @return signing data response
     */
    public static OperationRequest getSignData(String userId, String certId) {
        CertificateRecord requestBody = new CertificateRecord();
        requestBody.setUserId(userId);
        requestBody.setCertificate(certId);
        OperationRequest response = HttpUtil.postWithRetry("getsigndata", requestBody, OperationRequest.class);
        // Only code "0", compared ignoring case, counts as success; any other code throws with the
        // server's message as the text.
        if (response.getCode().equalsIgnoreCase("0")) {
            return response;
        } else {
            throw new SignetException(response.getMessage());
        }
    }

    /**
     * Signs data using the specified algorithm and certificate.
     *
     * @param userId       user ID
     * @param certId       certificate ID
     * @param algorithm    signing algorithm
     * @param taskStatus   task status
     * @param clearData    original data to sign
     * @param challenge    input for deriving the client key
     * @param dataType     data type ("CLEAR_DATA" hashes or encrypts the data first)
     * @param domainName   "AUTH" selects the login keys, anything else the signing keys
     * @return signed data as an encoded string
     */
    public static String signData(String userId, String certId, String algorithm, String taskStatus,
                                  String clearData, String challenge, String dataType, String domainName) {
        SignDataRequest requestBody = new SignDataRequest();
        requestBody.setIdentifier(certId);
        requestBody.setCity(algorithm);
        requestBody.setStreet(taskStatus);

        String rsaCert = "";
        String sm2Cert = "";
        String rsaCertLabel = "";
        String sm2CertLabel = "";
        // Storage names are a fixed prefix with userId appended. For example, userId "u1" with
        // domain AUTH reads "RSA_LOGIN_CERTu1" and derives its key with "KEY_LOGIN_RSAu1"; the
        // domain comparison ignores case.
        if (domainName.equalsIgnoreCase("AUTH")) {
            rsaCert = provider.loadValue("RSA_LOGIN_CERT" + userId);
            sm2Cert = provider.loadValue("SM2_LOGIN_CERT" + userId);
            rsaCertLabel = "KEY_LOGIN_RSA" + userId;
            sm2CertLabel = "KEY_LOGIN_SM2" + userId;
        } else {
            rsaCert = provider.loadValue("RSA_SIGN_CERT" + userId);
            sm2Cert = provider.loadValue("SM2_SIGN_CERT" + userId);
            rsaCertLabel = "KEY_SIGN_RSA" + userId;
            sm2CertLabel = "KEY_SIGN_SM2" + userId;
        }

        // point2 is the device's random 32-byte value for the SM2 path. combineSm2Sign below must
        // get the same value that point1 is built from.
        byte[] point2 = SecureCipher.generateRandomKey(32);
        byte[] digestData = null;
        // CLEAR_DATA means clearData is raw text. It is hashed (sha1 gives 20 bytes, sha256 gives
        // 32), or, for algorithms naming neither, encrypted with the SM2 certificate's public key,
        // and the result is sent as the postal code field.
        if (dataType.equalsIgnoreCase("CLEAR_DATA")) {
            point2 = SecureCipher.generateRandomKey(32);
            if (algorithm.toLowerCase(Locale.getDefault()).contains("sha1")) {
                digestData = DigestUtil.digest2("SHA1", StringUtil.toBytes(clearData));
            } else if (algorithm.toLowerCase(Locale.getDefault()).contains("sha256")) {
                digestData = DigestUtil.digest2("SHA256", StringUtil.toBytes(clearData));
            } else if (algorithm.toLowerCase(Locale.getDefault()).contains("")) {
                try {
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("", "");
                    Certificate clientCert = certificateFactory
                            .generateCertificate(new ByteArrayInputStream(StringUtil.toBytes(sm2Cert)));
                    PublicKey publicKey = clientCert.getPublicKey();
                    digestData = Sm2Crypto.sm2Encrypt(publicKey, clearData.getBytes());
                } catch (Exception e) {
                    throw new SignetException(e.getMessage());
                }
            } else {
                throw new SignetException("Algo Param Error");
            }
            requestBody.setPostalCode(StringUtil.bytesToString(digestData));
        } else {
            // Any other data type is taken as already prepared and sent unchanged, and its bytes
            // become digestData for the length slicing and the SM2 check below.
            digestData = StringUtil.toBytes(clearData);
            requestBody.setPostalCode(clearData);
        }
        if (algorithm.toLowerCase(Locale.getDefault()).contains("")) {
            // point1, computed from point2, goes to the server, while point2 stays on the device
            // for the combining step.
            byte[] point1 = Sm2Crypto.point4Sign(point2);
            requestBody.setCountry(StringUtil.bytesToString(point1));
        }

        // The server's share comes back in the token: an encoded RSA partial signature, or an
        // "rx;ry;s" string for SM2.
        TokenResponse response = HttpUtil.postWithRetry("signdata", requestBody, TokenResponse.class);
        if (!response.getCode().equalsIgnoreCase("0")) {
            throw new SignetException(response.getMessage());
        } else {
            byte[] signData = null;
            try {
                // "rsa" anywhere in the algorithm name, ignoring case, takes the RSA path; every
                // other name takes the SM2 path.
                if (algorithm.toLowerCase(Locale.getDefault()).contains("rsa")) {
                    byte[] certData = EncodeUtil.decodeString(rsaCert);
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("", "");
                    X509Certificate clientCert = (X509Certificate) certificateFactory
                            .generateCertificate(new ByteArrayInputStream(certData));
                    PublicKey publicKey = clientCert.getPublicKey();
                    // The key comes from the challenge and the material stored under the RSA
                    // label, so a different challenge gives a different key.
                    byte[] key = provider.deriveKey(challenge, rsaCertLabel);
                    byte[] sign1 = null;
                    if (algorithm.toLowerCase(Locale.getDefault()).contains("sha1")) {
                        byte[] digest = new byte[20];
                        // Takes the trailing 20 bytes, so digestData must be at least 20 bytes
                        // long. A bare SHA1 digest is used whole, a 35-byte prefixed one yields
                        // its last 20, and shorter input throws and is rethrown as a
                        // SignetException.
                        System.arraycopy(digestData, digestData.length - 20, digest, 0, digest.length);
                        sign1 = SignUtil.sign("", key, publicKey.getEncoded(), digest);
                    }
                    if (algorithm.toLowerCase(Locale.getDefault()).contains("sha256")) {
                        byte[] digest = new byte[32];
                        // Same slicing as above, taking the trailing 32 bytes for SHA256.
                        System.arraycopy(digestData, digestData.length - 32, digest, 0, digest.length);
                        sign1 = SignUtil.sign("", key, publicKey.getEncoded(), digest);
                    }
                    byte[] sign2 = EncodeUtil.decodeString(response.getToken());
                    // Merges the device's partial signature with the server's into one RSA
                    // signature for the certificate's public key.
                    signData = SignUtil.combineRsaSign(sign1, sign2, publicKey.getEncoded());
                } else {
                    byte[] certData = EncodeUtil.decodeString(sm2Cert);
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("", "");
                    X509Certificate clientCert = (X509Certificate) certificateFactory
                            .generateCertificate(new ByteArrayInputStream(certData));
                    PublicKey publicKey = clientCert.getPublicKey();
                    byte[] key = provider.deriveKey(challenge, sm2CertLabel);
                    // The token must split on ";" into at least three parts; with fewer, the index
                    // lookup throws and is reported as a SignetException.
                    String[] point3str = response.getToken().split(";");
                    byte[] point3rx = StringUtil.toBytes(point3str[0]);
                    byte[] point3ry = StringUtil.toBytes(point3str[1]);
                    byte[] s3 = StringUtil.toBytes(point3str[2]);
                    signData = Sm2Crypto.combineSm2Sign(point3rx, point3ry, s3, point2, key);
                    // The combined signature is checked over digestData against the certificate's
                    // public key before anything is reported, so a wrong challenge or a mismatched
                    // server share stops here.
                    if (!Sm2Crypto.verifySm2(publicKey, signData, digestData)) {
                        throw new SignetException("SM2 Verify Error");
                    }
                }
            } catch (Exception e) {
                // Every failure in the block, including the SM2 verify error, is rewrapped with
                // only its message kept.
                throw new SignetException(e.getMessage());
            }

            // The finish step runs only after signdata succeeded. It reports the encoded signature
            // together with certId and taskStatus.
            LoginProfile requestBody2 = new LoginProfile();
            requestBody2.setIdentifier(certId);
            requestBody2.setDisplayName(EncodeUtil.encodeToString(signData));
            requestBody2.setUsername(taskStatus);
            BareResponse response2 = HttpUtil.postWithRetry("signdatafinish", requestBody2, BareResponse.class);
            if (!response2.getCode().equalsIgnoreCase("0")) {
                throw new SignetException(response2.getMessage());
            }
            // The caller gets the StringUtil form of the signature, while the server was sent the
            // EncodeUtil form of the same bytes.
            return StringUtil.bytesToString(signData);
        }
    }

    /**
     * Signs a document hash.
     *
     * @param certSerial         certificate serial number
     * @param taskStatus         task status
     * @param previousCursor     previous cursor
     * @param legalCertificate   legal certificate name
     * @return the response code
     */
    public static String signDocuHash(String certSerial, String taskStatus, String previousCursor,
                                      String legalCertificate) {
        // Unlike signData, the names carry no userId suffix: "RSA_SIGN_CERT" here and
        // "KEY_SIGN_RSA" for the key.
        String rsaCert = provider.loadValue("RSA_SIGN_CERT");

        CertificateInfo requestBody = new CertificateInfo(previousCursor);
        requestBody.setCertificateSerial(certSerial);
        requestBody.setIssuer(legalCertificate);
        // nextCursor in the response is the data the device signs, and previousCursor is the
        // server's partial signature.
        CursorResponse response = HttpUtil.postWithRetry("signdocuhash", requestBody, CursorResponse.class);
        if (!response.getCode().equalsIgnoreCase("0")) {
            throw new SignetException(response.getMessage());
        } else {
            byte[] signData = null;
            try {
                byte[] certData = EncodeUtil.decodeString(rsaCert);
                CertificateFactory certificateFactory = CertificateFactory.getInstance("");
                X509Certificate clientCert = (X509Certificate) certificateFactory
                        .generateCertificate(new ByteArrayInputStream(certData));
                PublicKey publicKey = clientCert.getPublicKey();
                // taskStatus serves as the challenge for key derivation in this flow.
                byte[] key = provider.deriveKey(taskStatus, "KEY_SIGN_RSA");
                byte[] sign1 = SignUtil.sign("", key, publicKey.getEncoded(),
                        EncodeUtil.decodeString(response.getNextCursor()));
                byte[] sign2 = EncodeUtil.decodeString(response.getPreviousCursor());
                signData = SignUtil.combineRsaSign(sign1, sign2, publicKey.getEncoded());
            } catch (Exception e) {
                throw new SignetException(e.getMessage());
            }

            BinaryAttachment requestBody2 = new BinaryAttachment(previousCursor);
            requestBody2.setContent(signData);
            requestBody2.setFileName(certSerial);
            BareResponse response2 = HttpUtil.postWithRetry("signdocufinish", requestBody2, BareResponse.class);
            if (!response2.getCode().equalsIgnoreCase("0")) {
                throw new SignetException(response2.getMessage());
            }
            // Reached only when the code is "0", ignoring case, so a successful call returns that
            // code.
            return response2.getCode();
        }
    }
}
