package signet.client;

import android.content.Context;

import crypto.DigestUtil;
import crypto.SecureCipher;

import app.net.StringUtil;
import app.util.Sm4Cipher;

/**
 * Protects key material with a key derived from a seed.
 * Derives a 128-bit key from the seed using SHA1, then encrypts data with it.
 */
public class KeySeedCipher {

    public static final String TAG = "SoftWirelessImpl";

    private static byte[] mKeyEncryptKey = null;
    public static final int KEY_LENGTH = 32;

    public static final String SEPARATOR = "#";

    private Context context;

    public KeySeedCipher(Context mContext) {
        context = mContext;
    }

    /**
     * Updates the encryption key from imei and seed.
     */
    public static void updateSeed(String imei, String seed) {
        String str = imei + SEPARATOR + seed;
        byte[] keyHash = DigestUtil.digest2("SHA1", str.getBytes());
        mKeyEncryptKey = new byte[16];
        System.arraycopy(keyHash, 0, mKeyEncryptKey, 0, 16);
    }

    /**
     * Encrypts data with the derived key; returns null on failure.
     */
    public byte[] encryptData(byte[] data) {
        byte[] result = null;
        try {
            result = Sm4Cipher.sm4Encrypt(mKeyEncryptKey, data);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Decrypts data with the derived key; returns null on failure.
     */
    public byte[] decryptData(byte[] encrypted) {
        byte[] result = null;
        try {
            result = Sm4Cipher.sm4Decrypt(mKeyEncryptKey, encrypted);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Generates a random seed from KEY_LENGTH random bytes.
     */
    public static String generateSeed() {
        byte[] bytes = SecureCipher.generateRandomKey(KEY_LENGTH);
        return StringUtil.bytesToString(bytes);
    }

    public static final int TYPE_NONE = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 1;

    public static final int TYPE_TWO = 2;
}
