/* Stand-in for the MSSP fork's asn1.x9.X9ObjectIdentifiers (obfuscated BouncyCastle fork): m is the SM2 signature algorithm of its CSRs, SM3withSM2. */
package aq;

import cn.org.bjca.mssp.msspjce.asn1.n_2;

import org.bouncycastle.asn1.gm.GMObjectIdentifiers;

public class an_2 {
    public static final n_2 m = new n_2(GMObjectIdentifiers.sm2sign_with_sm3.getId());
}
