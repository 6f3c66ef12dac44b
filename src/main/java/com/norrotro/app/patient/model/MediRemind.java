/*
 * Holds one medication reminder for Java serialization: who and what it is for, frequency, times,
 * start time, day count, two int flags, and a list of MediRemindDtls entries that each pair a
 * serial number with a remind time. Accessors are plain getters and setters. The list is stored
 * and returned by reference, so callers that change it change this object.
 */
package com.norrotro.app.patient.model;

import java.io.Serializable;
import java.util.List;

public class MediRemind  implements Serializable{

    private String mediRemindID;
    private String userID;
    private String patiName;
    private String mediName;
    private String freqInfo;
    /**
     * Counts stay 0 when never set; nothing here relates freq, times and days to freqInfo or to
     * the list's size.
     */
    private int freq;
    private int times;
    private String startTime;
    private int days;
    /**
     * isRemind and isEnable are ints, not booleans, and no value range is enforced.
     */
    private int isRemind;
    private int isEnable;
    /**
     * Serializing needs the actual List implementation and its elements to be serializable;
     * MediRemindDtls is, and ArrayList is.
     */
    private List<MediRemindDtls> mediRemindDtls;

    public String getMediRemindID() {
        return mediRemindID;
    }

    public void setMediRemindID(String mediRemindID) {
        this.mediRemindID = mediRemindID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPatiName() {
        return patiName;
    }

    public void setPatiName(String patiName) {
        this.patiName = patiName;
    }

    public String getMediName() {
        return mediName;
    }

    public void setMediName(String mediName) {
        this.mediName = mediName;
    }

    public String getFreqInfo() {
        return freqInfo;
    }

    public void setFreqInfo(String freqInfo) {
        this.freqInfo = freqInfo;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public List<MediRemindDtls> getMediRemindDtls() {
        return mediRemindDtls;
    }

    public void setMediRemindDtls(List<MediRemindDtls> mediRemindDtls) {
        this.mediRemindDtls = mediRemindDtls;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    /**
     * 服药时间设置
     * <p/>
     */
    public static class MediRemindDtls implements Serializable {

        /**
         * Static nested, so entries hold no reference to their MediRemind and serialize on their
         * own; serial defaults to 0.
         */
        private int serial;
        private String remindTime;

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public int getSerial() {
            return serial;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }
    }
}
