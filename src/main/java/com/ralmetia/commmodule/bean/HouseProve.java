/*
 * Holds one record as a tree of plain mutable objects: HouseProve sits at the root and nests
 * AreaTreeBean, UnitBean (which itself nests BuildingBean), UserAllBean and VillageAllBean. Every
 * getter returns its field unchanged and every setter assigns its argument unchanged, so no step
 * validates, converts, copies or defaults anything. A caller fills an instance through the setters
 * or through the no-argument constructor the compiler supplies, then reads the same values back.
 * Several parents carry both a nested object and a separate id string for it, and nothing here
 * keeps the pair consistent. Times and dates stay as text, and many loosely shaped values are
 * typed Object.
 */
package com.ralmetia.commmodule.bean;

/**
 * No constructor is declared, so only the implicit no-argument one exists; a new instance has
 * every int at 0 and every reference field at null until its setter runs.
 */
public class HouseProve {

    /**
     * Nested area object; it stays null until setArea_tree is called, so callers walking into it
     * must check for null first.
     */
    private AreaTreeBean area_tree;
    /**
     * Primitive int, so a value that was never set reads back as 0 and cannot be told apart from
     * an explicit 0; any int is accepted.
     */
    private int check_status;
    /**
     * Timestamp kept as raw text with no parsing or format check; comparing two of these compares
     * strings, not instants.
     */
    private String create_time;
    private String dbcode;
    /**
     * Plain int with no range check; negative values are stored as given.
     */
    private int door;
    /**
     * Kept as text like start_date; nothing checks that it falls after start_date, or that either
     * one is a well-formed date.
     */
    private String end_date;
    private String house_addr;
    private String house_no;
    private String house_no_full;
    /**
     * Typed Object, so it may hold a String, a number, a map or null; readers must test the
     * runtime type before casting.
     */
    private Object house_owner_id;
    private String id;
    /**
     * An int, not a boolean, so any int can be stored here and the class gives no meaning to
     * values other than what callers decide.
     */
    private int is_check_in;
    /**
     * Count held as int with no lower bound; setMember_num(-1) is stored unchanged.
     */
    private int member_num;
    private String start_date;
    private int status;
    private int type;
    /**
     * Kept beside unit_id with no link between them: setting unit does not update unit_id and the
     * reverse also holds, so the two can disagree.
     */
    private UnitBean unit;
    private String unit_id;
    private String update_time;
    /**
     * Paired with user_id in the same loose way as unit and unit_id; either one can be set while
     * the other stays null.
     */
    private UserAllBean user_all;
    private String user_id;
    /**
     * Paired with village_id; nothing checks that village_all's own id matches village_id.
     */
    private VillageAllBean village_all;
    private String village_id;

    /**
     * Returns the stored reference itself, so changes made through the returned AreaTreeBean show
     * up in this HouseProve as well.
     */
    public AreaTreeBean getArea_tree() {
        return area_tree;
    }

