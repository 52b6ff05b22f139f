/*
 * Four strings, cardType, iCardType, id and plate, are kept behind plain accessors, plus two
 * public string constants that nothing in the class reads. toString prints all four in quotes, a
 * null one as 'null'.
 */
package com.ralmetia.commmodule.bean;

public class MonthCardInfo {

    public final static String TAG_EVENT_BUS_MONTH_CARD_PRICE = "tag_event_bus_month_card_price";

    public final static String TAG_EVENT_BUS_MONTH_CARD = "tag_event_bus_month_card";
    /**
     * These fields have no access modifier, so any class in com.ralmetia.commmodule.bean can read
     * and write them directly, bypassing the setters.
     */
    String cardType;
    String iCardType;
    String id;
    String plate;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getiCardType() {
        return iCardType;
    }

    public void setiCardType(String iCardType) {
        this.iCardType = iCardType;
    }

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

    @Override
    public String toString() {
        return "MonthCardInfo{" +
                "cardType='" + cardType + '\'' +
                ", iCardType='" + iCardType + '\'' +
                ", id='" + id + '\'' +
                ", plate='" + plate + '\'' +
                '}';
    }
}
