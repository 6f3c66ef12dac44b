/*
 * Carries a patient's profile as strings, with checks for required entries and a field-by-field
 * equality. validate returns a localized label for each of six required fields that is null or
 * empty, and validateAndGetToastString joins those labels into one message. equals runs each field
 * pair through valueEquals, so null and empty strings count as the same value.
 */
package com.norrotro.app.patient.model;

import android.content.Context;
import android.text.TextUtils;

import com.norrotro.app.patient.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serializable lets a Person be written with Java serialization; every field is a String, so all
 * of them serialize.
 */
public class Person implements Serializable {
	private String photoUrl;
	private String patientID;
	private String userID;
	private String userName;// 姓名
	private String sex;// 性别
	private String cardType;// 证件类型
	private String cardNum;// 证件号码
	private String caId;// 就诊卡号
	private String phoneNum;// 电话
	private String bloodType;// 血型
	private String marry;// 婚姻
	private String job;// 职业
	private String birthday;// 出生日期
	private String ybCard;// 医保
	private String address;// 居住地
	private String place;// 户口

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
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

	public String getBloodType() {
		return bloodType;
	}

	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}

	public String getMarry() {
		return marry;
	}

	public void setMarry(String marry) {
		this.marry = marry;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getPatientID() {
		return patientID;
	}

	public void setPatientID(String patientID) {
		this.patientID = patientID;
	}

	public String getCaId() {
		return caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}

	// 验证数据合法性
	public List<String> validate(Context context) {
		// Labels are added in check order: card type, card number, sex, birthday, name, phone. An
		// empty list means every required field is filled; other fields such as address or caId
		// are never checked.
		List<String> toastStringList = new ArrayList<String>();
		if (TextUtils.isEmpty(getCardType())) {
			toastStringList.add(context.getString(R.string.cardtype));
		}
		if (TextUtils.isEmpty(getCardNum())) {
			toastStringList.add(context.getString(R.string.cardnum));
		}
		if (TextUtils.isEmpty(getSex())) {
			toastStringList.add(context.getString(R.string.sex));
		}
		if (TextUtils.isEmpty(getBirthday())) {
			toastStringList.add(context.getString(R.string.birthday));
		}
		if (TextUtils.isEmpty(getUserName())) {
			toastStringList.add(context.getString(R.string.truename));
		}
		if (TextUtils.isEmpty(getPhoneNum())) {
			toastStringList.add(context.getString(R.string.phone));
		}
		return toastStringList;
	}

	/**
	 * Returns null when validate finds nothing missing, so callers must treat null as success.
	 * Otherwise the labels are joined with the Chinese enumeration comma and the nullerror
	 * resource is appended. For example, a missing card number and phone give the cardnum label,
	 * the comma, the phone label, then the nullerror text.
	 */
	public String validateAndGetToastString(Context context) {
		List<String> toastStringList = validate(context);
		Iterator<String> listIterator = toastStringList.iterator();
		String result = null;
		if (toastStringList.size() > 0) {
			StringBuilder sb = new StringBuilder();
			while (listIterator.hasNext()) {
				sb.append(listIterator.next());
				// The separator is written only between labels, so a single missing field gives no
				// comma.
				if (listIterator.hasNext()) {
					sb.append("、");
				}
			}
			sb.append(context.getString(R.string.nullerror));
			result = sb.toString();
		}
		return result;
	}

	/**
	 * Treats null and empty as one value: two blank strings are equal, and a blank and a non-blank
	 * are not. Two non-blank strings compare with String.equals, so case and surrounding spaces
	 * count.
	 */
	public boolean valueEquals(String a, String b) {
		if (TextUtils.isEmpty(a)) {
			if (!TextUtils.isEmpty(b)) {
				return false;
			} else {
				return true;
			}
		} else {
			if (!TextUtils.isEmpty(b)) {
				if (a.equals(b)) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Person)) {
			return false;
		}
		Person other = (Person) o;

		// Comparison stops at the first differing field. caId is not compared, so two persons that
		// differ only in caId are equal.
		return valueEquals(other.getPhotoUrl(), this.getPhotoUrl())
				&& valueEquals(other.getUserName(), this.getUserName())
				&& valueEquals(other.getSex(), this.getSex())
				&& valueEquals(other.getCardType(), this.getCardType())
				&& valueEquals(other.getCardNum(), this.getCardNum())
				&& valueEquals(other.getPhoneNum(), this.getPhoneNum())
				&& valueEquals(other.getBloodType(), this.getBloodType())
				&& valueEquals(other.getMarry(), this.getMarry())
				&& valueEquals(other.getJob(), this.getJob())
				&& valueEquals(other.getBirthday(), this.getBirthday())
				&& valueEquals(other.getYbCard(), this.getYbCard())
				&& valueEquals(other.getAddress(), this.getAddress())
				&& valueEquals(other.getPlace(), this.getPlace())
				&& valueEquals(other.getPhotoUrl(), this.getPhotoUrl())
				&& valueEquals(other.getUserID(), this.getUserID())
				&& valueEquals(other.getPatientID(), this.getPatientID());
	}
}
