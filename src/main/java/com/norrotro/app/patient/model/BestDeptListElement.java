/*
 * A recommended department together with the hospital it belongs to. It has getters only.
 */
package com.norrotro.app.patient.model;

/**
 * 一个优势科室及其医院.
 */
public class BestDeptListElement {

    private String hospitalID;
    private String hospitalName;
    private String hospitalLevel;
    /**
     * deptID and deptName describe the department; the hospital fields only say where it is.
     */
    private String deptID;
    private String deptName;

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
}
