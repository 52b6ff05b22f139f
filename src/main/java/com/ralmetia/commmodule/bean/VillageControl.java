/*
 * Holds a user-to-village link record with a check-in date, a user type, two check statuses, a
 * general status and a creation time. All of these are exposed through setters and getters that
 * neither validate nor convert. It declares no toString, equals or hashCode, so printing shows
 * only the class name and identity hash, and equality is by reference.
 */
package com.ralmetia.commmodule.bean;

public class VillageControl{

    private int check_card_status;
    private String check_in_date;
    private int check_status;
    private Object create_time;
    /**
     * status, like the two check statuses, defaults to 0 when never set, so an unset value and an
     * explicit 0 look the same.
     */
    private int status;
    private String user_all_id;
    private int user_type;
    private String village_all_id;
    /**
     * village_name is an Object here, so a caller that wants text must check its type before
     * casting to String.
     */
    private Object village_name;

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

    public Object getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Object create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public Object getVillage_name() {
        return village_name;
    }

    public void setVillage_name(Object village_name) {
        this.village_name = village_name;
    }
}
