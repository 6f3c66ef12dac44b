/*
 * Holds one area record as six string properties, each null until set, with plain getters and
 * setters and no checks.
 */
package com.norrotro.app.patient.model;

public class AreaListElement {
    private String ourID;
    private String ourName;
    private String parentID;//城市的id
    private String levelType;
    /**
     * Stored as an unparsed string; no format is enforced here.
     */
    private String lastChange;
    /**
     * Kept as text, so sorting on it as a string puts "10" before "9" unless it is parsed first.
     */
    private String sortNum;

    public String getOurID() {
        return ourID;
    }

    public void setOurID(String ourID) {
        this.ourID = ourID;
    }

    public String getOurName() {
        return ourName;
    }

    public void setOurName(String ourName) {
        this.ourName = ourName;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getLastChange() {
        return lastChange;
    }

    public void setLastChange(String lastChange) {
        this.lastChange = lastChange;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }


}
