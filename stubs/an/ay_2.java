/*
 * Stand-in for the MSSP fork's asn1.x509.SubjectKeyIdentifier (obfuscated BouncyCastle fork). From a
 * public key the identifier is the SHA-1 of its bit string, as in BouncyCastle before 1.51.
 */
package an;

import cn.org.bjca.mssp.msspjce.asn1.o_2;
import cn.org.bjca.mssp.msspjce.asn1.s_2;

import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.digests.SHA1Digest;

public class ay_2 extends SubjectKeyIdentifier {
    public ay_2(o_2 keyId) {
        super(keyId.f());
    }

    public ay_2(az_2 spki) {
        super(sha1(spki));
    }

    private static byte[] sha1(SubjectPublicKeyInfo spki) {
        byte[] key = spki.getPublicKeyData().getBytes();
        SHA1Digest d = new SHA1Digest();
        byte[] out = new byte[d.getDigestSize()];
        d.update(key, 0, key.length);
        d.doFinal(out, 0);
        return out;
    }

    /** toASN1Primitive */
    public s_2 c() {
        return s_2.wrap(this);
    }
}
