/* Stand-in for the MSSP fork's asn1.x9.X9ECParameters (obfuscated BouncyCastle fork): wraps org.bouncycastle's. */
package aq;

import cq.e_2;
import cq.m_2;

import org.bouncycastle.asn1.x9.X9ECParameters;

import java.math.BigInteger;

public class ah_2 {
    private final X9ECParameters v;

    ah_2(X9ECParameters v) {
        this.v = v;
    }

    /** getCurve */
    public e_2 d() {
        return new e_2(v.getCurve());
    }

    /** getG */
    public m_2 e() {
        return new m_2(v.getG());
    }

    /** getN */
    public BigInteger f() {
        return v.getN();
    }
}
