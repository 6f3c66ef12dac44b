/* Stand-in for the MSSP fork's asn1.oiw.OIWObjectIdentifiers (obfuscated BouncyCastle fork): k is sha1WithRSA. */
package ad;

import cn.org.bjca.mssp.msspjce.asn1.n_2;

import org.bouncycastle.internal.asn1.oiw.OIWObjectIdentifiers;

public class b_2 {
    public static final n_2 k = new n_2(OIWObjectIdentifiers.sha1WithRSA.getId());
}
