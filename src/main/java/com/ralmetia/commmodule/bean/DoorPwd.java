/*
 * Holds a password record with mutable fields and accessors, and implements Android's Parcelable
 * so it can be passed in an Intent or Bundle. Only active_pass_time and password are written to
 * and read from a Parcel, so every other field is null after a round trip through CREATOR.
 * writeToParcel and the Parcel constructor must keep the same order for the data to line up.
 */
package com.ralmetia.commmodule.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DoorPwd implements Parcelable {
    /**
     * All fields except password and active_pass_time are untyped Object, so they hold whatever a
     * caller sets and need a type check before any cast.
     */
    private Object create_time;
    private Object dbcode;
    private Object device_no;
    private Object id;
    private Object limit_counts;
    private Object owner_addr;
    private Object owner_name;
    private String password;
    private Object status;
    private Object update_time;
    private Object use_time;
    private Object used_counts;
    private Object user_desc;
    private Object user_id;
    private Object village_id;
    /**
     * active_pass_time is a primitive int, so it reads 0 until set or read from a Parcel.
     */
    private int active_pass_time;

    public int getActive_pass_time() {
        return active_pass_time;
    }

    public void setActive_pass_time(int active_pass_time) {
        this.active_pass_time = active_pass_time;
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

    public Object getDevice_no() {
        return device_no;
    }

    public void setDevice_no(Object device_no) {
        this.device_no = device_no;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getLimit_counts() {
        return limit_counts;
    }

    public void setLimit_counts(Object limit_counts) {
        this.limit_counts = limit_counts;
    }

    public Object getOwner_addr() {
        return owner_addr;
    }

    public void setOwner_addr(Object owner_addr) {
        this.owner_addr = owner_addr;
    }

    public Object getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(Object owner_name) {
        this.owner_name = owner_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }

    public Object getUse_time() {
        return use_time;
    }

    public void setUse_time(Object use_time) {
        this.use_time = use_time;
    }

    public Object getUsed_counts() {
        return used_counts;
    }

    public void setUsed_counts(Object used_counts) {
        this.used_counts = used_counts;
    }

    public Object getUser_desc() {
        return user_desc;
    }

    public void setUser_desc(Object user_desc) {
        this.user_desc = user_desc;
    }

    public Object getUser_id() {
        return user_id;
    }

    public void setUser_id(Object user_id) {
        this.user_id = user_id;
    }

    public Object getVillage_id() {
        return village_id;
    }

    public void setVillage_id(Object village_id) {
        this.village_id = village_id;
    }

    /**
     * Writes the int first and the String second; a Parcel stores no field names, so only this
     * order lets the reader take them back correctly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.active_pass_time);
        dest.writeString(this.password);
    }

    public DoorPwd() {
    }

    /**
     * Reads in exactly the write order, int then String; swapping the two would read the string's
     * data as the int and misalign the rest. A null password written by writeString reads back as
     * null.
     */
    protected DoorPwd(Parcel in) {
        this.active_pass_time = in.readInt();
        this.password = in.readString();
    }

    /**
     * CREATOR is the public static field Android looks up by name to rebuild instances;
     * createFromParcel delegates to the Parcel constructor and newArray makes typed arrays of the
     * requested size.
     */
    public static final Parcelable.Creator<DoorPwd> CREATOR = new Parcelable.Creator<DoorPwd>() {
        @Override
        public DoorPwd createFromParcel(Parcel source) {
            return new DoorPwd(source);
        }

        @Override
        public DoorPwd[] newArray(int size) {
            return new DoorPwd[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
