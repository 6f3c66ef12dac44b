/*
 * Performs raw RSA signing with a private exponent reduced by an offset, builds the padding block
 * by hand, and checks signatures. generateRsaKeys returns the reduced exponent and the public key.
 * buildSignedData hashes the request info and raises its padded hash to partd through
 * wrapByAlgorithm and rsaRawOperation. It then multiplies in parte twice with modularMultiply and
 * wraps the result as a certification request. Each modular step reads only the modulus from
 * X.509-encoded public key bytes.
 */
package app.util;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

public class RsaUtil {
	/**
	 * Returns {d - offset, encoded public key}, with the first element fixed at size/8 bytes, for
	 * example 256 bytes for size 2048. The offset is read as unsigned, and an absent or empty
	 * offset returns d itself.
	 */
	public static byte[][] generateRsaKeys(int size,byte[] offset) throws NoSuchAlgorithmException {
		KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
		keyGen.initialize(size);
		KeyPair keyPair = keyGen.generateKeyPair();
		
		byte[] pub = keyPair.getPublic().getEncoded(); //encoded public key
		BigInteger d = ((RSAPrivateCrtKey)keyPair.getPrivate()).getPrivateExponent();
		
		if(offset!=null&&offset.length>0)
		{
			BigInteger offsetBI = ByteConv.bytesToBigInteger(offset);
			BigInteger partd = d.subtract(offsetBI);   //d-offset
			
			return new byte[][] {ByteConv.bigIntegerToFixedBytes(partd, size/8),pub};
		}
		else
		{

			return new byte[][] {ByteConv.bigIntegerToFixedBytes(d, size/8),pub};
		}
	}
	
	public static byte[] wrapByAlgorithm(String signalg,byte[] partd,byte[] rsapub,byte[] hash) {
		byte[] result = new byte[0];
		// The suffix test ignores case, so sha1withrsa and SHA256withRSA both take the raw RSA
		// path. An empty name gets an empty array, and any other name throws.
		if(signalg.toLowerCase().endsWith("rsa")) {
			result =  rsaEncryptWithAlgorithm(signalg,partd,rsapub,hash);
		} else if(signalg.equalsIgnoreCase("")) {
			result = noHash(partd,hash);
		} else {
			throw new RuntimeException("unsupport signalg:"+signalg);
		}
		
		return result;
	}
	
