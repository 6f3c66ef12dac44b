/*
 * Holds one doctor's listing data for Java serialization: identifiers and names for the doctor,
 * department and hospital, plus title, remark, photo URL and counters, each exposed through plain
 * getters and setters. Eleven properties are strings, two are ints and one is a float. No
 * serialVersionUID is declared, so the runtime derives one from the class shape; adding, removing
 * or retyping fields breaks reading instances serialized before.
 */
package com.norrotro.app.patient.model;

import java.io.Serializable;

/**
 * 单个医生信息.
 * 
 */
public class DoctorListElement implements Serializable {
    private String doctorID;
    private String doctorName;
    private String doctorCode;
    private String deptID;
    private String deptName;
    private String hospitalName;
    private String hospitalID;
    private String doctorTitle;
    private String remark;
    /**
     * A string even though regiCnt and fansCnt are ints, so arithmetic on it needs parsing, which
     * fails on null or non-numeric text.
     */
    private String regiNumLeft;
    /**
     * Primitive counters default to 0 when never set, unlike the string fields, which stay null.
     */
    private int fansCnt;
    /**
     * Defaults to 0.0f, and values like 4.7 are stored approximately, so format before display
     * rather than comparing for equality.
     */
    private float score;
    private String photoUrl;
    private int regiCnt;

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

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getDeptID() {
        return deptID;
    }

    public void setDeptID(String deptID) {
        this.deptID = deptID;
    }

    public String getHospitalID() {
        return hospitalID;
    }

    public void setHospitalID(String hospitalID) {
        this.hospitalID = hospitalID;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRegiNumLeft() {
        return regiNumLeft;
    }

    public void setRegiNumLeft(String regiNumLeft) {
        this.regiNumLeft = regiNumLeft;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getFansCnt() {
        return fansCnt;
    }

    public void setFansCnt(int fansCnt) {
        this.fansCnt = fansCnt;
    }

    public int getRegiCnt() {
        return regiCnt;
    }

    public void setRegiCnt(int regiCnt) {
        this.regiCnt = regiCnt;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
