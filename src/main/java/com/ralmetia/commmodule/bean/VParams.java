/*
 * Holds one settings record of twenty-five fields, each reached through a getter and setter that
 * store and return the value unchanged. Twenty-two of the fields are typed Object, so the class
 * accepts any value type for them and leaves type checks and casts to callers. dbcode and id are
 * Strings, and force_user_info_fill is the only int. toString writes all fields in declaration
 * order, so it is the one method that shows the whole record at once.
 */
package com.ralmetia.commmodule.bean;

public class VParams {


    /**
     * Each Object flag keeps the exact type it was given: Boolean.TRUE, Integer 1 and String "1"
     * are all accepted, and none equals another, so a caller testing a flag must know which type
     * was stored.
     */
    private Object allow_offline_send_card;
    private Object app_self_auth;
    /**
     * auth_num is an Object too, so arithmetic on it needs an instanceof check and a cast such as
     * ((Number) value).intValue(); if a String is stored there, that cast throws
     * ClassCastException.
     */
    private Object auth_num;
    /**
     * The card_check_* fields and the info_check_* fields below share the same suffixes (day,
     * notice_app, notice_sms, remind), and all of them are typed Object.
     */
    private Object card_check_day;
    private Object card_check_notice_app;
    private Object card_check_notice_sms;
    private Object card_check_remind;
    private Object card_self_check;
    /**
     * create_time is an Object here, so it is not forced into any date or string form.
     */
    private Object create_time;
    private String dbcode;
    private Object family_auth;
    /**
     * The only primitive field: it defaults to 0 when never set, while the Object fields default
     * to null.
     */
    private int force_user_info_fill;
    /**
     * id and dbcode are the only String fields, so they are the only values toString wraps in
     * quotes.
     */
    private String id;
    private Object info_center_check;
    private Object info_check_day;
    private Object info_check_notice_app;
    private Object info_check_notice_sms;
    private Object info_check_remind;
    private Object info_landlord_check;
    private Object info_self_check;
    private Object offline_send_card_day;
    /**
     * The three send_card_mode_* values are stored independently; nothing here stops more than one
     * from being set at once.
     */
    private Object send_card_mode_appanddevice;
    private Object send_card_mode_center;
    private Object send_card_mode_device;
    /**
     * telephone_open is untyped like the other flags and prints unquoted in toString.
     */
    private Object telephone_open;

    /**
     * Getters return the stored reference as is, so a mutable object placed in any Object field
     * can be changed through the returned reference.
     */
    public Object getAllow_offline_send_card() {
        return allow_offline_send_card;
    }

    public void setAllow_offline_send_card(Object allow_offline_send_card) {
        this.allow_offline_send_card = allow_offline_send_card;
    }

    public Object getApp_self_auth() {
        return app_self_auth;
    }

    public void setApp_self_auth(Object app_self_auth) {
        this.app_self_auth = app_self_auth;
    }

    public Object getAuth_num() {
        return auth_num;
    }

    public void setAuth_num(Object auth_num) {
        this.auth_num = auth_num;
    }

    public Object getCard_check_day() {
        return card_check_day;
    }

    public void setCard_check_day(Object card_check_day) {
        this.card_check_day = card_check_day;
    }

    public Object getCard_check_notice_app() {
        return card_check_notice_app;
    }

    public void setCard_check_notice_app(Object card_check_notice_app) {
        this.card_check_notice_app = card_check_notice_app;
    }

    public Object getCard_check_notice_sms() {
        return card_check_notice_sms;
    }

    public void setCard_check_notice_sms(Object card_check_notice_sms) {
        this.card_check_notice_sms = card_check_notice_sms;
    }

    public Object getCard_check_remind() {
        return card_check_remind;
    }

    public void setCard_check_remind(Object card_check_remind) {
        this.card_check_remind = card_check_remind;
    }

    public Object getCard_self_check() {
        return card_self_check;
    }

    public void setCard_self_check(Object card_self_check) {
        this.card_self_check = card_self_check;
    }

