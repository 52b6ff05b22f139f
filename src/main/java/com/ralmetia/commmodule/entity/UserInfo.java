/*
 * Holds one mutable record built from a top-level `UserInfo` and four nested static bean types:
 * `AreaTreeBean`, `UnitBean` (which itself nests `BuildingBean`), `UserAllBean` and
 * `VillageAllBean`. There is no logic beyond field access: each getter returns its field as it
 * stands and each setter overwrites it, with no validation, conversion or copying. Nested beans
 * are held by reference, so a bean returned by a getter and then changed is changed inside the
 * record too. Several values appear twice, once as an id string and once inside a nested bean, and
 * nothing keeps the two in step.
 */
package com.ralmetia.commmodule.entity;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Every reference field
 * starts as null and every `int` field starts as 0 until a setter runs.
 */
public class UserInfo {
    /**
     * Null until `setArea_tree` is called. The getter hands back this same instance, so edits made
     * through it show up in this record.
     */
    private AreaTreeBean area_tree;
    /**
     * Declared as `Object`, so any value type can be stored. A caller must check the runtime type
     * before casting; a wrong cast throws `ClassCastException`.
     */
    private Object check_status;
    /**
     * Kept as the raw string passed in. Nothing here parses it or checks its format, and ordering
     * or comparing it is left to the caller.
     */
    private String create_time;
    private String dbcode;
    /**
     * A primitive `int`, so a record whose setter was never called reads 0. A stored 0 cannot be
     * told apart from an unset value.
     */
    private int door;
    private String end_date;
    private String house_addr;
    private String house_no;
    private String house_no_full;
    private String house_owner_id;
    private String id;
    /**
     * An `int` rather than a `boolean`, so any integer is accepted. Nothing limits it to
     * particular values.
     */
    private int is_check_in;
    /**
     * Not derived from any other field or nested bean. It holds only what the last `setMember_num`
     * call passed.
     */
    private int member_num;
    private String start_date;
    /**
     * Primitive here, while `UserAllBean` keeps its own `status` as `Object`. The two are separate
     * and not synchronized.
     */
    private int status;
    /**
     * Declared as `Object`, while `AreaTreeBean` keeps its `type` as `int`. Assigning one never
     * affects the other.
     */
    private Object type;
    /**
     * Independent of `unit_id` below. Setting this bean does not update that string, and setting
     * the string does not change the bean's own id.
     */
    private UnitBean unit;
    private String unit_id;
    /**
     * Declared as `Object` even though `create_time` is a `String`. Code that reads both must
     * handle the two types differently.
     */
    private Object update_time;
    /**
     * Stored separately from `user_id`. Nothing checks that this bean's `getId()` matches that
     * string.
     */
    private UserAllBean user_all;
    private String user_id;
    /**
     * Held alongside `village_id`, and the two can disagree. The setters change only their own
     * field.
     */
    private VillageAllBean village_all;
    private String village_id;

    public AreaTreeBean getArea_tree() {
        return area_tree;
    }

    public void setArea_tree(AreaTreeBean area_tree) {
        this.area_tree = area_tree;
    }

    public Object getCheck_status() {
        return check_status;
    }

