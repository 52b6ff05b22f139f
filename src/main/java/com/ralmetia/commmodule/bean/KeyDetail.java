/*
 * Holds one key record as plain fields, with a nested DeviceUnitBean for the unit it refers to,
 * and turns itself into the twin KeyDevice type. Each private field has a getter and setter that
 * store and return exactly what they are given, with no checks. Null strings, zero ints and a null
 * device_unit therefore all pass through untouched. translate2KeyDevice copies the fourteen plain
 * fields one by one and leaves the observable name holder behind. Both this class and
 * DeviceUnitBean implement Serializable, so a KeyDetail can be written out together with its unit
 * as long as every value it holds is serializable too.
 */
package com.ralmetia.commmodule.bean;

import android.databinding.ObservableField;

import com.ralmetia.commmodule.entity.CheckAble;

import java.io.Serializable;

/**
 * No member of this class reads or writes anything inherited from CheckAble. No serialVersionUID
 * is declared, so Java derives one from the shape of the class; adding, removing or retyping a
 * field changes it, and copies serialized before the change then fail to read back.
 */
public class KeyDetail extends CheckAble implements Serializable {

    /**
     * Field names keep their snake_case spelling. The labels in toString are typed out by hand and
     * would not follow a rename, and under Java serialization the field name is part of the stored
     * form.
     */
    private String blu_mac;
    private String device_digest;
    private String end_time;
    private String start_time;
    /**
     * status and state are two separate ints, both 0 until a setter runs. Each conversion method
     * copies each one into the same-named field of the other class, never one into the other.
     */
    private int status;
    private String device_no;
    /**
     * This dbcode is a String and is separate from DeviceUnitBean's Object-typed dbcode; nothing
     * in this file copies one into the other.
     */
    private String dbcode;
    /**
     * Holds a reference, not a copy. The setter keeps the caller's DeviceUnitBean and the getter
     * hands that same object back, so a change made through any holder of it shows up here.
     */
    private DeviceUnitBean device_unit;
    private String device_unit_id;
    private String mennane;
    private int order;
    private int state;
    private String user_id;
    private String village_all_id;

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

    public DeviceUnitBean getDevice_unit() {
        return device_unit;
    }

