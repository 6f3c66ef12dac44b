/*
 * Write-only pair of positional strings, with no getters.
 */
package app.model;

/**
 * The user name and ID card number handed to the page.
 */
public class TwoFieldRecord {
    private String first;
    private String second;

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