    public void setCheck_status(Object check_status) {
        this.check_status = check_status;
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

    public int getDoor() {
        return door;
    }

    public void setDoor(int door) {
        this.door = door;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getHouse_addr() {
        return house_addr;
    }

    public void setHouse_addr(String house_addr) {
        this.house_addr = house_addr;
    }

    public String getHouse_no() {
        return house_no;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    public String getHouse_no_full() {
        return house_no_full;
    }

    public void setHouse_no_full(String house_no_full) {
        this.house_no_full = house_no_full;
    }

    public String getHouse_owner_id() {
        return house_owner_id;
    }

    public void setHouse_owner_id(String house_owner_id) {
        this.house_owner_id = house_owner_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_check_in() {
        return is_check_in;
    }

    public void setIs_check_in(int is_check_in) {
        this.is_check_in = is_check_in;
    }

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public UnitBean getUnit() {
        return unit;
    }

    /**
     * Replaces only the reference. Any code still holding the previous `UnitBean` keeps using it,
     * and `unit_id` is left untouched.
     */
    public void setUnit(UnitBean unit) {
        this.unit = unit;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public Object getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }

    public UserAllBean getUser_all() {
        return user_all;
    }

    /**
     * A null argument is accepted and simply clears the field. Later calls such as
     * `getUser_all().getName()` then throw `NullPointerException`.
     */
    public void setUser_all(UserAllBean user_all) {
        this.user_all = user_all;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public VillageAllBean getVillage_all() {
        return village_all;
    }

    public void setVillage_all(VillageAllBean village_all) {
        this.village_all = village_all;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    /**
     * Static nested, so it can be created as `new UserInfo.AreaTreeBean()` without an outer
     * instance. It keeps no link back to the `UserInfo` that holds it.
     */
    public static class AreaTreeBean {
        private String administrator_id;
        private String area_no;
        private String area_no_full;
        private String create_time;
        /**
         * A `long`, so values beyond the `int` range are stored without truncation. It is not
         * computed here; it holds whatever the setter received, or 0 if the setter never ran.
         */
        private long current_time_millis;
        private String id;
        private String name;
        /**
         * A plain string, with no structure enforced on it. It is not linked to
         * `parents_full_name`, and either can be set without the other.
         */
        private String parents;
        private String parents_full_name;
        /**
         * Primitive `int` that defaults to 0. It is unrelated to the outer record's `Object`-typed
         * `type`.
         */
        private int type;
        private Object update_time;
        /**
         * Only a string. It is not checked against `VillageAllBean.getId()` or the outer
         * `village_id`.
         */
        private String village_all_id;

        public String getAdministrator_id() {
            return administrator_id;
        }

        public void setAdministrator_id(String administrator_id) {
            this.administrator_id = administrator_id;
        }

        public String getArea_no() {
            return area_no;
        }

        public void setArea_no(String area_no) {
            this.area_no = area_no;
        }

        public String getArea_no_full() {
            return area_no_full;
        }

        public void setArea_no_full(String area_no_full) {
            this.area_no_full = area_no_full;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public long getCurrent_time_millis() {
            return current_time_millis;
        }

        /**
         * Stores the given `long` exactly as passed, including negative values.
         */
        public void setCurrent_time_millis(long current_time_millis) {
            this.current_time_millis = current_time_millis;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParents() {
            return parents;
        }

        public void setParents(String parents) {
            this.parents = parents;
        }

        public String getParents_full_name() {
            return parents_full_name;
        }

        public void setParents_full_name(String parents_full_name) {
            this.parents_full_name = parents_full_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public String getVillage_all_id() {
            return village_all_id;
        }

        public void setVillage_all_id(String village_all_id) {
            this.village_all_id = village_all_id;
        }
    }

    /**
     * Static nested, with no declared constructor, so Java gives it a public no-argument one. It
     * can be built and filled apart from any `UserInfo`.
     */
    public static class UnitBean {
        /**
         * Nested bean held by reference next to the separate `building_id` string. Changing one
         * leaves the other as it was.
         */
        private BuildingBean building;
        private String building_id;
        private String create_time;
        private String dbcode;
        /**
         * This field and `floors`, `house` and `houses` are all plain `Object`. Any value can go
         * in, and a reader must inspect the runtime type before using it.
         */
        private Object device_units;
        private Object floors;
        /**
         * An `int`, not a `boolean`, so values other than 0 and 1 are stored unchanged.
         */
        private int has_elevator;
        private Object house;
        private Object houses;
        private String id;
        private String name;
        /**
         * This field and `unit_no_full` are independent strings. Setting one does not rebuild or
         * check the other.
         */
        private String unit_no;
        private String unit_no_full;
        private Object update_time;

        public BuildingBean getBuilding() {
            return building;
        }

        public void setBuilding(BuildingBean building) {
            this.building = building;
        }

        public String getBuilding_id() {
            return building_id;
        }

        public void setBuilding_id(String building_id) {
            this.building_id = building_id;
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

        public Object getDevice_units() {
            return device_units;
        }

        public void setDevice_units(Object device_units) {
            this.device_units = device_units;
        }

        public Object getFloors() {
            return floors;
        }

        public void setFloors(Object floors) {
            this.floors = floors;
        }

        public int getHas_elevator() {
            return has_elevator;
        }

        /**
         * Accepts any `int` without a range check.
         */
        public void setHas_elevator(int has_elevator) {
            this.has_elevator = has_elevator;
        }

        public Object getHouse() {
            return house;
        }

        public void setHouse(Object house) {
            this.house = house;
        }

        public Object getHouses() {
            return houses;
        }

        /**
         * Stores the reference as given, so a collection or other mutable object passed in stays
         * shared with the caller.
         */
        public void setHouses(Object houses) {
            this.houses = houses;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit_no() {
            return unit_no;
        }

        public void setUnit_no(String unit_no) {
            this.unit_no = unit_no;
        }

        public String getUnit_no_full() {
            return unit_no_full;
        }

        public void setUnit_no_full(String unit_no_full) {
            this.unit_no_full = unit_no_full;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        /**
         * Static nested inside `UnitBean`, so it is referenced as `UserInfo.UnitBean.BuildingBean`
         * and can be created on its own.
         */
        public static class BuildingBean {
            private String building_no;
            private String building_no_full;
            private String create_time;
            private String dbcode;
            private String id;
            private String name;
            /**
             * An `int` count that nothing ties to `units`. For example, storing 3 here while
             * `units` holds a different number of entries, or is null, is allowed.
             */
            private int unit_number;
            private Object units;
            private Object update_time;
            /**
             * Typed `Object`, not `VillageAllBean`. A caller that expects that bean must cast it
             * and handle a `ClassCastException` or a null.
             */
            private Object village_all;
            /**
             * Separate from the outer record's `village_id` and from `village_all` above. No
             * setter keeps them equal.
             */
            private String village_id;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getUnit_number() {
                return unit_number;
            }

            /**
             * Stores any `int`, including negatives, with no check against the contents of
             * `units`.
             */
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

            /**
             * Any object can be stored, including a `UserInfo.VillageAllBean` or an unrelated
             * type. The getter returns it uncast.
             */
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
    }

    /**
     * Static nested, with a public no-argument constructor supplied by Java. Its `String` fields
     * start null, its `int` fields start at 0, and its `Object` fields start null.
     */
    public static class UserAllBean {
        /**
         * A primitive `int`, so 0 is the value when the setter was never called.
         */
        private int ringing;
        private Object state;
        private Object villageName;
        private Object region;
        private String another_name;
        /**
         * This field, `sex` and `marriage` are plain `int`s with no validation. Any integer is
         * stored as given, and an unset field reads 0.
         */
        private int user_type;
        private int sex;
        private int marriage;
        private String nation;
        /**
         * Declared as `Object`. Its content and format are whatever the setter received, and the
         * caller must check the type before use.
         */
        private Object brith;
        private String address;
        private String card_no;
        /**
         * `Object` here, while the outer record's house-related ids are `String`s. No link is kept
         * between them.
         */
        private Object house_id;
        /**
         * Separate from the outer `user_id`. The two can hold different values because each setter
         * writes only its own field.
         */
        private String id;
        private Object calltransfer;
        private Object card_number;
        private Object disable;
        private Object face;
        private Object rest_end;
        private Object rest_start;
        private Object user_details;
        /**
         * A `String`, while `end_time` and `begin_time` are `Object`. Time-related fields in this
         * bean do not share one type.
         */
        private String create_time;
        private Object clientnumber;
        private Object clientpwd;
        private Object clientuserId;
        private String card_type;
        private Object check_status;
        /**
         * `Object` here, in contrast to the outer `int` status. A reader cannot assume a number is
         * stored.
         */
        private Object status;
        private String head_image;
        private String phone;
        private Object end_time;
        private Object fingerprint;
        private Object begin_time;
        private Object check_card_status;
        private String check_in_date;
        /**
         * Stored exactly as the setter received it. The getter returns that same string with no
         * transformation.
         */
        private String password;
        /**
         * An `int`, so any value is accepted. It is 0 when never set.
         */
        private int is_registed_app;
        private Object photo;
        private Object focus_tagName;
        /**
         * Independent of `another_name`. Either may be null while the other is set.
         */
        private String name;
        private Object focus_tag;

        public int getRinging() {
            return ringing;
        }

        public void setRinging(int ringing) {
            this.ringing = ringing;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getVillageName() {
            return villageName;
        }

        public void setVillageName(Object villageName) {
            this.villageName = villageName;
        }

        public Object getRegion() {
            return region;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        public String getAnother_name() {
            return another_name;
        }

        public void setAnother_name(String another_name) {
            this.another_name = another_name;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getMarriage() {
            return marriage;
        }

        public void setMarriage(int marriage) {
            this.marriage = marriage;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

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

        public Object getCalltransfer() {
            return calltransfer;
        }

        public void setCalltransfer(Object calltransfer) {
            this.calltransfer = calltransfer;
        }

        public Object getCard_number() {
            return card_number;
        }

        public void setCard_number(Object card_number) {
            this.card_number = card_number;
        }

        public Object getDisable() {
            return disable;
        }

        public void setDisable(Object disable) {
            this.disable = disable;
        }

        public Object getFace() {
            return face;
        }

        public void setFace(Object face) {
            this.face = face;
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

        public Object getUser_details() {
            return user_details;
        }

        public void setUser_details(Object user_details) {
            this.user_details = user_details;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public Object getCheck_status() {
            return check_status;
        }

        public void setCheck_status(Object check_status) {
            this.check_status = check_status;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Stores the string as given, with no format or length check. An empty string and null are
         * both accepted.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Object end_time) {
            this.end_time = end_time;
        }

        public Object getFingerprint() {
            return fingerprint;
        }

        public void setFingerprint(Object fingerprint) {
            this.fingerprint = fingerprint;
        }

        public Object getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(Object begin_time) {
            this.begin_time = begin_time;
        }

        public Object getCheck_card_status() {
            return check_card_status;
        }

        public void setCheck_card_status(Object check_card_status) {
            this.check_card_status = check_card_status;
        }

        public String getCheck_in_date() {
            return check_in_date;
        }

        public void setCheck_in_date(String check_in_date) {
            this.check_in_date = check_in_date;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getIs_registed_app() {
            return is_registed_app;
        }

        public void setIs_registed_app(int is_registed_app) {
            this.is_registed_app = is_registed_app;
        }

        public Object getPhoto() {
            return photo;
        }

        public void setPhoto(Object photo) {
            this.photo = photo;
        }

        public Object getFocus_tagName() {
            return focus_tagName;
        }

        public void setFocus_tagName(Object focus_tagName) {
            this.focus_tagName = focus_tagName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getFocus_tag() {
            return focus_tag;
        }

        public void setFocus_tag(Object focus_tag) {
            this.focus_tag = focus_tag;
        }
    }

    /**
     * Static nested, with a Java-supplied no-argument constructor. Its `double` fields start at
     * 0.0 and its reference fields start null.
     */
    public static class VillageAllBean {
        /**
         * This field and `longitude` are `double`s with no range check. NaN and infinity are
         * stored as passed, and an unset value reads 0.0.
         */
        private double altitude;
        private Object app_ad;
        private Object areaName;
        private String area_no;
        private String area_no_full;
        /**
         * This field, `house_num` and `parking_num` are plain `int` counts. They are not derived
         * from or checked against any list.
         */
        private int building_num;
        private String county;
        private String create_time;
        /**
         * This field and `database_id` are independent strings. Neither is validated or derived
         * from the other.
         */
        private String database_code;
        private String database_id;
        private Object description;
        private Object door_card;
        private int house_num;
        private String id;
        /**
         * A free-form string that is not linked to the numeric `altitude` and `longitude`.
         * Updating one leaves the others unchanged.
         */
        private String location;
        private double longitude;
        private Object messagecount;
        private String name;
        private int parking_num;
        private String property_name;
        private String property_phone;
        private Object update_time;
        /**
         * Declared as `Object`, and not tied to `UserAllBean`'s `String` id or to the outer
         * `user_id`.
         */
        private Object user_all_id;
        private Object user_has_device_unit;
        private Object user_message;
        private Object village_parameter;

        public double getAltitude() {
            return altitude;
        }

        public void setAltitude(double altitude) {
            this.altitude = altitude;
        }

        public Object getApp_ad() {
            return app_ad;
        }

        public void setApp_ad(Object app_ad) {
            this.app_ad = app_ad;
        }

        public Object getAreaName() {
            return areaName;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public String getArea_no() {
            return area_no;
        }

        public void setArea_no(String area_no) {
            this.area_no = area_no;
        }

        public String getArea_no_full() {
            return area_no_full;
        }

        public void setArea_no_full(String area_no_full) {
            this.area_no_full = area_no_full;
        }

        public int getBuilding_num() {
            return building_num;
        }

        public void setBuilding_num(int building_num) {
            this.building_num = building_num;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDatabase_code() {
            return database_code;
        }

        public void setDatabase_code(String database_code) {
            this.database_code = database_code;
        }

        public String getDatabase_id() {
            return database_id;
        }

        public void setDatabase_id(String database_id) {
            this.database_id = database_id;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getDoor_card() {
            return door_card;
        }

        public void setDoor_card(Object door_card) {
            this.door_card = door_card;
        }

        public int getHouse_num() {
            return house_num;
        }

        public void setHouse_num(int house_num) {
            this.house_num = house_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * Stores any `double` unchanged. The caller is responsible for any range it needs.
         */
        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public Object getMessagecount() {
            return messagecount;
        }

        public void setMessagecount(Object messagecount) {
            this.messagecount = messagecount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getParking_num() {
            return parking_num;
        }

        /**
         * Accepts negative values and anything else an `int` can hold, with no comparison to other
         * counts.
         */
        public void setParking_num(int parking_num) {
            this.parking_num = parking_num;
        }

        public String getProperty_name() {
            return property_name;
        }

        public void setProperty_name(String property_name) {
            this.property_name = property_name;
        }

        public String getProperty_phone() {
            return property_phone;
        }

        public void setProperty_phone(String property_phone) {
            this.property_phone = property_phone;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public Object getUser_all_id() {
            return user_all_id;
        }

        public void setUser_all_id(Object user_all_id) {
            this.user_all_id = user_all_id;
        }

        public Object getUser_has_device_unit() {
            return user_has_device_unit;
        }

        public void setUser_has_device_unit(Object user_has_device_unit) {
            this.user_has_device_unit = user_has_device_unit;
        }

        public Object getUser_message() {
            return user_message;
        }

        public void setUser_message(Object user_message) {
            this.user_message = user_message;
        }

        public Object getVillage_parameter() {
            return village_parameter;
        }

        public void setVillage_parameter(Object village_parameter) {
            this.village_parameter = village_parameter;
        }
    }
}
