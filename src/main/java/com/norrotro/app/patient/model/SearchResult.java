/*
 * Holds one search hit as strings. dataType tells which kind of hit it is, and a doctor hit can
 * also carry its hospital and department in the shared fields. Only getters exist, so the values
 * are written from outside by reflection.
 */
package com.norrotro.app.patient.model;

/**
 * 一条搜索结果: dataType "1" is a hospital, "2" a doctor.
 */
public class SearchResult {

    /**
     * A string, so callers compare it with "1" or "2" as text; any other value matches neither
     * kind.
     */
    private String dataType;
    private String hospitalID;
    private String hospitalName;
    private String hospitalLevel;
    private String deptID;
    private String deptName;
    private String doctorID;
    private String doctorName;
    private String doctorTitle;

    public String getDataType() {
        return dataType;
    }

    public String getHospitalID() {
        return hospitalID;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    public String getDeptID() {
        return deptID;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDoctorID() {
        return doctorID;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }
}
