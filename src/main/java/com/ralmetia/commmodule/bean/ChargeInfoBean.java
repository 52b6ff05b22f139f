/*
 * Serializable record of one payment made for a car: id, plate, amount, remark and payment time,
 * with getters, setters and toString.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 一条缴费(代缴)记录.
 */
public class ChargeInfoBean implements Serializable {
    private String id;
    // 车牌号
    private String plate;
    // 金额
    private String amount;
    // 备注
    private String remark;
    // 缴费时间
    private String payTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    /**
     * The amount is a String as received. Nothing here parses it, so arithmetic on it needs the
     * caller's conversion.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The payment time is also kept as a plain String, not a date type.
     */
    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    @Override
    public String toString() {
        // Prints all five fields in declaration order, with unset values shown as null.
        return "ChargeInfoBean{" +
                "id=" + id +
                ", plate=" + plate +
                ", amount=" + amount +
                ", remark=" + remark +
                ", payTime=" + payTime +
                '}';
    }
}
