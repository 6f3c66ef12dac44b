/* Stand-in for the MSSP fork's ASN1InputStream (obfuscated BouncyCastle fork). */
package cn.org.bjca.mssp.msspjce.asn1;

import org.bouncycastle.asn1.ASN1InputStream;

import java.io.IOException;

public class j_2 extends ASN1InputStream {
    public j_2(byte[] data) {
        super(data);
    }

    /** readObject */
    public s_2 d() throws IOException {
        return s_2.wrap(readObject());
    }
}
