/*
 * Serializable holder for one community notice: id, title, text and creation time, with getters,
 * setters and toString.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 小区公告.
 */
public class Notice implements Serializable {
    private String id;
    private String title;
    private String message;
    /**
     * The creation time is kept as a String; no date parsing happens in this class.
     */
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    @Override
    public String toString() {
        // Prints all four fields, with unset ones shown as null.
        return "Notice{" +
                "id=" + id +
                ", title=" + title +
                ", message=" + message +
                ", create_time=" + create_time +
                '}';
    }
}
