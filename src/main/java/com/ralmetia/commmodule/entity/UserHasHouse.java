/*
 * Plain data holder for a user's house record, with one getter and setter per field and a toString
 * that prints them all. No setter validates or converts its value, so whatever the caller or a
 * deserializer supplies is stored as is. Field names mix camelCase and snake_case, and each
 * accessor mirrors its field's spelling exactly.
 */
package com.ralmetia.commmodule.entity;

public class UserHasHouse {

    private String buildingName;
    /**
     * Int fields default to 0 when never set, so an unset value reads the same as an explicit 0.
     */
    private int check_status;
    private String dbcode;
    /**
     * The dates are kept as raw strings. Nothing parses them or checks that start precedes end.
     */
    private String end_date;
    private String housName;
    private String house_id;
    /**
     * Kept separately from house_id. No setter copies or links one to the other.
     */
    private String new_house_id;
    private String start_date;
    private int type;
    private String unitName;
    private String user_all;
    private String user_id;
    private String user_name;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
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

    public String getHousName() {
        return housName;
    }

    public void setHousName(String housName) {
        this.housName = housName;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getNew_house_id() {
        return new_house_id;
    }

    public void setNew_house_id(String new_house_id) {
        this.new_house_id = new_house_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        // String fields are quoted and int fields are not. A null string prints as 'null', for
        // example buildingName='null'.
        return "UserHasHouse{" +
                "buildingName='" + buildingName + '\'' +
                ", check_status=" + check_status +
                ", dbcode='" + dbcode + '\'' +
                ", end_date='" + end_date + '\'' +
                ", housName='" + housName + '\'' +
                ", house_id='" + house_id + '\'' +
                ", new_house_id='" + new_house_id + '\'' +
                ", start_date='" + start_date + '\'' +
                ", type=" + type +
                ", unitName='" + unitName + '\'' +
                ", user_all='" + user_all + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                '}';
    }
}
