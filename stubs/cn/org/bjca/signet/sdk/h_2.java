/* Stand-in for the Signet SDK's obfuscated result callback: a = sign result, b = activation result, c = certificate result. */
package cn.org.bjca.signet.sdk;

public interface h_2 {
    void a(k_2 result);

    void b(k_2 result);

    void c(k_2 result);
}
