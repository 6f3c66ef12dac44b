/* Stand-in for the Signet SDK's obfuscated result class (SignetResult): code, message, signature, sign job id and certificate. */
package cn.org.bjca.signet.sdk;

public class k_2 {
    private String code;
    private String message;
    private String signature;
    private String jobId;
    private String cert;

    public void a(String code) {
        this.code = code;
    }

    public void b(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }

    public void c(String signature) {
        this.signature = signature;
    }

    public String c() {
        return signature;
    }

    public void d(String jobId) {
        this.jobId = jobId;
    }

    public String d() {
        return jobId;
    }

    public void e(String cert) {
        this.cert = cert;
    }

    public String e() {
        return cert;
    }
}
