/*
 * Collects the fields of a registration booking as strings, filled through setters. dataCanCommit
 * reports whether the order is complete enough to submit. Seventeen fields are always required,
 * the begin and end times only when needTime is set, and familyID only when needFamily is set.
 * ybCard is never checked, so it may stay empty.
 */
package com.norrotro.app.patient.model;

import android.text.TextUtils;

public class RegiOrderInfo {

	private String patiID;// 病人id String
	private String hospitalID;// 医院id String
	private String hospitalName;// 医院名称 String
	private String deptID;// 科室id String
	private String deptName;// 科室名称 String
	private String doctorID;// 医生id String
	private String doctorName;// 医生姓名 String
	private String patiName;// 病人姓名 String
	private String cardNum;// 病人身份证号 String
	private String timeFlag;// 时段标识 String
	/**
	 * The fees are strings; dataCanCommit checks only that they are non-empty, not that they parse
	 * as numbers.
	 */
	private String regiFee;// 挂号费 String
	private String regiTreatFee;// 诊疗费 String
	private String sex;// 病人性别 String
	private String phoneNum;// 病人手机号 String
	private String birthday;// 病人生日 String
	private String ybCard;// 社保卡号 String
	private String familyID;// 家庭成员id String
	private String regiDate;// 挂号日期 String
	private String regiBeginTime;// 挂号开始时间 String
	private String regiEndTime;// 挂号结束时间 String
	private String regSourceID;// 挂号源ID String

	public String getPatiID() {
		return patiID;
	}

	public void setPatiID(String patiID) {
		this.patiID = patiID;
	}

	public String getHospitalID() {
		return hospitalID;
	}

	public void setHospitalID(String hospitalID) {
		this.hospitalID = hospitalID;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getDeptID() {
		return deptID;
	}

	public void setDeptID(String deptID) {
		this.deptID = deptID;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDoctorID() {
		return doctorID;
	}

	public void setDoctorID(String doctorID) {
		this.doctorID = doctorID;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getPatiName() {
		return patiName;
	}

	public void setPatiName(String patiName) {
		this.patiName = patiName;
	}

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public String getTimeFlag() {
		return timeFlag;
	}

	public void setTimeFlag(String timeFlag) {
		this.timeFlag = timeFlag;
	}

	public String getRegiFee() {
		return regiFee;
	}

	public void setRegiFee(String regiFee) {
		this.regiFee = regiFee;
	}

	public String getRegiTreatFee() {
		return regiTreatFee;
	}

	public void setRegiTreatFee(String regiTreatFee) {
		this.regiTreatFee = regiTreatFee;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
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

	public String getFamilyID() {
		return familyID;
	}

	public void setFamilyID(String familyID) {
		this.familyID = familyID;
	}

	public String getRegiDate() {
		return regiDate;
	}

	public void setRegiDate(String regiDate) {
		this.regiDate = regiDate;
	}

	public String getRegiBeginTime() {
		return regiBeginTime;
	}

	public void setRegiBeginTime(String regiBeginTime) {
		this.regiBeginTime = regiBeginTime;
	}

	public String getRegiEndTime() {
		return regiEndTime;
	}

	public void setRegiEndTime(String regiEndTime) {
		this.regiEndTime = regiEndTime;
	}

	public String getRegSourceID() {
		return regSourceID;
	}

	public void setRegSourceID(String regSourceID) {
		this.regSourceID = regSourceID;
	}

	/**
	 * Returns true only if no required field is null or empty. For example, with all seventeen
	 * base fields set, needTime true and regiEndTime empty, result becomes true at the time check
	 * and the method returns false. With needTime false, the same order returns true.
	 */
	public boolean dataCanCommit(boolean needTime, boolean needFamily) {
		// This starting false is overwritten by the required-field check below. From then on,
		// result means some field is missing.
		boolean result = false;

		// 检查必选项
		result = TextUtils.isEmpty(patiID) || TextUtils.isEmpty(hospitalID)
				|| TextUtils.isEmpty(hospitalName) || TextUtils.isEmpty(deptID)
				|| TextUtils.isEmpty(deptName) || TextUtils.isEmpty(doctorID)
				|| TextUtils.isEmpty(doctorName) || TextUtils.isEmpty(patiName)
				|| TextUtils.isEmpty(cardNum) || TextUtils.isEmpty(timeFlag)
				|| TextUtils.isEmpty(regiFee)
				|| TextUtils.isEmpty(regiTreatFee) || TextUtils.isEmpty(sex)
				|| TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(birthday)
				|| TextUtils.isEmpty(regiDate)
				|| TextUtils.isEmpty(regSourceID);

		// 时间
		if (needTime) {
			// Keeping result on the left of || means a base field that is already missing
			// short-circuits these checks, and the flag can never turn back to false.
			result = result || TextUtils.isEmpty(regiBeginTime)
					|| TextUtils.isEmpty(regiEndTime);
		}
		// 就诊人家庭信息
		if (needFamily) {
			// familyID counts as required only when the caller passes needFamily; otherwise an
			// empty familyID still allows commit.
			result = result || TextUtils.isEmpty(familyID);
		}

		// Negates the missing flag so that true means the order can be submitted.
		return !result;
	}

}
