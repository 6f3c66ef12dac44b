/*
 * Option row that pairs a code with display text, which dialog clicks overwrite.
 */
package com.norrotro.app.patient.activitys;

class ChoiceItem
{
	int code;
	String text;
	
	ChoiceItem(int code, String text){
		this.code = code;
		this.text = text;
	}
}
