/*
 * Mirrors KeyDetail field for field, minus the observable name holder, and converts back into a
 * KeyDetail. Its fourteen private fields each have a plain getter and setter with no checks. The
 * unit details reuse KeyDetail.DeviceUnitBean instead of a type of their own, so after a
 * conversion both objects point at the same unit. translate2KeyDetail and
 * KeyDetail.translate2KeyDevice copy the same fourteen fields, so a field added to one class needs
 * adding to both classes and both methods.
 */
package com.ralmetia.commmodule.bean;

import com.ralmetia.commmodule.entity.CheckAble;

import java.io.Serializable;

/**
 * Extends CheckAble just as KeyDetail does, but neither conversion method copies anything
 * inherited from it.
 */
public class KeyDevice extends CheckAble implements Serializable {
    /**
     * A compile-time constant, so its text is inlined into the classes that use it, and a change
     * reaches them only when they are recompiled; no member of this class reads it.
     */
    public static final String TAG_REMOTE_OPEN_DOOR = "tag_remote_open_door";

    private String end_time;
    private String start_time;
    private String blu_mac;
    private String device_digest;
    private int status;
    private String device_no;
    private String dbcode;
    /**
     * Typed as KeyDetail's nested class, which ties this class to KeyDetail; the shared type is
     * what lets both conversions pass the reference straight across.
     */
    private KeyDetail.DeviceUnitBean device_unit;
    private String device_unit_id;
    private String mennane;
    private int order;
    private int state;
    private String user_id;
    private String village_all_id;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getBlu_mac() {
        return blu_mac;
    }

    public void setBlu_mac(String blu_mac) {
        this.blu_mac = blu_mac;
    }

    public String getDevice_digest() {
        return device_digest;
    }

    public void setDevice_digest(String device_digest) {
        this.device_digest = device_digest;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public String getDbcode() {
        return dbcode;
    }

    public void setDbcode(String dbcode) {
        this.dbcode = dbcode;
    }

    public KeyDetail.DeviceUnitBean getDevice_unit() {
        return device_unit;
    }

    public void setDevice_unit(KeyDetail.DeviceUnitBean device_unit) {
        this.device_unit = device_unit;
    }

    public String getDevice_unit_id() {
        return device_unit_id;
    }

    public void setDevice_unit_id(String device_unit_id) {
        this.device_unit_id = device_unit_id;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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


    @Override
    public String toString() {
        // Lists the same fields in the same order as KeyDetail.toString, minus name, so for equal
        // field values the two outputs differ only in the class label and that last entry.
        return "KeyDevice{" +
                "dbcode='" + dbcode + '\'' +
                ", device_unit=" + device_unit +
                ", device_unit_id='" + device_unit_id + '\'' +
                ", mennane='" + mennane + '\'' +
                ", order=" + order +
                ", state=" + state +
                ", user_id='" + user_id + '\'' +
                ", village_all_id='" + village_all_id + '\'' +
                ", device_no='" + device_no + '\'' +
                ", status=" + status +
                ", blu_mac='" + blu_mac + '\'' +
                ", device_digest='" + device_digest + '\'' +
                ", end_time='" + end_time + '\'' +
                ", start_time='" + start_time + '\'' +
                '}';
    }
    /**
     * Copies the fourteen fields into a new KeyDetail in the same order
     * KeyDetail.translate2KeyDevice uses. Ints are copied by value and strings and device_unit by
     * reference, so the unit object ends up shared between the two.
     */
    public KeyDetail translate2KeyDetail(){
        // The new KeyDetail's name holder is created empty by its own initializer and nothing here
        // fills it. A KeyDetail to KeyDevice to KeyDetail round trip therefore returns with name
        // holding null, even if the first one had a value.
        KeyDetail detail = new KeyDetail();
        detail.setDbcode(this.getDbcode());
        detail.setDevice_unit(this.getDevice_unit());
        detail.setDevice_unit_id(this.getDevice_unit_id());
        detail.setMennane(this.getMennane());
        detail.setOrder(this.getOrder());
        detail.setState(this.getState());
        detail.setUser_id(this.getUser_id());
        detail.setVillage_all_id(this.getVillage_all_id());
        detail.setDevice_no(this.getDevice_no());
        detail.setStatus(this.getStatus());
        detail.setBlu_mac(this.getBlu_mac());
        detail.setDevice_digest(this.getDevice_digest());
        detail.setEnd_time(this.getEnd_time());
        detail.setStart_time(this.getStart_time());
        return detail;
    }
}
