/*
 * Read-only holder of three positional strings, with no setters. Unfilled values read as null.
 */
package app.model;

/**
 * Three values sent by the page (mobile, user name, password).
 */
public class Triple {
    private String first;
    private String second;
    private String third;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }
}
