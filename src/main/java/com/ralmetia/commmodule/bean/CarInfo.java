/*
 * Serializable pair of a car's id and plate number, with getters, setters and toString.
 */
package com.ralmetia.commmodule.bean;

import java.io.Serializable;

/**
 * 用户绑定的车辆.
 */
public class CarInfo implements Serializable {
    private String id;
    // 车牌号
    private String plate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The plate is stored exactly as received and is not formatted here.
     */
    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    @Override
    public String toString() {
        return "CarInfo{" +
                "id=" + id +
                ", plate=" + plate +
                '}';
    }
}
