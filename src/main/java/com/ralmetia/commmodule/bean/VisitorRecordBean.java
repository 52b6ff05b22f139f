/*
 * Holds one visitor invitation as four strings (an id, the visitor's name, the reason and the
 * creation time) with plain getters and setters.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 一条访客邀请记录.
 */
public class VisitorRecordBean implements Serializable {
    private String id;
    // 访客姓名
    private String name;
    // 来访事由
    private String cause;
    // 创建时间, 毫秒
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    /**
     * createTime holds epoch milliseconds as text. DateUtils.formatDate reads any run of ten or
     * more digits as a time, so it can turn this value into a displayable date.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "VisitorRecordBean{" +
                "id=" + id +
                ", name=" + name +
                ", cause=" + cause +
                ", createTime=" + createTime +
                '}';
    }
}
