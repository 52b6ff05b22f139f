/*
 * Holds one door-opening record as twenty private fields with a getter and setter for each and no
 * other logic. Fifteen fields are String and two are int, while sign_photo, video and village_id
 * are untyped Object. No toString is defined, so printing a record shows only the default class
 * name and hash code.
 */
package com.ralmetia.commmodule.bean;

public class DoorRecord {

    private String card_no;
    private String create_time;
    private String dbcode;
    private String device_full_no;
    private String device_id;
    private String device_name;
    private String door_name;
    private String house_owner_phone;
    private String id;
    private String image;
    /**
     * is_successed and open_type are primitive ints, so an unset record reports 0 for both; the
     * class gives no meaning to particular values.
     */
    private int is_successed;
    private String open_area;
    private String open_door_user;
    private int open_type;
    private String password;
    private String property;
    /**
     * sign_photo, video and village_id accept any value including null, so code that reads them
     * must check the runtime type before casting.
     */
    private Object sign_photo;
    private String update_time;
    private Object video;
    private Object village_id;

    /**
     * The door_name pair comes before the others although the field is declared seventh; accessor
     * order has no effect on behavior.
     */
    public String getDoor_name() {
        return door_name;
    }

    public void setDoor_name(String door_name) {
        this.door_name = door_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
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

    public String getDevice_full_no() {
        return device_full_no;
    }

    public void setDevice_full_no(String device_full_no) {
        this.device_full_no = device_full_no;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getHouse_owner_phone() {
        return house_owner_phone;
    }

    public void setHouse_owner_phone(String house_owner_phone) {
        this.house_owner_phone = house_owner_phone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the raw int with no conversion to boolean, so callers decide which values count as
     * success.
     */
    public int getIs_successed() {
        return is_successed;
    }

    public void setIs_successed(int is_successed) {
        this.is_successed = is_successed;
    }

    public String getOpen_area() {
        return open_area;
    }

    public void setOpen_area(String open_area) {
        this.open_area = open_area;
    }

    public String getOpen_door_user() {
        return open_door_user;
    }

    public void setOpen_door_user(String open_door_user) {
        this.open_door_user = open_door_user;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    /**
     * The password is stored and returned as the same String that was set, with no transformation.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public Object getSign_photo() {
        return sign_photo;
    }

    public void setSign_photo(Object sign_photo) {
        this.sign_photo = sign_photo;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public Object getVideo() {
        return video;
    }

    public void setVideo(Object video) {
        this.video = video;
    }

    /**
     * village_id is Object here while DoorCard and House declare it String, so moving values
     * between them needs an explicit conversion.
     */
    public Object getVillage_id() {
        return village_id;
    }

    public void setVillage_id(Object village_id) {
        this.village_id = village_id;
    }
}
