/* Plain stand-in for BJCA's MSSP log library's SystemLogger: appends each line to its file. */
package cn.org.bjca.mssp.util.log;

public class SystemLogger extends FileLogger {
    public SystemLogger(LogConfig config) throws LoggerException {
        super(config);
    }
}
