package signet.client;

import app.model.SignTask;

/**
 * Client-side crypto and storage operations of the Signet SDK.
 */
public interface SignetApi {

    /** Logs the message and returns it appended to the prefix. */
    String appendLogged(String prefix, String message);

    /** Applies the RSA or SM2 operation selected by the algorithm to the key and data. */
    String encryptPublic(String algorithm, String publicKey, String data);

    /** Stores new random key material under the key name and returns the derived value encrypted with the PIN. */
    String generateClientKey(String keyName, String pin, String data, String label);

    /** Builds an asymmetric signature using client-side key material. */
    String clientEncrypt(String keyName, String data, String algorithm, String dataType,
                         String content, String certificate, String publicKey);

    /** Computes a digest of the given data using the specified algorithm. */
    String computeDigest(String algorithm, byte[] data, String usage);

    /** Resets/clears a stored value for the given key. */
    void resetValue(String key);

    String[] listKeys();

    /** Builds the device information. */
    SignTask buildDeviceInfo();

    /** Computes a signing point from a new random value. */
    String generateSeedHash(String seed);

    /** Saves a value to storage under the given key. */
    void saveValue(String key, String value);

    String getCertificate(String name);

    void setPairValue(String key, String value);

    void releaseKey(String key);

    /** Loads a stored value by key from storage. */
    String loadValue(String key);

    void clearCache(String key);

    void flushStore(String key);

    void unlockKey(String key);

    void lockKey(String key);

    /** Generates random bytes and returns them as an encoded string. */
    String generateRandom(int length);
}
