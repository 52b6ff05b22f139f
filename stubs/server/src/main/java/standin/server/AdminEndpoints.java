// The stand-in for the estate management server, written for this project: door admin: estates, buildings, units, houses, residents, registration and audit.
package standin.server;

import standin.server.ManageServer.Reply;
import standin.server.ManageServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * Endpoints of this group. Residents of a house are the user_houses rows (user_id, house_id,
 * type 1 owner / 2 family / 3 tenant, check_status "0" pending, "1" approved, "3" rejected, as
 * the audit screen sends them). Uploaded files are kept by Store.saveFile.
 */
final class AdminEndpoints {

    private AdminEndpoints() {
    }

    static void install(ManageServer s) {
        s.store().addSeed("/standin/server/seed-admin.json");
        s.register("selectbuildingListByVillageId", true, AdminEndpoints::buildings);
        s.register("selectunitListByBuildingId", true, AdminEndpoints::units);
        s.register("selecthouseListByUnitId", true, AdminEndpoints::houses);
        s.register("selectHouseListByUnit_id", true, AdminEndpoints::houses);
        s.register("selectuserListByHouseId", true, AdminEndpoints::houseUsers);
        s.register("selecthouseListByUnitIdhouse_id", true, AdminEndpoints::otherHouses);
        s.register("selectUserallApp", true, AdminEndpoints::houseUserDetails);
        s.register("addHouse_User_all", true, AdminEndpoints::addHouseUser);
        s.register("user_has_houseList", true, AdminEndpoints::auditList);
        s.register("user_has_housexinxi", true, AdminEndpoints::houseProves);
        s.register("user_has_houseexaminefangdong", true, AdminEndpoints::checkState);
        s.register("user_has_houseexamine", true, AdminEndpoints::audit);
        s.register("changeUser_has_house", true, AdminEndpoints::changeHouse);
        s.register("rentAgainUser_has_house", true, AdminEndpoints::rentAgain);
        s.register("salesUser_has_house", true, AdminEndpoints::sell);
        s.register("improveuserinfo", true, AdminEndpoints::improveUserInfo);
        s.register("improveuserinfostatus", true, AdminEndpoints::improveUserInfoStatus);
    }

    /** village_id -> the estate's buildings. */
    static Reply buildings(Request req) {
        return Reply.ok(copies(req.store().where("buildings", "village_id", req.text("village_id"))));
    }

    /** building_id -> the building's units. */
    static Reply units(Request req) {
        return Reply.ok(copies(req.store().where("units", "building_id", req.text("building_id"))));
    }

    /** unit_id -> the unit's houses, by house number. */
    static Reply houses(Request req) {
        List<Map<String, Object>> houses = copies(req.store().where("houses", "unit_id", req.text("unit_id")));
        houses.sort((a, b) -> String.valueOf(str(a, "house_no")).compareTo(String.valueOf(str(b, "house_no"))));
        return Reply.ok(houses);
    }

