/*
 * Stand-in for the MSSP fork's asn1.x509.X509Extension (obfuscated BouncyCastle fork). Its OIDs are
 * named as the code reads them: f the subject's alternative names, e the issuer's.
 */
package an;

import cn.org.bjca.mssp.msspjce.asn1.n_2;
import cn.org.bjca.mssp.msspjce.asn1.s_2;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.X509Extension;

public class bt_2 extends X509Extension {
    public static final n_2 e = new n_2(Extension.issuerAlternativeName.getId());
    public static final n_2 f = new n_2(Extension.subjectAlternativeName.getId());

    public bt_2(boolean critical, ASN1OctetString value) {
        super(critical, value);
    }

    /** getParsedValue */
    public s_2 c() {
        return s_2.wrap(getParsedValue());
    }
}
