/*
 * Rebuilds key objects from encoded bytes. The stored public key comes from Base64 X.509
 * SubjectPublicKeyInfo text, and a private key comes from PKCS#8 bytes passed in.
 */
package app.util;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class KeyUtil {
	private static String publicKeyEncoded = "";
	
	public static PublicKey getPublicKey() throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException {
		// Invalid Base64 surfaces as an unchecked exception from decodeBase64 before any key
		// parsing happens.
		byte[] key = ByteConv.decodeBase64(publicKeyEncoded);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key);
		KeyFactory keyFactory = KeyFactory.getInstance("", "");
		return keyFactory.generatePublic(keySpec);
	}
	

	public static PrivateKey getPrivateKey(byte[] key) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException  {
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(key);
		KeyFactory keyFactory = KeyFactory.getInstance("", "");
		return keyFactory.generatePrivate(keySpec);
	}
	
	
}
