/*
 * Mutable holder of six strings. Only the id and name can be read back; the other four fields have
 * setters only. Values that are never set stay null.
 */
package app.model;

/**
 * This device: IMEI, IMSI, OS version, model, Wi-Fi name and a message.
 */
public class SignTask {
    private String taskId;
    private String taskName;
    private String taskStatus;
    private String signingMode;
    private String taskOwner;
    private String message;

    /**
     * Only the id and the name have getters; the other four fields can be set but not read here.
     */
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setSigningMode(String signingMode) {
        this.signingMode = signingMode;
    }

    public void setTaskOwner(String taskOwner) {
        this.taskOwner = taskOwner;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
