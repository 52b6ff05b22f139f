/*
 * Holds one village record as the server returns it, together with the client credentials, login
 * token and status that go with it. All state lives in private fields reached through get/set
 * pairs that store and return references directly, so lists and nested objects handed in are
 * shared with the caller rather than copied. No setter checks its argument, unset fields keep Java
 * defaults, and toString prints every field on one line.
 */
package com.ralmetia.commmodule.bean;

import java.util.List;

/**
 * 新小区信息的实体类
 */
public class AppContent {
    /**
     * Static constant shared by all instances; it carries no per-record data.
     */
    public static final String EVENT_BUS_APPCONTENT_TAG="event_bus_appcontent_tag";
    // 服务器返回的clientNumber
    private String clientnumber;
    // 服务器返回的密码
    private String clientpwd;
    // 服务器返回的用户id
    private String clientuserId;
    // 用户token
    private String loginToken;

    /**
     * 服务器返回的参数信息
     */
    private VParams village_parameter;

    /**
     * Stays 0.0 until set, as does longitude, so a coordinate of zero and an unset one look the
     * same.
     */
    private double altitude;
    /**
     * Typed Object, so any value assigned is kept as is and toString prints it through its own
     * toString; description below works the same way.
     */
    private Object areaName;
    private String area_no;
    private String area_no_full;
    private int building_num;
    private String county;
    private String create_time;
    private String database_code;
    private String database_id;
    private Object description;
    /**
     * Nested DoorCard reference that is null until setDoor_card is called, in which case toString
     * prints null for it.
     */
    private DoorCard door_card;
    private int house_num;
    private String id;
    private String location;
    private double longitude;
    /**
     * An int here that defaults to 0, while Community declares messagecount as Object.
     */
    private int messagecount;
    private String name;
    private int parking_num;
    private String property_name;
    private String property_phone;
    private String update_time;
    private String user_all_id;

    /**
     * 广告列表
     */
    private List<Adv> app_ad;


    /**
     * 用户所有设备
     */
    private List<KeyDevice> user_has_device_unit;

    /**
     * 用户消息
     */
    private List<NoticeMsg> user_message;
    /**
     * Defaults to 0 when never set; toString prints it after the credential fields.
     */
    private int status;

    /**
     * Its accessors are getUserAllHasVillageAll and setUserAllHasVillageAll, camel-cased while the
     * field keeps underscores, so code that matches by accessor name and code that matches by
     * field name see different names.
     */
    private UserAllHasVillageAll user_all_has_village_all;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    /**
     * clientnumber, clientpwd and clientuserId are independent fields, and setting one leaves the
     * others unchanged.
     */
    public String getClientnumber() {
        return clientnumber;
    }

    public void setClientnumber(String clientnumber) {
        this.clientnumber = clientnumber;
    }

    public String getClientpwd() {
        return clientpwd;
    }

    public void setClientpwd(String clientpwd) {
        this.clientpwd = clientpwd;
    }

    public String getClientuserId() {
        return clientuserId;
    }

    public void setClientuserId(String clientuserId) {
        this.clientuserId = clientuserId;
    }

    public UserAllHasVillageAll getUserAllHasVillageAll() {
        return user_all_has_village_all;
    }

    public void setUserAllHasVillageAll(UserAllHasVillageAll user_all_has_village_all) {
        this.user_all_has_village_all = user_all_has_village_all;
    }

    /**
     * Returns the same VParams object that was last set, not a copy, so changes made through it
     * show up here.
     */
    public VParams getVillage_parameter() {
        return village_parameter;
    }

