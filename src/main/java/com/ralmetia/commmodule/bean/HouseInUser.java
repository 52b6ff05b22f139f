/*
 * Holds one record of about forty loosely typed values, each reachable only through a matching
 * getter and setter pair, and renders them all through toString. Most fields are declared as
 * Object, so callers may store any type and must cast or inspect what they read back; a handful
 * are String and two are int. No method reads or changes another field, so the pairs can be called
 * in any order and the object keeps no state beyond its own fields. No validation, copying or
 * conversion happens anywhere, so each getter returns exactly the reference its setter last
 * received.
 */
package com.ralmetia.commmodule.bean;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every Object and
 * String field null and both int fields 0 until setters are called.
 */
public class HouseInUser {
    /**
     * Declared as Object rather than a concrete type, so anything assigned here is kept as is; a
     * caller reading it back gets the same runtime type that was stored, or null if nothing was.
     */
    private Object address;
    private Object another_name;
    /**
     * begin_time and end_time are separate Object fields with no check tying them together, so
     * either can be set, left null or hold a value of a different type than the other.
     */
    private Object begin_time;
    private Object brith;
    private Object calltransfer;
    private Object card_no;
    private Object card_number;
    private Object card_type;
    private Object check_card_status;
    private Object check_in_date;
    private Object check_status;
    private Object clientnumber;
    private Object clientpwd;
    private Object clientuserId;
    /**
     * One of the few fields typed String; toString wraps these in single quotes, unlike the Object
     * and int fields.
     */
    private String create_time;
    /**
     * Stored as String, not boolean; nothing here interprets the value, so any text, an empty
     * string or null is kept unchanged.
     */
    private String disable;
    private Object end_time;
    private Object face;
    private Object fingerprint;
    private Object focus_tag;
    private Object focus_tagName;
    private String head_image;
    /**
     * Typed Object while id below is a String; no code in this class links or compares the two.
     */
    private Object house_id;
    private String id;
    /**
     * A primitive int, so it can never be null; an instance whose setter was never called reports
     * 0, which reads the same as an explicit 0.
     */
    private int is_registed_app;
    private Object marriage;
    private String name;
    private Object nation;
    private Object password;
    private String phone;
    private Object photo;
    private Object region;
    private Object rest_end;
    private Object rest_start;
    private Object ringing;
    private Object sex;
    private Object status;
    private Object user_details;
    private Object user_has_house;
    /**
     * Also a primitive int defaulting to 0; nothing limits the accepted range, so any int
     * including negatives is stored as given.
     */
    private int user_type;
    private Object villageName;
    /**
     * door_card_no and door_card_id are declared after villageName, and toString prints them last
     * in that same order, so the printed order follows declaration order.
     */
    private String door_card_no;
    private String door_card_id;

    public Object getAddress() {
        return address;
    }

    /**
     * Each setter assigns the argument directly, accepting null and overwriting any previous value
     * without a check; the getter above returns that same reference.
     */
    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getAnother_name() {
        return another_name;
    }

    public void setAnother_name(Object another_name) {
        this.another_name = another_name;
    }

    public Object getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(Object begin_time) {
        this.begin_time = begin_time;
    }

    public Object getBrith() {
        return brith;
    }

    public void setBrith(Object brith) {
        this.brith = brith;
    }

    public Object getCalltransfer() {
        return calltransfer;
    }

    public void setCalltransfer(Object calltransfer) {
        this.calltransfer = calltransfer;
    }

    public Object getCard_no() {
        return card_no;
    }

    public void setCard_no(Object card_no) {
        this.card_no = card_no;
    }

    public Object getCard_number() {
        return card_number;
    }

    public void setCard_number(Object card_number) {
        this.card_number = card_number;
    }

    public Object getCard_type() {
        return card_type;
    }

    public void setCard_type(Object card_type) {
        this.card_type = card_type;
    }

    public Object getCheck_card_status() {
        return check_card_status;
    }

    public void setCheck_card_status(Object check_card_status) {
        this.check_card_status = check_card_status;
    }

    public Object getCheck_in_date() {
        return check_in_date;
    }

    public void setCheck_in_date(Object check_in_date) {
        this.check_in_date = check_in_date;
    }

    public Object getCheck_status() {
        return check_status;
    }

    public void setCheck_status(Object check_status) {
        this.check_status = check_status;
    }

    public Object getClientnumber() {
        return clientnumber;
    }

    public void setClientnumber(Object clientnumber) {
        this.clientnumber = clientnumber;
    }

    public Object getClientpwd() {
        return clientpwd;
    }

    public void setClientpwd(Object clientpwd) {
        this.clientpwd = clientpwd;
    }

    public Object getClientuserId() {
        return clientuserId;
    }

    public void setClientuserId(Object clientuserId) {
        this.clientuserId = clientuserId;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDisable() {
        return disable;
    }

    public void setDisable(String disable) {
        this.disable = disable;
    }

    public Object getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Object end_time) {
        this.end_time = end_time;
    }

