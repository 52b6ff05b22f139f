/*
 * Holds one house record as twenty-two private fields with a getter and setter for each and no
 * validation or derived values. Three fields are int (is_check_in, member_num, status); the rest
 * are String, including dates and identifiers, which are kept as raw text.
 */
package com.ralmetia.commmodule.bean;

public class House {
    private String area_tree;
    /**
     * check_status is a String while status is an int, so the two are compared in different ways,
     * and neither is checked here against a set of allowed values.
     */
    private String check_status;
    private String create_time;
    private String dbcode;
    /**
     * start_date and end_date are plain Strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String end_date;
    private String house_addr;
    private String house_no;
    private String house_no_full;
    private String house_owner_id;
    private String id;
    /**
     * Int fields default to 0 on a new instance, so a House built without calling setMember_num
     * reports 0 members rather than an unknown count.
     */
    private int is_check_in;
    private int member_num;
    private String start_date;
    private int status;
    private String type;
    private String unit;
    private String unit_id;
    private String update_time;
    private String user_all;
    private String user_id;
    private String village_all;
    private String village_id;

    public String getArea_tree() {
        return area_tree;
    }

    public void setArea_tree(String area_tree) {
        this.area_tree = area_tree;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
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

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getHouse_addr() {
        return house_addr;
    }

    public void setHouse_addr(String house_addr) {
        this.house_addr = house_addr;
    }

    public String getHouse_no() {
        return house_no;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    public String getHouse_no_full() {
        return house_no_full;
    }

    public void setHouse_no_full(String house_no_full) {
        this.house_no_full = house_no_full;
    }

    public String getHouse_owner_id() {
        return house_owner_id;
    }

    public void setHouse_owner_id(String house_owner_id) {
        this.house_owner_id = house_owner_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_check_in() {
        return is_check_in;
    }

    public void setIs_check_in(int is_check_in) {
        this.is_check_in = is_check_in;
    }

    public int getMember_num() {
        return member_num;
    }

    /**
     * Accepts any int, including negative values; no range is enforced.
     */
    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * user_all and village_all are stored as single Strings, and any structure inside them is left
     * to the caller to parse.
     */
    public String getUser_all() {
        return user_all;
    }

    public void setUser_all(String user_all) {
        this.user_all = user_all;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVillage_all() {
        return village_all;
    }

    public void setVillage_all(String village_all) {
        this.village_all = village_all;
    }

    public String getVillage_id() {
        return village_id;
    }

    /**
     * Like every setter here it has no side effects, so fields can be set in any order.
     */
    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }
}
