/* Stand-in for the MSSP fork's DERSequence (obfuscated BouncyCastle fork): wraps org.bouncycastle's. */
package cn.org.bjca.mssp.msspjce.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

import java.util.Enumeration;

public class bt_2 extends t_2 {
    public bt_2(e_2 v) {
        super(new DERSequence(v));
    }

    private bt_2(ASN1Primitive p) {
        super(p);
    }

    /** getInstance */
    public static bt_2 a(Object o) {
        return new bt_2(ASN1Sequence.getInstance(o));
    }

    /** getObjects */
    public Enumeration e() {
        return ((ASN1Sequence) p).getObjects();
    }
}