    public void setDevice_unit(DeviceUnitBean device_unit) {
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

    /**
     * Public final data-binding holder, created empty with each instance; the holder itself can't
     * be replaced, only the value inside it set. It is not part of the getter and setter pairs,
     * and translate2KeyDevice skips it because KeyDevice has no matching field.
     */
    public final ObservableField<String> name = new ObservableField<>();

    @Override
    public String toString() {
        // Built by plain concatenation, so a null String prints as 'null' inside its quotes.
        // device_unit prints through DeviceUnitBean.toString, nesting that whole field list inside
        // this one, and name is appended as the holder object rather than the String it holds. A
        // new instance with only dbcode set to A starts KeyDetail{dbcode='A', device_unit=null,
        // device_unit_id='null', mennane='null', order=0, and so on.
        return "KeyDetail{" +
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
                ", name=" + name +
                '}';
    }

    /**
     * Static nested class, so it is created without an outer KeyDetail, and KeyDevice uses it as
     * well. Being Serializable is what lets a KeyDetail or KeyDevice with a non-null device_unit
     * be serialized; without it the write would throw NotSerializableException.
     */
    public static class DeviceUnitBean implements Serializable{
        /**
         * Most fields here are typed Object, so each takes whatever value it is given with no
         * conversion. Serializing this bean succeeds only while every non-null one of them holds a
         * Serializable value, and code reading them through the getters has to cast the result.
         */
        private Object ad_loop_time;
        private Object address;
        private String building_unit;
        private Object call_time;
        private Object communication_password;
        private Object create_time;
        private Object dbcode;//未知
        private Object device_cam;
        private Object device_face;
        /**
         * device_no and id live apart from the outer class's device_no and device_unit_id; no code
         * here copies between them, so each pair can hold different values.
         */
        private String device_no;
        private Object device_no_full;
        private Object device_online;
        private Object device_screen;
        private Object device_type;
        private Object device_unitcol;
        private Object devicec_door;
        private Object door_name;
        private String id;
        private Object install_location;
        private Object lock_type;
        private Object manager;
        private Object manager_phone;
        private String name;
        private Object open_door_delay;
        private Object open_password;
        private String region;
        private Object server_ip;
        private Object server_port;
        private Object show_card_no;
        private Object status;
        private Object unit_id;
        private Object update_time;
        private Object version;
        private Object village_id;
        private String clientnumber;
        private String clientpwd;
        private String clientuserId;

        public String getClientuserId() {
            return clientuserId;
        }

        public void setClientuserId(String clientuserId) {
            this.clientuserId = clientuserId;
        }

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

        public Object getAd_loop_time() {
            return ad_loop_time;
        }

        public void setAd_loop_time(Object ad_loop_time) {
            this.ad_loop_time = ad_loop_time;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public String getBuilding_unit() {
            return building_unit;
        }

        public void setBuilding_unit(String building_unit) {
            this.building_unit = building_unit;
        }

        public Object getCall_time() {
            return call_time;
        }

        public void setCall_time(Object call_time) {
            this.call_time = call_time;
        }

        public Object getCommunication_password() {
            return communication_password;
        }

        public void setCommunication_password(Object communication_password) {
            this.communication_password = communication_password;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        public Object getDbcode() {
            return dbcode;
        }

        public void setDbcode(Object dbcode) {
            this.dbcode = dbcode;
        }

        public Object getDevice_cam() {
            return device_cam;
        }

        public void setDevice_cam(Object device_cam) {
            this.device_cam = device_cam;
        }

        public Object getDevice_face() {
            return device_face;
        }

        public void setDevice_face(Object device_face) {
            this.device_face = device_face;
        }

        public String getDevice_no() {
            return device_no;
        }

        public void setDevice_no(String device_no) {
            this.device_no = device_no;
        }

        public Object getDevice_no_full() {
            return device_no_full;
        }

        public void setDevice_no_full(Object device_no_full) {
            this.device_no_full = device_no_full;
        }

        public Object getDevice_online() {
            return device_online;
        }

        public void setDevice_online(Object device_online) {
            this.device_online = device_online;
        }

        public Object getDevice_screen() {
            return device_screen;
        }

        public void setDevice_screen(Object device_screen) {
            this.device_screen = device_screen;
        }

        public Object getDevice_type() {
            return device_type;
        }

        public void setDevice_type(Object device_type) {
            this.device_type = device_type;
        }

        public Object getDevice_unitcol() {
            return device_unitcol;
        }

        public void setDevice_unitcol(Object device_unitcol) {
            this.device_unitcol = device_unitcol;
        }

        public Object getDevicec_door() {
            return devicec_door;
        }

        public void setDevicec_door(Object devicec_door) {
            this.devicec_door = devicec_door;
        }

        public Object getDoor_name() {
            return door_name;
        }

        public void setDoor_name(Object door_name) {
            this.door_name = door_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getInstall_location() {
            return install_location;
        }

        public void setInstall_location(Object install_location) {
            this.install_location = install_location;
        }

        public Object getLock_type() {
            return lock_type;
        }

        public void setLock_type(Object lock_type) {
            this.lock_type = lock_type;
        }

        public Object getManager() {
            return manager;
        }

        public void setManager(Object manager) {
            this.manager = manager;
        }

        public Object getManager_phone() {
            return manager_phone;
        }

        public void setManager_phone(Object manager_phone) {
            this.manager_phone = manager_phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getOpen_door_delay() {
            return open_door_delay;
        }

        public void setOpen_door_delay(Object open_door_delay) {
            this.open_door_delay = open_door_delay;
        }

        public Object getOpen_password() {
            return open_password;
        }

        public void setOpen_password(Object open_password) {
            this.open_password = open_password;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public Object getServer_ip() {
            return server_ip;
        }

        public void setServer_ip(Object server_ip) {
            this.server_ip = server_ip;
        }

        public Object getServer_port() {
            return server_port;
        }

        public void setServer_port(Object server_port) {
            this.server_port = server_port;
        }

        public Object getShow_card_no() {
            return show_card_no;
        }

        public void setShow_card_no(Object show_card_no) {
            this.show_card_no = show_card_no;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(Object unit_id) {
            this.unit_id = unit_id;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }

        public Object getVillage_id() {
            return village_id;
        }

        public void setVillage_id(Object village_id) {
            this.village_id = village_id;
        }

        @Override
        public String toString() {
            // Object fields are printed bare through their own toString, while String fields are
            // wrapped in quotes. An unset address therefore prints as address=null, but an unset
            // building_unit prints as building_unit='null'.
            return "DeviceUnitBean{" +
                    "ad_loop_time=" + ad_loop_time +
                    ", address=" + address +
                    ", building_unit='" + building_unit + '\'' +
                    ", call_time=" + call_time +
                    ", communication_password=" + communication_password +
                    ", create_time=" + create_time +
                    ", dbcode=" + dbcode +
                    ", device_cam=" + device_cam +
                    ", device_face=" + device_face +
                    ", device_no='" + device_no + '\'' +
                    ", device_no_full=" + device_no_full +
                    ", device_online=" + device_online +
                    ", device_screen=" + device_screen +
                    ", device_type=" + device_type +
                    ", device_unitcol=" + device_unitcol +
                    ", devicec_door=" + devicec_door +
                    ", door_name=" + door_name +
                    ", id='" + id + '\'' +
                    ", install_location=" + install_location +
                    ", lock_type=" + lock_type +
                    ", manager=" + manager +
                    ", manager_phone=" + manager_phone +
                    ", name='" + name + '\'' +
                    ", open_door_delay=" + open_door_delay +
                    ", open_password=" + open_password +
                    ", region='" + region + '\'' +
                    ", server_ip=" + server_ip +
                    ", server_port=" + server_port +
                    ", show_card_no=" + show_card_no +
                    ", status=" + status +
                    ", unit_id=" + unit_id +
                    ", update_time=" + update_time +
                    ", version=" + version +
                    ", village_id=" + village_id +
                    ", clientnumber='" + clientnumber + '\'' +
                    ", clientpwd='" + clientpwd + '\'' +
                    ", clientuserId='" + clientuserId + '\'' +
                    '}';
        }
    }

    /**
     * Builds a KeyDevice by calling each of its fourteen setters with the matching getter of this
     * object, in the same order translate2KeyDetail uses for the reverse trip. Strings and the
     * DeviceUnitBean are passed as references and ints as values. The name holder and anything
     * inherited from CheckAble are not carried across.
     */
    public KeyDevice translate2KeyDevice(){
        // The new KeyDevice starts with null strings and zero ints, and each is then overwritten.
        // A field added to both classes stays at that default on conversion until a line for it is
        // added here and in translate2KeyDetail.
        KeyDevice device = new KeyDevice();
        device.setDbcode(this.getDbcode());
        // Shares the one DeviceUnitBean rather than cloning it, so editing the unit through the
        // returned KeyDevice also changes what this KeyDetail sees.
        device.setDevice_unit(this.getDevice_unit());
        device.setDevice_unit_id(this.getDevice_unit_id());
        device.setMennane(this.getMennane());
        device.setOrder(this.getOrder());
        device.setState(this.getState());
        device.setUser_id(this.getUser_id());
        device.setVillage_all_id(this.getVillage_all_id());
        device.setDevice_no(this.getDevice_no());
        device.setStatus(this.getStatus());
        device.setBlu_mac(this.getBlu_mac());
        device.setDevice_digest(this.getDevice_digest());
        device.setEnd_time(this.getEnd_time());
        device.setStart_time(this.getStart_time());
        // Round trip example: a KeyDetail whose name holds a value, converted here and back with
        // translate2KeyDetail, returns with every plain field equal but with a fresh name holder
        // that holds null.
        return device;
    }
}
