/*
 * Builds SM2 key objects with the MSSP KeyFactory. The public key comes from a Base64 X.509
 * constant that is decoded on each call, and the private key comes from PKCS#8 bytes supplied by
 * the caller.
 */
package crypto;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class Sm2KeyLoader {


    private static String publicKeyEncoded = "MFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAE5d5jboJWvV5d+f6JtARodj0daIXPHdVxjc0uBC7eSLxKG1KboH8r94Abd1/EYLxLsZqJ24OqwIRBOELnpG6cIw==";

    public static PublicKey loadPublicKey() throws
            NoSuchAlgorithmException, NoSuchProviderException,
            InvalidKeySpecException {

        byte[] pubkeydata = EncodeUtil.decodeString(publicKeyEncoded);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(pubkeydata);
        // This class does not register MSSP itself. The provider must already be added, for
        // example by initializing SecureCipher or Sm2Crypto, or getInstance throws
        // NoSuchProviderException.
        KeyFactory kf = KeyFactory.getInstance("SM2", "MSSP");
        return kf.generatePublic(spec);
    }


    public static PrivateKey loadPrivateKey(byte[] data) throws
            NoSuchAlgorithmException, NoSuchProviderException,
            InvalidKeySpecException{
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(data);
        KeyFactory kf = KeyFactory.getInstance("SM2", "MSSP");
        return kf.generatePrivate(spec);
    }


}
