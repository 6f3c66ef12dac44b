/* Stand-in for the MSSP fork's ASN1OctetString (obfuscated BouncyCastle fork): wraps org.bouncycastle's. */
package cn.org.bjca.mssp.msspjce.asn1;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;

public class o_2 extends s_2 {
    o_2(ASN1Primitive p) {
        super(p);
    }

    /** getOctets */
    public byte[] f() {
        return ((ASN1OctetString) p).getOctets();
    }
}
