/*
 * Holds the VerificationCache singleton, which the JVM creates on first access to this class under
 * its class-initialisation guarantees.
 */
package app.signing;

class InstanceHolder {

    final static VerificationCache INSTANCE = new VerificationCache();

    private InstanceHolder() {
    }
}
