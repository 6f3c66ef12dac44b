/*
 * Holds one service entry's image, communication way, description and cost. All four are set in
 * the constructor, and only cost can be replaced later.
 */
package com.norrotro.app.patient.model;

import android.graphics.Bitmap;

public class ServicesListElement {
	private Bitmap bitmap;
	private String communicationWay;
	private String desc;
	private String cost;

	public ServicesListElement(Bitmap bitmap, String communicationWay,
			String desc, String cost) {
		this.bitmap = bitmap;
		this.communicationWay = communicationWay;
		this.desc = desc;
		this.cost = cost;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getCost() {
		return cost;
	}

	public String getDesc() {
		return desc;
	}

	public String getCommunicationWay() {
		return communicationWay;
	}
}
