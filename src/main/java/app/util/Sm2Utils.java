/*
 * Provides SM2 curve arithmetic: random scalars and keys, point encoding, public key conversion,
 * and the blinding and combining steps that produce a DER signature and a certification request.
 * The curve parameters come from Bouncy Castle's named curve table and are shared statically by
 * every method. The three arrays from blindComponents line up, in order, with the first three
 * parameters of encodeSignature, which combines them with r and s.
 */
package app.util;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;

import org.bouncycastle.crypto.params.ECPublicKeyParameters;

import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.pkcs.CertificationRequest;

import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;

import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class Sm2Utils {
	static X9ECParameters curveSpec = ECNamedCurveTable.getByName("sm2p256v1");
	static ECCurve curve = curveSpec.getCurve();
	static ECPoint basePoint = curveSpec.getG();
	static BigInteger order = curveSpec.getN();
	static{
	    // Registers the JCE provider that parsePublicKey asks for by the name "MSSP"; Sm4Cipher
	    // registers it too, and Security.addProvider ignores a second registration under the same
	    // name.
	    Security.addProvider(new MSSPProvider());
	}
	
	
	
	/**
	 * Draws 8*n random bits per try and rejects zero and anything at or above the curve order, so
	 * the result always lies in [1, order-1]; with n = 32 each try is a 256-bit number, so retries
	 * are rare.
	 */
	public static BigInteger randomScalar(int n){
	    BigInteger rKeyD = BigInteger.ZERO; // init to 0
	    do {
	        rKeyD = new BigInteger(8 * n, new SecureRandom());
	    } while ( rKeyD.equals(BigInteger.ZERO) || rKeyD.compareTo(order) >= 0 );
	    return rKeyD;
	}
	
	public static byte[] randomPrivateKey(){
	    BigInteger rKeyD = BigInteger.ZERO; // init to 0

	    do {
	        rKeyD = new BigInteger(256,new SecureRandom());
	    } while ( rKeyD.equals(BigInteger.ZERO) || rKeyD.compareTo(order) >= 0 );
	    
	    // Gives the same range as randomScalar(32), returned in the byte form that ByteConv
	    // produces.
	    return ByteConv.bigIntegerToBytes(rKeyD);
	}
	
	public static PublicKey toPublicKey(ECPoint P)
	        throws NoSuchAlgorithmException, InvalidKeySpecException{
		// Wraps the point with the sm2p256v1 parameters and turns it into a key with whichever
		// provider serves "EC"; P must lie on this curve.
		ECNamedCurveParameterSpec params = new ECNamedCurveParameterSpec("sm2p256v1", curve, basePoint, curveSpec.getN()); 
	    ECPublicKeySpec pubKey = new ECPublicKeySpec(P, params);
	    
	    KeyFactory kf = KeyFactory.getInstance("EC");
	    return kf.generatePublic(pubKey);
	}
	
	public static ECPoint decodePoint(byte[] bytes){
		// Accepts SEC1 compressed or uncompressed point bytes; bytes that are not a point on the
		// curve make Bouncy Castle throw IllegalArgumentException.
		return curve.decodePoint(bytes);
	}
	
	public static byte[] encodeInverseScalar(byte[] sm4key) {
	    BigInteger sm4KeyBigInteger = ByteConv.bytesToBigInteger(sm4key);
	    // Returns G times k⁻¹ mod n as an uncompressed point of 65 bytes (0x04, then 32-byte x and
	    // y); a k that is 0 mod n has no inverse, and modInverse throws ArithmeticException.
	    ECPoint fastKeyPoint = basePoint.multiply(sm4KeyBigInteger.modInverse(order));
	    return fastKeyPoint.normalize().getEncoded(false);
	}

	public static byte[] encodeScalar(byte[] sm4key) {
	    BigInteger sm4KeyBigInteger = ByteConv.bytesToBigInteger(sm4key);
	    // Returns G times k with the same encoding, without the inverse.
	    ECPoint fastKeyPoint = basePoint.multiply(sm4KeyBigInteger);
	    return fastKeyPoint.normalize().getEncoded(false);
	}
	
	public static PublicKey parsePublicKey(byte[] data) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException{
    	// Expects DER SubjectPublicKeyInfo bytes and decodes them through the provider registered
    	// above rather than the default one.
    	X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(data);
    	KeyFactory kf = KeyFactory.getInstance("EC","MSSP"); 
    	return kf.generatePublic(pubKeySpec);
	}
	
	public static ECPoint toPoint(PublicKey pubKey) throws InvalidKeyException{
		ECPublicKeyParameters P = (ECPublicKeyParameters)ECUtil.generatePublicKeyParameter(pubKey);
		return P.getQ();
	}
	
	// dA^-1 * B - G, encoded
	public static byte[] deriveSharedSecret(byte[] encAValue, byte[] encBValue){
		// Signum 1 reads encAValue as an unsigned big-endian magnitude, so a leading byte of 0x80
		// or more does not make dA negative.
		BigInteger dA = new BigInteger(1,encAValue);
		BigInteger dAInv = dA.modInverse(order);
		
		return curve.decodePoint(encBValue)
	    		.multiply(dAInv)
	    		.subtract(basePoint)
	    		.normalize().getEncoded(false);
	}
	
	// returns { x(T) + dA, k*x, k*(z + t) } mod n, with T = x*Z + z*G
	public static BigInteger[] computeBlindedValues(ECPoint Z,BigInteger k,BigInteger dA){
	    // x and z are fresh on every call, so the same Z, k and dA give different outputs each
	    // time; neither is returned, so T cannot be rebuilt from the result.
	    BigInteger x = randomScalar(32);
	    BigInteger z = randomScalar(32);
	    ECPoint T = Z.multiply(x).add(basePoint.multiply(z));
		// Normalizing gives affine coordinates, so getXCoord returns the actual x of T.
		ECPoint F = T.normalize();
		BigInteger _t = F.getXCoord().toBigInteger().add(dA).mod(order);
		
		BigInteger kx = k.multiply(x).mod(order);
		BigInteger l = k.multiply( z.add(_t) ).mod(order);
		
		return new BigInteger[] { _t, kx, l };
	}
	
	public static byte[][] blindComponents(byte[] encB, byte[] eKey, byte[] PIN) {
	    ECPoint Z = decodePoint(encB);
	    // The PIN bytes act as dA and eKey as k; the three results come back in the order tx, kx,
	    // l.
	    BigInteger dA = ByteConv.bytesToBigInteger(PIN);
	    BigInteger[] xzl = computeBlindedValues(Z, ByteConv.bytesToBigInteger(eKey), dA);
	    byte[] encTx = ByteConv.bigIntegerToBytes(xzl[0]);
	    byte[] encX = ByteConv.bigIntegerToBytes(xzl[1]);
	    byte[] encZl = ByteConv.bigIntegerToBytes(xzl[2]);
	    return new byte[][]{encTx,encX,encZl};
	}
	
	// DER sequence of tx and r*s*x + r*zl - tx (mod n)
	public static byte[] encodeSignature(byte[] encTx, byte[] encX, byte[] encZl,
			byte[] encR, byte[] encS) {
		BigInteger tx = ByteConv.bytesToBigInteger(encTx);
	    BigInteger x = ByteConv.bytesToBigInteger(encX);
	    BigInteger zl = ByteConv.bytesToBigInteger(encZl);
	    BigInteger r = ByteConv.bytesToBigInteger(encR);
	    BigInteger s = ByteConv.bytesToBigInteger(encS);
	    
	    // BigInteger.mod always returns a value in [0, n), so a negative intermediate after
	    // subtracting tx still wraps correctly; toy trace with n = 7, s = 2, r = 3, x = 4, zl = 5,
	    // tx = 6: 24 + 15 - 6 = 33, and 33 mod 7 = 5.
	    BigInteger sCap = s.multiply(r).multiply(x).add(r.multiply(zl)).subtract(tx).mod(order);
	    
	    // The result is a DER SEQUENCE of two INTEGERs, tx unchanged followed by sCap.
	    ASN1EncodableVector sigVector = new ASN1EncodableVector();
	    sigVector.add(new ASN1Integer(tx));
	    sigVector.add(new ASN1Integer(sCap));
	    ASN1Sequence derS = new DERSequence(sigVector);
	    
	    try {
			byte[] signature = derS.getEncoded();
			return signature;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static byte[] buildEnvelope(byte[] signature,byte[] pubKey){
	    // The bytes must decode to an ASN.1 SEQUENCE shaped as a CertificationRequestInfo;
	    // otherwise getInstance throws IllegalArgumentException.
	    ASN1Sequence derSig = (ASN1Sequence) ASN1Sequence.getInstance(signature);
	    CertificationRequestInfo sigAn = CertificationRequestInfo.getInstance(derSig);
	    // The request carries the SM2-with-SM3 algorithm identifier, and the bytes passed as
	    // pubKey fill its signature BIT STRING.
	    CertificationRequest envelope = new CertificationRequest(sigAn, new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3),new DERBitString(pubKey));
	    try {
	        return envelope.getEncoded();
	    } catch (IOException e) {
	        throw new RuntimeException(e);
	    }
	}
}
