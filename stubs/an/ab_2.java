/* Stand-in for the MSSP fork's asn1.x509.GeneralName (obfuscated BouncyCastle fork). */
package an;

import cn.org.bjca.mssp.msspjce.asn1.s_2;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.jce.X509Principal;

public class ab_2 extends GeneralName {
    public ab_2(X509Principal directoryName) {
        super(directoryName);
    }

    private ab_2(int tag, ASN1Encodable name) {
        super(tag, name);
    }

    /** getInstance */
    public static ab_2 a(Object o) {
        GeneralName g = GeneralName.getInstance(o);
        return new ab_2(g.getTagNo(), g.getName());
    }

    /** getTagNo */
    public int d() {
        return getTagNo();
    }

    /** getName */
    public s_2 e() {
        return s_2.wrap(getName());
    }
}