    /**
     * Stores the caller's reference without copying; null is accepted and clears the nested area.
     */
    public void setArea_tree(AreaTreeBean area_tree) {
        this.area_tree = area_tree;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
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

    /**
     * Result is Object; a cast such as (String) getHouse_owner_id() throws ClassCastException when
     * a different type was stored.
     */
    public Object getHouse_owner_id() {
        return house_owner_id;
    }

    /**
     * Accepts any object, including null, with no type check.
     */
    public void setHouse_owner_id(Object house_owner_id) {
        this.house_owner_id = house_owner_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw int; a caller that treats 0 as false and anything else as true must apply
     * that rule itself.
     */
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * May return null when no unit was set; a chain like getUnit().getBuilding().getName() needs a
     * null check at each of its levels.
     */
    public UnitBean getUnit() {
        return unit;
    }

    /**
     * Replaces the nested unit wholesale; unit_id is not updated to match.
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

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public UserAllBean getUser_all() {
        return user_all;
    }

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
     * Area node nested in HouseProve; like the other nested types it is static, so it can be
     * created on its own without an enclosing HouseProve.
     */
    public static class AreaTreeBean {

        private String administrator_id;
        private String area_no;
        private String area_no_full;
        private String create_time;
        /**
         * Held as long, so values above 2147483647 (for example a 13-digit number) fit without
         * overflow; it reads 0 when never set.
         */
        private long current_time_millis;
        private String id;
        private String name;
        /**
         * Kept as one string; no method here splits it into parts or resolves it into other area
         * objects.
         */
        private String parents;
        private String parents_full_name;
        private int type;
        /**
         * Typed Object while create_time is a String, so the two times cannot be compared without
         * first checking and converting update_time.
         */
        private Object update_time;
        /**
         * Plain id string; this class holds no VillageAllBean reference to match it against.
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

        /**
         * Returns the primitive long as is; 0 means either an unset field or an explicit 0.
         */
        public long getCurrent_time_millis() {
            return current_time_millis;
        }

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

        /**
         * Accepts any object, so the stored type depends entirely on the caller.
         */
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
     * Unit node nested in HouseProve; it carries its own BuildingBean plus several Object-typed
     * members whose shape this class leaves open.
     */
    public static class UnitBean {

        /**
         * Paired with building_id below; setting either one leaves the other as it was.
         */
        private BuildingBean building;
        private String building_id;
        private String create_time;
        private String dbcode;
        /**
         * Typed Object; a caller expecting a list must check the runtime type before casting.
         */
        private Object device_units;
        private Object floors;
        /**
         * Object rather than boolean, so null, Boolean or any other value can be stored, and
         * readers must handle each case.
         */
        private Object has_elevator;
        /**
         * Both house and houses are Object with no relation enforced between them; either, both or
         * neither may be set.
         */
        private Object house;
        private Object houses;
        private String id;
        private String name;
        private String unit_no;
        private String unit_no_full;
        private Object update_time;

        /**
         * Returns the nested BuildingBean reference directly, or null if none was set.
         */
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

        public Object getHas_elevator() {
            return has_elevator;
        }

        public void setHas_elevator(Object has_elevator) {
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

        /**
         * Returns the stored text as is; it is independent of unit_no_full, which is set
         * separately.
         */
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
         * Building node nested inside UnitBean, so code outside names it
         * HouseProve.UnitBean.BuildingBean.
         */
        public static class BuildingBean {

            private String building_no;
            private String building_no_full;
            private String create_time;
            private String dbcode;
            private String id;
            private String name;
            /**
             * unit_number is an int count while units is an Object; nothing keeps the count equal
             * to the size of whatever units holds.
             */
            private int unit_number;
            private Object units;
            private Object update_time;
            /**
             * Typed Object rather than VillageAllBean, so a HouseProve.VillageAllBean can be read
             * back from here only after an instanceof check and a cast.
             */
            private Object village_all;
            /**
             * Independent of the village_all field above; either can be set while the other stays
             * null.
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

            /**
             * Returns 0 both when unset and when set to 0.
             */
            public int getUnit_number() {
                return unit_number;
            }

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

            /**
             * Returns the raw Object; it is not the same field as HouseProve.getVillage_all, which
             * is typed VillageAllBean.
             */
            public Object getVillage_all() {
                return village_all;
            }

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
     * Person record nested in HouseProve; most of its members are Object, so this class leaves
     * their types to whoever fills them.
     */
    public static class UserAllBean {

        private String address;
        private Object another_name;
        private Object begin_time;
        /**
         * Field and accessors use this spelling as it stands; renaming it changes getBrith and
         * setBrith as well.
         */
        private String brith;
        private Object calltransfer;
        /**
         * card_no is a String and card_number an Object; they are separate fields with no link
         * kept between them.
         */
        private String card_no;
        private Object card_number;
        private String card_type;
        private Object check_card_status;
        private Object check_in_date;
        /**
         * Typed Object here, while HouseProve.check_status is an int; the two are different fields
         * and are not kept in step.
         */
        private Object check_status;
        private Object clientnumber;
        private Object clientpwd;
        private Object clientuserId;
        private String create_time;
        private Object disable;
        private Object end_time;
        private Object face;
        private Object fingerprint;
        private Object focus_tag;
        private Object focus_tagName;
        private Object head_image;
        /**
         * Object-typed id; HouseProve holds its own id String, and nothing ties the two together.
         */
        private Object house_id;
        private String id;
        /**
         * int with default 0; any int can be stored, and no boolean meaning is enforced.
         */
        private int is_registed_app;
        private Object marriage;
        private String name;
        private String nation;
        /**
         * Stored as whatever object the caller passes, with no transformation in this class.
         */
        private Object password;
        private String phone;
        private String photo;
        private Object region;
        private Object rest_end;
        private Object rest_start;
        /**
         * ringing and sex are both plain ints with no range check, each 0 until set.
         */
        private int ringing;
        private int sex;
        /**
         * Object-typed, unlike HouseProve.status, which is an int; reading it needs a type check.
         */
        private Object status;
        private Object user_details;
        private Object user_has_house;
        private Object user_type;
        /**
         * Named in camelCase while most fields use underscores; its accessors follow the same
         * spelling, as getVillageName.
         */
        private Object villageName;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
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

        public String getBrith() {
            return brith;
        }

        public void setBrith(String brith) {
            this.brith = brith;
        }

        public Object getCalltransfer() {
            return calltransfer;
        }

        public void setCalltransfer(Object calltransfer) {
            this.calltransfer = calltransfer;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public Object getCard_number() {
            return card_number;
        }

        public void setCard_number(Object card_number) {
            this.card_number = card_number;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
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

        public Object getDisable() {
            return disable;
        }

        public void setDisable(Object disable) {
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

        public Object getHead_image() {
            return head_image;
        }

        public void setHead_image(Object head_image) {
            this.head_image = head_image;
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

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        /**
         * Returns the stored object unchanged, or null if never set.
         */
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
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

        public int getRinging() {
            return ringing;
        }

        public void setRinging(int ringing) {
            this.ringing = ringing;
        }

        /**
         * Raw int; the class attaches no meaning to particular values.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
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

        public Object getUser_type() {
            return user_type;
        }

        public void setUser_type(Object user_type) {
            this.user_type = user_type;
        }

        public Object getVillageName() {
            return villageName;
        }

        public void setVillageName(Object villageName) {
            this.villageName = villageName;
        }
    }

    /**
     * Village record nested in HouseProve, mixing Strings, two doubles and many Object members.
     */
    public static class VillageAllBean {

        /**
         * Primitive double reading 0.0 when never set, so an unset value looks the same as an
         * explicit 0.0; longitude behaves the same way.
         */
        private double altitude;
        private Object app_ad;
        private Object areaName;
        private String area_no;
        private String area_no_full;
        /**
         * Object-typed like house_num and parking_num; a caller summing these must check each
         * runtime type first.
         */
        private Object building_num;
        private String county;
        private String create_time;
        /**
         * database_code and database_id are two separate strings; neither is derived from the
         * other.
         */
        private String database_code;
        private String database_id;
        private Object description;
        private Object door_card;
        private Object house_num;
        private String id;
        private String location;
        private double longitude;
        private Object messagecount;
        private String name;
        private Object parking_num;
        private String property_name;
        private String property_phone;
        private Object update_time;
        /**
         * Object-typed id with no link to any UserAllBean instance.
         */
        private Object user_all_id;
        private Object user_has_device_unit;
        private Object user_message;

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

        public Object getBuilding_num() {
            return building_num;
        }

        public void setBuilding_num(Object building_num) {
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

        public Object getHouse_num() {
            return house_num;
        }

        public void setHouse_num(Object house_num) {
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

        /**
         * Returns the primitive double; no range check was applied when it was set.
         */
        public double getLongitude() {
            return longitude;
        }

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

        /**
         * Returns the raw Object; a Number check is needed before reading it as a count.
         */
        public Object getParking_num() {
            return parking_num;
        }

        public void setParking_num(Object parking_num) {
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

        /**
         * Stores the reference as given; a later change to that object shows through
         * getUser_message.
         */
        public void setUser_message(Object user_message) {
            this.user_message = user_message;
        }
    }
}
