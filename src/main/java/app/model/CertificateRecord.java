/*
 * Write-only holder of two strings, set through setters, with no getters.
 */
package app.model;

/**
 * The getsigndata request: the access token and the sign job id.
 */
public class CertificateRecord {
    private String userId;
    private String certificate;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }
}
