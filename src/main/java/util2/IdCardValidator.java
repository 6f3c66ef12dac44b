/*
 * Checks an 18-character ID number in stages and reports through a callback instead of returning a
 * result. The stages are: length, digits-only first 17 characters, a real calendar birth date, a
 * birth date neither in the future nor more than 150 years back, a known region code, and the
 * weighted check character. The first failing stage calls onFailure with its message and stops.
 * Otherwise an IdCardInfo with birth fields, province and gender goes to onSuccess, synchronously
 * on the caller's thread.
 */
package util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证18位身份证的合法性
 */
public class IdCardValidator {
    /**
     * 功能：身份证的有效验证
     *
     * @param idCardNumber 身份证号
     * @param callback 验证结果回调
     */
    public static void validateIdCard(String idCardNumber, IdCardCallback callback) {
        // A null number throws NullPointerException here before either callback fires.
        if (idCardNumber.length() != 18) {
            callback.onFailure("身份证号码长度应该为18位");
            return;
        }
        // 获取前17位
        String first17Digits = idCardNumber.substring(0, 17);

        // 前17位全部为数字
        if (!isDigits(first17Digits)) {
            // Passing this check guarantees that every later Integer.parseInt on substrings of
            // first17Digits succeeds.
            callback.onFailure("身份证号码前17位都应该是数字");
            return;
        }

        // 出生年月日
        String birthYearStr = first17Digits.substring(6, 10);
        // Indices 6 to 13 of the number hold the birth date as four year digits, two month digits
        // and two day digits.
        String birthMonthStr = first17Digits.substring(10, 12);
        String birthDayStr = first17Digits.substring(12, 14);
        // Rejects impossible dates such as month 13 or day 30 in February before any Calendar
        // parsing is attempted.
        if (!isValidBirthDate(birthYearStr, birthMonthStr, birthDayStr)) {
            callback.onFailure("身份证生日无效");
            return;
        }

        // 出生年月日不能超出范围
        GregorianCalendar currentDay = new GregorianCalendar();
        // A lenient parser, but the prior calendar check keeps the input to a real date, so no
        // rollover occurs.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The age limit compares calendar years only, so a 150-year gap passes and 151 fails.
            // The future check compares local midnight of the birth date with now, so a birth date
            // of today passes. Exceptions are printed and validation continues.
            if (currentDay.get(currentDay.YEAR) - Integer.parseInt(birthYearStr) > 150
                    || (currentDay.getTime().getTime() - sdf.parse(birthYearStr + "-" + birthMonthStr + "-" + birthDayStr).getTime()) < 0) {
                callback.onFailure("身份证生日不在有效范围");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        IdCardInfo info = new IdCardInfo();
        info.setBirthYear(birthYearStr);
        info.setBirthMonth(birthMonthStr);
        info.setBirthDay(birthDayStr);

        // 判断出生地省份是否存在
        if (PROVINCES.get(first17Digits.substring(0, 2)) == null) {
            // The first two digits must be a key of PROVINCES.
            callback.onFailure("身份证地区编码错误");
            return;
        } else {
            info.setProvince(PROVINCES.get(first17Digits.substring(0, 2)));
        }

        // 判断性别
        info.setGender((Integer.parseInt(first17Digits.substring(16, 17)) % 2 == 0) ? "女" : "男");

        // 最后一个校验码
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Multiplies each digit by its weight; the char is turned into an int through a
            // one-character string.
            sum = sum + Integer.parseInt(String.valueOf(first17Digits.charAt(i))) * WEIGHTS[i];
        }
        // Example: a weighted sum of 189 gives 189 % 11 = 2, so the expected 18th character is
        // CHECK_CODES[2], "X".
        int validateBit = sum % 11;
        String fullIdCardNumber = first17Digits + CHECK_CODES[validateBit];

        if (idCardNumber.length() == 18) {
            // An exact, case-sensitive comparison of all 18 characters, so a lowercase x in the
            // last position fails.
            if (!(fullIdCardNumber.equals(idCardNumber))) {
                callback.onFailure("身份证无效，请输入合法的身份证号码");
                return;
            }
        }

        callback.onSuccess(info);
    }

    private static boolean isValidBirthDate(String year, String month, String day) {
        int y = Integer.parseInt(year);
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);

        // Picks the leap table for leap years, so day 29 of month 02 passes only when
        // isLeapYear(y) holds.
        int[] monthArray = DAYS_IN_MONTH;
        if (isLeapYear(y)) {
            monthArray = DAYS_IN_MONTH_LEAP;
        }

        // Rejects year 0, months outside 1 to 12, and days beyond the month's length; m is
        // range-checked before it indexes the array.
        return y > 0 && m > 0 && m <= 12 && d > 0 && d <= monthArray[m - 1];
    }

    private static boolean isLeapYear(int year) {
        // Gregorian rule: years divisible by 400 or 4 are leap, except those divisible by 100 but
        // not 400.
        return (year % 400 == 0 || (year % 4 == 0 && year % 100 != 0));
    }

    /**
     * 验证数字
     */
    private static boolean isDigits(String str) {
        // Matches ASCII digits only and also accepts an empty string; the caller here always
        // passes 17 characters.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 验证之前用到的每位所乘的因子
     */
    private static final int[] WEIGHTS = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};


    /**
     * 最后一个校验码
     */
    private static final String[] CHECK_CODES = new String[]{"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};

    /**
     * 省份证前两位和省的对应关系
     */
    private static final Map<String, String> PROVINCES = new HashMap<>();
    static {
        // Keys are two-digit strings matched against substring(0, 2). The values are the province
        // names stored into IdCardInfo.
        PROVINCES.put("11", "北京");
        PROVINCES.put("12", "天津");
        PROVINCES.put("13", "河北");
        PROVINCES.put("14", "山西");
        PROVINCES.put("15", "内蒙古");
        PROVINCES.put("21", "辽宁");
        PROVINCES.put("22", "吉林");
        PROVINCES.put("23", "黑龙江");
        PROVINCES.put("31", "上海");
        PROVINCES.put("32", "江苏");
        PROVINCES.put("33", "浙江");
        PROVINCES.put("34", "安徽");
        PROVINCES.put("35", "福建");
        PROVINCES.put("36", "江西");
        PROVINCES.put("37", "山东");
        PROVINCES.put("41", "河南");
        PROVINCES.put("42", "湖北");
        PROVINCES.put("43", "湖南");
        PROVINCES.put("44", "广东");
        PROVINCES.put("45", "广西");
        PROVINCES.put("46", "海南");
        PROVINCES.put("50", "重庆");
        PROVINCES.put("51", "四川");
        PROVINCES.put("52", "贵州");
        PROVINCES.put("53", "云南");
        PROVINCES.put("54", "西藏");
        PROVINCES.put("61", "陕西");
        PROVINCES.put("62", "甘肃");
        PROVINCES.put("63", "青海");
        PROVINCES.put("64", "宁夏");
        PROVINCES.put("65", "新疆");
        PROVINCES.put("71", "台湾");
        PROVINCES.put("81", "香港");
        PROVINCES.put("82", "澳门");
        PROVINCES.put("91", "国外");
    }

    /**
     * Days per month, indexed by month - 1. The leap table below differs only in February.
     */
    private static final int DAYS_IN_MONTH[] = new int[] {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private static final int DAYS_IN_MONTH_LEAP[] = new int[] {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
}
