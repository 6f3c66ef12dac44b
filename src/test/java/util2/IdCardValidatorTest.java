/*
 * Checks IdCardValidator on a valid number and on three kinds of refusal. The valid number must
 * yield its birthday and gender, while a wrong check code, an impossible date and a short number
 * each yield their own message.
 */
package util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IdCardValidatorTest {

    private static String check(String number) {
        final String[] result = new String[1];
        IdCardValidator.validateIdCard(number, new IdCardCallback() {
            @Override
            public void onSuccess(IdCardInfo info) {
                // The fields are joined without separators, giving for example "19491231女".
                result[0] = info.getBirthYear() + info.getBirthMonth() + info.getBirthDay() + info.getGender();
            }

            @Override
            public void onFailure(String message) {
                result[0] = message;
            }
        });
        return result[0];
    }

    @Test
    public void validNumberGivesBirthdayAndGender() {
        // The weighted sum is 167, and 167 % 11 = 2 selects X; the even seventeenth digit gives 女.
        assertEquals("19491231女", check("11010519491231002X"));
    }

    @Test
    public void wrongCheckCodeAndBadDateAreRefused() {
        // Same digits with 1 in place of the check character X.
        assertEquals("身份证无效，请输入合法的身份证号码", check("110105194912310021"));
        // February 30 is not a date.
        assertEquals("身份证生日无效", check("110105194902300021"));
        // Ten characters, not eighteen.
        assertEquals("身份证号码长度应该为18位", check("1101051949"));
    }
}
