/*
 * One department of a hospital as the server sends it, plus a flag the list screen uses to mark a
 * choice.
 */
package com.norrotro.app.patient.model;

/**
 * 医院的一个科室. parentID links a sub-department to its top department; selected is set by the list only.
 */
public class DepartmentListElement {

    private String deptID;
    private String deptName;
    private String parentID;
    /**
     * A String, so a caller that needs a number must parse it.
     */
    private String regicount;
    /**
     * False until the list sets it.
     */
    private boolean selected;

    public String getDeptID() {
        return deptID;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getParentID() {
        return parentID;
    }

    public String getRegicount() {
        return regicount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
