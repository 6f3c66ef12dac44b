/* Stand-in for the MSSP fork's math.ec.ECPoint (obfuscated BouncyCastle fork): wraps org.bouncycastle's. */
package cq;

import org.bouncycastle.math.ec.ECPoint;

public class m_2 {
    public final ECPoint v;

    public m_2(ECPoint v) {
        this.v = v;
    }
}
