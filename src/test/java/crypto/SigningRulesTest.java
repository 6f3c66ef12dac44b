/*
 * Checks the crypto helpers against fixed answers: the SM3 digest in DigestUtil, SM4 encryption in
 * Sm4Cipher, SM2 verification in Sm2Crypto with keys from Sm2KeyLoader, and the base64 text
 * helpers in StringUtil. The MSSP provider is registered once before any test, because key
 * generation and signing ask for it by name.
 */
package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Security;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;

import org.bouncycastle.util.encoders.Hex;
import org.junit.BeforeClass;
import org.junit.Test;

import app.net.StringUtil;
import app.util.Sm4Cipher;
import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;

public class SigningRulesTest {

    @BeforeClass
    public static void registerProvider() {
        // Without this, getInstance(..., "MSSP") below throws NoSuchProviderException.
        Security.addProvider(new MSSPProvider());
    }

    @Test
    public void sm3DigestAndUnknownAlgorithm() {
        // The known SM3 digest of "abc".
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0",
                Hex.toHexString(DigestUtil.digest2("sm3", "abc".getBytes())));
        try {
            // An unknown algorithm name raises a RuntimeException whose message carries that name,
            // instead of falling back to another digest.
            DigestUtil.digest2("md5", new byte[1]);
            fail();
        } catch (RuntimeException e) {
            assertEquals("not support!-md5", e.getMessage());
        }
    }

    @Test
    public void sm4CbcUnderFixedIvRoundTrips() throws Exception {
        byte[] key = Hex.decode("0123456789abcdeffedcba9876543210");
        // first block XOR the fixed IV 0f0e..00 is the standard SM4 test block
        byte[] plain = Hex.decode("0e2d486b82a1c4e7f9dabf9c75563310");
        byte[] enc = Sm4Cipher.sm4Encrypt(key, plain);
        // A block-aligned 16-byte input still comes out as two blocks, so padding is always added.
        assertEquals(32, enc.length);
        // Only the first block is compared, since the second holds just padding.
        assertEquals("681edf34d206965e86b3e94f536e4246", Hex.toHexString(enc, 0, 16));
        // Decryption must remove the padding again and return the exact 16 bytes.
        assertArrayEquals(plain, Sm4Cipher.sm4Decrypt(key, enc));
    }

    @Test
    public void sm2SignatureVerifiesOnlyUnderItsKey() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", "MSSP");
        g.initialize(new ECGenParameterSpec("sm2p256v1"));
        KeyPair pair = g.generateKeyPair();
        // The generated private key goes through Sm2KeyLoader in encoded form, so the loader's
        // decoding is exercised too.
        PrivateKey priv = Sm2KeyLoader.loadPrivateKey(pair.getPrivate().getEncoded());
        byte[] data = "深圳卫生健康档案系统登录".getBytes("UTF-8");
        Signature s = Signature.getInstance("SM3withSM2", "MSSP");
        s.initSign(priv);
        s.update(data);
        byte[] sig = s.sign();

        assertTrue(Sm2Crypto.verifySm2(pair.getPublic(), sig, data));
        // Verification over different data fails.
        assertFalse(Sm2Crypto.verifySm2(pair.getPublic(), sig, "other".getBytes()));
        // The key from loadPublicKey() is not the pair's key, so the same signature must fail
        // under it.
        assertFalse(Sm2Crypto.verifySm2(Sm2KeyLoader.loadPublicKey(), sig, data));
    }

    @Test
    public void base64TextAndBytes() {
        assertEquals("aGVsbG8=", StringUtil.bytesToString("hello".getBytes()));
        assertArrayEquals("hello".getBytes(), StringUtil.toBytes("aGVsbG8="));
        // Text that is not base64 gives an empty array instead of an exception.
        assertEquals(0, StringUtil.toBytes("不是base64").length);
    }
}
