/* Stand-in for the MSSP fork's crypto.DSA (obfuscated BouncyCastle fork). */
package cn.org.bjca.mssp.msspjce.crypto;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DSAExt;

public interface l_2 extends DSAExt {
    /** init */
    void a(boolean forSigning, CipherParameters param);
}
