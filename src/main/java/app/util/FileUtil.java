/*
 * Writes a byte array to a file and reads a whole file back into memory.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
	public static void writeFile(byte[] data, String filename) throws IOException {
		FileOutputStream out = new FileOutputStream(filename);
		out.write(data);
		out.close();
	}
	public static byte[] readFile(String filename) throws Exception{
		File file = new File(filename);
		if(!file.exists()){
			throw new Exception("file " + filename + "  not found!");
		}
		FileInputStream in = new FileInputStream(filename);
		// A missing file is reported before any stream is opened. The buffer is sized from
		// available() and filled by a single read call.
		byte[] buf = new byte[in.available()];
		in.read(buf);
		in.close();
		return buf;
	}
}
