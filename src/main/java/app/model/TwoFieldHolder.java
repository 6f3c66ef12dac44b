/*
 * Read-only pair of positional strings, with no setters.
 */
package app.model;

/**
 * A key and value sent by the page.
 */
public class TwoFieldHolder {
    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