    public Object getFace() {
        return face;
    }

    public void setFace(Object face) {
        this.face = face;
    }

    public Object getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(Object fingerprint) {
        this.fingerprint = fingerprint;
    }

    public Object getFocus_tag() {
        return focus_tag;
    }

    public void setFocus_tag(Object focus_tag) {
        this.focus_tag = focus_tag;
    }

    public Object getFocus_tagName() {
        return focus_tagName;
    }

    public void setFocus_tagName(Object focus_tagName) {
        this.focus_tagName = focus_tagName;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    /**
     * Because the field is an Object, a number stored here stays a boxed number and text stays a
     * String, so callers comparing values must know which type was stored.
     */
    public Object getHouse_id() {
        return house_id;
    }

    public void setHouse_id(Object house_id) {
        this.house_id = house_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored int, or 0 for an instance on which setIs_registed_app was never called.
     */
    public int getIs_registed_app() {
        return is_registed_app;
    }

    public void setIs_registed_app(int is_registed_app) {
        this.is_registed_app = is_registed_app;
    }

    public Object getMarriage() {
        return marriage;
    }

    public void setMarriage(Object marriage) {
        this.marriage = marriage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getNation() {
        return nation;
    }

    public void setNation(Object nation) {
        this.nation = nation;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Object getPhoto() {
        return photo;
    }

    public void setPhoto(Object photo) {
        this.photo = photo;
    }

    public Object getRegion() {
        return region;
    }

    public void setRegion(Object region) {
        this.region = region;
    }

    public Object getRest_end() {
        return rest_end;
    }

    public void setRest_end(Object rest_end) {
        this.rest_end = rest_end;
    }

    public Object getRest_start() {
        return rest_start;
    }

    public void setRest_start(Object rest_start) {
        this.rest_start = rest_start;
    }

    public Object getRinging() {
        return ringing;
    }

    public void setRinging(Object ringing) {
        this.ringing = ringing;
    }

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getUser_details() {
        return user_details;
    }

    public void setUser_details(Object user_details) {
        this.user_details = user_details;
    }

    public Object getUser_has_house() {
        return user_has_house;
    }

    public void setUser_has_house(Object user_has_house) {
        this.user_has_house = user_has_house;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public Object getVillageName() {
        return villageName;
    }

    public void setVillageName(Object villageName) {
        this.villageName = villageName;
    }

    public String getDoor_card_no() {
        return door_card_no;
    }

    public void setDoor_card_no(String door_card_no) {
        this.door_card_no = door_card_no;
    }

    public String getDoor_card_id() {
        return door_card_id;
    }

    public void setDoor_card_id(String door_card_id) {
        this.door_card_id = door_card_id;
    }

    /**
     * Builds a single-line summary listing every field in declaration order, each as name=value
     * separated by a comma and space, enclosed in HouseInUser{ and }.
     */
    @Override
    public String toString() {
        // String fields are surrounded by single quotes while Object and int fields are not, and
        // Java string concatenation turns null into the text null; for example, name set to A and
        // address never set give name='A' and address=null, while an unset name gives name='null'.
        return "HouseInUser{" +
                "address=" + address +
                ", another_name=" + another_name +
                ", begin_time=" + begin_time +
                ", brith=" + brith +
                ", calltransfer=" + calltransfer +
                ", card_no=" + card_no +
                ", card_number=" + card_number +
                ", card_type=" + card_type +
                ", check_card_status=" + check_card_status +
                ", check_in_date=" + check_in_date +
                ", check_status=" + check_status +
                ", clientnumber=" + clientnumber +
                ", clientpwd=" + clientpwd +
                ", clientuserId=" + clientuserId +
                ", create_time='" + create_time + '\'' +
                ", disable='" + disable + '\'' +
                ", end_time=" + end_time +
                ", face=" + face +
                ", fingerprint=" + fingerprint +
                ", focus_tag=" + focus_tag +
                ", focus_tagName=" + focus_tagName +
                ", head_image='" + head_image + '\'' +
                ", house_id=" + house_id +
                ", id='" + id + '\'' +
                ", is_registed_app=" + is_registed_app +
                ", marriage=" + marriage +
                ", name='" + name + '\'' +
                ", nation=" + nation +
                ", password=" + password +
                ", phone='" + phone + '\'' +
                ", photo=" + photo +
                ", region=" + region +
                ", rest_end=" + rest_end +
                ", rest_start=" + rest_start +
                ", ringing=" + ringing +
                ", sex=" + sex +
                ", status=" + status +
                ", user_details=" + user_details +
                ", user_has_house=" + user_has_house +
                ", user_type=" + user_type +
                ", villageName=" + villageName +
                ", door_card_no='" + door_card_no + '\'' +
                ", door_card_id='" + door_card_id + '\'' +
                '}';
    }
}
