/*
 * Writes debug, system and error messages through three rotating file loggers from the logging
 * library. Each logger is built lazily on its first message, using the static directory, size and
 * count settings held here. Each kind has its own lock object and its own logger field, so the
 * three log files are set up independently. The settings are read only when a logger is first
 * built, so setters for the directory, sizes or counts must run before the first message of that
 * kind to take effect. The WithTrace variants render a Throwable's stack trace to text and log it
 * as a second entry after the message.
 */
package app.util;

import cn.org.bjca.mssp.util.log.DebugLogger;
import cn.org.bjca.mssp.util.log.ErrorLogger;
import cn.org.bjca.mssp.util.log.LogConfig;
import cn.org.bjca.mssp.util.log.LoggerException;
import cn.org.bjca.mssp.util.log.SystemLogger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class AppLogger {
	private static DebugLogger debugLogger=null;
	private static SystemLogger systemLogger=null;
	private static ErrorLogger errorLogger=null;
	private static String logDir = "log/";
	/**
	 * Gates only logDebug and logDebugWithTrace; logSystem and logError write whether this flag is
	 * set or not.
	 */
	private static boolean enabled = true;
	
	private static String debugSize="10000kb";
	private static int debugCount=100;
	private static String auxSize="10000kb";
	private static int auxCount=100;
	private static String systemSize="10000kb";
	private static int systemCount=100;
	private static String errorSize="10000kb";
	private static int errorCount=100;	
	private static String pendingSize="10000kb";
	private static int pendingCount=100;
	private static Object debugLock=new Object();
	private static Object systemLock=new Object();
	private static Object errorLock=new Object();
	
	public static void logDebug(String debugInfo){
		if(!enabled){
			return;
		}
		
		// Built on first use from the current settings; if the constructor throws LoggerException
		// the field stays null, this message is dropped, and the next call tries to build the
		// logger again.
		if(null==debugLogger){
			synchronized(debugLock){
				LogConfig debugConfig=new LogConfig();
				debugConfig.setFilePath(logDir+"debug.log");
				debugConfig.setLoggerName("debug");
				debugConfig.setMaxFileSize(debugSize);
				debugConfig.setMaxFileCount(debugCount);
				try {
					debugLogger=new DebugLogger(debugConfig);
				} catch (LoggerException e) {
				}
			}
		}
		
		if(null!=debugLogger){
			debugLogger.log(debugInfo);
		}
		
		
	}
	
	public static void logDebugWithTrace(String debugInfo,Throwable e){
		// Returning here when disabled skips the cost of rendering the stack trace.
		if(!enabled){
			return;
		}
		
        // The trace is printed into an in-memory buffer so it can be logged as text; the message
        // and the trace go out as two separate debug entries, message first.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        e.printStackTrace(ps);
        
        logDebug(debugInfo);
        logDebug(baos.toString());
	}
	
	public static void logSystem(String sysInfo){
		
		if(null==systemLogger){
			synchronized(systemLock){
				LogConfig systemConfig=new LogConfig();
				systemConfig.setFilePath(logDir+"system.log");
				systemConfig.setLoggerName("system");
				systemConfig.setMaxFileSize(systemSize);
				systemConfig.setMaxFileCount(systemCount);
				// The system and error loggers get an empty pattern here, while the debug config
				// leaves its pattern unset.
				systemConfig.setPattern("");
				try {
					systemLogger=new SystemLogger(systemConfig);
				} catch (LoggerException e) {
				}
			}
		}	
		
		if(null!=systemLogger){
			systemLogger.log(sysInfo);
		}
		
	}
	
	/**
	 * Uses the same two-entry scheme as logDebugWithTrace but ignores the enabled flag; a null
	 * Throwable throws NullPointerException before anything is logged.
	 */
	public static void logSystemWithTrace(String errorInfo,Throwable e){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		e.printStackTrace(ps);
		
		logSystem(errorInfo);
		logSystem(baos.toString());
	}
	
	public static void logErrorWithTrace(String errorInfo,Throwable e){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		e.printStackTrace(ps);
		
		logError(errorInfo);
		logError(baos.toString());
	}
	
	public static void logError(String errorInfo){
		
		// Follows the same lazy scheme as the debug logger: a failed construction leaves
		// errorLogger null and drops this message.
		if(null==errorLogger){
			synchronized(errorLock){
				LogConfig errorConfig=new LogConfig();
				errorConfig.setFilePath(logDir+"error.log");
				errorConfig.setLoggerName("error");
				errorConfig.setMaxFileSize(errorSize);
				errorConfig.setMaxFileCount(errorCount);
				errorConfig.setPattern("");
			
			
				try {
					errorLogger=new ErrorLogger(errorConfig);
				} catch (LoggerException e) {
				}
			}
		}
	
		if(null!=errorLogger){
			errorLogger.log(errorInfo);
		}
	
	}
	
	public static boolean isEnabled(){
		return enabled;
	}
	

	public static void setEnabled(boolean enabled){
		AppLogger.enabled = enabled;
	}
	
	public static String getLogDir() {
		return logDir;
	}

	/**
	 * The value is joined directly to file names such as "debug.log", so it needs its trailing
	 * separator, as in the default "log/".
	 */
	public static void setLogDir(String logDir) {
		AppLogger.logDir = logDir;
	}
	
	public static int getPendingCount() {
		return pendingCount;
	}

	public static void setPendingCount(int pendingCount) {
		AppLogger.pendingCount = pendingCount;
	}

	public static String getPendingSize() {
		return pendingSize;
	}

	public static void setPendingSize(String pendingSize) {
		AppLogger.pendingSize = pendingSize;
	}

	public static int getDebugCount() {
		return debugCount;
	}

	public static void setDebugCount(int debugCount) {
		AppLogger.debugCount = debugCount;
	}

	public static String getDebugSize() {
		return debugSize;
	}

	public static void setDebugSize(String debugSize) {
		AppLogger.debugSize = debugSize;
	}

	public static int getErrorCount() {
		return errorCount;
	}

	public static void setErrorCount(int errorCount) {
		AppLogger.errorCount = errorCount;
	}

	public static String getErrorSize() {
		return errorSize;
	}

	public static void setErrorSize(String errorSize) {
		AppLogger.errorSize = errorSize;
	}
	
	public static int getAuxCount() {
		return auxCount;
	}

	public static void setAuxCount(int auxCount) {
		AppLogger.auxCount = auxCount;
	}

	public static String getAuxSize() {
		return auxSize;
	}

	public static void setAuxSize(String auxSize) {
		AppLogger.auxSize = auxSize;
	}
	
	public static int getSystemCount() {
		return systemCount;
	}

	public static void setSystemCount(int systemCount) {
		AppLogger.systemCount = systemCount;
	}

	public static String getSystemSize() {
		return systemSize;
	}

	public static void setSystemSize(String systemSize) {
		AppLogger.systemSize = systemSize;
	}
	
}
