/* Stand-in for the MSSP fork's ASN1Integer (obfuscated BouncyCastle fork). */
package cn.org.bjca.mssp.msspjce.asn1;

import org.bouncycastle.asn1.ASN1Integer;

import java.math.BigInteger;

public class k_2 extends ASN1Integer {
    public k_2(BigInteger value) {
        super(value);
    }
}
