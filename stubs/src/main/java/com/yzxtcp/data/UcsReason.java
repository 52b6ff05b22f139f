// Stand-in for the video intercom SDK's result/reason, written for this project from its callers.
package com.yzxtcp.data;

/** A result code with its message; 0 is success. */
public class UcsReason {
    private int reason;
    private String msg = "";

    public UcsReason() {
    }

    public UcsReason(int reason, String msg) {
        this.reason = reason;
        setMsg(msg);
    }

    public int getReason() {
        return reason;
    }

    public UcsReason setReason(int reason) {
        this.reason = reason;
        return this;
    }

    /** Never null ("" when there is none). */
    public String getMsg() {
        return msg;
    }

    public UcsReason setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
        return this;
    }

    @Override
    public String toString() {
        return "UcsReason{reason=" + reason + ", msg=" + msg + "}";
    }
}
