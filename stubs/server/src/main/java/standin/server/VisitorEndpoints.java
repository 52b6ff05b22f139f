// The stand-in for the estate management server, written for this project: visitor invitations and records.
package standin.server;

import standin.server.ManageServer.Reply;
import standin.server.ManageServer.Request;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * Endpoints of this group. An invitation is a row of the table "visitors": who invited (user_id)
 * in which estate, the visitor's name, phone, plate, cause, followNum, remark, the visit date and
 * its time span, create_time (epoch milliseconds), invalid (1 once the inviter voided it) and
 * "passwords": one dynamic password per door chosen, each
 * {password, device_no, dbcode, door_name, limitCounts, usedCounts}. The state of every password
 * is computed when asked: "2" voided, "1" past the visit's end, "0" valid. The group's seed
 * (seed-visitor.json) gives usr1 eleven past invitations and one valid one.
 * <p>
 * get_visitor_info_list (visitors' cars in the car park, for agency charges) is the parking
 * group's.
 */
final class VisitorEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private VisitorEndpoints() {
    }

    static void install(ManageServer s) {
        s.store().addSeed("/standin/server/seed-visitor.json");
        s.register("add_vistor_info_and_pwd", true, VisitorEndpoints::invite);
        s.register("get_vistor_info_page", true, VisitorEndpoints::page);
        s.register("get_vistor_detail", true, VisitorEndpoints::detail);
        s.register("vistor_invalid", true, VisitorEndpoints::invalidate);
    }

    /**
     * village_id, dbcodes, device_nos (comma lists in matching order), name, phone, plate, cause,
     * followNum, remark, visit_date (yyyy-MM-dd), visit_time_begin, visit_time_end (HH:mm) -> a new
     * invitation with a password for each door, as DynamicCodeBean. Each door must be one the
     * inviter holds a live key for in that estate.
     */
    static Reply invite(Request req) {
        Store store = req.store();
        String villageId = req.text("village_id");
        if (store.userVillage(req.userId(), villageId) == null) {
            return Reply.fail("未入住该小区,无法邀请访客");
        }
        if (req.text("name").isEmpty()) {
            return Reply.fail("访客姓名不能为空");
        }
        if (!AccountEndpoints.isPhone(req.text("phone"))) {
            return Reply.fail("请输入11位访客手机号码");
        }
        String date = req.text("visit_date");
        String begin = req.text("visit_time_begin");
        String end = req.text("visit_time_end");
        if (time(date, begin) == null || time(date, end) == null) {
            return Reply.fail("来访时间格式错误");
        }
        if (!time(date, begin).before(time(date, end))) {
            return Reply.fail("起始时间须早于截止时间");
        }
        if (time(date, end).before(new Date())) {
            return Reply.fail("来访时间已过");
        }
        String[] deviceNos = req.text("device_nos").split(",");
        if (req.text("device_nos").isEmpty()) {
            return Reply.fail("请选择访客可开的门");
        }
        int followNum = num(params(req), "followNum");
        List<Map<String, Object>> passwords = new ArrayList<>();
        for (String deviceNo : deviceNos) {
            Map<String, Object> device = store.first("devices", "device_no", deviceNo.trim());
            if (device == null || !villageId.equals(str(device, "village_id"))) {
                return Reply.fail("设备不存在: " + deviceNo);
            }
            if (!holdsLiveKey(store, req.userId(), str(device, "id"))) {
                return Reply.fail(str(device, "door_name") + "没有开门权限");
            }
            Map<String, Object> pwd = new LinkedHashMap<>();
            pwd.put("password", newPassword(store));
            pwd.put("device_no", device.get("device_no"));
            pwd.put("dbcode", device.get("dbcode"));
            pwd.put("door_name", device.get("door_name"));
            // The visitor and each companion pass once.
            pwd.put("limitCounts", String.valueOf(followNum + 1));
            pwd.put("usedCounts", "0");
            passwords.add(pwd);
        }
        Map<String, Object> visitor = new LinkedHashMap<>();
        visitor.put("user_id", req.userId());
        visitor.put("village_id", villageId);
        visitor.put("name", req.text("name"));
        visitor.put("phone", req.text("phone"));
        visitor.put("plate", req.text("plate"));
        visitor.put("cause", req.text("cause"));
        visitor.put("followNum", followNum);
        visitor.put("remark", req.text("remark"));
        visitor.put("visit_date", date);
        visitor.put("visit_time_begin", begin);
        visitor.put("visit_time_end", end);
        visitor.put("create_time", System.currentTimeMillis());
        visitor.put("invalid", 0);
        visitor.put("passwords", passwords);
        store.insert("visitors", "", visitor);
        return Reply.ok("邀请成功", dynamicCode(visitor), 1);
    }

    /**
     * page_index (from 1), page_size, village_id, vistor_name -> that page of the session user's
     * invitations in the estate whose visitor's name contains vistor_name (all when empty), newest
     * first, as VisitorRecordBean (with the state of its first password); total = all matches.
     */
    static Reply page(Request req) {
        int index = Math.max(1, num(params(req), "page_index"));
        int size = num(params(req), "page_size");
        if (size <= 0) {
            size = 10;
        }
        String name = req.text("vistor_name");
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Map<String, Object> v : mine(req)) {
            if (str(v, "name").contains(name)) {
                matches.add(v);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (index - 1) * size; i < matches.size() && i < index * size; i++) {
            Map<String, Object> v = matches.get(i);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", v.get("id"));
            record.put("name", v.get("name"));
            record.put("phone", v.get("phone"));
            record.put("cause", v.get("cause"));
            record.put("createTime", String.valueOf(v.get("create_time")));
            record.put("vistorTime", v.get("visit_date"));
            record.put("status", status(v));
            page.add(record);
        }
        return Reply.ok(page, matches.size());
    }

    /** id -> one of the session user's invitations as DynamicCodeBean. */
    static Reply detail(Request req) {
        Map<String, Object> v = own(req);
        if (v == null) {
            return Reply.fail("访客记录不存在");
        }
        return Reply.ok(dynamicCode(v), 1);
    }

    /** id -> the invitation's passwords voided (only a valid pass can be voided). */
    static Reply invalidate(Request req) {
        Map<String, Object> v = own(req);
        if (v == null) {
            return Reply.fail("访客记录不存在");
        }
        String status = status(v);
        if ("2".equals(status)) {
            return Reply.fail("动态密码已作废");
        }
        if ("1".equals(status)) {
            return Reply.fail("动态密码已失效");
        }
        v.put("invalid", 1);
        v.put("update_time", Store.now());
        return Reply.ok("动态密码已作废", null, 0);
    }

    // ------------------------------------------------------------------ rules

    /** "2" voided, "1" the visit's end has passed, "0" valid. */
    static String status(Map<String, Object> visitor) {
        if (num(visitor, "invalid") == 1) {
            return "2";
        }
        Date end = time(str(visitor, "visit_date"), str(visitor, "visit_time_end"));
        return end == null || end.before(new Date()) ? "1" : "0";
    }

    /** The visitor as DynamicCodeBean, each password with its state. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> dynamicCode(Map<String, Object> v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.get("id"));
        m.put("name", v.get("name"));
        m.put("phone", v.get("phone"));
        m.put("plate", v.get("plate"));
        m.put("cause", v.get("cause"));
        m.put("followNum", String.valueOf(v.get("followNum")));
        m.put("vistorTime", v.get("visit_date"));
        m.put("visitTimeBegin", v.get("visit_time_begin"));
        m.put("visitTimeEnd", v.get("visit_time_end"));
        List<Map<String, Object>> list = new ArrayList<>();
        String status = status(v);
        for (Map<String, Object> p : (List<Map<String, Object>>) v.get("passwords")) {
            Map<String, Object> pwd = Store.copy(p);
            pwd.put("status", status);
            list.add(pwd);
        }
        m.put("dynamicPasswordQrList", list);
        return m;
    }

    /**
     * The session user's invitations, newest first: those in the estate village_id names, or all of
     * them when it names no estate (the app sends its user's id there, App.getVillageId).
     */
    private static List<Map<String, Object>> mine(Request req) {
        String villageId = req.text("village_id");
        boolean estate = req.store().byId("villages", villageId) != null;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> v : req.store().where("visitors", "user_id", req.userId())) {
            if (!estate || villageId.equals(str(v, "village_id"))) {
                list.add(v);
            }
        }
        list.sort(Comparator.comparingLong((Map<String, Object> v) -> Long.parseLong(str(v, "create_time"))).reversed());
        return list;
    }

    /** The invitation named by id if the session user made it, else null. */
    private static Map<String, Object> own(Request req) {
        Map<String, Object> v = req.store().byId("visitors", req.text("id"));
        return v != null && req.userId().equals(str(v, "user_id")) ? v : null;
    }

    private static boolean holdsLiveKey(Store store, String userId, String deviceId) {
        for (Map<String, Object> key : store.where("user_devices", "user_id", userId)) {
            if (deviceId.equals(str(key, "device_unit_id"))) {
                return num(key, "status") != 2 && !Store.isPast(str(key, "end_time"));
            }
        }
        return false;
    }

    /** A random 6-digit password that no valid invitation uses. */
    @SuppressWarnings("unchecked")
    private static String newPassword(Store store) {
        while (true) {
            String candidate = String.format("%06d", RANDOM.nextInt(1000000));
            boolean used = false;
            for (Map<String, Object> v : store.table("visitors")) {
                for (Map<String, Object> p : (List<Map<String, Object>>) v.get("passwords")) {
                    used |= candidate.equals(str(p, "password")) && "0".equals(status(v));
                }
            }
            if (!used) {
                return candidate;
            }
        }
    }

    private static Map<String, Object> params(Request req) {
        return new LinkedHashMap<String, Object>(req.params());
    }

    /** "yyyy-MM-dd" and "HH:mm" as a time, or null when either cannot be read. */
    static Date time(String date, String hourMinute) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setLenient(false);
        try {
            return format.parse(date + " " + hourMinute);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
