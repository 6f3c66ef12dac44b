/*
 * One bookable time slot of a doctor. Counts arrive as strings and the remaining count is kept as
 * an int.
 */
package com.norrotro.app.patient.model;

/**
 * 医生某天的一个号源时段. remainCount is not sent; the screen sets it from totalNum and alreadyNum.
 */
public class DoctorWorkTimeListElement {

    private String regSourceID;
    private String startTime;
    private String endTime;
    /**
     * Both counts are Strings, so they must be parsed before remainCount can be worked out. For a
     * total of 20 and 15 already taken the remaining count is 5.
     */
    private String totalNum;
    private String alreadyNum;
    /**
     * Stays 0 until setRemainCount is called.
     */
    private int remainCount;

    public String getRegSourceID() {
        return regSourceID;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getAlreadyNum() {
        return alreadyNum;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }
}
