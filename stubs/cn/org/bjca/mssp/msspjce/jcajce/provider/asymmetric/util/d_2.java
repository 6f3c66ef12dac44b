/* Stand-in for the MSSP fork's DSABase (obfuscated BouncyCastle fork): BC's DSABase, its digest and signer under the fork's field names. */
package cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util;

import cn.org.bjca.mssp.msspjce.crypto.l_2;
import cn.org.bjca.mssp.msspjce.crypto.o_2;

import org.bouncycastle.jcajce.provider.asymmetric.util.DSABase;

public abstract class d_2 extends DSABase {
    protected o_2 bK;
    protected l_2 bL;

    protected d_2(o_2 digest, l_2 signer, e_2 encoder) {
        super(digest, signer, encoder);
        bK = digest;
        bL = signer;
    }
}
