/* Stand-in for the MSSP fork's ASN1Sequence (obfuscated BouncyCastle fork): wraps org.bouncycastle's. */
package cn.org.bjca.mssp.msspjce.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import java.io.IOException;

public class t_2 extends s_2 {
    t_2(ASN1Primitive p) {
        super(p);
    }

    /** getInstance */
    public static t_2 a(Object o) {
        return new t_2(ASN1Sequence.getInstance(o));
    }

    /** getEncoded */
    public byte[] a() throws IOException {
        return p.getEncoded();
    }
}
