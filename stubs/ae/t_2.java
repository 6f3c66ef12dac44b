/* Stand-in for the MSSP fork's asn1.pkcs.PKCSObjectIdentifiers (obfuscated BouncyCastle fork): m_ is the RSA signature algorithm paired with sha1WithRSA, sha256WithRSAEncryption. */
package ae;

import cn.org.bjca.mssp.msspjce.asn1.n_2;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public class t_2 {
    public static final n_2 m_ = new n_2(PKCSObjectIdentifiers.sha256WithRSAEncryption.getId());
}
