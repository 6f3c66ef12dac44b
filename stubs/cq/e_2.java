/* Stand-in for the MSSP fork's math.ec.ECCurve (obfuscated BouncyCastle fork): wraps org.bouncycastle's. */
package cq;

import org.bouncycastle.math.ec.ECCurve;

public class e_2 {
    public final ECCurve v;

    public e_2(ECCurve v) {
        this.v = v;
    }

    /** decodePoint */
    public m_2 a(byte[] encoded) {
        return new m_2(v.decodePoint(encoded));
    }
}
