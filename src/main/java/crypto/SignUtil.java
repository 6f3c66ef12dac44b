/*
 * Produces RSA signature values by sending the signature algorithm name to rsaSignWithHash. That
 * method parses an X.509 RSA public key for its modulus size, reduces rsaPrivateFactor to a bare
 * 20- or 32-byte hash, and hands both to ClientSecureAlg. buildRsaSignature wraps a signing value
 * and a parsed request body into an encoded PKCS#10 CertificationRequest.
 */
package crypto;

import cn.org.bjca.mssp.clientalg.android.ClientSecureAlg;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

/*
 * sign 按签名算法生成签名
 * combineRsaSign 合并RSA签名
 * */
public class SignUtil {

    //按签名算法分派到RSA或SM2签名
    public static byte[] sign(String signalg, byte[] data, byte[] rsaPublicKey, byte[] rsaPrivateFactor) {

        byte[] signature = null;
        // Any name ending in rsa after lowercasing is accepted, such as "SHA256withRSA". "sm2"
        // must match whole, ignoring case, and a null signalg throws NullPointerException.
        if (signalg.toLowerCase().endsWith("rsa")) {
            signature = signRsa(signalg, data, rsaPublicKey, rsaPrivateFactor);
        } else if (signalg.equalsIgnoreCase("sm2")) {
            signature = signSm2(data, rsaPrivateFactor);
        } else {
            throw new RuntimeException("unsupport signalg:" + signalg);
        }
        return signature;
    }


    /*
    从签名算法名中取出摘要算法（如 sha256withrsa 取 sha256），再做RSA签名
     */
    private static byte[] signRsa(String signalg, byte[] data, byte[] rsaPublicKey, byte[] rsaPrivateFactor) {

        // split is case-sensitive on the original name. "SHA256withRSA" gives "SHA256", but
        // "SHA256WITHRSA" contains no "with" and stays whole, which rsaSignWithHash then rejects.
        String digestAlgFromClient = signalg.split("with")[0];

        // The argument order changes here: the hash algorithm comes first and rsaPrivateFactor
        // comes before data, unlike this method's own parameters.
        return rsaSignWithHash(digestAlgFromClient, rsaPrivateFactor, data, rsaPublicKey);
    }


    private static byte[] signSm2(byte[] data, byte[] rsaPrivateFactor) {
        //SM2签名在此未实现，返回空数组

        return new byte[0];
    }


    /**
     * Puts a fixed prefix in front of a bare hash for its algorithm and returns an already
     * prefixed input unchanged. Any other length or algorithm throws.
     */
    private static byte[] padHash(String hashalg, byte[] hash) {
        if (hashalg.equalsIgnoreCase("sha1")) {
            if (hash.length == 20) {
                String ASN1PREFIXHEX = "3021300906052b0e03021a05000414";

                // The hex text is 15 bytes and its first byte is below 0x80, so toByteArray adds
                // no sign byte and the copy below takes all 15. A 20-byte SHA-1 hash becomes 35
                // bytes.
                byte[] asn1 = EncodeUtil.toBytes(new BigInteger(ASN1PREFIXHEX, 16));
                byte[] newhash = new byte[15 + 20];
                System.arraycopy(asn1, 0, newhash, 0, 15);
                System.arraycopy(hash, 0, newhash, 15, 20);
                return newhash;
            } else if (hash.length == 35) {
                return hash;
            } else {
                throw new RuntimeException("hash length error,length=" + hash.length);
            }
        } else if (hashalg.equalsIgnoreCase("sha256")) {
            if (hash.length == 32) {
                String ASN1PREFIXHEX = "3031300d060960864801650304020105000420";
                // Same construction with a 19-byte prefix: a 32-byte SHA-256 hash becomes 51
                // bytes, and a 51-byte input is treated as already prefixed.
                byte[] asn1 = EncodeUtil.toBytes(new BigInteger(ASN1PREFIXHEX, 16));
                byte[] newhash = new byte[19 + 32];
                System.arraycopy(asn1, 0, newhash, 0, 19);
                System.arraycopy(hash, 0, newhash, 19, 32);
                return newhash;
            } else if (hash.length == 32 + 19) {
                return hash;
            } else {
                throw new RuntimeException("hash length error,length=" + hash.length);
            }
        } else {
            throw new RuntimeException("hash alg not support");
        }
    }

