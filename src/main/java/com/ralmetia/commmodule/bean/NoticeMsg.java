/*
 * Serializable holder for one scrolling home-page message: its id and text, with getters, setters
 * and toString.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 首页滚动显示的一条用户消息.
 */
public class NoticeMsg implements Serializable {
    private String id;
    private String message;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The text is shown as stored, with no trimming or length limit here.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "NoticeMsg{" +
                "id=" + id +
                ", message=" + message +
                '}';
    }
}
