/* Stand-in for the MSSP fork's own SM2 helper (no BouncyCastle class of that name): SM2 verify and encrypt by BC's SM2Signer and SM2Engine. */
package cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.math.ec.ECPoint;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.SecureRandom;

public class SM2Util {
    /** Verifies the DER SM2 signature (SM3, default user id) of data under the key. */
    public static boolean verify(PublicKey key, byte[] signature, byte[] data) throws InvalidKeyException {
        SM2Signer signer = new SM2Signer();
        signer.init(false, ECUtil.generatePublicKeyParameter(key));
        signer.update(data, 0, data.length);
        return signer.verifySignature(signature);
    }

    /** SM2-encrypts data to the public point. */
    public static byte[] encrypt(byte[] data, ECPoint point) throws IOException {
        X9ECParameters sm2 = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(sm2.getCurve(), sm2.getG(), sm2.getN());
        SM2Engine engine = new SM2Engine();
        engine.init(true, new ParametersWithRandom(new ECPublicKeyParameters(point, domain), new SecureRandom()));
        try {
            return engine.processBlock(data, 0, data.length);
        } catch (InvalidCipherTextException e) {
            throw new IOException(e);
        }
    }
}
