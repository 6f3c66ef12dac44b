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
    private ECKeyParameters key;
    byte[] zValue;
    boolean zReady;
    
    SM2SignatureSpi(Digest digest, DSAExt signer, DSAEncoding encoding)
    {
      super(digest, signer, encoding);
      this.zReady = false;
      this.zValue = new byte[0];
    }
    
    protected void engineInitVerify(PublicKey paramPublicKey)
      throws InvalidKeyException
    {
      AsymmetricKeyParameter localAsymmetricKeyParameter = ECUtil.generatePublicKeyParameter(paramPublicKey);
      this.digest.reset();
      this.signer.init(false, localAsymmetricKeyParameter);
      this.key = ((ECPublicKeyParameters)localAsymmetricKeyParameter);
      // Z depends only on the key, so it is computed once per init, not per message.
      this.zValue = computeZ(((ECPublicKeyParameters)this.key).getQ());
      this.zReady = false;
    }
    
    protected void  engineInitSign(PrivateKey paramPrivateKey)
      throws InvalidKeyException
    {
      AsymmetricKeyParameter localAsymmetricKeyParameter = ECUtil.generatePrivateKeyParameter(paramPrivateKey);
      if (((Object)localAsymmetricKeyParameter instanceof ParametersWithRandom)) {
        // The private key may arrive wrapped with a random source. Only the inner EC key is kept
        // here.
        this.key = ((ECPrivateKeyParameters)((ParametersWithRandom)(Object)localAsymmetricKeyParameter).getParameters());
      } else {
        this.key = ((ECPrivateKeyParameters)localAsymmetricKeyParameter);
      }
      // The signer derives its public key as d·G. It is normalized to affine form so that the x
      // and y coordinates hashed into Z are the canonical ones.
      this.zValue = computeZ(GENERATOR.multiply(((ECPrivateKeyParameters)this.key).getD()).normalize());
      
      this.digest.reset();
      if (this.appRandom != null) {
        this.signer.init(true, new ParametersWithRandom(localAsymmetricKeyParameter, this.appRandom));
      } else {
        this.signer.init(true, localAsymmetricKeyParameter);
      }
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

    protected void engineUpdate(byte paramByte)
      throws SignatureException
    {
      hashZ();
      super.engineUpdate(paramByte);
    }

    protected void engineUpdate(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
      throws SignatureException
    {
      hashZ();
      super.engineUpdate(paramArrayOfByte, paramInt1, paramInt2);
    }

    protected byte[] engineSign()
      throws SignatureException
    {
      hashZ();
      this.zReady = false;
      return super.engineSign();
    }

    protected boolean engineVerify(byte[] paramArrayOfByte)
      throws SignatureException
    {
      hashZ();
      this.zReady = false;
      return super.engineVerify(paramArrayOfByte);
    }
    
    // Writes the value as exactly paramInt bytes: left-padded with zeros, or keeping only the last bytes if too long.
    private static void writePadded(byte[] paramArrayOfByte, ByteArrayOutputStream paramByteArrayOutputStream, int paramInt)
    {
      byte[] arrayOfByte = new byte[paramInt];
      for (int i = 0; i < arrayOfByte.length; i++) {
        arrayOfByte[i] = 0;
      }
      // Equal length copies the value unchanged.
      if (paramArrayOfByte.length == paramInt) {
        System.arraycopy(paramArrayOfByte, 0, arrayOfByte, 0, paramInt);
      }
      if (paramArrayOfByte.length > paramInt) {
        System.arraycopy(paramArrayOfByte, paramArrayOfByte.length - paramInt, arrayOfByte, 0, paramInt);
      } else if (paramArrayOfByte.length < paramInt) {
        System.arraycopy(paramArrayOfByte, 0, arrayOfByte, paramInt - paramArrayOfByte.length, paramArrayOfByte.length);
      }
      try
      {
        paramByteArrayOutputStream.write(arrayOfByte);
      }
      catch (IOException localIOException)
      {
        throw new RuntimeException(localIOException);
      }
    }
    
    private static byte[] sm3Digest(byte[] paramArrayOfByte)
    {
      SM3Digest localSM3Digest = new SM3Digest();
      localSM3Digest.update(paramArrayOfByte, 0, paramArrayOfByte.length);
      // SM3 output is always 32 bytes.
      byte[] arrayOfByte = new byte[32];
      localSM3Digest.doFinal(arrayOfByte, 0);
      return arrayOfByte;
    }
  
    
    // SM2 Z value: SM3 hash of the user ID length and ID, the curve coefficients a and b, the generator and the public key point.
    private static byte[] computeZ(ECPoint paramECPoint)
    {
      // 16 single-byte ASCII digits, matching the 128-bit length written below.
      byte[] arrayOfByte1 = "1234567812345678".getBytes();
      X9ECParameters localCurveParameters = ECNamedCurveTable.getByName("sm2p256v1");
      ECCurve localECurve = localCurveParameters.getCurve();
      ECPoint localECPoint1 = localCurveParameters.getG();
      BigInteger localBigInteger = localCurveParameters.getN();
      
      // toByteArray() is two's-complement, so a value with its top bit set gains a leading zero
      // byte (33 bytes). Small values come out shorter than 32 bytes. writePadded normalizes both
      // cases to 32 bytes.
      byte[] arrayOfByte2 = localECurve.getA().toBigInteger().toByteArray();
      byte[] arrayOfByte3 = localECurve.getB().toBigInteger().toByteArray();
      byte[] arrayOfByte4 = paramECPoint.getXCoord().toBigInteger().toByteArray();
      byte[] arrayOfByte5 = paramECPoint.getYCoord().toBigInteger().toByteArray();
      try
      {
        byte[] arrayOfByte6 = localECPoint1.getXCoord().toBigInteger().toByteArray();
        byte[] arrayOfByte7 = localECPoint1.getYCoord().toBigInteger().toByteArray();
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        // ENTL: the ID's length in bits as two big-endian bytes; 16 ID bytes × 8 = 128, written as
        // 0x00 0x80. Changing the ID requires changing these bytes.
        localByteArrayOutputStream.write(0);
        localByteArrayOutputStream.write(128);
        localByteArrayOutputStream.write(arrayOfByte1);
        // The field order is a, b, Gx, Gy, then the public key x, y. Any change in order or width
        // changes Z and breaks every signature and verification.
        writePadded(arrayOfByte2, localByteArrayOutputStream, 32);
        writePadded(arrayOfByte3, localByteArrayOutputStream, 32);
        writePadded(arrayOfByte6, localByteArrayOutputStream, 32);
        writePadded(arrayOfByte7, localByteArrayOutputStream, 32);
        writePadded(arrayOfByte4, localByteArrayOutputStream, 32);
        writePadded(arrayOfByte5, localByteArrayOutputStream, 32);
        return sm3Digest(localByteArrayOutputStream.toByteArray());
      }
      catch (Exception localIOException)
      {
        throw new RuntimeException(localIOException);
      }
    }
}
