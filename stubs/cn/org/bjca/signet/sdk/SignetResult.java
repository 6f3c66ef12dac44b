/* Stand-in for the Signet SDK's obfuscated result class: code, message, signature, sign job id and certificate. */
package cn.org.bjca.signet.sdk;

public class SignetResult {
    private String code;
    private String message;
    private String signature;
    private String jobId;
    private String cert;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getSignJobId() {
        return jobId;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getCert() {
        return cert;
    }
}
