/* Stand-in for the MSSP fork's DERBitString (obfuscated BouncyCastle fork). */
package cn.org.bjca.mssp.msspjce.asn1;

import org.bouncycastle.asn1.DERBitString;

public class ba_2 extends DERBitString {
    public ba_2(byte[] data) {
        super(data);
    }
}
