/*
 * Write-only holder of four strings and a nested SignTask. Each field has its own setter and no
 * getter. The task is kept by reference, so later changes to it show here.
 */
package app.model;

/**
 * The userlogin request: the mobile, the version and the device.
 */
public class SignRequestDetails {
    private String requestStatus;
    private String requestOwner;
    private String requestNote;
    private String requestName;
    private SignTask task;

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setRequestOwner(String requestOwner) {
        this.requestOwner = requestOwner;
    }

    public void setRequestNote(String requestNote) {
        this.requestNote = requestNote;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public void setTask(SignTask task) {
        this.task = task;
    }
}
