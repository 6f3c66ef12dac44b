/* Stand-in for the MSSP fork's ASN1EncodableVector (obfuscated BouncyCastle fork). */
package cn.org.bjca.mssp.msspjce.asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;

public class e_2 extends ASN1EncodableVector {
    /** add */
    public void a(ASN1Encodable e) {
        add(e);
    }
}
