/*
 * Converts between strings and UTF-8 bytes, rethrowing encoding exceptions unchecked, and tests
 * strings for blankness.
 */
package app.util;

public class Utf8Codec {
	public static String bytesToUtf8(byte[] dataBytes){
		try {
			return new String(dataBytes,"UTF-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static byte[] utf8ToBytes(String data){
		try {
			return data.getBytes("UTF-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static boolean isBlank(String s){
		if(s==null){
			return true;
		}
		// null, empty and whitespace-only strings all count as blank.
		s=s.trim();
		if(s.length()==0){
			return true;
		}
		return false;
	}
}
