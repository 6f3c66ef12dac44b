/*
 * Static string helpers: an emptiness check, a test that every char falls in CJK or related
 * punctuation Unicode blocks, validation of 18-character identity numbers by pattern and weighted
 * check digit, random UUIDs, and Base64 conversion through Base64Codec. PinnedTrustManager uses
 * bytesToString to turn certificates into comparable strings.
 */
package app.net;

import android.annotation.SuppressLint;

import java.lang.Character.UnicodeBlock;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import crypto.Base64Codec;

public class StringUtil {

	/**
	 * 判断字符串是否为空
	 * @param str 源字符串
	 */
	@SuppressLint("NewApi")
	public static boolean isEmpty(String str){
		return (str == null || str.isEmpty()); 
	}
	
	/**
	 * 判断字符串是不是全部是中文表示的
	 * 
	 * @param str 源字符串
	 */
	public static boolean isValidUserName(String str) {
		// A null string throws NullPointerException here. An empty string skips the loop, leaving
		// i at 0, equal to the length, so it returns true.
		char [] ch = str.toCharArray();
		
		int i;
		
		for (i = 0; i < ch.length; i++) {
			if (! isChineseChar(ch[i])) {
				break;
			}
		}
		
		return ((i == ch.length) ? true : false);
	}
	
	
	/**
	 * 检验18位身份证号码是否合法
	 * @param id 身份证号码
	 * @return true：合法；false：不合法
	 */
	public static boolean isValidIdCardNumber(String id) {
		// Upper-casing x first lets a lowercase final letter match both the pattern and the "X"
		// that computeIdCardCheckCode can return.
		id = id.replace("x", "X");
		
		// 18位身份证（XXXXXX-YYYYMMDD-HHHC）
		String regularExpression18 = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}(\\d|X|x)$";		
		Pattern pattern = Pattern.compile(regularExpression18);
		Matcher matcher = pattern.matcher(id);
		
		if (matcher.matches()) {
			String code = StringUtil.computeIdCardCheckCode(id);
			return id.endsWith(code);
		}
		return false;
	}
	
	/**
	 * 求18身份证的校验码，长度不符时按余数0处理
	 * 
	 * @param idCard
	 *            源字符串
	 */
	public static String computeIdCardCheckCode(String idCard) {
		int sum = 0, mod = 0;
		// 加权因子
		int weights[] = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2, 1 };
		// 校验码
		int checkCodes[] = { 1, 0, 88, 9, 8, 7, 6, 5, 4, 3, 2 };
		// 存储身份证前17位的数字
		int digits[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		
		// 判断身份证的完整性
		if (idCard.length() == 18) {
			idCard = idCard.substring(0, 17);
		}

		// Any length other than 17 or 18 skips the sum and leaves mod at 0, so the first check
		// code is returned instead of an error. A non-digit among the first 17 characters makes
		// Integer.parseInt throw NumberFormatException.
		if (idCard.length() == 17) {
			for (int i = 0; i < 17; i++) {
				String k = idCard.substring(i, i + 1);
				digits[i] = Integer.parseInt(k);
			}

			for (int i = 0; i < 17; i++) {
				sum = sum + weights[i] * digits[i];
			}

			// The remainder of the weighted sum picks the check code, except that a remainder of 2
			// yields "X"; for example, a sum of 24 gives mod 2 and so "X".
			mod = sum % 11;
		}

		return ((mod == 2) ? "X" : String.valueOf(checkCodes[mod]));
	}
	
	
	/**
	 * 辅助函数，判断字符是否属于中文相关的Unicode区块
	 * @param c 源字符
	 */
	private static boolean isChineseChar(char c) {
		Character.UnicodeBlock ub = UnicodeBlock.of(c);
		
		return (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || 
				ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
				ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
				ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || 
				ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
				ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
				ub == UnicodeBlock.GENERAL_PUNCTUATION);	
	}
	
	
	/**
	 * 产生一个UUID
	 * @return UUID
	 */
	public static String generateUuid() {
		return UUID.randomUUID().toString();
	}
	
	/**
	 * 字符串为合法Base64时返回其解码结果，否则返回空字节数组
	 * @param str 源字符串
	 */
	public static byte[] toBytes(String str) {
		
		// The string's bytes in the platform default charset are validated before decoding, so
		// invalid input returns an empty array instead of throwing.
		if (!Base64Codec.isBase64(str.getBytes()))
			return "".getBytes();
		else
			return Base64Codec.decode(str.getBytes());

	}
	
	/**
	 * 字节数组转换为Base64字符串 
	 * @param bytes 源字节数组
	 * @return String
	 */
	public static String bytesToString(byte[] bytes) {
		// Encodes with Base64Codec and builds the String with the platform default charset.
		return new String(Base64Codec.encode(bytes));
	}
}
