/*
 * Plain data holder for one building record: string identifiers and times, a unit count, and three
 * fields typed Object whose contents are kept as given. Get/set pairs store and return values with
 * no checks. There is no toString override, so printing an instance shows only the class name and
 * hash code.
 */
package com.ralmetia.commmodule.bean;

public class Building {

    private String building_no;
    private String building_no_full;
    private String create_time;
    private String dbcode;
    private String id;
    private String name;
    /**
     * Stays 0 until set, and nothing ties it to the size of units.
     */
    private int unit_number;
    /**
     * Typed Object, as are update_time and village_all, so any value assigned is stored unchanged
     * and callers must cast it themselves.
     */
    private Object units;
    private Object update_time;
    private Object village_all;
    /**
     * A String id held apart from village_all; the two are set independently and are not kept in
     * step.
     */
    private String village_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuilding_no() {
        return building_no;
    }

    public void setBuilding_no(String building_no) {
        this.building_no = building_no;
    }

    public String getBuilding_no_full() {
        return building_no_full;
    }

    public void setBuilding_no_full(String building_no_full) {
        this.building_no_full = building_no_full;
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

    public int getUnit_number() {
        return unit_number;
    }

    public void setUnit_number(int unit_number) {
        this.unit_number = unit_number;
    }

    public Object getUnits() {
        return units;
    }

    public void setUnits(Object units) {
        this.units = units;
    }

    public Object getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }

    public Object getVillage_all() {
        return village_all;
    }

    public void setVillage_all(Object village_all) {
        this.village_all = village_all;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }
}
