/*
 * Holds the three string fields of one video intercom message (the peer user id, mennane and msg)
 * with getters, setters and a toString that lists them unquoted. It is Serializable, so it can be
 * passed in a bundle.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 视频对讲透传消息 (JSON).
 */
public class VideoConverseMsg implements Serializable {
    // 对方用户 id
    private String userId;
    // 门口机名称
    private String mennane;
    private String msg;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMennane() {
        return mennane;
    }

    public void setMennane(String mennane) {
        this.mennane = mennane;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "VideoConverseMsg{" +
                "userId=" + userId +
                ", mennane=" + mennane +
                ", msg=" + msg +
                '}';
    }
}
