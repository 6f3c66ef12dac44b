/*
 * Stand-in for the MSSP fork's asn1.x9.ECNamedCurveTable (obfuscated BouncyCastle fork): BC's table,
 * where the fork's name "prime256v1_sm2" is the SM2 curve, BC's "sm2p256v1".
 */
package aq;

import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;

public class g_2 {
    /** getByName */
    public static ah_2 a(String name) {
        X9ECParameters p = ECNamedCurveTable.getByName("prime256v1_sm2".equals(name) ? "sm2p256v1" : name);
        return p == null ? null : new ah_2(p);
    }
}
