/* Stand-in for the MSSP fork's asn1.x509.GeneralNames (obfuscated BouncyCastle fork). */
package an;

import org.bouncycastle.asn1.x509.GeneralNames;

public class ac_2 extends GeneralNames {
    public ac_2(ab_2 name) {
        super(name);
    }
}
