/*
 * Serializable holder for one message-center message: id, title, text, source, creation time and a
 * read flag. It has getters, setters and toString.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 消息中心的一条消息.
 */
public class News implements Serializable {
    private String id;
    private String title;
    private String message;
    // 来源
    private String source;
    /**
     * The creation time is a String as received, not a parsed date.
     */
    private String create_time;
    // 0 未读, 其它已读
    private int is_readed;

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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The flag is an int that defaults to 0, so a message whose value is never set reads as
     * unread. Any nonzero value, such as 1 or 2, counts as read.
     */
    public int getIs_readed() {
        return is_readed;
    }

    public void setIs_readed(int is_readed) {
        this.is_readed = is_readed;
    }

    @Override
    public String toString() {
        // Prints all six fields, with the read flag as its number.
        return "News{" +
                "id=" + id +
                ", title=" + title +
                ", message=" + message +
                ", source=" + source +
                ", create_time=" + create_time +
                ", is_readed=" + is_readed +
                '}';
    }
}
