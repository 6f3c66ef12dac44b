/*
 * Holds one system message: its text and its creation time, both kept as unparsed strings.
 */
package com.norrotro.app.patient.model;

/**
 * 一条系统消息.
 */
public class SystemInfo {

    private String createTime;
    private String content;

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
