package crypto;

import aq.ah_2;
import aq.an_2;

import bh.w_2;

import cn.org.bjca.mssp.clientalg.android.ClientSecureAlg;
import cn.org.bjca.mssp.msspjce.asn1.ba_2;
import cn.org.bjca.mssp.msspjce.asn1.t_2;
import cn.org.bjca.mssp.msspjce.jce.provider.am_2;

import cq.m_2;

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
     * These fields initialise before the static block below, so the curve lookup does not depend
     * on the provider being registered.
     */
    static ah_2 sm2Curve = aq.g_2.a("prime256v1_sm2");
    static cq.e_2 curve = sm2Curve.d();
    static m_2 domainParameters = sm2Curve.e();
    static BigInteger curveOrder = sm2Curve.f();

    static {
        // Registers "MSSP" for this class and for others, such as DigestUtil and Sm2KeyLoader,
        // that look it up by name.
        Security.addProvider(new am_2());
    }

    /**
     * 返回一个小于order 的随机数
     *
     * @param minlen 随机数的字节长度
     * @return n ,0 < n < curveorder
     */
    public static BigInteger randomBigInteger(int minlen) {

        // Rejection sampling until 0 < n < curveOrder. minlen must be positive: with 0, every draw
        // is zero and the loop never exits.
        BigInteger random = BigInteger.ZERO;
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

        // Same rejection loop with 256-bit draws.
        BigInteger random = BigInteger.ZERO;
        while (random.equals(BigInteger.ZERO) || random.compareTo(curveOrder) >= 0) {
            random = new BigInteger(256, new SecureRandom());
        }
        // Length varies: 33 bytes when the top bit is set (sign byte added), and fewer when high
        // bytes are zero.
        return  EncodeUtil.toBytes(random) ;
    }


    /**
     * 由公钥点生成 PublicKey
     *
     * @param point 公钥
     * @return 公钥对象 PublicKey
     */
    public static PublicKey toPublicKey(m_2 point) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        // The spec carries the curve name, curve, domain parameters and order. KeyFactory "EC" is
        // taken from whichever provider accepts these parameter classes.
        cp.c_2 spec = new cp.c_2("prime256v1_sm2", curve, domainParameters, sm2Curve.f());
        cp.g_2 params = new cp.g_2(point, spec);
        return KeyFactory.getInstance("EC").generatePublic(params);
    }

    public static m_2 decodePoint(byte[] publicKey)
    {
        return curve.a(publicKey);
    }

    public static byte[] clientPublicFactor(byte[] fullpublic)
    {
        byte[] clientPublic = ClientSecureAlg.calcClientSM2PublicFactor(fullpublic);
        return clientPublic;
    }

    public static byte[] point4Sign(byte[] fullpublic)
    {
        byte[] point4Sign = ClientSecureAlg.calcPoint4Sign(fullpublic);
        return point4Sign;
    }


    public static byte[] fullPublicKey(byte[] fullpublic, byte[] pointS)
    {
        byte[] spublicKeyFactor = ClientSecureAlg.calcFullPublic(fullpublic,pointS);
        return spublicKeyFactor;
    }



    /** load ec public key from X509 encoding
     * */
    public static PublicKey loadEcPublicKey(byte[] pubkeydata) throws
            NoSuchAlgorithmException, NoSuchProviderException,
            InvalidKeySpecException {

        X509EncodedKeySpec spec = new X509EncodedKeySpec(pubkeydata);
        // Unlike toPublicKey, this explicitly asks the "MSSP" provider for the EC factory.
        KeyFactory kf = KeyFactory.getInstance("EC", "MSSP");
        return kf.generatePublic(spec);
    }


    /**
     * 从publickey获取point格式
     * */
    public static m_2 toPoint(PublicKey publicKey) throws
            InvalidKeyException {
        // Throws ClassCastException if the returned parameter object is not a w_2.
        w_2 pad = (w_2) cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util.g_2.a(publicKey);
        return  pad.c();
    }


    public static byte[] combineSm2Sign(byte[] data,  byte[]  hash, byte[] pointSign, byte[] spublickfactor,byte[] skeyfactor)
    {
        return ClientSecureAlg.combineSM2Sign(data,hash,pointSign,spublickfactor,skeyfactor);
    }

    public static byte[] buildSm2Signature(byte[] presign, byte[] ssFactor) {

        t_2 sequeneceObj = (t_2)t_2.a(presign);
        ae.f_2 tobsign = new ae.f_2(sequeneceObj);
        ba_2 combined = new ba_2(ssFactor);
        // Same assembly as buildRsaSignature except for the identifier passed to an.b_2.
        ae.e_2 xinfo = new ae.e_2(tobsign, new an.b_2(an_2.m), combined);

        byte[] encoded = xinfo.a();

        return encoded;
    }

    public static boolean verifySm2(PublicKey publicKey,byte[] dataSigned, byte[] signedData) throws InvalidKeyException {
        return cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util.m_2.a(publicKey,dataSigned,signedData);
    }

    public static byte[] sm2Encrypt(PublicKey publicKey, byte[] data) throws IOException, InvalidKeyException {
        return cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util.m_2.a(data,toPoint(publicKey));
    }

}
