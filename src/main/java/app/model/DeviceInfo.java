/*
 * Read-only holder of three strings. It is a separate class from app.net.DeviceInfo, which reads
 * the same kind of facts from the system.
 */
package app.model;

/**
 * The three arguments of a combined signature, as the page sends them.
 */
public class DeviceInfo {
    private String deviceModel;
    private String osVersion;
    private String appVersion;

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
