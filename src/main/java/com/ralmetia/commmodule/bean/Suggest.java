/*
 * Carries one suggestion record as three strings (an id, the text and the creation time) with
 * plain getters and setters. It is Serializable, so it can be put into an intent or bundle.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 一条意见建议.
 */
public class Suggest implements Serializable {
    private String id;
    // 内容
    private String report;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    @Override
    public String toString() {
        // Fields are joined unquoted, so a field that was never set prints as the word null.
        return "Suggest{" +
                "id=" + id +
                ", report=" + report +
                ", create_time=" + create_time +
                '}';
    }
}
