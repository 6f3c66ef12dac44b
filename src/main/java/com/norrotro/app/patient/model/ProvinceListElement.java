/*
 * Describes one region-list entry by string fields for its id, name, parent id, level type, last
 * change and sort number, plus a selection flag that can be changed.
 */
package com.norrotro.app.patient.model;

public class ProvinceListElement {
	private String ourID;
	private String ourName;
	private String parentID;
	private String levelType;
	private String lastChange;
	/**
	 * sortNum is a String, so comparing it directly orders by text: "10" sorts before "9" unless
	 * it is parsed first.
	 */
	private String sortNum;
	/**
	 * A new element starts unselected until setSelected(true) is called.
	 */
	private boolean isSelected = false;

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

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

}
