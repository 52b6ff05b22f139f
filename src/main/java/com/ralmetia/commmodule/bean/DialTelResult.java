/*
 * Holds one settings record as plain mutable state: twenty-five private fields, each read and
 * written only through a matching getter and setter pair with no checks, conversion or side
 * effects. Twenty-one fields are int and four are String (create_time, dbcode, id,
 * telephone_open). The accessor names keep the fields' underscore spelling, such as
 * getAllow_offline_send_card, so the bean property names derived from them keep the underscores
 * too. Nothing is shared between instances and no call order is required.
 */
package com.ralmetia.commmodule.bean;

public class DialTelResult {
    /**
     * Int fields start at 0 on a new instance until a setter runs, so a reader cannot tell an
     * unset value from an explicit 0.
     */
    private int allow_offline_send_card;
    private int app_self_auth;
    private int auth_num;
    /**
     * card_check_day and the other *_day fields are plain ints with no range limit, so negative or
     * very large values are stored exactly as given.
     */
    private int card_check_day;
    private int card_check_notice_app;
    private int card_check_notice_sms;
    private int card_check_remind;
    private int card_self_check;
    /**
     * String fields, unlike the int ones, start as null, and their getters return null until set.
     */
    private String create_time;
    private String dbcode;
    private int family_auth;
    private int force_user_info_fill;
    private String id;
    private int info_center_check;
    private int info_check_day;
    private int info_check_notice_app;
    private int info_check_notice_sms;
    private int info_check_remind;
    private int info_landlord_check;
    private int info_self_check;
    private int offline_send_card_day;
    private int send_card_mode_appanddevice;
    private int send_card_mode_center;
    private int send_card_mode_device;
    /**
     * telephone_open is a String while most other fields are int, so code reading it must handle
     * null, which an int getter never returns.
     */
    private String telephone_open;

    /**
     * Each getter returns the stored field directly; no value in this class is cached or derived
     * from another.
     */
    public int getAllow_offline_send_card() {
        return allow_offline_send_card;
    }

    /**
     * Each setter overwrites its field unconditionally, so calling it twice keeps only the last
     * value.
     */
    public void setAllow_offline_send_card(int allow_offline_send_card) {
        this.allow_offline_send_card = allow_offline_send_card;
    }

    public int getApp_self_auth() {
        return app_self_auth;
    }

    public void setApp_self_auth(int app_self_auth) {
        this.app_self_auth = app_self_auth;
    }

    public int getAuth_num() {
        return auth_num;
    }

    public void setAuth_num(int auth_num) {
        this.auth_num = auth_num;
    }

    public int getCard_check_day() {
        return card_check_day;
    }

    public void setCard_check_day(int card_check_day) {
        this.card_check_day = card_check_day;
    }

    public int getCard_check_notice_app() {
        return card_check_notice_app;
    }

    public void setCard_check_notice_app(int card_check_notice_app) {
        this.card_check_notice_app = card_check_notice_app;
    }

    public int getCard_check_notice_sms() {
        return card_check_notice_sms;
    }

    public void setCard_check_notice_sms(int card_check_notice_sms) {
        this.card_check_notice_sms = card_check_notice_sms;
    }

    public int getCard_check_remind() {
        return card_check_remind;
    }

    public void setCard_check_remind(int card_check_remind) {
        this.card_check_remind = card_check_remind;
    }

    public int getCard_self_check() {
        return card_self_check;
    }

    public void setCard_self_check(int card_self_check) {
        this.card_self_check = card_self_check;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * create_time is kept as a raw String with no parsing, so any text is accepted and no date
     * check happens here.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDbcode() {
        return dbcode;
    }

    public void setDbcode(String dbcode) {
        this.dbcode = dbcode;
    }

    public int getFamily_auth() {
        return family_auth;
    }

    public void setFamily_auth(int family_auth) {
        this.family_auth = family_auth;
    }

    public int getForce_user_info_fill() {
        return force_user_info_fill;
    }

    public void setForce_user_info_fill(int force_user_info_fill) {
        this.force_user_info_fill = force_user_info_fill;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInfo_center_check() {
        return info_center_check;
    }

    public void setInfo_center_check(int info_center_check) {
        this.info_center_check = info_center_check;
    }

    public int getInfo_check_day() {
        return info_check_day;
    }

    public void setInfo_check_day(int info_check_day) {
        this.info_check_day = info_check_day;
    }

    public int getInfo_check_notice_app() {
        return info_check_notice_app;
    }

    public void setInfo_check_notice_app(int info_check_notice_app) {
        this.info_check_notice_app = info_check_notice_app;
    }

    public int getInfo_check_notice_sms() {
        return info_check_notice_sms;
    }

    public void setInfo_check_notice_sms(int info_check_notice_sms) {
        this.info_check_notice_sms = info_check_notice_sms;
    }

    public int getInfo_check_remind() {
        return info_check_remind;
    }

    public void setInfo_check_remind(int info_check_remind) {
        this.info_check_remind = info_check_remind;
    }

    public int getInfo_landlord_check() {
        return info_landlord_check;
    }

    public void setInfo_landlord_check(int info_landlord_check) {
        this.info_landlord_check = info_landlord_check;
    }

    public int getInfo_self_check() {
        return info_self_check;
    }

    public void setInfo_self_check(int info_self_check) {
        this.info_self_check = info_self_check;
    }

    public int getOffline_send_card_day() {
        return offline_send_card_day;
    }

    public void setOffline_send_card_day(int offline_send_card_day) {
        this.offline_send_card_day = offline_send_card_day;
    }

    public int getSend_card_mode_appanddevice() {
        return send_card_mode_appanddevice;
    }

    public void setSend_card_mode_appanddevice(int send_card_mode_appanddevice) {
        this.send_card_mode_appanddevice = send_card_mode_appanddevice;
    }

    public int getSend_card_mode_center() {
        return send_card_mode_center;
    }

    public void setSend_card_mode_center(int send_card_mode_center) {
        this.send_card_mode_center = send_card_mode_center;
    }

    public int getSend_card_mode_device() {
        return send_card_mode_device;
    }

    public void setSend_card_mode_device(int send_card_mode_device) {
        this.send_card_mode_device = send_card_mode_device;
    }

    public String getTelephone_open() {
        return telephone_open;
    }

    /**
     * Last accessor pair; a new field needs both a getter and a setter in the same underscore
     * style to match the rest of the class.
     */
    public void setTelephone_open(String telephone_open) {
        this.telephone_open = telephone_open;
    }
}
