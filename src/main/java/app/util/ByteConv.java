/*
 * Converts between byte arrays, Base64 text and non-negative BigIntegers. The fixed-width form
 * writes a number at an exact byte length, such as a modulus length.
 */
package app.util;

import org.bouncycastle.util.encoders.Base64;

import java.math.BigInteger;

public class ByteConv {
	public static String encodeBase64(byte[] barray) {
		String result = new String(Base64.encode(barray));
		return result;
	}

	public static byte[] decodeBase64(String string) {
		try {
			return Base64.decode(string);
		} catch (Exception e) {
			// Any decoding failure surfaces as an unchecked exception that wraps the original one.
			throw new RuntimeException(e);
		}
	}
	
    public static byte[] bigIntegerToBytes(BigInteger bigInteger)
    {
        if(bigInteger == null)
            return new byte[0];
        else
            return bigInteger.toByteArray();
    }
    
    public static byte[] bigIntegerToFixedBytes(BigInteger bigInteger,int size)
    {

        byte[] result;
        if(bigInteger == null)
        {
            result = new byte[0];
        } else
        {
            byte[] temp = bigInteger.toByteArray();
            result = new byte[size];
            // toByteArray is two's complement and may carry an extra leading sign byte. For
            // example, a 2048-bit value with its top bit set gives 257 bytes, and size 256 keeps
            // the low 256 bytes, dropping that sign byte.
            if(temp.length > size)
            {
                System.arraycopy(temp, temp.length - size, result, 0, size);
            } else
            if(temp.length < size)
                System.arraycopy(temp, 0, result, size - temp.length, temp.length);
            else
                result = temp;
        }
        return result;
    }
    
    public static BigInteger bytesToBigInteger(byte bytes[])
    {
        if(bytes == null || bytes.length == 0)
            return BigInteger.ZERO;
        else
            return new BigInteger(1,bytes);
    }
}
