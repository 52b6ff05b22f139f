/*
 * Carries four String values (mennane, a user id, a call time and a message) through getters and
 * setters. It implements Serializable, so an instance can be written and read with Java object
 * serialization, since every field is a String.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

public class  XinGePushVideoMsg implements Serializable {

    private String  mennane;
    private String  userId;
    private String  calltime;
    private String  msg;

    public String getMennane() {
        return mennane;
    }

    public void setMennane(String mennane) {
        this.mennane = mennane;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCalltime() {
        return calltime;
    }

    public void setCalltime(String calltime) {
        this.calltime = calltime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    @Override
    public String toString() {
        // All four fields print quoted, so unset ones appear as 'null'.
        return "XinGePushVideoMsg{" +
                "mennane='" + mennane + '\'' +
                ", userId='" + userId + '\'' +
                ", calltime='" + calltime + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
