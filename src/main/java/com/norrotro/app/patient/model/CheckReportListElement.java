/*
 * Holds one report line as six string properties with plain accessors, and can be Java-serialized.
 */
package com.norrotro.app.patient.model;

import java.io.Serializable;

/**
 * 检验报告详情.
 *
 */
public class CheckReportListElement implements Serializable {
    /**
     * Fields are capitalized while accessors use getFlag/setFlag style, so field-based mappers see
     * "Flag" and bean-based ones see "flag". The setters assign without this because the names
     * differ.
     */
    private String Flag;
    private String No;
    private String Name;
    private String Fresult;
    private String Refference;
    private String Unit;

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String no) {
        No = no;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFresult() {
        return Fresult;
    }

    public void setFresult(String fresult) {
        Fresult = fresult;
    }

    public String getRefference() {
        return Refference;
    }

    public void setRefference(String refference) {
        Refference = refference;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

}
