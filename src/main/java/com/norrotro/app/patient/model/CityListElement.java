/*
 * Holds one city record with the same six string properties as AreaListElement, each null until
 * set, through plain getters and setters.
 */
package com.norrotro.app.patient.model;

/**
 * 城市列表项.
 * 
 */
public class CityListElement {
    private String ourID;
    private String ourName;
    /**
     * Refers to another record's ourID by value; nothing here checks that it exists.
     */
    private String parentID;
    private String levelType;
    private String lastChange;
    /**
     * Text, not a number: compared as strings, "10" sorts before "9".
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
