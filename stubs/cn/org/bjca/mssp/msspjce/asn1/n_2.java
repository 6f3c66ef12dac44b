/* Stand-in for the MSSP fork's ASN1ObjectIdentifier (obfuscated BouncyCastle fork). */
package cn.org.bjca.mssp.msspjce.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class n_2 extends ASN1ObjectIdentifier {
    public n_2(String id) {
        super(id);
    }

    /** getInstance */
    public static n_2 a(Object o) {
        return new n_2(ASN1ObjectIdentifier.getInstance(o).getId());
    }

    /** getId */
    public String d() {
        return getId();
    }
}
