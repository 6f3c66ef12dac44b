/* Plain stand-in for BJCA's MSSP log library's ErrorLogger: appends each line to its file. */
package cn.org.bjca.mssp.util.log;

public class ErrorLogger extends FileLogger {
    public ErrorLogger(LogConfig config) throws LoggerException {
        super(config);
    }
}
