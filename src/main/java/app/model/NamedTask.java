/*
 * Write-only holder of two strings and a nested SignTask. The task is stored by reference, not
 * copied.
 */
package app.model;

/**
 * The reqcert request: the mobile, the device and the app id.
 */
public class NamedTask {
    private String name;
    private SignTask task;
    private String comment;

    public void setName(String name) {
        this.name = name;
    }

    public void setTask(SignTask task) {
        this.task = task;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
