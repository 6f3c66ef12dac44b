/*
 * Holds one report's header details as strings (name, gender, age, department, source
 * organization, print time), together with a list of CheckReportListElement entries, through plain
 * getters and setters.
 */
package com.norrotro.app.patient.model;

import java.util.List;

public class ReportListElement {
	private String Name;
	private String Gender;
	private String Age;
	private String Dept;
	private String SourceOrganization;
	private String Printtime;
	/**
	 * getTexts and setTexts hand over this list reference directly. Changes made to the returned
	 * list, or by the caller after setting it, show up in this object.
	 */
	private List<CheckReportListElement> Texts;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getGender() {
		return Gender;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public String getAge() {
		return Age;
	}

	public void setAge(String age) {
		Age = age;
	}

	public String getDept() {
		return Dept;
	}

	public void setDept(String dept) {
		Dept = dept;
	}

	public String getSourceOrganization() {
		return SourceOrganization;
	}

	public void setSourceOrganization(String sourceOrganization) {
		SourceOrganization = sourceOrganization;
	}

	public String getPrinttime() {
		return Printtime;
	}

	public void setPrinttime(String printtime) {
		Printtime = printtime;
	}

	public List<CheckReportListElement> getTexts() {
		return Texts;
	}

	public void setTexts(List<CheckReportListElement> texts) {
		Texts = texts;
	}

}
