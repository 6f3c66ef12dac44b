/*
 * Encrypts client data in two layers: first ClientSecureAlg.enc with a caller key, then SM2
 * encryption through the MSSP provider under the key from KeyUtil.getPublicKey. A second path
 * SM3-hashes a string, SM2-encrypts the hash and returns it as Base64. The static block registers
 * the provider when the class is initialized, before any of its methods run, so both Cipher
 * lookups can find it.
 */
package crypto;

import app.util.ByteConv;
import app.util.HashOtp;
import app.util.KeyUtil;

import cn.org.bjca.mssp.clientalg.android.ClientSecureAlg;
import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;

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

/*
 * 客户端信息加密：先用密钥对数据加密，再用固定公钥做 SM2 加密；
 * 另提供先做 SM3 摘要、再用固定公钥做 SM2 加密的处理。
 */
public class SecureCipher {

    static {
        Security.addProvider(new MSSPProvider());
    }


    /*
    生成16字节的安全随机数，参数length未使用
     */
    public static byte[] generateRandomKey(int length) {

        SecureRandom random = new SecureRandom();
        byte[] rkeylit = new byte[16];
        random.nextBytes(rkeylit);

        return rkeylit;
    }



    public static byte[] encryptSecret(byte[] key, byte[] src) throws Exception
    {
        byte[] enc = ClientSecureAlg.enc(key,src);
        // A null result from the first layer stops here, so the SM2 step never receives null
        // input.
        if(enc==null)
        {
            throw new Exception("encrypt by otp return empty");
        }
        //固定公钥加密
        PublicKey publicKey = KeyUtil.getPublicKey();
        Cipher cipher = Cipher.getInstance("SM2", "MSSP");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(enc);
    }

    /*
    对数据做摘要计算，再用公钥加密，最后把字节数组编码为字符串
     */
    public static String sm2EncryptDigest(String data) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // getBytes() without a charset uses the platform default, so the same non-ASCII string can
        // hash differently where defaults differ.
        byte[] hash = HashOtp.hashByAlgorithm("SM3", data.getBytes());
        //固定公钥加密
        PublicKey publicKey = KeyUtil.getPublicKey();
        Cipher cipher = Cipher.getInstance("SM2", "MSSP");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        return ByteConv.encodeBase64(cipher.doFinal(hash));
    }



}
