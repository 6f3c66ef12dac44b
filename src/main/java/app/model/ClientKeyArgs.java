/*
 * Read-only holder of four strings. Values that look numeric arrive as text, so parsing them, and
 * handling null or malformed input, is up to the reader.
 */
package app.model;

/**
 * The four arguments of a client key, as the page sends them.
 */
public class ClientKeyArgs {
    private String latitude;
    private String longitude;
    private String accuracy;
    private String timestamp;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
