/*
 * Holds one evaluation record's date, time, class and detail as strings, set once in the
 * constructor. The fields are private and there are no setters, so the values cannot change
 * afterwards.
 */
package com.norrotro.app.patient.model;

public class ScoreListElement {
	private String date;
	private String time;
	private String evaluationClass;
	private String evaluationDetail;

	public ScoreListElement(String date, String time, String evaluationClass,
			String evaluationDetail) {
		this.date = date;
		this.time = time;
		this.evaluationClass = evaluationClass;
		this.evaluationDetail = evaluationDetail;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getEvaluationClass() {
		return evaluationClass;
	}

	public String getEvaluationDetail() {
		return evaluationDetail;
	}

}
