/* Plain stand-in for BJCA's MSSP log library: a logger appends each line to its file. */
package cn.org.bjca.mssp.util.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

class FileLogger {
    private final PrintStream out;

    FileLogger(LogConfig config) throws LoggerException {
        try {
            File f = new File(config.filePath);
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            out = new PrintStream(new FileOutputStream(f, true), true, "UTF-8");
        } catch (IOException e) {
            throw new LoggerException(e);
        }
    }

    public void log(String line) {
        out.println(line);
    }
}
