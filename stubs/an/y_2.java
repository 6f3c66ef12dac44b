/* Stand-in for the MSSP fork's asn1.x509.Extension (obfuscated BouncyCastle fork). */
package an;

import cn.org.bjca.mssp.msspjce.asn1.s_2;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.Extension;

public class y_2 extends Extension {
    public y_2(ASN1ObjectIdentifier id, boolean critical, ASN1OctetString value) {
        super(id, critical, value);
    }

    /** getParsedValue */
    public s_2 g() {
        return s_2.wrap(getParsedValue());
    }
}
