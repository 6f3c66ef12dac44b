/* Stand-in for the MSSP fork's ASN1Primitive (obfuscated BouncyCastle fork): wraps org.bouncycastle's. */
package cn.org.bjca.mssp.msspjce.asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;

import java.io.IOException;

public class s_2 implements ASN1Encodable {
    final ASN1Primitive p;

    s_2(ASN1Primitive p) {
        this.p = p;
    }

    /** fromByteArray */
    public static s_2 a(byte[] data) {
        try {
            return wrap(ASN1Primitive.fromByteArray(data));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** toASN1Primitive */
    public s_2 b() {
        return this;
    }

    public ASN1Primitive toASN1Primitive() {
        return p;
    }

    public String toString() {
        return p.toString();
    }

    /** Wraps a BouncyCastle value in the stand-in of its kind, so the casts of the code hold. */
    public static s_2 wrap(ASN1Encodable e) {
        ASN1Primitive v = e.toASN1Primitive();
        if (v instanceof ASN1Sequence) return new t_2(v);
        if (v instanceof ASN1OctetString) return new o_2(v);
        if (v instanceof ASN1String) return new Text(v);
        return new s_2(v);
    }

    static final class Text extends s_2 implements aa_2 {
        Text(ASN1Primitive p) {
            super(p);
        }

        public String a_() {
            return ((ASN1String) p).getString();
        }
    }
}
