/*
 * Signs and verifies with SM2 on the sm2p256v1 curve by putting a Z value in front of each message
 * in the BouncyCastle DSABase flow. Each init call gets the public point, hashes the fixed user
 * ID, the curve coefficients, the generator and that point into a 32-byte SM3 Z value, and resets
 * the digest and signer. The first update, sign or verify after an init, or after a finished sign
 * or verify, feeds Z into the digest before any message bytes; zReady tracks this. Sign and verify
 * then hand over to the base class.
 */
package sm2.signature;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;

import org.bouncycastle.crypto.DSAExt;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SM3Digest;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;

import org.bouncycastle.crypto.signers.DSAEncoding;

import org.bouncycastle.jcajce.provider.asymmetric.util.DSABase;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;

public class SM2SignatureSpi extends DSABase {
    static X9ECParameters CURVE_PARAMS = ECNamedCurveTable.getByName("sm2p256v1");
    static ECCurve CURVE = CURVE_PARAMS.getCurve();
    static ECPoint GENERATOR = CURVE_PARAMS.getG();
    static BigInteger ORDER = CURVE_PARAMS.getN();
    /**
     * Holds the public or private key parameters from the last init; it is cast back to read Q or
     * d when computing Z.
     */
    private ECKeyParameters key;
    /**
     * Empty until an init runs; afterwards it holds the 32-byte Z for the current key.
     */
    byte[] zValue;
    /**
     * False means Z has not yet been hashed into the digest for the current message.
     */
    boolean zReady;
    
    SM2SignatureSpi(Digest digest, DSAExt signer, DSAEncoding encoding)
    {
      super(digest, signer, encoding);
      this.zReady = false;
      this.zValue = new byte[0];
    }
    
    protected void engineInitVerify(PublicKey publicKey)
      throws InvalidKeyException
    {
      AsymmetricKeyParameter keyParameter = ECUtil.generatePublicKeyParameter(publicKey);
      // Resetting discards any partial input from before, so the next hashZ starts a fresh
      // message.
      this.digest.reset();
      this.signer.init(false, keyParameter);
      this.key = ((ECPublicKeyParameters)keyParameter);
      this.zValue = computeZ(((ECPublicKeyParameters)this.key).getQ());
      this.zReady = false;
    }
    
    protected void  engineInitSign(PrivateKey privateKey)
      throws InvalidKeyException
    {
      AsymmetricKeyParameter keyParameter = ECUtil.generatePrivateKeyParameter(privateKey);
      // The key is unwrapped to the bare private parameters, while the signer below still gets the
      // original keyParameter.
      if (((Object)keyParameter instanceof ParametersWithRandom)) {
        this.key = ((ECPrivateKeyParameters)((ParametersWithRandom)(Object)keyParameter).getParameters());
      } else {
        this.key = ((ECPrivateKeyParameters)keyParameter);
      }
      // Z needs the public point, computed here as Q = d·G; normalize gives the affine coordinates
      // that computeZ reads.
      this.zValue = computeZ(GENERATOR.multiply(((ECPrivateKeyParameters)this.key).getD()).normalize());
      
      this.digest.reset();
      // When a random source is set on the engine, it goes to the signer together with the key.
      if (this.appRandom != null) {
        this.signer.init(true, new ParametersWithRandom(keyParameter, this.appRandom));
      } else {
        this.signer.init(true, keyParameter);
      }
      // Cleared so the first update after a new key hashes the new Z.
      this.zReady = false;
    }

    // Z is hashed in front of each message: at its first update after init, sign or verify.
    private void hashZ()
    {
      if (!this.zReady) {
        this.digest.update(this.zValue, 0, this.zValue.length);
        this.zReady = true;
      }
    }

    protected void engineUpdate(byte input)
      throws SignatureException
    {
      hashZ();
      super.engineUpdate(input);
    }

    protected void engineUpdate(byte[] data, int offset, int length)
      throws SignatureException
    {
      hashZ();
      super.engineUpdate(data, offset, length);
    }

    protected byte[] engineSign()
      throws SignatureException
    {
      // Hashing Z here also covers a message with no update calls, so an empty message is still
      // signed over Z.
      hashZ();
      // Cleared before the base call so the next message starts with Z again.
      this.zReady = false;
      return super.engineSign();
    }

    protected boolean engineVerify(byte[] signature)
      throws SignatureException
    {
      hashZ();
      this.zReady = false;
      return super.engineVerify(signature);
    }
    
    // Writes the value as exactly length bytes: left-padded with zeros, or keeping only the last bytes if too long.
    private static void writePadded(byte[] value, ByteArrayOutputStream out, int length)
    {
      byte[] padded = new byte[length];
      for (int i = 0; i < padded.length; i++) {
        padded[i] = 0;
      }
      if (value.length == length) {
        System.arraycopy(value, 0, padded, 0, length);
      }
      if (value.length > length) {
        // For example, toByteArray gives 33 bytes for a 256-bit value with its top bit set, the
        // first being a sign byte of zero; keeping the last 32 drops it.
        System.arraycopy(value, value.length - length, padded, 0, length);
      } else if (value.length < length) {
        // A 31-byte value gets one leading zero byte.
        System.arraycopy(value, 0, padded, length - value.length, value.length);
      }
      try
      {
        out.write(padded);
      }
      catch (IOException e)
      {
        throw new RuntimeException(e);
      }
    }
    
    private static byte[] sm3Digest(byte[] data)
    {
      SM3Digest sm3 = new SM3Digest();
      sm3.update(data, 0, data.length);
      // SM3 always produces a 32-byte hash.
      byte[] hash = new byte[32];
      sm3.doFinal(hash, 0);
      return hash;
    }
  
    
    // SM2 Z value: SM3 hash of the user ID length and ID, the curve coefficients a and b, the generator and the public key point.
    private static byte[] computeZ(ECPoint publicPoint)
    {
      byte[] userId = "1234567812345678".getBytes();
      X9ECParameters curveParameters = ECNamedCurveTable.getByName("sm2p256v1");
      ECCurve curve = curveParameters.getCurve();
      ECPoint generator = curveParameters.getG();
      BigInteger order = curveParameters.getN();
      
      byte[] a = curve.getA().toBigInteger().toByteArray();
      byte[] b = curve.getB().toBigInteger().toByteArray();
      byte[] x = publicPoint.getXCoord().toBigInteger().toByteArray();
      byte[] y = publicPoint.getYCoord().toBigInteger().toByteArray();
      try
      {
        byte[] gx = generator.getXCoord().toBigInteger().toByteArray();
        byte[] gy = generator.getYCoord().toBigInteger().toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The ID length goes in as a two-byte big-endian bit count: 16 bytes × 8 = 128, so 0x00
        // then 0x80.
        out.write(0);
        out.write(128);
        out.write(userId);
        // Each field is fixed at 32 bytes for this 256-bit curve, so 2 + 16 + 6 × 32 = 210 bytes
        // are hashed.
        writePadded(a, out, 32);
        writePadded(b, out, 32);
        writePadded(gx, out, 32);
        writePadded(gy, out, 32);
        writePadded(x, out, 32);
        writePadded(y, out, 32);
        return sm3Digest(out.toByteArray());
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    }
}
