/*
 * Pairs an icon resource ID with a description, both set once by the constructor; with private
 * fields and no setters, neither changes afterward.
 */
package com.norrotro.app.patient.model;

/**
 * 主界面Grid类.
 */
public class MainGridViewItem {

    /**
     * 图标资源ID.
     */
    private int imageResource;

    /**
     * 描述
     */
    private String desc;

    public MainGridViewItem(int imageResource, String desc) {
        this.imageResource = imageResource;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getImageResource() {
        return imageResource;
    }
}
