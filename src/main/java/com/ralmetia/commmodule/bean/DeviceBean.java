/*
 * Plain data holder with string ids and time strings, int order, state and status, and four
 * disable-related time fields typed Object. Each field has a get/set pair that stores or returns
 * it with no checks, so unset strings are null and unset ints are 0. There is no toString
 * override.
 */
package com.ralmetia.commmodule.bean;

/**
*Des: 门禁部件实体
*/
public class DeviceBean {

    private String dbcode;
    /**
     * Typed Object even though device_unit_id beside it is a String, so the two can hold values of
     * different types.
     */
    private Object device_no;
    private Object device_unit;
    private String device_unit_id;
    /**
     * Typed Object, as are disable_start_time and the two removeDisable fields, so the stored
     * value keeps whatever type was assigned, unlike start_time and end_time, which are Strings.
     */
    private Object disable_end_time;
    private Object disable_start_time;
    /**
     * A String, so nothing here parses it or checks it against start_time.
     */
    private String end_time;
    /**
     * Stored and returned as given by getMennane and setMennane.
     */
    private String mennane;
    /**
     * Defaults to 0, and nothing here sorts by it or keeps its values unique.
     */
    private int order;
    private Object removeDisable_end_time;
    private Object removeDisable_start_time;
    private String start_time;
    /**
     * state and status are separate ints, each 0 until set, and setting one leaves the other
     * unchanged.
     */
    private int state;
    private int status;
    private String user_id;
    private String village_all_id;

    public String getDbcode() {
        return dbcode;
    }

    public void setDbcode(String dbcode) {
        this.dbcode = dbcode;
    }

    public Object getDevice_no() {
        return device_no;
    }

    public void setDevice_no(Object device_no) {
        this.device_no = device_no;
    }

    public Object getDevice_unit() {
        return device_unit;
    }

    public void setDevice_unit(Object device_unit) {
        this.device_unit = device_unit;
    }

    public String getDevice_unit_id() {
        return device_unit_id;
    }

    public void setDevice_unit_id(String device_unit_id) {
        this.device_unit_id = device_unit_id;
    }

    public Object getDisable_end_time() {
        return disable_end_time;
    }

    public void setDisable_end_time(Object disable_end_time) {
        this.disable_end_time = disable_end_time;
    }

    public Object getDisable_start_time() {
        return disable_start_time;
    }

    public void setDisable_start_time(Object disable_start_time) {
        this.disable_start_time = disable_start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMennane() {
        return mennane;
    }

    public void setMennane(String mennane) {
        this.mennane = mennane;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Object getRemoveDisable_end_time() {
        return removeDisable_end_time;
    }

    public void setRemoveDisable_end_time(Object removeDisable_end_time) {
        this.removeDisable_end_time = removeDisable_end_time;
    }

    public Object getRemoveDisable_start_time() {
        return removeDisable_start_time;
    }

    public void setRemoveDisable_start_time(Object removeDisable_start_time) {
        this.removeDisable_start_time = removeDisable_start_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVillage_all_id() {
        return village_all_id;
    }

    public void setVillage_all_id(String village_all_id) {
        this.village_all_id = village_all_id;
    }
}
