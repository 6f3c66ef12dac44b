/* Stand-in for the MSSP fork's jce.spec.ECPublicKeySpec (obfuscated BouncyCastle fork). */
package cp;

import cq.m_2;

import org.bouncycastle.jce.spec.ECPublicKeySpec;

public class g_2 extends ECPublicKeySpec {
    public g_2(m_2 q, c_2 spec) {
        super(q.v, spec);
    }
}
