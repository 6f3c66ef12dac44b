/* Plain stand-in for the settings of BJCA's MSSP log library: only the file path is used. */
package cn.org.bjca.mssp.util.log;

public class LogConfig {
    String filePath;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLoggerName(String name) {
    }

    public void setMaxFileSize(String size) {
    }

    public void setMaxFileCount(int count) {
    }

    public void setPattern(String pattern) {
    }
}
