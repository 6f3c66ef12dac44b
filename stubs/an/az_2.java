/* Stand-in for the MSSP fork's asn1.x509.SubjectPublicKeyInfo (obfuscated BouncyCastle fork). */
package an;

import cn.org.bjca.mssp.msspjce.asn1.t_2;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class az_2 extends SubjectPublicKeyInfo {
    public az_2(t_2 seq) {
        super(ASN1Sequence.getInstance(seq));
    }

    /** getInstance */
    public static az_2 a(Object o) {
        return new az_2(t_2.a(o));
    }
}
