/*
 * Read-only holder with no setters, so both strings stay null unless filled by reflection.
 */
package app.model;

/**
 * The answer of signdatafinish: code ("0" is success) and message.
 */
public class BareResponse {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
