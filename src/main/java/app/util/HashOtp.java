/*
 * Hashes data by algorithm name, derives six-digit one-time codes from a challenge, and produces
 * random hex strings. hashByAlgorithm dispatches to the private digest helpers. generateOtp
 * applies the SHA-1 helper directly and then truncates and formats the digest.
 */
package app.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.NumberFormat;

public class HashOtp {
	public static byte[] hashByAlgorithm(String hashAlg, byte[] data) {
		byte[] hash;
		// Names match case-insensitively. An empty name goes to hashDefault, and any other unknown
		// name throws with that name in the message.
		if (hashAlg.equalsIgnoreCase("sha1")) {
			hash = sha1(data);
		} else if (hashAlg.equalsIgnoreCase("sha256")) {
			hash = sha256(data);
		} else if (hashAlg.equalsIgnoreCase("")) {
			hash = hashDefault(data);
		} else {
			throw new RuntimeException("not support!-" + hashAlg);
		}
		return hash;
	}
	
    public static byte[] hashDefault(byte[] data)
    {
        byte[] digest;
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("", "");
            digest = messageDigest.digest(data);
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
	        String otp;
			// When this system property equals FIXED after trimming, a constant code replaces the
			// computed one.
			if(System.getProperty("cn.org.bjca.mssp.cryptoservice.FAKEOTP")!=null&&System.getProperty("cn.org.bjca.mssp.cryptoservice.FAKEOTP").trim().equals("FIXED")) {
	            otp = "123456";
	        } else {
	        	
	            byte[] hash = sha1(challenge);
	            // dynamic truncation of the SHA-1 hash to a 6 digit code
	            int offset = hash[hash.length-1] & 0x0F;
	            // offset is 0 to 15, so the four bytes read end at index 18 at most, inside the
	            // 20-byte digest. Masking the top byte with 0x7F keeps the 31-bit result
	            // non-negative.
	            int binary = ((hash[offset]&0x7F)<<24) | ((hash[offset+1]&0xFF)<<16) | ((hash[offset+2]&0xFF)<< 8) | ((hash[offset+3]&0xFF));
	            int code = binary % 1000000;
	            
	            NumberFormat nf = NumberFormat.getNumberInstance();
	            // Pads with leading zeros and turns grouping off, so code 42 becomes 000042 and
	            // 123456 stays 123456.
	            nf.setMinimumIntegerDigits(6);
	            nf.setGroupingUsed(false);
	            otp = nf.format(code);
	        }
	        return otp;
	    }
	    
	    public static String randomHex(int byteCount)
	    {
	        SecureRandom secure = new SecureRandom();
	        byte bytes[] = new byte[byteCount];
	        secure.nextBytes(bytes);
	        // The unsigned value prints without leading zeros, so the string can be shorter than
	        // 2*byteCount characters. For example, bytes {0x00, 0x0A} give "a".
	        return ByteConv.bytesToBigInteger(bytes).toString(16);
	    }
}