    public void setVillage_parameter(VParams village_parameter) {
        this.village_parameter = village_parameter;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public Object getAreaName() {
        return areaName;
    }

    public void setAreaName(Object areaName) {
        this.areaName = areaName;
    }

    public String getArea_no() {
        return area_no;
    }

    public void setArea_no(String area_no) {
        this.area_no = area_no;
    }

    public String getArea_no_full() {
        return area_no_full;
    }

    public void setArea_no_full(String area_no_full) {
        this.area_no_full = area_no_full;
    }

    public int getBuilding_num() {
        return building_num;
    }

    public void setBuilding_num(int building_num) {
        this.building_num = building_num;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDatabase_code() {
        return database_code;
    }

    public void setDatabase_code(String database_code) {
        this.database_code = database_code;
    }

    public String getDatabase_id() {
        return database_id;
    }

    public void setDatabase_id(String database_id) {
        this.database_id = database_id;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public DoorCard getDoor_card() {
        return door_card;
    }

    public void setDoor_card(DoorCard door_card) {
        this.door_card = door_card;
    }

    public int getHouse_num() {
        return house_num;
    }

    public void setHouse_num(int house_num) {
        this.house_num = house_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getMessagecount() {
        return messagecount;
    }

    public void setMessagecount(int messagecount) {
        this.messagecount = messagecount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParking_num() {
        return parking_num;
    }

    public void setParking_num(int parking_num) {
        this.parking_num = parking_num;
    }

    public String getProperty_name() {
        return property_name;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }

    public String getProperty_phone() {
        return property_phone;
    }

    public void setProperty_phone(String property_phone) {
        this.property_phone = property_phone;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUser_all_id() {
        return user_all_id;
    }

    public void setUser_all_id(String user_all_id) {
        this.user_all_id = user_all_id;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes ads changes this object's
     * list; the result is null if no list was ever set.
     */
    public List<Adv> getApp_ad() {
        return app_ad;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list are visible here.
     */
    public void setApp_ad(List<Adv> app_ad) {
        this.app_ad = app_ad;
    }

    /**
     * Like getApp_ad, returns the live list or null.
     */
    public List<KeyDevice> getUser_has_device_unit() {
        return user_has_device_unit;
    }

    public void setUser_has_device_unit(List<KeyDevice> user_has_device_unit) {
        this.user_has_device_unit = user_has_device_unit;
    }

    /**
     * Same as the other list getters: the stored list or null, shared with the caller.
     */
    public List<NoticeMsg> getUser_message() {
        return user_message;
    }

    public void setUser_message(List<NoticeMsg> user_message) {
        this.user_message = user_message;
    }

    /**
     * Lists print through List.toString and nested objects through their own toString, so the
     * output depends on those types. Fields print in a different order from their declarations,
     * with credentials, token, status and user_all_has_village_all last.
     */
    @Override
    public String toString() {
        return "AppContent{" +
                "altitude=" + altitude +
                ", areaName=" + areaName +
                ", area_no='" + area_no + '\'' +
                ", area_no_full='" + area_no_full + '\'' +
                ", building_num=" + building_num +
                ", county='" + county + '\'' +
                ", create_time='" + create_time + '\'' +
                ", database_code='" + database_code + '\'' +
                ", database_id='" + database_id + '\'' +
                ", description=" + description +
                ", door_card=" + door_card +
                ", house_num=" + house_num +
                ", id='" + id + '\'' +
                ", location='" + location + '\'' +
                ", longitude=" + longitude +
                ", messagecount=" + messagecount +
                ", name='" + name + '\'' +
                ", parking_num=" + parking_num +
                ", property_name='" + property_name + '\'' +
                ", property_phone='" + property_phone + '\'' +
                ", update_time='" + update_time + '\'' +
                ", user_all_id='" + user_all_id + '\'' +
                ", app_ad=" + app_ad +
                ", user_has_device_unit=" + user_has_device_unit +
                ", user_message=" + user_message +
                ", village_parameter=" + village_parameter +
                ", clientnumber='" + clientnumber + '\'' +
                ", clientpwd='" + clientpwd + '\'' +
                ", clientuserId='" + clientuserId + '\'' +
                ", loginToken='" + loginToken + '\'' +
                ", status=" + status + ", user_all_has_village_all=" + user_all_has_village_all + '}';
    }
}
