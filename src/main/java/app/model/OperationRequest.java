/*
 * Read-only holder of ten strings, with getters and no setters or constructor, so every value
 * stays null unless filled by reflection.
 */
package app.model;

/**
 * A pending sign job (the answer of getsigndata, or the page's userSignData).
 */
public class OperationRequest {
    /**
     * The outcome fields and the job fields share one object, and nothing here checks them against
     * each other.
     */
    private String code;
    private String status;
    private String message;
    private String authMode;
    private String deviceId;
    private String userId;
    private String documentId;
    private String operation;
    private String timezone;
    private String signerId;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAuthMode() {
        return authMode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getOperation() {
        return operation;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getSignerId() {
        return signerId;
    }
}
