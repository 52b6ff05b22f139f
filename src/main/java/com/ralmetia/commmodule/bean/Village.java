/*
 * Locates a device by community, building and unit. It keeps ids and names for the community and
 * the unit, only a name for the building, and the community's database code. Every field is a
 * string with a plain getter and setter, and none is checked or defaulted, so any of them may be
 * null.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 设备所在的小区、楼栋和单元.
 */
public class Village implements Serializable {
    private String village_id;
    private String village_name;
    private String building_name;
    private String unit_id;
    private String unit_name;
    // 小区数据库编号
    private String dbcode;

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getDbcode() {
        return dbcode;
    }

    public void setDbcode(String dbcode) {
        this.dbcode = dbcode;
    }

    @Override
    public String toString() {
        // Lists all six fields unquoted in declaration order; a field that was never set prints as
        // null.
        return "Village{" +
                "village_id=" + village_id +
                ", village_name=" + village_name +
                ", building_name=" + building_name +
                ", unit_id=" + unit_id +
                ", unit_name=" + unit_name +
                ", dbcode=" + dbcode +
                '}';
    }
}
