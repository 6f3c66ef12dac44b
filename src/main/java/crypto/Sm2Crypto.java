/*
 * Keeps the SM2 curve parameters in shared static fields and uses them to draw random scalars and
 * to build and decode public keys and points. It also encrypts and verifies through SM2Util and
 * wraps a signing value into a PKCS#10 request. Several methods pass byte arrays to
 * ClientSecureAlg unchanged. The static block registers MSSP when the class is initialized, before
 * any method runs, so the provider lookups here can find it.
 */
package crypto;

import cn.org.bjca.mssp.clientalg.android.ClientSecureAlg;
import cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util.SM2Util;
import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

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

/*
 * sm2客户端处理
 * 1.读取公钥
 * 2公钥加密
 * 3公钥验签
 * 4根据公钥因子生成公钥
 * */
public class Sm2Crypto {

    /**
     * These fields are initialized in textual order before the static block. curve, generator and
     * curveOrder all come from this one table entry, so every method works on the same curve.
     */
    static X9ECParameters sm2Curve = ECNamedCurveTable.getByName("sm2p256v1");
    static ECCurve curve = sm2Curve.getCurve();
    static ECPoint generator = sm2Curve.getG();
    static BigInteger curveOrder = sm2Curve.getN();

    static {
        Security.addProvider(new MSSPProvider());
    }

    /**
     * 返回一个小于order 的随机数
     *
     * @param minlen 随机数的字节长度
     * @return n ,0 < n < curveorder
     */
    public static BigInteger randomBigInteger(int minlen) {

        BigInteger random = BigInteger.ZERO;
        // This is rejection sampling: each draw is uniform below 2^(8*minlen) and is repeated
        // until 0 < n < order. With minlen 32 a redraw is rare, but minlen 0 always yields zero
        // and the loop never ends.
        while (random.equals(BigInteger.ZERO) || random.compareTo(curveOrder) >= 0) {
            random = new BigInteger(minlen * 8, new SecureRandom());
        }
        return random;
    }


    /**
     * 返回一个小于order 的随机数
     * @return n ,n < curveorder, random 但不为0
     */
    public static byte[] randomPrivateKey()
    {

        BigInteger random = BigInteger.ZERO;
        while (random.equals(BigInteger.ZERO) || random.compareTo(curveOrder) >= 0) {
            random = new BigInteger(256, new SecureRandom());
        }
        // The byte length varies. A value with its top bit set gains a leading zero sign byte and
        // gives 33 bytes, and a value below 2^248 gives 31 bytes or fewer.
        return  EncodeUtil.toBytes(random) ;
    }


    /**
     * 由公钥点生成 PublicKey
     *
     * @param point 公钥
     * @return 公钥对象 PublicKey
     */
    public static PublicKey toPublicKey(ECPoint point) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        // The name string is only a label; the curve, generator and order come from the sm2p256v1
        // fields.
        ECNamedCurveParameterSpec spec = new ECNamedCurveParameterSpec("prime256v1_sm2", curve, generator, sm2Curve.getN());
        ECPublicKeySpec params = new ECPublicKeySpec(point, spec);
        return KeyFactory.getInstance("EC").generatePublic(params);
    }

    public static ECPoint decodePoint(byte[] publicKey)
    {
        return curve.decodePoint(publicKey);
    }

    public static byte[] clientPublicFactor(byte[] fullpublic)
    {
        // clientPublicFactor, point4Sign, fullPublicKey and combineSm2Sign pass their arrays
        // straight to ClientSecureAlg, which defines the formats.
        return ClientSecureAlg.calcClientSM2PublicFactor(fullpublic);
    }

    public static byte[] point4Sign(byte[] fullpublic)
    {
        return ClientSecureAlg.calcPoint4Sign(fullpublic);
    }


    public static byte[] fullPublicKey(byte[] fullpublic, byte[] pointS)
    {
        return ClientSecureAlg.calcFullPublic(fullpublic,pointS);
    }



    /** load ec public key from X509 encoding
     * */
    public static PublicKey loadEcPublicKey(byte[] pubkeydata) throws
            NoSuchAlgorithmException, NoSuchProviderException,
            InvalidKeySpecException {

        X509EncodedKeySpec spec = new X509EncodedKeySpec(pubkeydata);
        // toPublicKey asks for any EC provider, but this lookup names MSSP.
        KeyFactory kf = KeyFactory.getInstance("EC", "MSSP");
        return kf.generatePublic(spec);
    }


    /**
     * 从publickey获取point格式
     * */
    public static ECPoint toPoint(PublicKey publicKey) throws
            InvalidKeyException {
        // Throws ClassCastException if the returned parameter object is not an ECPublicKeyParameters.
        ECPublicKeyParameters pad = (ECPublicKeyParameters) ECUtil.generatePublicKeyParameter(publicKey);
        return  pad.getQ();
    }


    public static byte[] combineSm2Sign(byte[] data,  byte[]  hash, byte[] pointSign, byte[] spublickfactor,byte[] skeyfactor)
    {
        return ClientSecureAlg.combineSM2Sign(data,hash,pointSign,spublickfactor,skeyfactor);
    }

    public static byte[] buildSm2Signature(byte[] presign, byte[] ssFactor) {

        // presign must decode to an ASN.1 sequence holding a CertificationRequestInfo, or
        // getInstance throws.
        ASN1Sequence sequence = ASN1Sequence.getInstance(presign);
        CertificationRequestInfo tobsign = CertificationRequestInfo.getInstance(sequence);
        DERBitString combined = new DERBitString(ssFactor);
        // Same assembly as buildRsaSignature except for the identifier passed to AlgorithmIdentifier.
        CertificationRequest xinfo = new CertificationRequest(tobsign, new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3), combined);

        try {
            return xinfo.getEncoded();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean verifySm2(PublicKey publicKey,byte[] dataSigned, byte[] signedData) throws InvalidKeyException {
        return SM2Util.verify(publicKey,dataSigned,signedData);
    }

    public static byte[] sm2Encrypt(PublicKey publicKey, byte[] data) throws IOException, InvalidKeyException {
        // The key is first reduced to its curve point, and in SM2Util.encrypt the data argument
        // comes before the point.
        return SM2Util.encrypt(data,toPoint(publicKey));
    }

}
