/*
 * Holds a float amount and five strings behind plain getters and setters, and prints all six
 * through toString. It implements Serializable, and every field holds a serializable type.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

public class PayInfoBean implements Serializable {
    /**
     * amount is a float, so decimal values are approximations. toString prints it with
     * Float.toString, giving 10.0 for 10 and 12.5 for 12.5.
     */
    private float amount;
    private String order_type;
    /**
     * month, month_card_id and plate start as empty strings, while order_type and village_id start
     * as null. A fresh instance therefore prints month='' but order_type='null', and the setters
     * still accept null.
     */
    private String month = "";
    private String month_card_id = "";
    private String plate = "";
    private String village_id;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonth_card_id() {
        return month_card_id;
    }

    public void setMonth_card_id(String month_card_id) {
        this.month_card_id = month_card_id;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    @Override
    public String toString() {
        return "PayInfoBean{" +
                "amount=" + amount +
                ", order_type='" + order_type + '\'' +
                ", month='" + month + '\'' +
                ", month_card_id='" + month_card_id + '\'' +
                ", plate='" + plate + '\'' +
                ", village_id='" + village_id + '\'' +
                '}';
    }
}
