/*
 * Serializable record of one visitor invitation: visitor details, the visit date and time window
 * as strings, and a DynamicPwd per door that may be opened. The outer bean and its nested class
 * are plain getter and setter holders. The outer toString prints the list, which in turn prints
 * each DynamicPwd.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 访客邀请生成的动态密码: 访客信息, 来访日期与时段, 每个授权门一条密码.
 */
public class DynamicCodeBean implements Serializable {
    private String id;
    // 访客姓名
    private String name;
    // 访客电话
    private String phone;
    // 访客车牌
    private String plate;
    // 来访事由
    private String cause;
    // 随行人数
    private String followNum;
    // 来访日期 yyyy-MM-dd
    private String vistorTime;
    // 起始时间 HH:mm
    private String visitTimeBegin;
    // 截止时间 HH:mm
    private String visitTimeEnd;
    /**
     * Null until set. The setter stores the given list itself, so changes made through the
     * getter's result show up in this bean.
     */
    private List<DynamicPwd> dynamicPasswordQrList;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getVistorTime() {
        return vistorTime;
    }

    public void setVistorTime(String vistorTime) {
        this.vistorTime = vistorTime;
    }

    /**
     * The begin and end times are separate HH:mm strings for the one visit date. No check here
     * keeps begin before end.
     */
    public String getVisitTimeBegin() {
        return visitTimeBegin;
    }

    public void setVisitTimeBegin(String visitTimeBegin) {
        this.visitTimeBegin = visitTimeBegin;
    }

    public String getVisitTimeEnd() {
        return visitTimeEnd;
    }

    public void setVisitTimeEnd(String visitTimeEnd) {
        this.visitTimeEnd = visitTimeEnd;
    }

    public List<DynamicPwd> getDynamicPasswordQrList() {
        return dynamicPasswordQrList;
    }

    public void setDynamicPasswordQrList(List<DynamicPwd> dynamicPasswordQrList) {
        this.dynamicPasswordQrList = dynamicPasswordQrList;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so each entry appears as a nested
        // DynamicPwd{...} inside the brackets, or as null when no list is set.
        return "DynamicCodeBean{" +
                "id=" + id +
                ", name=" + name +
                ", phone=" + phone +
                ", plate=" + plate +
                ", cause=" + cause +
                ", followNum=" + followNum +
                ", vistorTime=" + vistorTime +
                ", visitTimeBegin=" + visitTimeBegin +
                ", visitTimeEnd=" + visitTimeEnd +
                ", dynamicPasswordQrList=" + dynamicPasswordQrList +
                '}';
    }

    /**
     * 一个门的动态密码及其状态.
     */
    public static class DynamicPwd implements Serializable {
        // 动态密码
        private String password;
        // 0 有效, 1 已失效, 2 已作废
        private String status;
        // 可开的门
        private String door_name;
        // 可用次数
        private String limitCounts;
        // 已用次数
        private String usedCounts;

        /**
         * Each password belongs to the door named in the same entry, not to the whole invitation.
         */
        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * The status is a String code, so callers compare it as text, for example
         * "0".equals(getStatus()) for a valid password.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * door_name keeps the field's own spelling in both accessor names.
         */
        public String getDoor_name() {
            return door_name;
        }

        public void setDoor_name(String door_name) {
            this.door_name = door_name;
        }

        /**
         * The limit and the used count are both Strings. A remaining count must be computed by
         * parsing both; for example, "5" and "2" leave 3 uses.
         */
        public String getLimitCounts() {
            return limitCounts;
        }

        public void setLimitCounts(String limitCounts) {
            this.limitCounts = limitCounts;
        }

        public String getUsedCounts() {
            return usedCounts;
        }

        public void setUsedCounts(String usedCounts) {
            this.usedCounts = usedCounts;
        }

        @Override
        public String toString() {
            // Prints every field of the entry in declaration order.
            return "DynamicPwd{" +
                    "password=" + password +
                    ", status=" + status +
                    ", door_name=" + door_name +
                    ", limitCounts=" + limitCounts +
                    ", usedCounts=" + usedCounts +
                    '}';
        }
    }
}
