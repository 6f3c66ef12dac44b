/*
 * Wraps BouncyCastle's Base64 with a byte-level alphabet check.
 */
package crypto;

import org.bouncycastle.util.encoders.Base64;

/*
 * Base64 编解码（字节数组进出），编解码由 BouncyCastle 完成
 */
public class Base64Codec {

    /** True when every byte is of the Base64 alphabet, '=' padding or whitespace. */
    public static boolean isBase64(byte[] data) {
        for (byte b : data) {
            // Only characters are checked, not length or where '=' sits, so "A=B" passes; an empty
            // array passes too.
            boolean ok = (b >= 'A' && b <= 'Z') || (b >= 'a' && b <= 'z') || (b >= '0' && b <= '9')
                    || b == '+' || b == '/' || b == '=' || Character.isWhitespace(b);
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data);
    }
}
