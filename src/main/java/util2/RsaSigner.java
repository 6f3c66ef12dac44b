/*
 * Produces a Base64 SHA1-with-RSA signature over a string's UTF-8 bytes, using a private key
 * supplied as Base64-encoded PKCS#8 data.
 */
package util2;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import app.pay.Base64;

public class RsaSigner {
    private static final String KEY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";
    private static final String CHARSET = "UTF-8";

    public static String sign(String plainText, String privateKeyPkcs8Base64) {
        // Any exception in decoding, key parsing or signing is printed and yields null, so callers
        // must check the result for null instead of catching.
        String result = null;
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKeyPkcs8Base64));
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initSign(privateKey);
            sig.update(plainText.getBytes(CHARSET));
            result = Base64.encode(sig.sign());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
