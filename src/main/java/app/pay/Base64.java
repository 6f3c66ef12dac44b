/*
 * Delegates to BouncyCastle; encode yields one line with no breaks, and decode throws on text that
 * isn't Base64.
 */
package app.pay;

/**
 * Base64 of byte arrays as text, by BouncyCastle's codec.
 */
public class Base64 {

    public static byte[] decode(String text) {
        return org.bouncycastle.util.encoders.Base64.decode(text);
    }

    public static String encode(byte[] data) {
        return org.bouncycastle.util.encoders.Base64.toBase64String(data);
    }
}
