/* Plain stand-in for the exception of BJCA's MSSP log library. */
package cn.org.bjca.mssp.util.log;

public class LoggerException extends Exception {
    public LoggerException(Throwable cause) {
        super(cause);
    }
}
