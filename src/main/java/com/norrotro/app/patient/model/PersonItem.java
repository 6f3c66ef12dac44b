/*
 * Pairs a name with its content text in two public, writable fields.
 */
package com.norrotro.app.patient.model;

public class PersonItem {
	public String name;
	public String content;
	
	public PersonItem(String name, String content) {
		super();
		this.name = name;
		this.content = content;
	}
}
