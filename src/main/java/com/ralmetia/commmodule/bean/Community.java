/*
 * Holds one community record with the same base fields as AppContent. Here app_ad, messagecount,
 * user_has_device_unit and user_message are typed Object instead of lists or int, and there are no
 * credential, token, status or parameter fields. Values go in and out through get/set pairs with
 * no checks or copies. Two string constants sit beside the fields, and toString prints every
 * instance field in declaration order.
 */
package com.ralmetia.commmodule.bean;

public class Community {
    /**
     * Static constants shared by all instances; this one and the next differ only by the plural in
     * their text.
     */
    public static final String EVENT_BUS_COMMUNITIES_TAG= "event_bus_communities_tag";
    public static final String EVENT_BUS_COMMUNITY_TAG= "event_bus_community_tag";

    /**
     * Stays 0.0 until set, as does longitude.
     */
    private double altitude;
    /**
     * Typed Object, so whatever value is assigned is stored as is, and the caller has to check and
     * cast it before treating it as a list.
     */
    private Object app_ad;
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
     * The only field here typed as a nested bean, and it is null until setDoor_card is called.
     */
    private DoorCard door_card;
    /**
     * house_num, building_num and parking_num are ints that default to 0, so an unset count reads
     * as zero.
     */
    private int house_num;
    private String id;
    private String location;
    private double longitude;
    /**
     * Typed Object here, unlike the int in AppContent, so a missing value stays null rather than
     * 0.
     */
    private Object messagecount;
    private String name;
    private int parking_num;
    private String property_name;
    private String property_phone;
    private String update_time;
    private String user_all_id;
    /**
     * Like app_ad and user_message, typed Object rather than a list, so any value assigned is kept
     * without conversion.
     */
    private Object user_has_device_unit;
    private Object user_message;

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /**
     * Returns the stored value unchanged; its runtime type is whatever setApp_ad received.
     */
    public Object getApp_ad() {
        return app_ad;
    }

    /**
     * Accepts any object, including null, with no type check.
     */
    public void setApp_ad(Object app_ad) {
        this.app_ad = app_ad;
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

    /**
     * Returns the same DoorCard object that was last set, not a copy, so changes made through it
     * affect this record.
     */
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

    /**
     * Returns the stored Object as is, so any numeric use needs a cast or conversion by the
     * caller.
     */
    public Object getMessagecount() {
        return messagecount;
    }

    public void setMessagecount(Object messagecount) {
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
     * Returns whatever object was stored, possibly null; no list type is enforced.
     */
    public Object getUser_has_device_unit() {
        return user_has_device_unit;
    }

    public void setUser_has_device_unit(Object user_has_device_unit) {
        this.user_has_device_unit = user_has_device_unit;
    }

    public Object getUser_message() {
        return user_message;
    }

    public void setUser_message(Object user_message) {
        this.user_message = user_message;
    }

    /**
     * Object-typed fields print through their own toString, or as null when unset. String fields
     * print between single quotes and numbers print without them.
     */
    @Override
    public String toString() {
        return "Community{" +
                "altitude=" + altitude +
                ", app_ad=" + app_ad +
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
                ", user_has_device_unit=" + user_has_device_unit +
                ", user_message=" + user_message +
                '}';
    }
}
