/*
 * Carries a login response as a token string plus one UserBean describing the signed-in user. Both
 * levels are plain holders: each private field has a getter and setter that store and return the
 * given value unchanged, with no parsing, defaults or validation. Unlike KeyDetail and
 * PayInfoBean, neither class here implements Serializable. Neither one overrides toString, equals
 * or hashCode, so instances compare by identity and print as class name plus hash code.
 */
package com.ralmetia.commmodule.bean;

/**
 * A fresh instance has a null token and a null user until the setters run, so callers of getUser
 * must expect null.
 */
public class LoginInfoResult {

    /**
     * Kept exactly as given; this class never checks, trims or expires it.
     */
    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested class, so it can be built on its own and then attached with setUser; the outer
     * object keeps the very reference it receives.
     */
    public static class UserBean {

        private String id;
        /**
         * Fields typed Object accept a value of any type. Code reading them through the getters
         * gets back an Object and must check or cast it, and a wrong cast fails with
         * ClassCastException at that call site, not here.
         */
        private Object disable;
        private String name;
        private String phone;
        private Object photo;
        /**
         * sex is an int, so an unset value reads as 0 and can't be told apart from an explicit 0.
         * The same holds for user_type, ringing, is_registed_app and marriage.
         */
        private int sex;
        private String nation;
        private Object brith;
        private Object another_name;
        private Object card_type;
        private Object card_no;
        private Object card_number;
        /**
         * check_in_date, begin_time, end_time and create_time are plain Strings. Nothing here
         * parses them, so their format is whatever the setter was given.
         */
        private String check_in_date;
        private String head_image;
        private Object region;
        private String begin_time;
        private String end_time;
        private String create_time;
        private int user_type;
        /**
         * These three are typed Object here, while DeviceUnitBean in KeyDetail types fields of the
         * same names as String. Values cannot move from here to there without a cast or
         * conversion.
         */
        private Object clientuserId;
        private Object clientnumber;
        private Object clientpwd;
        private int ringing;
        private Object focus_tag;
        private String calltransfer;
        private Object focus_tagName;
        /**
         * rest_start and rest_end are unparsed Strings as well, so any ordering check between them
         * is left to callers.
         */
        private String rest_start;
        private String rest_end;
        private Object user_details;
        private Object user_has_house;
        private int is_registed_app;
        private String fingerprint;
        private Object status;
        private Object check_card_status;
        private Object check_status;
        private String password;
        private Object house_id;
        private String face;
        private Object villageName;
        private int marriage;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getDisable() {
            return disable;
        }

        public void setDisable(Object disable) {
            this.disable = disable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public Object getBrith() {
            return brith;
        }

        public void setBrith(Object brith) {
            this.brith = brith;
        }

        public Object getAnother_name() {
            return another_name;
        }

        public void setAnother_name(Object another_name) {
            this.another_name = another_name;
        }

        public Object getCard_type() {
            return card_type;
        }

        public void setCard_type(Object card_type) {
            this.card_type = card_type;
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

        public String getCheck_in_date() {
            return check_in_date;
        }

        public void setCheck_in_date(String check_in_date) {
            this.check_in_date = check_in_date;
        }

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public Object getRegion() {
            return region;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public Object getClientuserId() {
            return clientuserId;
        }

        public void setClientuserId(Object clientuserId) {
            this.clientuserId = clientuserId;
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

        public int getRinging() {
            return ringing;
        }

        public void setRinging(int ringing) {
            this.ringing = ringing;
        }

        public Object getFocus_tag() {
            return focus_tag;
        }

        public void setFocus_tag(Object focus_tag) {
            this.focus_tag = focus_tag;
        }

        public String getCalltransfer() {
            return calltransfer;
        }

        public void setCalltransfer(String calltransfer) {
            this.calltransfer = calltransfer;
        }

        public Object getFocus_tagName() {
            return focus_tagName;
        }

        public void setFocus_tagName(Object focus_tagName) {
            this.focus_tagName = focus_tagName;
        }

        public String getRest_start() {
            return rest_start;
        }

        public void setRest_start(String rest_start) {
            this.rest_start = rest_start;
        }

        public String getRest_end() {
            return rest_end;
        }

        public void setRest_end(String rest_end) {
            this.rest_end = rest_end;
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

        /**
         * Returns the raw int; there is no boolean view of it here, so callers decide what each
         * value means.
         */
        public int getIs_registed_app() {
            return is_registed_app;
        }

        public void setIs_registed_app(int is_registed_app) {
            this.is_registed_app = is_registed_app;
        }

        public String getFingerprint() {
            return fingerprint;
        }

        public void setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getCheck_card_status() {
            return check_card_status;
        }

        public void setCheck_card_status(Object check_card_status) {
            this.check_card_status = check_card_status;
        }

        public Object getCheck_status() {
            return check_status;
        }

        public void setCheck_status(Object check_status) {
            this.check_status = check_status;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public Object getHouse_id() {
            return house_id;
        }

        public void setHouse_id(Object house_id) {
            this.house_id = house_id;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public Object getVillageName() {
            return villageName;
        }

        public void setVillageName(Object villageName) {
            this.villageName = villageName;
        }

        public int getMarriage() {
            return marriage;
        }

        public void setMarriage(int marriage) {
            this.marriage = marriage;
        }

        /**
         * address is a String in this class but an Object in KeyDetail.DeviceUnitBean, so copying
         * one into the other needs a conversion.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
