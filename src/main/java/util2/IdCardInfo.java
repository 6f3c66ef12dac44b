/*
 * Serializable holder that IdCardValidator fills from an 18-digit ID number. Birth year, month and
 * day are kept as the digit substrings, so month and day keep leading zeros. The province is the
 * name looked up from the first two digits. The gender label comes from the parity of the 17th
 * digit, with even giving the female label.
 */
package util2;

import java.io.Serializable;

public class IdCardInfo implements Serializable{
    private String birthYear;
    private String birthMonth;
    private String birthDay;
    private String gender;
    private String province;

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
