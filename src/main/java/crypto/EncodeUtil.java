/*
 * Converts between bytes and Base64 text with Bouncy Castle, and between byte arrays and
 * BigInteger values. Bytes are read as unsigned big-endian magnitudes, and numbers are written
 * either in minimal two's-complement form or at a fixed width.
 */
package crypto;

import org.bouncycastle.util.encoders.Base64;

import java.math.BigInteger;

/*
 * 客户端编码辅助撕胡，整数转bytes，bytes 转base64 等
 * */
public class EncodeUtil {

    public static String encodeToString(byte[] data){
        byte[]  encoded = Base64.encode(data);
        return new String(encoded);
    }

    public static byte[] decodeString(String datastr){
        try {
            return Base64.decode(datastr);
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public static byte[] toBytes(BigInteger value)
    {
        if(value == null)
        {
            // A null value yields an empty array. Otherwise toByteArray may add a leading zero
            // sign byte, so 255 becomes the two bytes {0x00, 0xFF}.
            return new byte[] {};
        }
        byte[] valuebyte = value.toByteArray();

        return valuebyte;
    }



    /*
     * 打包大数value到固定的minlen字节长度，不足时高位补0，超出时截去高位
     * */
    public static byte[] toFixedBytes(BigInteger value, int minlen)
    {
        if(value == null)
        {
            return new byte[] {};
        }
        byte[] valuebyte = value.toByteArray();
        byte[] fixedbyte = new byte[minlen];
        // Traced with 255, whose array is {0x00, 0xFF}: minlen 1 keeps the low byte {0xFF}, minlen
        // 4 right-aligns it to {0,0,0,0xFF}, and minlen 2 returns the toByteArray array itself.
        if(valuebyte.length > minlen)
        {
            System.arraycopy(valuebyte, valuebyte.length-minlen, fixedbyte, 0, minlen);
        }else if(valuebyte.length < minlen)
        {
            System.arraycopy(valuebyte, 0, fixedbyte, minlen-valuebyte.length, valuebyte.length);
        }else
        {
            fixedbyte = valuebyte;
        }
        return fixedbyte;
    }

    public static BigInteger toBigInteger(byte[] data)
    {
        if(data==null || data.length==0)
        {
            return BigInteger.ZERO;
        }
        // Signum 1 reads the bytes as a non-negative magnitude, so {0xFF} gives 255 rather than
        // -1.
        return new BigInteger(1,data);
    }


}
