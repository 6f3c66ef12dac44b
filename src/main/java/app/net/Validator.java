/*
 * Pure checks on strings; each returns false for null instead of throwing.
 */
package app.net;

import java.util.Locale;

/**
 * Checks the arguments of the SDK's client-side operations.
 */
public class Validator {

    /**
     * A PIN of exactly six digits.
     */
    public static boolean isSixDigitPin(String pin) {
        // matches needs the whole string to fit, so "12345" and "1234567" both fail.
        return pin != null && pin.matches("\\d{6}");
    }

    /**
     * The data type of a signature: HASH (a digest) or TEXT (clear text).
     */
    public static boolean isHashOrTextType(String type) {
        return "HASH".equalsIgnoreCase(type) || "TEXT".equalsIgnoreCase(type);
    }

    /**
     * An RSA or SM2 algorithm name.
     */
    public static boolean isAsymmetricAlgorithm(String algorithm) {
        if (algorithm == null) {
            return false;
        }
        String name = algorithm.toLowerCase(Locale.getDefault());
        // A substring test, so "SHA256withRSA" and "SM3withSM2" both pass.
        return name.contains("rsa") || name.contains("sm2");
    }
}
