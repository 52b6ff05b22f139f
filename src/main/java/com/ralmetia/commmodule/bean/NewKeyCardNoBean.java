/*
 * Serializable holder for one unassigned key card: its id and card number, with getters, setters
 * and toString.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 房东名下可分配的新门卡.
 */
public class NewKeyCardNoBean implements Serializable {
    private String id;
    // 卡号
    private String card_no;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The card number is a String, so any leading zeros are kept.
     */
    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    @Override
    public String toString() {
        return "NewKeyCardNoBean{" +
                "id=" + id +
                ", card_no=" + card_no +
                '}';
    }
}
