/*
 * Read-only pair of strings, with no setters. A missing part reads as null.
 */
package app.model;

/**
 * A scanned activation or signing code: its port (ActiveUser or SignData) and path (the job id).
 */
public class Endpoint {
    private String port;
    private String path;

    public String getPort() {
        return port;
    }

    public String getPath() {
        return path;
    }
}
