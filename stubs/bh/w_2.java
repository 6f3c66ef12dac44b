/* Stand-in for the MSSP fork's crypto.params.ECPublicKeyParameters (obfuscated BouncyCastle fork). */
package bh;

import cq.m_2;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;

public class w_2 extends ECPublicKeyParameters {
    public w_2(ECPoint q, ECDomainParameters parameters) {
        super(q, parameters);
    }

    /** getQ */
    public m_2 c() {
        return new m_2(getQ());
    }
}
