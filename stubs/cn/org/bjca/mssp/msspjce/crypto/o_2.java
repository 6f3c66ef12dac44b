/* Stand-in for the MSSP fork's crypto.Digest (obfuscated BouncyCastle fork). */
package cn.org.bjca.mssp.msspjce.crypto;

import org.bouncycastle.crypto.Digest;

public interface o_2 extends Digest {
    /** reset */
    void c();
}
