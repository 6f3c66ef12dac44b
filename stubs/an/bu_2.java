/* Stand-in for the MSSP fork's asn1.x509.X509Extensions (obfuscated BouncyCastle fork): b is the subject key identifier. */
package an;

import cn.org.bjca.mssp.msspjce.asn1.n_2;

import org.bouncycastle.asn1.x509.Extension;

public class bu_2 {
    public static final n_2 b = new n_2(Extension.subjectKeyIdentifier.getId());
}