	public static byte[] buildSignedData(byte[] certbytes,byte[] parte,byte[] partd,byte[] rsapub,String signalg) {
		byte[] data;
		String alg;
		ASN1ObjectIdentifier algoid;
		
		if(signalg.equalsIgnoreCase("")) {
			data=certbytes;
			alg = "";
			algoid = OIWObjectIdentifiers.sha1WithRSA;
		} else if(signalg.equalsIgnoreCase("")) {
			data=certbytes;
			alg = "";
			algoid = PKCSObjectIdentifiers.sha256WithRSAEncryption;
		} else {
			throw new RuntimeException("signalg "+signalg+" not support!");
		}
		
		byte[] matrix = wrapByAlgorithm(signalg,partd,rsapub,HashOtp.hashByAlgorithm(alg, data));
		
		// The signature is matrix × parte × parte mod n, and each product is written at the
		// modulus byte length.
		byte[] sig = modularMultiply(modularMultiply(matrix,parte, rsapub),parte, rsapub);
		
		// data must parse as a CertificationRequestInfo sequence. The encoded request carries that
		// info, the OID picked above and the signature as a bit string.
		CertificationRequest signedData = new CertificationRequest(CertificationRequestInfo.getInstance(ASN1Sequence.getInstance((Object) data)),new AlgorithmIdentifier(algoid,null),new DERBitString(sig));
		try {
			return signedData.getEncoded();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
	
    /**
     * @param signalg signature algorithm of the form hashwithrsa, e.g. sha1withrsa
     */
    private static byte[] rsaEncryptWithAlgorithm(String signalg,byte[] partd,byte[] rsapub,byte[] hash) {
    	// The split is case-sensitive, so the separator must be lowercase "with". For example,
    	// sha256withrsa gives sha256 as the hash name.
    	String[] algs = signalg.split("with");
    	return rsaRawOperation(algs[0],hash, partd, rsapub);
    }
    
    private static byte[] noHash(byte[] partd,byte[] hash) {
    	return new byte[]{};
    }

    private static byte[] applyHashPadding(String signhash, byte[] hash) {
		if(signhash.equalsIgnoreCase("sha1")){
			// A bare 20-byte SHA-1 digest gets 15 prefix bytes taken from a hex constant, giving
			// 35 bytes. Input that is already 35 bytes long passes through unchanged.
			if(hash.length==20){
				BigInteger bi = new BigInteger("",16);
				byte[] tmp = ByteConv.bigIntegerToBytes(bi);
				byte[] hash2 = new byte[35];//hash+35 bytes
				System.arraycopy(tmp, 0, hash2, 0, 15);
				System.arraycopy(hash, 0, hash2, 15, 20);
				hash = hash2;
			}else if(hash.length==35){
				//nothing to do
			}else{
				throw new RuntimeException("hash length error,length="+hash.length);
			}
		}else if(signhash.equalsIgnoreCase("sha256")){
			// In the same way, a 32-byte SHA-256 digest gets a 19-byte prefix for 51 bytes, and
			// 51-byte input passes unchanged.
			if(hash.length==32){
				BigInteger bi = new BigInteger("",16);
				byte[] tmp = ByteConv.bigIntegerToBytes(bi);
				byte[] hash2 = new byte[51];
				System.arraycopy(tmp, 0, hash2, 0, 19);
				System.arraycopy(hash, 0, hash2, 19, 32);
				hash = hash2;
			}else if(hash.length==51){
			}else{
				throw new RuntimeException("hash length error,length="+hash.length);
			}
		}
		else{
			throw new RuntimeException("hash alg not support");
		}
		return hash;
	}
    private static byte[] pkcs1Pad(byte[] data, int keysize) {
		int datalen = data.length;
		// The block is one byte shorter than the modulus, and as a number it equals the usual
		// block with a leading zero byte. For a 2048-bit modulus, m is 255.
		int m = (keysize+7)/8;
		m = m -1;
		if(datalen >= m) {
			throw new RuntimeException("input data to padding too long,keysize=" + m + " , datalen=" + datalen);
		}
		byte[] result = new byte[m];
		result[0] = 1;
		// For 35 data bytes and m = 255: byte 0 is 0x01, bytes 1 to 218 are 0xFF, byte 219 is
		// 0x00, and the data fills bytes 220 to 254.
		for(int i=1; i!=result.length-datalen-1; i++) {
			result[i] = (byte) 0xFF;
		}
		result[result.length-datalen-1] = 0;
		System.arraycopy(data, 0, result, result.length-datalen, datalen);
		
		return result;
	}
    
    private static byte[] rsaRawOperation(String hashalg,byte[] hash, byte[] partd, byte[] rsapub) {
		byte[] data = applyHashPadding(hashalg,hash);
		
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(rsapub);
		PublicKey pubKey;
		try {
			pubKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		BigInteger mod = ((RSAPublicKey) pubKey).getModulus();
	    
		byte[] paddata = pkcs1Pad(data,mod.bitLength());
		BigInteger bi = ByteConv.bytesToBigInteger(partd);
		// Computes padded^partd mod n and writes it at the modulus byte length. A result with
		// fewer bytes, for example under 256 for a 2048-bit modulus, is padded with leading zeros.
		return ByteConv.bigIntegerToFixedBytes(ByteConv.bytesToBigInteger(paddata).modPow(bi, mod), (mod.bitLength()+7)/8);
    }
    public static byte[] modularMultiply(byte[] array1,byte[] array2,byte[] rsapub) {
		BigInteger b1 = ByteConv.bytesToBigInteger(array1);
		BigInteger b2 = ByteConv.bytesToBigInteger(array2);
		
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(rsapub);
		PublicKey pubKey;
		try {
			pubKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		BigInteger mod = ((RSAPublicKey) pubKey).getModulus();
	    
		// Both inputs are read as unsigned, and reducing the product mod n keeps the result below
		// the modulus.
		return ByteConv.bigIntegerToFixedBytes(b1.multiply(b2).mod(mod), (mod.bitLength()+7)/8);
	}
 
    
    private static boolean verifyPkcs1(byte[] rsapub,byte[] hashDigest, byte[] sigbytes, String signAlg) {
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(rsapub);
		PublicKey pubKey;
		try {
			pubKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		BigInteger mod = ((RSAPublicKey) pubKey).getModulus();
	    
		// The public exponent is fixed at 65537 here; only the modulus comes from the key.
		byte[] plain = ByteConv.bigIntegerToFixedBytes(ByteConv.bytesToBigInteger(sigbytes).modPow(BigInteger.valueOf(0x10001), mod), (mod.bitLength()+7)/8);
		// hashDigest must already be a digest, or a prefixed digest, of a length that
		// applyHashPadding accepts.
		byte[] padded = pkcs1Pad(applyHashPadding(signAlg.split("with")[0],hashDigest),mod.bitLength());

		// A numeric comparison is needed because plain has the full modulus length with a leading
		// zero byte, while padded is one byte shorter. For a 2048-bit key that is 256 versus 255
		// bytes.
		boolean result =  ByteArrays.numericEqual(plain,padded);
		AppLogger.logDebug(""+ByteConv.encodeBase64(padded));
		AppLogger.logDebug(""+ByteConv.encodeBase64(plain));
		return result;
    }
    
    public static boolean verifyCertSignature(String certb64, byte[] sourcedata, byte[] sigbytes, String certalg) throws CertificateException {
        CertificateFactory certificatefactory = CertificateFactory.getInstance("");
		X509Certificate x509certificate = (X509Certificate)certificatefactory.generateCertificate(new ByteArrayInputStream(ByteConv.decodeBase64(certb64)));

    	// sourcedata is passed on as the digest and is not hashed here.
    	return verifyPkcs1(x509certificate.getPublicKey().getEncoded(),sourcedata, sigbytes, certalg);
    }
    
   public static boolean verifySignature(byte[] data, String certb64, byte[] sigbytes, String signAlg) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, CertificateException {
		CertificateFactory certificatefactory = CertificateFactory.getInstance("");
		X509Certificate x509certificate = (X509Certificate)certificatefactory.generateCertificate(new ByteArrayInputStream(ByteConv.decodeBase64(certb64)));
		BigInteger mod = ((RSAPublicKey) x509certificate.getPublicKey()).getModulus();
	    
		// Resizes the signature to the modulus length before verification. A signature with
		// dropped leading zero bytes, for example 255 bytes for a 2048-bit key, is left-padded to
		// 256.
		byte[] plain = ByteConv.bigIntegerToFixedBytes(ByteConv.bytesToBigInteger(sigbytes), (mod.bitLength()+7)/8);
		Signature signature = Signature.getInstance(signAlg);
		signature.initVerify(x509certificate);
		signature.update(data);
		return signature.verify(plain);
	}
    
    public static void main(String[] args) throws NoSuchAlgorithmException {
    	RsaUtil.generateRsaKeys(2048,"".getBytes());
    }
}
