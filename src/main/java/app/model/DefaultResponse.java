/*
 * Read-only holder of one status string, with no setter.
 */
package app.model;

/**
 * The answer of reportbug: status ("0" is success).
 */
public class DefaultResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
