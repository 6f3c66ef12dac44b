/*
 * Compares byte arrays either byte by byte or as unsigned numbers, and tests for null or empty.
 * Both comparisons treat two nulls as equal and a single null as unequal.
 */
package app.util;

public class ByteArrays {
	public static boolean bytesEqual(byte[] first, byte[] second) {
		boolean flag = false;
		if ((first == null) && (second == null)) {
			flag = true;
		} else if (((first != null) || (second == null)) && ((first == null) || (second != null))) {
			if (first.length != second.length) {
				flag = false;
			} else {
				for (int i = 0; i < second.length; i++) {
					if (first[i] != second[i]) {
						return flag;
					}
				}
				flag = true;
			}
		}
		return flag;
	}
	
	public static boolean numericEqual(byte[] first, byte[] second) {
		boolean flag = false;
		if (((first != null) || (second == null)) && ((first == null) || (second != null))) {
			// Leading zero bytes do not count here: {0, 5} and {5} both read as 5 and compare
			// equal.
			flag = ByteConv.bytesToBigInteger(first).equals(ByteConv.bytesToBigInteger(second));
		}
		return flag;
	}
	
	public static boolean isEmpty(byte[] bytes) {
		if (bytes == null||bytes.length==0) {
			return true;
		}
		return false;
	}
}
