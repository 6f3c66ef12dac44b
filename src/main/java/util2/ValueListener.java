/*
 * Callback through which ShakeDetector reports each accepted running total.
 */
package util2;

public interface ValueListener {
    void onValueChanged(int value);
}
