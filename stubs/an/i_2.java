/* Stand-in for the MSSP fork's asn1.x509.AuthorityKeyIdentifier (obfuscated BouncyCastle fork). */
package an;

import cn.org.bjca.mssp.msspjce.asn1.s_2;
import cn.org.bjca.mssp.msspjce.asn1.t_2;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;

import java.math.BigInteger;

public class i_2 extends AuthorityKeyIdentifier {
    public i_2(t_2 seq) {
        super(ASN1Sequence.getInstance(seq));
    }

    public i_2(az_2 spki) {
        super(spki);
    }

    public i_2(az_2 spki, ac_2 issuer, BigInteger serial) {
        super(spki, issuer, serial);
    }

    public i_2(byte[] keyId, ac_2 issuer, BigInteger serial) {
        super(keyId, issuer, serial);
    }

    /** toASN1Primitive */
    public s_2 c() {
        return s_2.wrap(this);
    }
}
