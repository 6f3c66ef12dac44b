/*
 * The cursor is fixed by the constructor and has no setter. The content array is stored by
 * reference, so later changes to the caller's array show through.
 */
package app.model;

/**
 * The signdocufinish request: the cursor of the signing job, the signature and the certificate serial.
 */
public class BinaryAttachment {
    private String cursor;
    private byte[] content;
    private String fileName;

    public BinaryAttachment(String cursor) {
        this.cursor = cursor;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
