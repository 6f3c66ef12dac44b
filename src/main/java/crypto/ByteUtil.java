/*
 * Compares byte arrays either element by element or as unsigned big-endian numbers through
 * EncodeUtil.toBigInteger, and tests an array for null or zero length.
 */
package crypto;

import java.math.BigInteger;

public class ByteUtil {


    public static boolean bytesEqual(byte data1[], byte data2[]) {
        if (data1 == null && data2 == null) {
            return true;
        } else if (data1 == null || data2 == null) {
            return false;
        } else if (data1.length != data2.length) {
            return false;
        }

        for (int i = 0; i < data2.length; i++) {
            if (data1[i] != data2[i])
                return false;
        }
        return true;
    }

    /**
     * Null and empty both become zero and leading zero bytes are ignored, so {0,5} equals {5} and
     * two nulls compare equal. Only a null paired with a non-null array returns false, even when
     * that array is empty.
     */
    public static boolean numbersEqual(byte data1[], byte data2[]) {
        if (data1 == null && data2 != null) {
            return false;
        } else if (data1 != null && data2 == null) {
            return false;
        } else {
            BigInteger bi1 = EncodeUtil.toBigInteger(data1);
            BigInteger bi2 = EncodeUtil.toBigInteger(data2);
            return bi1.equals(bi2);
        }
    }

    public static boolean isEmpty(byte data[]) {
        if (data == null || data.length == 0)
            return true;
        return false;
    }

}
