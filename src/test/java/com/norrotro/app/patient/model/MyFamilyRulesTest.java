/*
 * Checks the rules behind adding and editing a family member. IdCardValidator's callback answer is
 * turned into one string by check, and checkDigit builds a valid eighteenth character. MyFamily's
 * validateAndGetToastString is expected to report every missing required field at once, and
 * MyFamily equality to ignore the difference between unset and empty fields.
 */
package com.norrotro.app.patient.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util2.IdCardCallback;
import util2.IdCardInfo;
import util2.IdCardValidator;

/** The checks that adding and editing a family member rest on. */
@RunWith(RobolectricTestRunner.class)
public class MyFamilyRulesTest {

    /** The validator's answer: the failure message, or "ok birthday sex". */
    static String check(String number) {
        // A one-element array lets the anonymous callback store its answer; answer[0] stays null
        // if neither callback runs before validateIdCard returns.
        final String[] answer = new String[1];
        IdCardValidator.validateIdCard(number, new IdCardCallback() {
            @Override
            public void onSuccess(IdCardInfo info) {
                answer[0] = "ok " + info.getBirthYear() + "-" + info.getBirthMonth() + "-" + info.getBirthDay() + " " + info.getGender();
            }

            @Override
            public void onFailure(String msg) {
                answer[0] = msg;
            }
        });
        return answer[0];
    }

    /** (Length, bad date, check code and a valid number: util2.IdCardValidatorTest.) */
    @Test
    public void idNumbersWithLettersAFutureBirthOrAnUnknownRegionAreRefusedAndALeapDayIsABirthday() {
        // A letter inside the first seventeen characters is refused.
        assertEquals("身份证号码前17位都应该是数字", check("11010519880808A015"));
        // A 2099 birth year lies in the future.
        assertEquals("身份证生日不在有效范围", check("110105209901010015"));
        assertEquals("身份证地区编码错误", check("990105198808080015"));
        // 1988 is a leap year, so February 29 is a real date; the odd seventeenth digit gives 男.
        assertEquals("ok 1988-02-29 男", check("11010519880229001" + checkDigit("11010519880229001")));
    }

    private static char checkDigit(String first17) {
        // The ISO 7064 MOD 11-2 weights used for the ID check code. For 11010519880229001 the
        // weighted sum is 209, and 209 % 11 is 0, so the check character is '1'.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++)
            sum += (first17.charAt(i) - '0') * weights[i];
        // Index sum % 11 picks the check character, with X standing for ten.
        return "10X98765432".charAt(sum % 11);
    }

    @Test
    public void aMemberNeedsEveryFieldButTheInsuranceCardAndCountsAsUnchangedWhenOnlyEmptinessDiffers() {
        Context context = RuntimeEnvironment.getApplication();
        MyFamily member = new MyFamily();
        // An empty member gets one message that names every required field, not only the first.
        assertEquals("证件类型、证件号码、性别、出生日期、姓名、手机号码不能为空", member.validateAndGetToastString(context));
        member.setFamilyName("王建国");
        member.setSex("男");
        member.setCardType("身份证");
        member.setCardNum("110105198808080015");
        member.setBirthday("1988-08-08");
        // With the other five fields filled, only the phone number is still reported.
        assertEquals("手机号码不能为空", member.validateAndGetToastString(context));
        member.setPhoneNum("13900001111");
        // null means no message: the member is complete, although the remaining fields are still
        // unset.
        assertNull(member.validateAndGetToastString(context));

        // This copy is built with "" where member still holds unset fields, so the equality below
        // shows that the two count as equal.
        MyFamily loaded = new MyFamily("7", "1001", "王建国", "男", "身份证", "110105198808080015", "13900001111",
                "1988-08-08", "", "", "", "", "", "", "", "");
        // The ids must match the first two constructor values, or equality fails for another
        // reason.
        member.setFamilyID("7");
        member.setPatiID("1001");
        assertTrue(member.equals(loaded));
        // A real change to a field breaks equality.
        member.setPhoneNum("13900002222");
        assertFalse(member.equals(loaded));
    }
}
