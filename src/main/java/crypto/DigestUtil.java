/*
 * Hashes a byte array with SHA-1, SHA-256 or SM3, chosen in digest2 by a name that ignores case.
 * Each helper gets a new MessageDigest on every call, so no state is shared, and lookup failures
 * are rethrown as RuntimeException.
 */
package crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 按算法名计算 sha1、sha256 或 sm3 摘要，不带盐值
 */
public class DigestUtil {


    public static byte[] digest2(String hashalg,byte[] data)
    {
        byte[] digest = null;
        // Names must match exactly apart from case, so "SHA-256" reaches the exception below, and
        // a null name throws NullPointerException.
        if(hashalg.equalsIgnoreCase("sha1"))
        {
            digest = sha1Digest(data);
        }else if(hashalg.equalsIgnoreCase("sha256"))
        {
            digest = sha256Digest(data);
        }else if(hashalg.equalsIgnoreCase("sm3"))
        {
            digest = sm3Digest(data);
        }else
        {
            throw new RuntimeException("not support!-" +hashalg);
        }

        return digest;
    }

    public static byte[] sm3Digest(byte[] data)
    {
        try {
            // The MSSP provider must already be registered with Security, as the static blocks of
            // SecureCipher and Sm2Crypto do; otherwise getInstance fails here.
            MessageDigest md = MessageDigest.getInstance("SM3", "MSSP");
            return  md.digest(data);
        }catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    private static byte[] sha1Digest(byte[] data)
    {
        try {
            return MessageDigest.getInstance("SHA1").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException( e);
        }
    }

    private static byte[] sha256Digest(byte[] data)
    {
        try {
            return MessageDigest.getInstance("SHA256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException( e);
        }
    }


}
