/*
 * Write-only holder of a KeyValue and a SignTask, both stored by reference.
 */
package app.model;

/**
 * An activation code with the device, handed to the page.
 */
public class SignJob {
    private KeyValue credentials;
    private SignTask task;

    public void setCredentials(KeyValue credentials) {
        this.credentials = credentials;
    }

    public void setTask(SignTask task) {
        this.task = task;
    }
}
