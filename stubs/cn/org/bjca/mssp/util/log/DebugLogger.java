/* Plain stand-in for BJCA's MSSP log library's DebugLogger: appends each line to its file. */
package cn.org.bjca.mssp.util.log;

public class DebugLogger extends FileLogger {
    public DebugLogger(LogConfig config) throws LoggerException {
        super(config);
    }
}
