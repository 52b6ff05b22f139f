/*
 * Holds one payment record as plain mutable fields (a float charge, a name, and string times,
 * order numbers, card type, pay type, plate and operator values), read and written only through
 * matching getters and setters. It also defines three string tags for telling payment flows apart.
 * Nothing is validated or converted on set, and toString prints every field in declaration order
 * with Name last.
 */
package com.ralmetia.commmodule.bean;

public class PurchaseInfoBean {


    /**
     * Leaves every String field null and Charge at 0.0 until a setter runs.
     */
    public PurchaseInfoBean() {
    }
    //购买 过车缴费 - -----------start

    public static final String TAG_EVENT_BUS_PURCHASE_INFO_BEAN_PURCHASE="tag_event_bus_purchase_info_bean_purchase";
    /**
     * Each tag is a fixed string, and the three values all differ, so code telling flows apart
     * compares these values.
     */
    public static final String TAG_EVENT_BUS_PURCHASE_INFO_BEAN_CHARGE="tag_event_bus_purchase_info_bean_agency";
    public static final String TAG_EVENT_BUS_PURCHASE_INFO_BEAN_OUT_PARK="tag_event_bus_purchase_info_bean_out_park";

    /**
     * A float holds binary fractions, so an amount such as 0.1 is kept only approximately.
     */
    private float Charge;
    private String TimeIn;
    private String OutTradeNo;
    private String CardType;
    private String TimeOut;
    private String OpUserIn;
    private String CarNo;
    private String OrderCode;
    private String PayType;

    public float getCharge() {
        return Charge;
    }

    public void setCharge(float charge) {
        Charge = charge;
    }

    public String getTimeIn() {
        return TimeIn;
    }

    public void setTimeIn(String timeIn) {
        TimeIn = timeIn;
    }

    public String getOutTradeNo() {
        return OutTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        OutTradeNo = outTradeNo;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getTimeOut() {
        return TimeOut;
    }

    public void setTimeOut(String timeOut) {
        TimeOut = timeOut;
    }

    public String getOpUserIn() {
        return OpUserIn;
    }

    public void setOpUserIn(String opUserIn) {
        OpUserIn = opUserIn;
    }

    public String getCarNo() {
        return CarNo;
    }

    public void setCarNo(String carNo) {
        CarNo = carNo;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Declared after its accessors, which Java allows; it still defaults to null and prints last
     * in toString.
     */
    private String Name;

    @Override
    public String toString() {
        // Strings print inside single quotes and Charge prints unquoted, so an unset record shows
        // TimeIn='null' and Charge=0.0.
        return "PurchaseInfoBean{" +
                "Charge=" + Charge +
                ", TimeIn='" + TimeIn + '\'' +
                ", OutTradeNo='" + OutTradeNo + '\'' +
                ", CardType='" + CardType + '\'' +
                ", TimeOut='" + TimeOut + '\'' +
                ", OpUserIn='" + OpUserIn + '\'' +
                ", CarNo='" + CarNo + '\'' +
                ", OrderCode='" + OrderCode + '\'' +
                ", PayType='" + PayType + '\'' +
                ", Name='" + Name + '\'' +
                '}';
    }


    //过车缴费 - -----------end


}
