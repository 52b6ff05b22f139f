// The stand-in for the estate management server, written for this project: the account group
// (verify codes, register, login, password reset, session check, push token, user info, the
// user's standing in an estate, the user's estates).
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
 * Account endpoints. Field names in the replies are those of LoginInfoResult.UserBean,
 * UserInfo (and its nested beans) and VillageControl.
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void install(ManageServer s) {
        s.register("send_verify_code", false, AccountEndpoints::sendVerifyCode);
        s.register("AppUser_Register", false, AccountEndpoints::register);
        s.register("app_login", false, AccountEndpoints::login);
        s.register("res_password", false, AccountEndpoints::resetPassword);
        s.register("timeOutCheck", true, AccountEndpoints::timeOutCheck);
        s.register("update_device_token", true, AccountEndpoints::updateDeviceToken);
        s.register("userallApponeyouke", true, AccountEndpoints::userAll);
        s.register("userallAppone", true, AccountEndpoints::userInfoInVillage);
        s.register("getUser_all_has_village_all", true, AccountEndpoints::userVillageControl);
        s.register("userlistApp", true, AccountEndpoints::userEstates);
    }

    /** The estates the session's user belongs to, as Community beans. */
    static Reply userEstates(Request req) {
        List<Map<String, Object>> estates = new ArrayList<>();
        for (Map<String, Object> link : req.store().where("user_villages", "user_all_id", req.userId())) {
            Map<String, Object> estate = Store.copy(req.store().byId("villages", str(link, "village_all_id")));
            estate.put("user_all_id", req.userId());
            estates.add(estate);
        }
        return Reply.ok(estates, estates.size());
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("\\d{11}");
    }

    /** phone -> a new 6-digit code for it (sent by SMS on the real server; here printed and kept). */
    static Reply sendVerifyCode(Request req) {
        String phone = req.text("phone");
        if (!isPhone(phone)) {
            return Reply.fail("请输入11位手机号");
        }
        String code = req.store().issueVerifyCode(phone);
        System.out.println("[stand-in] verify code for " + phone + ": " + code);
        return Reply.ok("验证码已发送", null, 0);
    }

    /** The checks register and res_password share; null when all pass, else the failure. */
    private static Reply checkCodeAndPasswords(Request req, String phone) {
        String code = req.text("register_code");
        String one = req.text("password_one");
        String two = req.text("password_two");
        if (!isPhone(phone)) {
            return Reply.fail("请输入11位手机号");
        }
        if (one.isEmpty() || two.isEmpty()) {
            return Reply.fail("密码不能为空");
        }
        if (!one.equals(two)) {
            return Reply.fail("两次输入密码不一致");
        }
        if (code.isEmpty()) {
            return Reply.fail("验证码不能为空");
        }
        if (!req.store().useVerifyCode(phone, code)) {
            return Reply.fail("验证码错误");
        }
        return null;
    }

    /** phone, register_code, password_one, password_two -> a new resident user. */
    static Reply register(Request req) {
        Store store = req.store();
        String phone = req.text("phone");
        if (store.userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        Reply bad = checkCodeAndPasswords(req, phone);
        if (bad != null) {
            return bad;
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("phone", phone);
        user.put("password", req.text("password_one"));
        user.put("name", "");
        user.put("user_type", 1);
        user.put("sex", 0);
        user.put("nation", "");
        user.put("head_image", "");
        user.put("face", "");
        user.put("calltransfer", "0");
        user.put("ringing", 1);
        user.put("rest_start", "");
        user.put("rest_end", "");
        user.put("is_registed_app", 1);
        user.put("marriage", 0);
        user.put("disable", 0);
        user.put("create_time", Store.now());
        store.insert("users", "usr", user);
        return Reply.ok("注册成功", null, 0);
    }

    /** phone, password -> {token, user}; each login opens a new session. */
    static Reply login(Request req) {
        Store store = req.store();
        Map<String, Object> user = store.userByPhone(req.text("phone"));
        if (user == null || !req.text("password").equals(str(user, "password"))) {
            return Reply.fail("手机号或密码错误");
        }
        if (num(user, "disable") == 1) {
            return Reply.fail("账号已停用，请联系物业");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", store.openSession(str(user, "id")));
        result.put("user", publicUser(store, user));
        return Reply.ok("登录成功", result, 1);
    }

    /** phone, register_code, password_one, password_two -> the password changed. */
    static Reply resetPassword(Request req) {
        Store store = req.store();
        String phone = req.text("phone");
        Map<String, Object> user = store.userByPhone(phone);
        if (isPhone(phone) && user == null) {
            return Reply.fail("该手机号未注册");
        }
        Reply bad = checkCodeAndPasswords(req, phone);
        if (bad != null) {
            return bad;
        }
        user.put("password", req.text("password_one"));
        user.put("update_time", Store.now());
        return Reply.ok("密码修改成功", null, 0);
    }

    /**
     * deviceNo, villageID -> whether the session's user may still open that door: total 1 with
     * the session valid and a live key (user_devices row) for the device; total 0 with the reason
     * in data otherwise (no such device, another estate, or Store.openRefusal's reason).
     */
    static Reply timeOutCheck(Request req) {
        Store store = req.store();
        String deviceNo = req.text("deviceNo");
        String villageId = req.text("villageID");
        Map<String, Object> device = store.first("devices", "device_no", deviceNo);
        if (device == null) {
            return Reply.ok("设备不存在", 0);
        }
        if (!villageId.isEmpty() && !villageId.equals(str(device, "village_id"))) {
            return Reply.ok("设备不属于该小区", 0);
        }
        String refusal = store.openRefusal(req.userId(), device);
        return refusal == null ? Reply.ok("有开门权限", 1) : Reply.ok(refusal, 0);
    }

    /** token, platform -> stored as the push target of the session's user. */
    static Reply updateDeviceToken(Request req) {
        String token = req.text("token");
        if (token.isEmpty()) {
            return Reply.fail("token不能为空");
        }
        String platform = req.text("platform");
        req.store().saveDeviceToken(req.userId(), token, platform.isEmpty() ? "android" : platform);
        return Reply.ok(null, 0);
    }

    /** -> the session's user as UserInfo.UserAllBean. */
    static Reply userAll(Request req) {
        return Reply.ok(publicUser(req.store(), req.user()), 1);
    }

    /**
     * dbcode -> List&lt;UserInfo&gt;: one entry per house the session's user holds in that estate
     * (house fields, the link's type/check_status/dates, unit with building, user_all,
     * village_all); a user without a house there gets one entry with only the user and estate.
     */
    static Reply userInfoInVillage(Request req) {
        Store store = req.store();
        Map<String, Object> village = store.villageByDbcode(req.text("dbcode"));
        if (village == null) {
            return Reply.fail("小区不存在");
        }
        Map<String, Object> userAll = publicUser(store, req.user());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> link : store.where("user_houses", "user_id", req.userId())) {
            Map<String, Object> house = store.byId("houses", str(link, "house_id"));
            if (house == null || !str(village, "id").equals(str(house, "village_id"))) {
                continue;
            }
            Map<String, Object> info = Store.copy(house);
            info.put("check_status", link.get("check_status"));
            info.put("type", link.get("type"));
            info.put("start_date", link.get("start_date"));
            info.put("end_date", link.get("end_date"));
            info.put("is_check_in", num(link, "is_check_in"));
            info.put("user_id", req.userId());
            info.put("unit", unitWithBuilding(store, str(house, "unit_id")));
            info.put("user_all", userAll);
            info.put("village_all", Store.copy(village));
            list.add(info);
        }
        if (list.isEmpty()) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("dbcode", village.get("database_code"));
            info.put("village_id", village.get("id"));
            info.put("user_id", req.userId());
            info.put("user_all", userAll);
            info.put("village_all", Store.copy(village));
            list.add(info);
        }
        return Reply.ok(list);
    }

    /**
     * userId (default: the session's user), villageId -> VillageControl: the user's standing in
     * the estate; data null (total 0) when the user has no link to it.
     */
    static Reply userVillageControl(Request req) {
        Store store = req.store();
        String userId = req.text("userId").isEmpty() ? req.userId() : req.text("userId");
        Map<String, Object> village = store.byId("villages", req.text("villageId"));
        if (village == null) {
            return Reply.fail("小区不存在");
        }
        Map<String, Object> link = store.userVillage(userId, str(village, "id"));
        if (link == null) {
            return Reply.ok(null, 0);
        }
        Map<String, Object> control = new LinkedHashMap<>();
        control.put("check_card_status", num(link, "check_card_status"));
        control.put("check_in_date", link.get("check_in_date"));
        control.put("check_status", num(link, "check_status"));
        control.put("create_time", link.get("create_time"));
        control.put("status", num(link, "status"));
        control.put("user_all_id", userId);
        control.put("user_type", num(link, "user_type"));
        control.put("village_all_id", village.get("id"));
        control.put("village_name", village.get("name"));
        return Reply.ok(control, 1);
    }

    // ------------------------------------------------------------------ shared shapes

    /**
     * The user as LoginInfoResult.UserBean / UserInfo.UserAllBean: the record without its
     * password, plus villageName (the first estate the user is linked to).
     */
    static Map<String, Object> publicUser(Store store, Map<String, Object> user) {
        Map<String, Object> m = Store.copy(user, "password");
        List<Map<String, Object>> links = store.where("user_villages", "user_all_id", str(user, "id"));
        if (!links.isEmpty()) {
            Map<String, Object> village = store.byId("villages", str(links.get(0), "village_all_id"));
            m.put("villageName", village == null ? null : village.get("name"));
        }
        return m;
    }

    /** The unit record with its building nested under "building" (UserInfo.UnitBean). */
    static Map<String, Object> unitWithBuilding(Store store, String unitId) {
        Map<String, Object> unit = store.byId("units", unitId);
        if (unit == null) {
            return null;
        }
        Map<String, Object> m = Store.copy(unit);
        Map<String, Object> building = store.byId("buildings", str(unit, "building_id"));
        m.put("building", building == null ? null : Store.copy(building));
        return m;
    }
}
