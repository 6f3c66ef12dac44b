/*
 * Encrypts with SM4 in CBC mode with PKCS5 padding, and adds SM2 public-key encryption on top for
 * OTP-protected data and PIN digests. sealWithOtp prefixes the data with its SHA-1 digest,
 * encrypts under an SM4 key derived from the OTP, then SM2-encrypts the result with KeyUtil's
 * public key. openWithOtp undoes these steps in reverse order with the private key for a nonce and
 * then checks the digest. All SM4 calls share the class-level iv, and every method builds a fresh
 * Cipher, so no cipher state is shared between calls.
 */
package app.util;

import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Sm4Cipher {
	static {
		// The static block registers the provider when the class loads, which must happen before
		// any Cipher.getInstance call that names "MSSP".
		Security.addProvider(new MSSPProvider());
	}

	private static String transformation = "SM4/CBC/PKCS5Padding";
	private static String algorithm = "SM4";
	private static byte[] iv = new byte[] { (byte) 0x0F, (byte) 0x0E,
			(byte) 0x0D, (byte) 0x0C, (byte) 0x0B, (byte) 0x0A, (byte) 0x09,
			(byte) 0x08, (byte) 0x07, (byte) 0x06, (byte) 0x05, (byte) 0x04,
			(byte) 0x03, (byte) 0x02, (byte) 0x01, (byte) 0x00 };

	/**
	 * Fills a new 16-byte array from SecureRandom; the SM4 methods here use the class-level iv,
	 * not this result.
	 */
	public static byte[] randomIv(int len) {
		SecureRandom rand = new SecureRandom();
		byte[] iv = new byte[16];
		rand.nextBytes(iv);
		return iv;
	}

	public static byte[] sm4Encrypt(byte[] key, byte[] data)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// The key must be 16 bytes, the SM4 key size; output is padded to whole 16-byte blocks, so
		// 5 bytes of data encrypt to 16 bytes and exactly 16 bytes encrypt to 32.
		Cipher enc = Cipher.getInstance(transformation, "MSSP");
		SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
		enc.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
		return enc.doFinal(data);
	}

	public static byte[] sm4Decrypt(byte[] key, byte[] ciphertext)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		Cipher dec = Cipher.getInstance(transformation, "MSSP");
		SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
		// Uses the same iv, so it reverses only sm4Encrypt output; a wrong key usually shows up as
		// BadPaddingException.
		dec.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
		return dec.doFinal(ciphertext);
	}

	private static byte[] deriveKey(byte[] otp) {
		// SHA-1 yields 20 bytes and the first 16 become the SM4 key, so the same OTP always gives
		// the same key.
		byte[] digest = HashOtp.hashByAlgorithm("SHA1", otp);
		byte[] key = new byte[16];
		System.arraycopy(digest, 0, key, 0, 16);
		return key;
	}

	public static byte[] sealWithOtp(byte[] otp, byte[] data) throws Exception {

		byte[] key = deriveKey(otp);
		byte[] dataHash = HashOtp.hashByAlgorithm("SHA1", data);

		// The layout is the 20-byte digest followed by the data; for 5 bytes of data that is 25
		// bytes, which SM4 pads to 32.
		byte[] hashedData = new byte[dataHash.length + data.length];

		System.arraycopy(dataHash, 0, hashedData, 0, dataHash.length);
		System.arraycopy(data, 0, hashedData, dataHash.length, data.length);

		Cipher enc = Cipher.getInstance(transformation, "MSSP");
		SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
		enc.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
		byte[] encData = enc.doFinal(hashedData);
		if (encData == null) {
			throw new Exception("encrypt by otp return empty");
		}
		PublicKey pub = KeyUtil.getPublicKey();
		Cipher sm2Cipher = Cipher.getInstance("SM2", "MSSP");
		sm2Cipher.init(Cipher.ENCRYPT_MODE, pub);
		// The SM4 ciphertext is encrypted again with SM2, so reaching the OTP layer needs the
		// matching private key.
		encData = sm2Cipher.doFinal(encData);
		return encData;
	}

	public static byte[] openWithOtp(byte[] otp, byte[] data, byte[] nonce)
			throws Exception {

		Cipher dec = Cipher.getInstance("SM2", "MSSP");
		// The private key looked up with nonce must pair with the public key that sealWithOtp
		// used, or SM2 decryption fails.
		dec.init(Cipher.DECRYPT_MODE, KeyUtil.getPrivateKey(nonce));
		data = dec.doFinal(data);

		byte[] key = deriveKey(otp);
		Cipher sm4Dec = Cipher.getInstance(transformation, "MSSP");
		SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
		sm4Dec.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));

		byte[] decrypted = sm4Dec.doFinal(data);

		// The length 20 matches the SHA-1 digest that sealWithOtp puts first; decrypted data
		// shorter than that makes the array copy throw.
		byte[] storedHash = new byte[20];

		System.arraycopy(decrypted, 0, storedHash, 0, storedHash.length);

		byte[] result = new byte[decrypted.length - storedHash.length];
		System.arraycopy(decrypted, storedHash.length, result, 0, result.length);

		byte[] dataHash = HashOtp.hashByAlgorithm("SHA1", result);

		// A wrong OTP usually fails earlier in doFinal on the padding; when it does not, the
		// digest mismatch raises "otp not match".
		if (!ByteArrays.bytesEqual(storedHash, dataHash)) {
			throw new Exception("otp not match");
		}
		return result;
	}
	
	public static void main(String[] args) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		// Hashes the same PIN twice and prints both encodings side by side.
		String epin1=hashPin("123456");
		String epin2=hashPin("123456");
		
		System.out.println("epin1="+epin1);
		System.out.println("epin2="+epin2);
		
//		pin 哈希之后算出来的字符串都不一样
	}
	
	public static String hashPin(String pin) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		// getBytes uses the platform default charset, so a non-ASCII PIN can give different
		// digests on differently configured machines.
		byte[] pinBytes=pin.getBytes();
		byte[] pinHash=HashOtp.hashByAlgorithm("SM3", pinBytes);
		
		// SM2 encryption draws fresh randomness on each call, so two results for the same PIN
		// differ and can be compared only after decryption.
		PublicKey pub = KeyUtil.getPublicKey();
		Cipher sm2Cipher = Cipher.getInstance("SM2", "MSSP");
		sm2Cipher.init(Cipher.ENCRYPT_MODE, pub);
		byte[] encData = sm2Cipher.doFinal(pinHash);
		
		return ByteConv.encodeBase64(encData);
	}
}
