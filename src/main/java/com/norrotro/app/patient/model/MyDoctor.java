/*
 * A doctor the user follows, with the ids and names of the doctor, the hospital and the
 * department. It has getters only.
 */
package com.norrotro.app.patient.model;

/**
 * 用户关注的医生.
 */
public class MyDoctor {

    /**
     * doctorID, hospitalID and deptID identify the records; the name fields are only for display.
     */
    private String doctorID;
    private String doctorName;
    private String doctorRemark;
    private String photoUrl;
    private String hospitalID;
    private String hospitalName;
    private String deptID;
    private String deptName;

    public String getDoctorID() {
        return doctorID;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorRemark() {
        return doctorRemark;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getHospitalID() {
        return hospitalID;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDeptID() {
        return deptID;
    }

    public String getDeptName() {
        return deptName;
    }
}
