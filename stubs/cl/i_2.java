/* Stand-in for the MSSP fork's jce.PrincipalUtil (obfuscated BouncyCastle fork): hands on to org.bouncycastle's. */
package cl;

import org.bouncycastle.jce.PrincipalUtil;
import org.bouncycastle.jce.X509Principal;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class i_2 {
    /** getIssuerX509Principal */
    public static X509Principal a(X509Certificate cert) throws CertificateEncodingException {
        return PrincipalUtil.getIssuerX509Principal(cert);
    }
}
