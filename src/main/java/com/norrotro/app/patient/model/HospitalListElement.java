/*
 * Holds one hospital's details for Java serialization: names, city and area IDs, address, local_x
 * and local_y as text, level, phone, photo URL, bus route, guahao_rule and an int distance. All
 * accessors are plain getters and setters with no checks, and the strings stay null until set.
 */
package com.norrotro.app.patient.model;

import java.io.Serializable;

/**
 * 医院列表.
 * 
 */
public class HospitalListElement implements Serializable{
    private String ourID;
    private String ourName;
    /**
     * cityID and areaID hold other records' IDs by value; nothing here checks them.
     */
    private String cityID;
    private String remark;//介绍
    private String address;//地址
    /**
     * Stored as text, so numeric use needs parsing, which fails on null or non-numeric values.
     */
    private String local_x;
    private String local_y;
    private String hosptialLevel;
    private String telNum;
    /**
     * Stored as a plain string; nothing here validates it as a URL.
     */
    private String photoUrl;

    private String areaID;
    /**
     * This value is in meters, as NearHospitalListAdapter displays it, switching to km at 1000. If it
     * is never set it stays 0 and displays as 0m.
     */
    private int Hospital_distance;

    private String bus_route;

	private String guahao_rule;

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

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocal_x(String local_x) {
        this.local_x = local_x;
    }
    public String getLocal_x(){
        return local_x;
    }

    public String getLocal_y() {
        return local_y;
    }

    public void setLocal_y(String local_y) {
        this.local_y = local_y;
    }

    public String getHosptialLevel() {
        return hosptialLevel;
    }

    public void setHosptialLevel(String hosptialLevel) {
        this.hosptialLevel = hosptialLevel;
    }

    public String getTelNum() {
        return telNum;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getBus_route() {
        return bus_route;
    }

    public void setBus_route(String bus_route) {
        this.bus_route = bus_route;
    }

    public String getAreaID() {
        return areaID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public int getHospital_distance() {
        return Hospital_distance;
    }

    public void setHospital_distance(int hospital_distance) {
        // The capitalized field differs from the parameter, so the assignment needs no this. A
        // negative value is stored as given.
        Hospital_distance = hospital_distance;
    }

	public String getGuahao_rule() {
		return guahao_rule;
	}

	public void setGuahao_rule(String guahao_rule) {
		this.guahao_rule = guahao_rule;
	}
}
