/*
 * Tests whether a string is blank and converts between strings and UTF-8 bytes, wrapping checked
 * errors as RuntimeException.
 */
package crypto;

public class StringUtil {

    public static boolean isBlank(String str)
    {
        if(str==null || str.trim().length()==0)
        {
            return true;
        }
        return false;
    }


    public static String bytesToUtf8(byte[] data)
    {
        try {
            return new String(data,"UTF-8");
        } catch (Exception e) {
            // The catch also takes the NullPointerException from null input and rethrows it
            // wrapped.
            throw new RuntimeException(e);
        }
    }

    public static byte[] utf8ToBytes(String data)
    {
        try {
            return data.getBytes("UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }



}
