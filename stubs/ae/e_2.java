/* Stand-in for the MSSP fork's asn1.pkcs.CertificationRequest (obfuscated BouncyCastle fork). */
package ae;

import an.b_2;

import cn.org.bjca.mssp.msspjce.asn1.ba_2;

import org.bouncycastle.asn1.pkcs.CertificationRequest;

import java.io.IOException;

public class e_2 extends CertificationRequest {
    public e_2(f_2 info, b_2 algorithm, ba_2 signature) {
        super(info.v, algorithm, signature);
    }

    /** DER encoding */
    public byte[] a() {
        try {
            return getEncoded();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
