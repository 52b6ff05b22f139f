/*
 * Holds one card record as mutable fields with getter and setter pairs, plus a toString that
 * prints every field. Most fields are String; card_limit_times, card_type1 and card_type2 are int,
 * and card_used_times is an untyped Object.
 */
package com.ralmetia.commmodule.bean;

public class DoorCard {
    private int card_limit_times;
    private String card_no;
    private int card_type1;
    private int card_type2;
    /**
     * card_used_times is declared Object, so it can hold a number, text or null; callers must
     * check its runtime type before casting, or a ClassCastException results.
     */
    private Object card_used_times;
    private String check_in_msg;
    private String create_time;
    private String dbcode;
    private String id;
    private String update_time;
    private String user_id;
    private String village_id;

    public int getCard_limit_times() {
        return card_limit_times;
    }

    public void setCard_limit_times(int card_limit_times) {
        this.card_limit_times = card_limit_times;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public int getCard_type1() {
        return card_type1;
    }

    public void setCard_type1(int card_type1) {
        this.card_type1 = card_type1;
    }

    public int getCard_type2() {
        return card_type2;
    }

    public void setCard_type2(int card_type2) {
        this.card_type2 = card_type2;
    }

    /**
     * Returns the Object as stored, with no conversion to a number.
     */
    public Object getCard_used_times() {
        return card_used_times;
    }

    public void setCard_used_times(Object card_used_times) {
        this.card_used_times = card_used_times;
    }

    public String getCheck_in_msg() {
        return check_in_msg;
    }

    public void setCheck_in_msg(String check_in_msg) {
        this.check_in_msg = check_in_msg;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDbcode() {
        return dbcode;
    }

    public void setDbcode(String dbcode) {
        this.dbcode = dbcode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    /**
     * Builds the text by concatenation: String fields are wrapped in single quotes, ints and
     * card_used_times are not, and nulls print as the word null. For example, with
     * card_limit_times 3 and card_no A1 set and everything else unset, the result begins
     * DoorCard{card_limit_times=3, card_no='A1', card_type1=0, card_type2=0, card_used_times=null,
     * check_in_msg='null', and goes on the same way.
     */
    @Override
    public String toString() {
        return "DoorCard{" +
                "card_limit_times=" + card_limit_times +
                ", card_no='" + card_no + '\'' +
                ", card_type1=" + card_type1 +
                ", card_type2=" + card_type2 +
                ", card_used_times=" + card_used_times +
                ", check_in_msg='" + check_in_msg + '\'' +
                ", create_time='" + create_time + '\'' +
                ", dbcode='" + dbcode + '\'' +
                ", id='" + id + '\'' +
                ", update_time='" + update_time + '\'' +
                ", user_id='" + user_id + '\'' +
                ", village_id='" + village_id + '\'' +
                '}';
    }
}
