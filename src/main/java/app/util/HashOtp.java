package app.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.NumberFormat;

public class HashOtp {
	public static byte[] hashByAlgorithm(String hashalg, byte[] data) {
		byte[] hash;
		if (hashalg.equalsIgnoreCase("sha1")) {
			hash = sha1(data);
		} else if (hashalg.equalsIgnoreCase("sha256")) {
			hash = sha256(data);
		} else if (hashalg.equalsIgnoreCase("")) {
			hash = hashDefault(data);
		} else {
			throw new RuntimeException("not support!-" + hashalg);
		}
		return hash;
	}
	
    public static byte[] hashDefault(byte[] data)
    {
        byte[] digest;
        MessageDigest messagedigest = null;
        try {
            messagedigest = MessageDigest.getInstance("", "");
            digest = messagedigest.digest(data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return digest;
    }
	    
	    private static byte[] sha1(byte[] data) {
	        MessageDigest hasher;
			try {
				hasher = java.security.MessageDigest.getInstance("SHA1");
			} catch (NoSuchAlgorithmException e) {
				throw new RuntimeException(e);
			}
	        return hasher.digest(data);
	    }
	    
	    private static byte[] sha256(byte[] data) {
	        MessageDigest hasher;
			try {
				hasher = java.security.MessageDigest.getInstance("SHA256");
			} catch (NoSuchAlgorithmException e) {
				throw new RuntimeException(e);
			}
	        return hasher.digest(data);
	    }
	    
	    public static String generateOtp(byte[] challenge) {
	        String s;
			if(System.getProperty("cn.org.bjca.mssp.cryptoservice.FAKEOTP")!=null&&System.getProperty("cn.org.bjca.mssp.cryptoservice.FAKEOTP").trim().equals("FIXED")) {
	            s = "123456";
	        } else {
	        	
	            byte[] hash = sha1(challenge);
	            // dynamic truncation of the SHA-1 hash to a 6 digit code
	            int k = hash[hash.length-1] & 0x0F;
	            int binary = ((hash[k]&0x7F)<<24) | ((hash[k+1]&0xFF)<<16) | ((hash[k+2]&0xFF)<< 8) | ((hash[k+3]&0xFF));
	            int code = binary % 1000000;
	            
	            NumberFormat nf = NumberFormat.getNumberInstance();
	            nf.setMinimumIntegerDigits(6);
	            nf.setGroupingUsed(false);
	            s = nf.format(code);
	        }
	        return s;
	    }
	    
	    public static String randomHex(int bytenum)
	    {
	        SecureRandom secure = new SecureRandom();
	        byte bytes[] = new byte[bytenum];
	        secure.nextBytes(bytes);
	        BigInteger d = ByteConv.bytesToBigInteger(bytes);
	        return d.toString(16);
	    }
}
