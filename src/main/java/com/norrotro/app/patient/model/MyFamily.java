package com.norrotro.app.patient.model;

import android.content.Context;
import android.text.TextUtils;

import com.norrotro.app.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的一位家人, with the same personal fields as Person.
 */
public class MyFamily {

    private String familyID;
    private String patiID;
    private String familyName;
    private String sex;
    private String cardType;
    private String cardNum;
    private String phoneNum;
    private String birthday;
    private String ybCard;
    private String photoUrl;
    private String caId;
    private String bloodType;
    private String marry;
    private String job;
    private String address;
    private String place;

    public MyFamily() {
    }

    /**
     * The arguments come in the same order as the fields, and equals compares them in that order
     * too. A caller must keep that order, because every argument is a String and a swap would not
     * be caught by the compiler.
     */
    public MyFamily(String familyID, String patiID, String familyName, String sex, String cardType, String cardNum,
                    String phoneNum, String birthday, String ybCard, String photoUrl, String caId, String bloodType,
                    String marry, String job, String address, String place) {
        this.familyID = familyID;
        this.patiID = patiID;
        this.familyName = familyName;
        this.sex = sex;
        this.cardType = cardType;
        this.cardNum = cardNum;
        this.phoneNum = phoneNum;
        this.birthday = birthday;
        this.ybCard = ybCard;
        this.photoUrl = photoUrl;
        this.caId = caId;
        this.bloodType = bloodType;
        this.marry = marry;
        this.job = job;
        this.address = address;
        this.place = place;
    }

    public String getFamilyID() {
        return familyID;
    }

    public void setFamilyID(String familyID) {
        this.familyID = familyID;
    }

    public String getPatiID() {
        return patiID;
    }

    public void setPatiID(String patiID) {
        this.patiID = patiID;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getYbCard() {
        return ybCard;
    }

    public void setYbCard(String ybCard) {
        this.ybCard = ybCard;
    }

    /**
     * Null when every required field is filled, else the missing ones joined with "、" and the
     * nullerror text, as Person does.
     */
    public String validateAndGetToastString(Context context) {
        // Each missing field adds one string resource, and an empty list means the form can be
        // saved.
        List<String> missing = new ArrayList<String>();
        if (TextUtils.isEmpty(cardType))
            missing.add(context.getString(R.string.cardtype));
        if (TextUtils.isEmpty(cardNum))
            missing.add(context.getString(R.string.cardnum));
        if (TextUtils.isEmpty(sex))
            missing.add(context.getString(R.string.sex));
        if (TextUtils.isEmpty(birthday))
            missing.add(context.getString(R.string.birthday));
        if (TextUtils.isEmpty(familyName))
            missing.add(context.getString(R.string.truename));
        if (TextUtils.isEmpty(phoneNum))
            missing.add(context.getString(R.string.phone));
        return missing.isEmpty() ? null : TextUtils.join("、", missing) + context.getString(R.string.nullerror);
    }

    /**
     * Field by field, a null field matching an empty one.
     */
    @Override
    public boolean equals(Object o) {
        // Also returns false for null, since instanceof is false for null.
        if (!(o instanceof MyFamily))
            return false;
        MyFamily other = (MyFamily) o;
        // Both arrays must list the fields in the same order, so that index i holds the same field
        // on each side.
        String[] ours = {familyID, patiID, familyName, sex, cardType, cardNum, phoneNum, birthday, ybCard, photoUrl, caId, bloodType, marry, job, address, place};
        String[] theirs = {other.familyID, other.patiID, other.familyName, other.sex, other.cardType, other.cardNum, other.phoneNum, other.birthday, other.ybCard, other.photoUrl, other.caId, other.bloodType, other.marry, other.job, other.address, other.place};
        for (int i = 0; i < ours.length; i++) {
            // TextUtils.isEmpty treats null and "" alike, so both sides are normalized to ""
            // before the comparison. As a result, a null address equals an empty one, while "a"
            // and "A" differ.
            if (!TextUtils.equals(TextUtils.isEmpty(ours[i]) ? "" : ours[i], TextUtils.isEmpty(theirs[i]) ? "" : theirs[i]))
                return false;
        }
        return true;
    }
}
