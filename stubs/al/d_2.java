/* Stand-in for the MSSP fork's asn1.x500.X500Name (obfuscated BouncyCastle fork): hands on to org.bouncycastle's. */
package al;

import org.bouncycastle.asn1.x500.X500Name;

public class d_2 {
    /** getInstance */
    public static X500Name a(Object o) {
        return X500Name.getInstance(o);
    }
}
