/*
 * Write-only pair: the key and value can be set but not read back.
 */
package app.model;

/**
 * A key and its value.
 */
public class KeyValue {
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
