/*
 * Holds one health news item as five strings, all of them read-only. Nothing in the class assigns
 * the fields, so they stay null unless written by reflection.
 */
package com.norrotro.app.patient.model;

/**
 * 一条健康资讯.
 */
public class NewsElement {

    private String title;
    private String authorName;
    private String typeName;
    private String imageURL;
    private String newsURL;

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getNewsURL() {
        return newsURL;
    }
}
