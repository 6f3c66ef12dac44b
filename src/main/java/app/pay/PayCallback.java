/*
 * PayFactory's channels call exactly one of these for each pay call.
 */
package app.pay;

/**
 * Told whether the payment went through.
 */
public interface PayCallback {

    void onPaySuccess();

    void onPayFailure();
}
