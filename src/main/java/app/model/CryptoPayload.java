/*
 * Write-only request holder: every field has a setter and none has a getter. The binary values are
 * kept as raw byte arrays next to string descriptors, and no code here checks that the arrays
 * match the stated encoding or format.
 */
package app.model;

/**
 * The reactive request: the client key shares made on this device, the PIN hash and the access token.
 */
public class CryptoPayload {
    private String accessToken;
    /**
     * All four byte arrays are stored by reference, so changing an array after setting it changes
     * what this object holds.
     */
    private byte[] signatureBytes;
    private byte[] publicKeyBytes;
    private String algorithm;
    private byte[] hashBytes;
    private byte[] encryptedBytes;
    private String encoding;
    private String format;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setSignatureBytes(byte[] signatureBytes) {
        this.signatureBytes = signatureBytes;
    }

    public void setPublicKeyBytes(byte[] publicKeyBytes) {
        this.publicKeyBytes = publicKeyBytes;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setHashBytes(byte[] hashBytes) {
        this.hashBytes = hashBytes;
    }

    public void setEncryptedBytes(byte[] encryptedBytes) {
        this.encryptedBytes = encryptedBytes;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
