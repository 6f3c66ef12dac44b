/*
 * Read-only holder of six strings, with getters only. Link-like values and tokens stay plain text,
 * and nothing here checks their form.
 */
package app.model;

/**
 * The issued certificates, as the page sends them: two sign and two login certificates, the mobile and the certificate id.
 */
public class SignResultResponse {
    private String transactionId;
    private String status;
    private String signatureUrl;
    private String certificateUrl;
    private String timestampToken;
    private String auditTrail;

    public String getTransactionId() {
        return transactionId;
    }

    public String getStatus() {
        return status;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getTimestampToken() {
        return timestampToken;
    }

    public String getAuditTrail() {
        return auditTrail;
    }
}
