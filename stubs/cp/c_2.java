/* Stand-in for the MSSP fork's jce.spec.ECNamedCurveParameterSpec (obfuscated BouncyCastle fork). */
package cp;

import cq.e_2;
import cq.m_2;

import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;

import java.math.BigInteger;

public class c_2 extends ECNamedCurveParameterSpec {
    public c_2(String name, e_2 curve, m_2 g, BigInteger n) {
        super(name, curve.v, g.v, n);
    }
}
