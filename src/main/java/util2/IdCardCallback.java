/*
 * Receives the outcome of IdCardValidator.validateIdCard: either the parsed fields or a failure
 * message.
 */
package util2;

public interface IdCardCallback {
        void onSuccess(IdCardInfo info);
        void onFailure(String msg);
}
