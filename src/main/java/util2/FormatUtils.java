/*
 * Formatting helpers: truncating division, zero-padded date text, and character masking of ID-card
 * and phone numbers.
 */
package util2;

import android.text.TextUtils;

public class FormatUtils {
    /**
     * 除法运算，小数点位数可定制
     */
    public static float divideScaled(int dividend, int total, int decimalDigits) {
        int factor = 1;
        for (int i = 0; i < decimalDigits; i++) {
            factor *= 10;
        }
        // This truncates toward zero instead of rounding. For divideScaled(2, 3, 2),
        // (int)(0.6666667f * 100) = 66, and 66 / 100 = 0.66. A total of 0 makes the float division
        // infinite or NaN, which the int cast saturates to an int limit or 0.
        return (float) (int)((float) dividend / total * factor) / factor;
    }

    public static String formatDate(int year, int month, int day) {
        // month is zero-based and day is one-based, so formatDate(y, 0, 5) yields y-01-05. The
        // year is not padded.
        return new StringBuilder().append(year).append("-").append(month + 1 < 10 ? "0" + (month + 1) : (month + 1)).append("-").append((day < 10) ? "0" + day : day).toString();
    }

    /**
     * 身份证号码脱敏
     */
    public static String maskIdCard(String idNo) {
        if (!TextUtils.isEmpty(idNo)) {
            char[] chars = idNo.toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                // Masks indices 4 and 5 and every index from 14 on. An 18-character number keeps
                // 12 characters visible.
                if (i == 4 || i == 5 || i >= 14) {
                    chars[i] = '*';
                }
            }
            idNo = new String(chars);
        }
        return idNo;
    }

    /**
     * 手机号脱敏
     */
    public static String maskPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            char[] chars = phone.toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                // Masks indices 3 through 7, so an 11-digit number shows its first three and last
                // three digits. Shorter strings are masked only as far as they reach.
                if (i >= 3 && i < 8) {
                    chars[i] = '*';
                }
            }
            phone = new String(chars);
        }
        return phone;
    }
}
