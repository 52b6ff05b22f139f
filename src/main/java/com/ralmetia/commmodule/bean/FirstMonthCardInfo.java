/*
 * Holds three String values with getter and setter pairs and a toString that prints each one in
 * single quotes.
 */
package com.ralmetia.commmodule.bean;

public class FirstMonthCardInfo {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without the accessors.
     */
    String charge;
    String endTime;
    String iCardType;

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getiCardType() {
        return iCardType;
    }

    public void setiCardType(String iCardType) {
        this.iCardType = iCardType;
    }

    @Override
    public String toString() {
        return "FirstMonthCardInfo{" +
                "charge='" + charge + '\'' +
                ", endTime='" + endTime + '\'' +
                ", iCardType='" + iCardType + '\'' +
                '}';
    }
}
