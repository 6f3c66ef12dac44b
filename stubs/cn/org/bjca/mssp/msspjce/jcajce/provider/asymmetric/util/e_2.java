/* Stand-in for the MSSP fork's DSAEncoder (obfuscated BouncyCastle fork). */
package cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util;

import org.bouncycastle.crypto.signers.DSAEncoding;

public interface e_2 extends DSAEncoding {
}
