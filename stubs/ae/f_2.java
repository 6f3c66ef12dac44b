/* Stand-in for the MSSP fork's asn1.pkcs.CertificationRequestInfo (obfuscated BouncyCastle fork): wraps org.bouncycastle's. */
package ae;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;

public class f_2 implements ASN1Encodable {
    final CertificationRequestInfo v;

    public f_2(cn.org.bjca.mssp.msspjce.asn1.t_2 seq) {
        v = CertificationRequestInfo.getInstance(seq);
    }

    /** getInstance */
    public static f_2 a(Object o) {
        return new f_2(cn.org.bjca.mssp.msspjce.asn1.t_2.a(o));
    }

    public ASN1Primitive toASN1Primitive() {
        return v.toASN1Primitive();
    }
}
