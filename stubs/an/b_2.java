/* Stand-in for the MSSP fork's asn1.x509.AlgorithmIdentifier (obfuscated BouncyCastle fork). */
package an;

import cn.org.bjca.mssp.msspjce.asn1.n_2;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class b_2 extends AlgorithmIdentifier {
    public b_2(n_2 algorithm) {
        super(algorithm);
    }

    public b_2(n_2 algorithm, ASN1Encodable parameters) {
        super(algorithm, parameters);
    }
}
