/*
 * Read-only answer holder: a status code and message next to two cursor strings. Nothing here
 * checks that the cursors are present when the code reports success.
 */
package app.model;

/**
 * The answer of signdocuhash: code, message, the hash to sign and the server factor.
 */
public class CursorResponse {
    private String code;
    private String message;
    private String nextCursor;
    private String previousCursor;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public String getPreviousCursor() {
        return previousCursor;
    }
}
