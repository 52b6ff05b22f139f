/*
 * Serializable record made of string fields, a float charge and an int visitor_id, with a string
 * constant declared beside them. Each field has a plain get/set pair with no checks, so a field
 * holds whatever the last setter call stored. Unset fields keep Java defaults: null for strings,
 * 0.0f for charge and 0 for visitor_id. toString prints every instance field on one line.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

public class AgencyChargeCarInfo implements Serializable {

    /**
     * Being static, this tag is shared by every instance and is not written when an instance is
     * serialized.
     */
    public static final String TAG_EVENT_BUS_AGENCY_CHARGE = "tag_event_bus_agency_charge";

    private String carPort;
    private String cardType;
    /**
     * A float, so a decimal amount such as 0.1 is held approximately, and toString prints Float's
     * decimal form of the stored value.
     */
    private float charge;
    /**
     * Its accessors are named getiCardType and setiCardType, keeping the field's lowercase i.
     */
    private String iCardType;
    private String longTime;
    private String name;
    private String phone;
    private String photoIn;
    private String plate;
    private String timeIn;
    private String timeOut;
    /**
     * Stays 0 until setVisitor_id is called.
     */
    private int visitor_id;

    public String getCarPort() {
        return carPort;
    }

    public void setCarPort(String carPort) {
        this.carPort = carPort;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public float getCharge() {
        return charge;
    }

    public void setCharge(float charge) {
        this.charge = charge;
    }

    public String getiCardType() {
        return iCardType;
    }

    public void setiCardType(String iCardType) {
        this.iCardType = iCardType;
    }

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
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

    public String getPhotoIn() {
        return photoIn;
    }

    public void setPhotoIn(String photoIn) {
        this.photoIn = photoIn;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getTimeIn() {
        return timeIn;
    }

    public void setTimeIn(String timeIn) {
        this.timeIn = timeIn;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    public int getVisitor_id() {
        return visitor_id;
    }

    public void setVisitor_id(int visitor_id) {
        this.visitor_id = visitor_id;
    }

    /**
     * String fields print between single quotes and charge and visitor_id without them; a null
     * string prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "AgencyChargeCarInfo{" +
                "carPort='" + carPort + '\'' +
                ", cardType='" + cardType + '\'' +
                ", charge=" + charge +
                ", iCardType='" + iCardType + '\'' +
                ", longTime='" + longTime + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", photoIn='" + photoIn + '\'' +
                ", plate='" + plate + '\'' +
                ", timeIn='" + timeIn + '\'' +
                ", timeOut='" + timeOut + '\'' +
                ", visitor_id=" + visitor_id +
                '}';
    }
}
