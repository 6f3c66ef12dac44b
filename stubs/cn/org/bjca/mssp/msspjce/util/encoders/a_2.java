/* Stand-in for the MSSP fork's util.encoders.Base64 (obfuscated BouncyCastle fork): hands on to org.bouncycastle's. */
package cn.org.bjca.mssp.msspjce.util.encoders;

import org.bouncycastle.util.encoders.Base64;

public class a_2 {
    /** decode */
    public static byte[] a(String data) {
        return Base64.decode(data);
    }

    /** encode */
    public static byte[] b(byte[] data) {
        return Base64.encode(data);
    }
}
