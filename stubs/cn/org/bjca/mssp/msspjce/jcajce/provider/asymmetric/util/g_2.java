/* Stand-in for the MSSP fork's ECUtil (obfuscated BouncyCastle fork): hands on to org.bouncycastle's. */
package cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util;

import bh.w_2;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

public class g_2 {
    /** generatePublicKeyParameter */
    public static AsymmetricKeyParameter a(PublicKey key) throws InvalidKeyException {
        AsymmetricKeyParameter p = ECUtil.generatePublicKeyParameter(key);
        if (p instanceof ECPublicKeyParameters) {
            ECPublicKeyParameters ec = (ECPublicKeyParameters) p;
            return new w_2(ec.getQ(), ec.getParameters());
        }
        return p;
    }

    /** generatePrivateKeyParameter */
    public static AsymmetricKeyParameter a(PrivateKey key) throws InvalidKeyException {
        return ECUtil.generatePrivateKeyParameter(key);
    }
}
