/*
 * Carries one unit record as fields that getters and setters store and return unchanged. Seven
 * fields are typed Object, so any value type can be placed there and readers must check or cast it
 * themselves; the rest are Strings. No toString, equals or hashCode is declared, so the class uses
 * Object's identity-based versions.
 */
package com.ralmetia.commmodule.bean;

public class Unit{

    /**
     * Object fields keep whatever type was set: an Integer 1 and a String "1" are both accepted
     * and are not equal to each other.
     */
    private Object building;
    private String building_id;
    private String create_time;
    private String dbcode;
    private Object device_units;
    private Object floors;
    private Object has_elevator;
    private Object house;
    private Object houses;
    /**
     * Two Units with the same id are still different objects to equals, since equality here is by
     * reference.
     */
    private String id;
    private String name;
    private String unit_no;
    private String unit_no_full;
    private Object update_time;

    public Object getBuilding() {
        return building;
    }

    public void setBuilding(Object building) {
        this.building = building;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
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

    public Object getDevice_units() {
        return device_units;
    }

    public void setDevice_units(Object device_units) {
        this.device_units = device_units;
    }

    public Object getFloors() {
        return floors;
    }

    public void setFloors(Object floors) {
        this.floors = floors;
    }

    public Object getHas_elevator() {
        return has_elevator;
    }

    public void setHas_elevator(Object has_elevator) {
        this.has_elevator = has_elevator;
    }

    public Object getHouse() {
        return house;
    }

    public void setHouse(Object house) {
        this.house = house;
    }

    public Object getHouses() {
        return houses;
    }

    public void setHouses(Object houses) {
        this.houses = houses;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit_no() {
        return unit_no;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }

    public String getUnit_no_full() {
        return unit_no_full;
    }

    public void setUnit_no_full(String unit_no_full) {
        this.unit_no_full = unit_no_full;
    }

    /**
     * Unlike create_time, which is a String, update_time is an Object and may hold a non-string
     * value.
     */
    public Object getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }
}
