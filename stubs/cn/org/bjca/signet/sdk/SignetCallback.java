/* Stand-in for the Signet SDK's obfuscated result callback: the sign, activation and certificate results. */
package cn.org.bjca.signet.sdk;

public interface SignetCallback {
    void onSignResult(SignetResult result);

    void onActivationResult(SignetResult result);

    void onCertificateResult(SignetResult result);
}
