/*
 * Plain stand-in for BJCA's split-key client algorithms (native, not to be had), in textbook form:
 * - enc: SM4-CBC under the first 16 bytes of SHA-1(key), over SHA-1(src) || src, as the server's own
 *   Sm4Cipher.sealWithOtp does before its SM2 step;
 * - RSA: the client's share of the private exponent signs the PKCS#1 digest block, and the shares'
 *   signatures multiply (mod n) into one;
 * - SM2 on sm2p256v1, two-party: client factor d1^-1 G, nonce point k1 G, s = d1 k1 s2 + d1 s3 - r.
 */
package cn.org.bjca.mssp.clientalg.android;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.util.Arrays;

public class ClientSecureAlg {
    private static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");
    private static final byte[] IV = {15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0};

    public static byte[] enc(byte[] key, byte[] src) {
        try {
            byte[] sm4Key = Arrays.copyOf(sha1(key), 16);
            byte[] data = new byte[20 + src.length];
            System.arraycopy(sha1(src), 0, data, 0, 20);
            System.arraycopy(src, 0, data, 20, src.length);
            PaddedBufferedBlockCipher c = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SM4Engine()));
            c.init(true, new ParametersWithIV(new KeyParameter(sm4Key), IV));
            byte[] out = new byte[c.getOutputSize(data.length)];
            int n = c.processBytes(data, 0, data.length, out, 0);
            return Arrays.copyOf(out, n + c.doFinal(out, n));
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] clientSHA1withRSA(byte[] share, byte[] rsaPub, byte[] hash, int keysize) {
        return rsaShare(X509ObjectIdentifiers.id_SHA1, share, rsaPub, hash, keysize);
    }

    public static byte[] clientSHA256withRSA(byte[] share, byte[] rsaPub, byte[] hash, int keysize) {
        return rsaShare(NISTObjectIdentifiers.id_sha256, share, rsaPub, hash, keysize);
    }

    public static byte[] combineRSASign(byte[] sign1, byte[] sign2, byte[] rsaPub) {
        BigInteger n = modulus(rsaPub);
        BigInteger s = new BigInteger(1, sign1).multiply(new BigInteger(1, sign2)).mod(n);
        return BigIntegers.asUnsignedByteArray((n.bitLength() + 7) / 8, s);
    }

    public static byte[] calcClientSM2PublicFactor(byte[] d1) {
        return SM2.getG().multiply(scalar(d1).modInverse(SM2.getN())).getEncoded(false);
    }

    public static byte[] calcPoint4Sign(byte[] k1) {
        return SM2.getG().multiply(scalar(k1)).getEncoded(false);
    }

    public static byte[] calcFullPublic(byte[] d1, byte[] serverPoint) {
        ECPoint p = SM2.getCurve().decodePoint(serverPoint).multiply(scalar(d1).modInverse(SM2.getN()));
        return p.subtract(SM2.getG()).normalize().getEncoded(false);
    }

    public static byte[] combineSM2Sign(byte[] r, byte[] s2, byte[] s3, byte[] k1, byte[] d1) {
        BigInteger n = SM2.getN();
        BigInteger rr = new BigInteger(1, r);
        BigInteger d = scalar(d1);
        BigInteger s = d.multiply(scalar(k1)).multiply(new BigInteger(1, s2)).add(d.multiply(new BigInteger(1, s3))).subtract(rr).mod(n);
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(rr));
        v.add(new ASN1Integer(s));
        try {
            return new DERSequence(v).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] rsaShare(ASN1ObjectIdentifier hashAlg, byte[] share, byte[] rsaPub, byte[] hash, int keysize) {
        byte[] info;
        try {
            info = new DigestInfo(new AlgorithmIdentifier(hashAlg, DERNull.INSTANCE), hash).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        int k = (keysize + 7) / 8;
        byte[] block = new byte[k];
        block[1] = 1;
        Arrays.fill(block, 2, k - info.length - 1, (byte) 0xFF);
        System.arraycopy(info, 0, block, k - info.length, info.length);
        BigInteger m = new BigInteger(1, block).modPow(new BigInteger(1, share), modulus(rsaPub));
        return BigIntegers.asUnsignedByteArray(k, m);
    }

    private static BigInteger modulus(byte[] rsaPub) {
        try {
            return ((RSAKeyParameters) PublicKeyFactory.createKey(SubjectPublicKeyInfo.getInstance(rsaPub))).getModulus();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static BigInteger scalar(byte[] b) {
        return new BigInteger(1, b).mod(SM2.getN());
    }

    private static byte[] sha1(byte[] data) {
        SHA1Digest d = new SHA1Digest();
        byte[] out = new byte[20];
        d.update(data, 0, data.length);
        d.doFinal(out, 0);
        return out;
    }
}
