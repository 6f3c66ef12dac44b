/* Stand-in for the MSSP fork's DEROctetString (obfuscated BouncyCastle fork): wraps org.bouncycastle's. */
package cn.org.bjca.mssp.msspjce.asn1;

import org.bouncycastle.asn1.ASN1OctetString;

public class bp_2 extends o_2 {
    private bp_2(ASN1OctetString p) {
        super(p);
    }

    /** getInstance */
    public static bp_2 a(Object o) {
        return new bp_2(ASN1OctetString.getInstance(o));
    }
}