    /** house_id -> its residents as HouseInUser: the user without password, with the link's state. */
    static Reply houseUsers(Request req) {
        Store store = req.store();
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> link : store.where("user_houses", "house_id", req.text("house_id"))) {
            Map<String, Object> user = store.byId("users", str(link, "user_id"));
            if (user == null) {
                continue;
            }
            Map<String, Object> m = Store.copy(user, "password");
            m.put("house_id", link.get("house_id"));
            m.put("user_type", Store.num(link, "type"));
            m.put("check_status", link.get("check_status"));
            m.put("end_time", link.get("end_date"));
            users.add(m);
        }
        return Reply.ok(users);
    }

    /** unit_id, house_id -> the unit's other houses (those a resident may move to). */
    static Reply otherHouses(Request req) {
        List<Map<String, Object>> houses = new ArrayList<>();
        for (Map<String, Object> h : req.store().where("houses", "unit_id", req.text("unit_id"))) {
            if (!str(h, "id").equals(req.text("house_id"))) {
                houses.add(Store.copy(h));
            }
        }
        return Reply.ok(houses);
    }

    /** houseId, userId -> List&lt;HouseInUserDetail&gt;: the house with the resident's link. */
    static Reply houseUserDetails(Request req) {
        Map<String, Object> link = link(req.store(), req.text("userId"), req.text("houseId"));
        if (link == null) {
            return Reply.fail("该住户不在此房屋");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(houseWithLink(req.store(), link));
        return Reply.ok(list);
    }

    /** Keeps the file part's upload (Store.saveFile) and returns the name it is kept under. */
    static String storeFile(Request req, String part) {
        ManageServer.Upload upload = req.files().get(part);
        return req.store().saveFile(upload.fileName, upload.bytes);
    }

    /**
     * houseId, name, phone, card_no, sex, nation, brith, address, type, start_date, end_date,
     * files file (ID card) and file_take (holding it) -> the person (found by phone, or a new
     * user) linked to the house, pending audit.
     */
    static Reply addHouseUser(Request req) {
        Store store = req.store();
        Map<String, Object> house = store.byId("houses", req.text("houseId"));
        if (house == null) {
            return Reply.fail("房屋不存在");
        }
        for (String field : new String[]{"name", "phone", "card_no"}) {
            if (req.text(field).isEmpty()) {
                return Reply.fail("资料不完整: " + field);
            }
        }
        if (req.files().get("file") == null || req.files().get("file_take") == null) {
            return Reply.fail("请上传身份证照片");
        }
        Map<String, Object> user = store.userByPhone(req.text("phone"));
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("phone", req.text("phone"));
            user.put("password", "");
            user.put("user_type", 1);
            user.put("is_registed_app", 0);
            user.put("disable", 0);
            user.put("create_time", Store.now());
            store.insert("users", "usr", user);
        }
        if (link(store, str(user, "id"), str(house, "id")) != null) {
            return Reply.fail("该住户已在此房屋");
        }
        user.put("name", req.text("name"));
        user.put("card_no", req.text("card_no"));
        user.put("card_type", req.text("card_type"));
        user.put("sex", "1".equals(req.text("sex")) ? 1 : 0);
        user.put("nation", req.text("nation"));
        user.put("brith", req.text("brith"));
        user.put("address", req.text("address"));
        user.put("photo", storeFile(req, "file"));
        user.put("photo_take", storeFile(req, "file_take"));
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("user_id", user.get("id"));
        link.put("house_id", house.get("id"));
        link.put("village_id", house.get("village_id"));
        link.put("dbcode", house.get("dbcode"));
        link.put("type", req.text("type").isEmpty() ? "3" : req.text("type"));
        link.put("check_status", "0");
        link.put("is_check_in", 0);
        link.put("start_date", req.text("start_date"));
        link.put("end_date", req.text("end_date"));
        link.put("create_time", Store.now());
        store.insert("user_houses", "uh", link);
        if (store.userVillage(str(user, "id"), str(house, "village_id")) == null) {
            Map<String, Object> uv = new LinkedHashMap<>();
            uv.put("user_all_id", user.get("id"));
            uv.put("village_all_id", house.get("village_id"));
            uv.put("user_type", num(link, "type"));
            uv.put("status", 1);
            uv.put("check_status", 0);
            uv.put("check_card_status", 0);
            uv.put("check_in_date", req.text("start_date"));
            uv.put("create_time", Store.now());
            store.insert("user_villages", "uv", uv);
        }
        return Reply.ok("提交成功，等待审核", null, 0);
    }

    /**
     * check_status, dbcode -> List&lt;UserHasHouse&gt; of the estate that the session's user may
     * audit (all for its manager, a landlord's own houses' otherwise): "0" the pending links,
     * otherwise the audited ones (approved or rejected).
     */
    static Reply auditList(Request req) {
        Store store = req.store();
        boolean pending = "0".equals(req.text("check_status"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> link : store.where("user_houses", "dbcode", req.text("dbcode"))) {
            Map<String, Object> house = store.byId("houses", str(link, "house_id"));
            if (pending != (num(link, "check_status") == 0) || house == null || !mayAudit(req, house)
                    || Store.same(link.get("user_id"), req.userId())) {
                continue;
            }
            Map<String, Object> user = store.byId("users", str(link, "user_id"));
            Map<String, Object> unit = store.byId("units", str(house, "unit_id"));
            Map<String, Object> building = unit == null ? null : store.byId("buildings", str(unit, "building_id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", link.get("user_id"));
            m.put("user_name", user == null ? null : user.get("name"));
            m.put("house_id", link.get("house_id"));
            m.put("housName", house.get("house_no"));
            m.put("unitName", unit == null ? null : unit.get("name"));
            m.put("buildingName", building == null ? null : building.get("name"));
            m.put("dbcode", link.get("dbcode"));
            m.put("check_status", num(link, "check_status"));
            m.put("type", num(link, "type"));
            m.put("start_date", link.get("start_date"));
            m.put("end_date", link.get("end_date"));
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** user_id, house_id -> List&lt;HouseProve&gt;: the house with the applicant's link and details. */
    static Reply houseProves(Request req) {
        Map<String, Object> link = link(req.store(), req.text("user_id"), req.text("house_id"));
        if (link == null) {
            return Reply.fail("申请不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(houseWithLink(req.store(), link));
        return Reply.ok(list);
    }

    /**
     * village_id -> whether the session's user may audit there: 0 when the user manages the
     * estate (user_type 0) or owns a house in it, 1 otherwise.
     */
    static Reply checkState(Request req) {
        Store store = req.store();
        Map<String, Object> uv = store.userVillage(req.userId(), req.text("village_id"));
        if (uv != null && num(uv, "user_type") == 0) {
            return Reply.ok(0, 1);
        }
        for (Map<String, Object> link : store.where("user_houses", "user_id", req.userId())) {
            if (req.text("village_id").equals(str(link, "village_id")) && num(link, "type") == 1
                    && num(link, "check_status") == 1) {
                return Reply.ok(0, 1);
            }
        }
        return Reply.ok(1, 1);
    }

    /** Whether the session's user may audit the residents of this house. */
    static boolean mayAudit(Request req, Map<String, Object> house) {
        Store store = req.store();
        Map<String, Object> uv = store.userVillage(req.userId(), str(house, "village_id"));
        if (uv != null && num(uv, "user_type") == 0) {
            return true;
        }
        Map<String, Object> own = link(store, req.userId(), str(house, "id"));
        return own != null && num(own, "type") == 1 && num(own, "check_status") == 1;
    }

    /**
     * user_id, house_id, check_status ("1" approve, "3" reject) -> the pending link takes that
     * state; an approved resident's estate link is approved too, and they get the keys of the
     * house's doors for the link's period.
     */
    static Reply audit(Request req) {
        Store store = req.store();
        Map<String, Object> link = link(store, req.text("user_id"), req.text("house_id"));
        if (link == null) {
            return Reply.fail("申请不存在");
        }
        Map<String, Object> house = store.byId("houses", str(link, "house_id"));
        if (!mayAudit(req, house)) {
            return Reply.fail("无审核权限");
        }
        String to = req.text("check_status");
        if (!"1".equals(to) && !"3".equals(to)) {
            return Reply.fail("审核状态错误");
        }
        if (num(link, "check_status") != 0) {
            return Reply.fail("该申请已审核");
        }
        link.put("check_status", to);
        link.put("update_time", Store.now());
        if ("1".equals(to)) {
            link.put("is_check_in", 1);
            Map<String, Object> uv = store.userVillage(str(link, "user_id"), str(house, "village_id"));
            if (uv != null) {
                uv.put("check_status", 1);
            }
            store.giveHouseKeys(str(link, "user_id"), str(house, "id"), str(link, "start_date"), str(link, "end_date"));
            return Reply.ok("审核通过", null, 0);
        }
        return Reply.ok("已驳回", null, 0);
    }

    /** house_id, new_house_id, user_id -> the resident's link moves to the new house (same state). */
    static Reply changeHouse(Request req) {
        Store store = req.store();
        Map<String, Object> link = link(store, req.text("user_id"), req.text("house_id"));
        Map<String, Object> to = store.byId("houses", req.text("new_house_id"));
        if (link == null || to == null) {
            return Reply.fail(link == null ? "住户不在此房屋" : "房屋不存在");
        }
        if (link(store, req.text("user_id"), str(to, "id")) != null) {
            return Reply.fail("该住户已在此房屋");
        }
        link.put("house_id", to.get("id"));
        link.put("village_id", to.get("village_id"));
        link.put("dbcode", to.get("dbcode"));
        link.put("update_time", Store.now());
        return Reply.ok("换房成功", null, 0);
    }

    /** house_id, user_id, end_date -> the resident's stay ends then. */
    static Reply rentAgain(Request req) {
        Map<String, Object> link = link(req.store(), req.text("user_id"), req.text("house_id"));
        if (link == null) {
            return Reply.fail("住户不在此房屋");
        }
        if (req.text("end_date").isEmpty() || Store.isPast(req.text("end_date"))) {
            return Reply.fail("结束日期须晚于今天");
        }
        link.put("end_date", req.text("end_date"));
        link.put("update_time", Store.now());
        return Reply.ok("续租成功", null, 0);
    }

    /** house_id, user_id -> the resident leaves the house (sold / moved out). */
    static Reply sell(Request req) {
        Map<String, Object> link = link(req.store(), req.text("user_id"), req.text("house_id"));
        if (link == null) {
            return Reply.fail("住户不在此房屋");
        }
        req.store().table("user_houses").remove(link);
        return Reply.ok("操作成功", null, 0);
    }

    /** The fields of PerfectUserInfo's form, kept per user in the table "user_details". */
    static final String[] DETAILS = {"address_type", "marrige_info", "culture_leve", "job_info", "home_type",
            "hometown_area", "stay_for", "relationship_fudong", "emergency_contact_name", "emergency_contact_num",
            "height", "polity_lever", "industry", "get_home_type", "positional_titles"};

    /** user_all_id and the form's fields -> the session user's details stored. */
    static Reply improveUserInfo(Request req) {
        String userId = req.text("user_all_id").isEmpty() ? req.userId() : req.text("user_all_id");
        if (!userId.equals(req.userId())) {
            return Reply.fail("只能完善本人资料");
        }
        Map<String, Object> details = req.store().first("user_details", "user_all_id", userId);
        if (details == null) {
            details = new LinkedHashMap<>();
            details.put("user_all_id", userId);
            req.store().insert("user_details", "ud", details);
        }
        for (String field : DETAILS) {
            if (req.param(field) != null) {
                details.put(field, req.text(field));
            }
        }
        details.put("update_time", Store.now());
        return Reply.ok("提交成功", "1", 1);
    }

    /** -> "1" when the session's user still has to complete the details, "0" when done. */
    static Reply improveUserInfoStatus(Request req) {
        return Reply.ok(req.store().first("user_details", "user_all_id", req.userId()) == null ? "1" : "0", 1);
    }

    /** The user's link to the house (user_houses row), or null. */
    static Map<String, Object> link(Store store, String userId, String houseId) {
        for (Map<String, Object> row : store.where("user_houses", "user_id", userId)) {
            if (Store.same(row.get("house_id"), houseId)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The house of a link with the link's fields (HouseProve / HouseInUserDetail): id = house id,
     * user_id, type, check_status, dates, unit with building, user_all, village_all.
     */
    static Map<String, Object> houseWithLink(Store store, Map<String, Object> link) {
        Map<String, Object> house = store.byId("houses", str(link, "house_id"));
        Map<String, Object> m = Store.copy(house);
        m.put("user_id", link.get("user_id"));
        m.put("type", num(link, "type"));
        m.put("check_status", num(link, "check_status"));
        m.put("is_check_in", num(link, "is_check_in"));
        m.put("start_date", link.get("start_date"));
        m.put("end_date", link.get("end_date"));
        m.put("unit", AccountEndpoints.unitWithBuilding(store, str(house, "unit_id")));
        Map<String, Object> user = store.byId("users", str(link, "user_id"));
        m.put("user_all", user == null ? null : Store.copy(user, "password"));
        Map<String, Object> village = store.byId("villages", str(house, "village_id"));
        m.put("village_all", village == null ? null : Store.copy(village));
        return m;
    }

    static List<Map<String, Object>> copies(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(Store.copy(row));
        }
        return out;
    }
}