    private static byte[] padData(byte[] data, int keysize) {

        int datalen = data.length;

        // (keysize + 7) / 8 rounds bits up to bytes, so a 2048-bit key gives 256 - 1 = 255 bytes.
        // With 51 data bytes, 0xFF fills indexes 1 to 202, the zero separator sits at 203 and the
        // data fills 204 to 254.
        int datasize = (keysize + 7) / 8 - 1;
        if (datalen < datasize) {
        } else {
            throw new RuntimeException("input data to padding too long,keysize=" + datasize + " , datalen=" + datalen);
        }

        byte[] datapad = new byte[datasize];
        datapad[0] = 1;
        for (int i = 1; i != datapad.length - datalen - 1; i++) {
            datapad[i] = -1;
        }
        datapad[datapad.length - datalen - 1] = 0;
        System.arraycopy(data, 0, datapad, datapad.length - datalen, datalen);


        return datapad;
    }


    private static byte[] rsaSignWithHash(String hashalg, byte[] rsaPrivateFactor, byte[] data, byte[] rsaPublicKey) {

        X509EncodedKeySpec spec = new X509EncodedKeySpec(rsaPublicKey);
        PublicKey publicKey = null;
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            publicKey = factory.generatePublic(spec);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        RSAPublicKey rsapublic = (RSAPublicKey) publicKey;

        // The modulus bit length, for example 2048, is passed to ClientSecureAlg as the key size.
        int keysize = rsapublic.getModulus().bitLength();
        byte[] signedData = null;
        if (hashalg.equalsIgnoreCase("sha1")) {
            byte[] hashsha1 = null;
            // rsaPrivateFactor is treated as the hash itself. It is either 20 bytes bare, or 35
            // bytes with the 15-byte prefix that padHash adds, which is removed by copying from
            // offset 15.
            if (rsaPrivateFactor.length == 20 || rsaPrivateFactor.length == 20 + 15) {

            } else {
                throw new RuntimeException("sha1 hash length must  20");
            }

            if (rsaPrivateFactor.length == 20) {
                hashsha1 = rsaPrivateFactor;
            } else if (rsaPrivateFactor.length == 20 + 15) // with asn1 header ,and get real hash
            {
                hashsha1 = new byte[20];
                System.arraycopy(rsaPrivateFactor, 15, hashsha1, 0, 20);
            } else {
                //这里不会执行，上面的if做的了。
            }

            signedData = ClientSecureAlg.clientSHA1withRSA(data, rsaPublicKey, hashsha1, keysize);


        } else if (hashalg.equalsIgnoreCase("sha256")) {
            byte[] hashsha256 = null;
            // Same rule for SHA-256: 32 bytes bare, or 51 bytes with the 19-byte prefix, which is
            // removed by copying from offset 19.
            if (rsaPrivateFactor.length == 32 || rsaPrivateFactor.length == 32 + 19) {

            } else {
                throw new RuntimeException("sha1 hash length must  20");
            }

            if (rsaPrivateFactor.length == 32) {
                hashsha256 = rsaPrivateFactor;
            } else if (rsaPrivateFactor.length == 32 + 19) // with asn1 header ,and get real hash
            {
                hashsha256 = new byte[32];
                System.arraycopy(rsaPrivateFactor, 19, hashsha256, 0, 32);
            } else {
                //这里不会执行，上面的if做的了。
            }

            signedData = ClientSecureAlg.clientSHA256withRSA(data, rsaPublicKey, hashsha256, keysize);

        } else {
            throw new RuntimeException("hashalg must use sha1 or sha256,now is " + hashalg);
        }

        return signedData;

    }

    public static byte[] combineRsaSign(byte[] data, byte[] rsaPub, byte[] signedData) {

        return ClientSecureAlg.combineRSASign(data, rsaPub, signedData);
    }

    public static byte[] buildRsaSignature(byte[] presign, byte[] ssFactor) {

        // presign must decode to an ASN1Sequence, or getInstance throws.
        ASN1Sequence sequence = ASN1Sequence.getInstance(presign);
        CertificationRequestInfo tobsign = CertificationRequestInfo.getInstance(sequence);
        // ssFactor is wrapped as a bit string with no unused bits and becomes the signature field
        // of the request.
        DERBitString combined = new DERBitString(ssFactor);
        // Same assembly as buildSm2Signature except for the identifier passed to AlgorithmIdentifier.
        CertificationRequest xinfo = new CertificationRequest(tobsign, new AlgorithmIdentifier(OIWObjectIdentifiers.sha1WithRSA), combined);

        try {
            // The checked IOException from getEncoded is rethrown as IllegalStateException, so
            // callers need no throws clause.
            return xinfo.getEncoded();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