    public Object getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Object create_time) {
        this.create_time = create_time;
    }

    public String getDbcode() {
        return dbcode;
    }

    public void setDbcode(String dbcode) {
        this.dbcode = dbcode;
    }

    public Object getFamily_auth() {
        return family_auth;
    }

    public void setFamily_auth(Object family_auth) {
        this.family_auth = family_auth;
    }

    public int getForce_user_info_fill() {
        return force_user_info_fill;
    }

    /**
     * Any int is accepted, including negatives; no range is checked.
     */
    public void setForce_user_info_fill(int force_user_info_fill) {
        this.force_user_info_fill = force_user_info_fill;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getInfo_center_check() {
        return info_center_check;
    }

    public void setInfo_center_check(Object info_center_check) {
        this.info_center_check = info_center_check;
    }

    public Object getInfo_check_day() {
        return info_check_day;
    }

    public void setInfo_check_day(Object info_check_day) {
        this.info_check_day = info_check_day;
    }

    public Object getInfo_check_notice_app() {
        return info_check_notice_app;
    }

    public void setInfo_check_notice_app(Object info_check_notice_app) {
        this.info_check_notice_app = info_check_notice_app;
    }

    public Object getInfo_check_notice_sms() {
        return info_check_notice_sms;
    }

    public void setInfo_check_notice_sms(Object info_check_notice_sms) {
        this.info_check_notice_sms = info_check_notice_sms;
    }

    public Object getInfo_check_remind() {
        return info_check_remind;
    }

    public void setInfo_check_remind(Object info_check_remind) {
        this.info_check_remind = info_check_remind;
    }

    public Object getInfo_landlord_check() {
        return info_landlord_check;
    }

    public void setInfo_landlord_check(Object info_landlord_check) {
        this.info_landlord_check = info_landlord_check;
    }

    public Object getInfo_self_check() {
        return info_self_check;
    }

    public void setInfo_self_check(Object info_self_check) {
        this.info_self_check = info_self_check;
    }

    public Object getOffline_send_card_day() {
        return offline_send_card_day;
    }

    public void setOffline_send_card_day(Object offline_send_card_day) {
        this.offline_send_card_day = offline_send_card_day;
    }

    public Object getSend_card_mode_appanddevice() {
        return send_card_mode_appanddevice;
    }

    public void setSend_card_mode_appanddevice(Object send_card_mode_appanddevice) {
        this.send_card_mode_appanddevice = send_card_mode_appanddevice;
    }

    public Object getSend_card_mode_center() {
        return send_card_mode_center;
    }

    public void setSend_card_mode_center(Object send_card_mode_center) {
        this.send_card_mode_center = send_card_mode_center;
    }

    public Object getSend_card_mode_device() {
        return send_card_mode_device;
    }

    public void setSend_card_mode_device(Object send_card_mode_device) {
        this.send_card_mode_device = send_card_mode_device;
    }

    public Object getTelephone_open() {
        return telephone_open;
    }

    public void setTelephone_open(Object telephone_open) {
        this.telephone_open = telephone_open;
    }

    @Override
    public String toString() {
        // Unset Object fields print bare as null while unset Strings print quoted, so a fresh
        // instance shows auth_num=null, dbcode='null' and force_user_info_fill=0.
        return "VParams{" +
                "allow_offline_send_card=" + allow_offline_send_card +
                ", app_self_auth=" + app_self_auth +
                ", auth_num=" + auth_num +
                ", card_check_day=" + card_check_day +
                ", card_check_notice_app=" + card_check_notice_app +
                ", card_check_notice_sms=" + card_check_notice_sms +
                ", card_check_remind=" + card_check_remind +
                ", card_self_check=" + card_self_check +
                ", create_time=" + create_time +
                ", dbcode='" + dbcode + '\'' +
                ", family_auth=" + family_auth +
                ", force_user_info_fill=" + force_user_info_fill +
                ", id='" + id + '\'' +
                ", info_center_check=" + info_center_check +
                ", info_check_day=" + info_check_day +
                ", info_check_notice_app=" + info_check_notice_app +
                ", info_check_notice_sms=" + info_check_notice_sms +
                ", info_check_remind=" + info_check_remind +
                ", info_landlord_check=" + info_landlord_check +
                ", info_self_check=" + info_self_check +
                ", offline_send_card_day=" + offline_send_card_day +
                ", send_card_mode_appanddevice=" + send_card_mode_appanddevice +
                ", send_card_mode_center=" + send_card_mode_center +
                ", send_card_mode_device=" + send_card_mode_device +
                ", telephone_open=" + telephone_open +
                '}';
    }
}
