/*
 * Links a user id to a village id and village name, together with a check-in date, a user type and
 * two check statuses. All of these are read and written through plain getters and setters with no
 * validation. toString lists the seven fields in declaration order.
 */
package com.ralmetia.commmodule.bean;

public class UserAllHasVillageAll{

    /**
     * The int status fields default to 0, so an unset status reads the same as an explicit 0.
     */
    private int check_card_status;
    private String check_in_date;
    private int check_status;
    /**
     * Ids are kept as Strings, so matching two of them needs equals rather than ==.
     */
    private String user_all_id;
    private int user_type;
    private String village_all_id;
    private String village_name;

    public int getCheck_card_status() {
        return check_card_status;
    }

    public void setCheck_card_status(int check_card_status) {
        this.check_card_status = check_card_status;
    }

    public String getCheck_in_date() {
        return check_in_date;
    }

    public void setCheck_in_date(String check_in_date) {
        this.check_in_date = check_in_date;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public String getUser_all_id() {
        return user_all_id;
    }

    public void setUser_all_id(String user_all_id) {
        this.user_all_id = user_all_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getVillage_all_id() {
        return village_all_id;
    }

    public void setVillage_all_id(String village_all_id) {
        this.village_all_id = village_all_id;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes and ints print bare, so a fresh object prints
        // check_card_status=0 and check_in_date='null'.
        return "UserAllHasVillageAll{" +
                "check_card_status=" + check_card_status +
                ", check_in_date='" + check_in_date + '\'' +
                ", check_status=" + check_status +
                ", user_all_id='" + user_all_id + '\'' +
                ", user_type=" + user_type +
                ", village_all_id='" + village_all_id + '\'' +
                ", village_name='" + village_name + '\'' +
                '}';
    }
}
