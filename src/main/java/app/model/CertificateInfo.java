/*
 * The cursor is fixed at construction. The two remaining strings are set separately, and they stay
 * null until set.
 */
package app.model;

/**
 * The signdocuhash request: the cursor of the signing job, the certificate serial and its issuer.
 */
public class CertificateInfo {
    private String cursor;
    private String certificateSerial;
    private String issuer;

    public CertificateInfo(String cursor) {
        this.cursor = cursor;
    }

    public void setCertificateSerial(String certificateSerial) {
        this.certificateSerial = certificateSerial;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }
}
