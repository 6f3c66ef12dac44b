/*
 * Holds one schedule slot for a doctor as seven string properties with plain getters and setters.
 * Unlike DoctorListElement, it is not Serializable.
 */
package com.norrotro.app.patient.model;

/**
 * 医生排班信息.
 * <p/>
 */
public class DoctorSchemaListElement {

    private String doctorID;
    private String regiDate;
    private String regiNum;
    private String timeFlag;
    /**
     * Kept separately from regiDate; nothing here keeps the two consistent.
     */
    private String regiWeekDay;
    /**
     * Both fee fields are text, so no rounding happens on storage. Parse them, for example to
     * BigDecimal, before arithmetic; parsing fails on null or non-numeric values.
     */
    private String regiFee;
    private String regiTreatFee;

    public String getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public String getRegiDate() {
        return regiDate;
    }

    public void setRegiDate(String regiDate) {
        this.regiDate = regiDate;
    }

    public String getRegiWeekDay() {
        return regiWeekDay;
    }

    public void setRegiWeekDay(String regiWeekDay) {
        this.regiWeekDay = regiWeekDay;
    }

    public String getRegiNum() {
        return regiNum;
    }

    public void setRegiNum(String regiNum) {
        this.regiNum = regiNum;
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
}
