// The stand-in for the estate management server, written for this project: door opening (phone, dynamic password, QR code, Bluetooth) and door records.
package standin.server;

import standin.server.ManageServer.Reply;
import standin.server.ManageServer.Request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * Endpoints of this group. Keys are user_devices rows, shaped as the app's KeyDetail/KeyDevice
 * (the door's record nested as device_unit, with its number, Bluetooth MAC and digest packet).
 * Every open the server does is kept in the table open_door_events as a DoorRecord; open_type
 * 3 remote (phone), 5 QR code scan.
 */
public final class DoorEndpoints {

    static final int OPEN_REMOTE = 3;
    static final int OPEN_SCAN = 5;

    private static final SecureRandom RANDOM = new SecureRandom();

    private DoorEndpoints() {
    }

    static void install(ManageServer s) {
        // Each key carries the digest check of its door's lock, as the server issues it with the key.
        for (Map<String, Object> key : s.store().table("user_devices")) {
            giveDigest(s.store(), key);
        }
        s.register("user_has_device_unitList", true, DoorEndpoints::keyList);
        s.register("deviceOpenDoor", true, DoorEndpoints::openDoor);
        s.register("open_door_enevtList", true, DoorEndpoints::records);
        s.register("get_open_door_qrcode", true, DoorEndpoints::openDoorQrCode);
        s.register("scan_device_qrcode", true, DoorEndpoints::scanDeviceQrCode);
        s.register("selectUnitByDeviceNo", true, DoorEndpoints::unitByDeviceNo);
    }

    /** village_all_id -> the session user's keys in that estate, in their order. */
    static Reply keyList(Request req) {
        List<Map<String, Object>> keys = keys(req.store(), req.userId(), req.text("village_all_id"));
        return Reply.ok(keys, keys.size());
    }

    /** The user's keys (all estates when villageId is empty) as KeyDetail, sorted by "order". */
    public static List<Map<String, Object>> keys(Store store, String userId, String villageId) {
        List<Map<String, Object>> keys = new ArrayList<>();
        for (Map<String, Object> key : store.where("user_devices", "user_id", userId)) {
            if (!villageId.isEmpty() && !villageId.equals(str(key, "village_all_id"))) {
                continue;
            }
            Map<String, Object> device = store.byId("devices", str(key, "device_unit_id"));
            if (device == null) {
                continue;
            }
            giveDigest(store, key);
            Map<String, Object> detail = Store.copy(key);
            detail.put("device_no", device.get("device_no"));
            detail.put("blu_mac", device.get("blu_mac"));
            detail.put("device_unit", Store.copy(device));
            keys.add(detail);
        }
        keys.sort(Comparator.comparingInt(k -> num(k, "order")));
        return keys;
    }

    /** villageID, deviceNo -> the door opened for the session user and the open recorded. */
    static Reply openDoor(Request req) {
        Store store = req.store();
        Map<String, Object> device = store.first("devices", "device_no", req.text("deviceNo"));
        if (device == null) {
            return Reply.fail("设备不存在");
        }
        if (!req.text("villageID").isEmpty() && !req.text("villageID").equals(str(device, "village_id"))) {
            return Reply.fail("设备不属于该小区");
        }
        String refusal = store.openRefusal(req.userId(), device);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        if (num(device, "device_online") != 1) {
            return Reply.fail("设备不在线");
        }
        record(store, req.user(), device, OPEN_REMOTE);
        return Reply.ok("开门成功", null, 0);
    }

    /** Keeps one open of the device by the user as a DoorRecord row. */
    static Map<String, Object> record(Store store, Map<String, Object> user, Map<String, Object> device, int openType) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("user_id", user.get("id"));
        event.put("village_id", device.get("village_id"));
        event.put("dbcode", device.get("dbcode"));
        event.put("device_id", device.get("id"));
        event.put("device_full_no", device.get("device_no"));
        event.put("device_name", device.get("name"));
        event.put("door_name", device.get("door_name"));
        event.put("open_area", device.get("building_unit"));
        event.put("open_door_user", user.get("name"));
        event.put("house_owner_phone", user.get("phone"));
        event.put("open_type", openType);
        event.put("is_successed", 1);
        event.put("create_time", Store.now());
        // the order of the opens, also within one second
        event.put("seq", store.table("open_door_events").size() + 1);
        return store.insert("open_door_events", "ev", event);
    }

    /**
     * open_type ("" = all), dbcode -> the session user's opens in that estate, newest first.
     * (village_id carries the user's id, App.getVillageId(); the session names the user already.)
     */
    static Reply records(Request req) {
        String type = req.text("open_type");
        String dbcode = req.text("dbcode");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> event : req.store().where("open_door_events", "user_id", req.userId())) {
            if (!dbcode.isEmpty() && !dbcode.equals(str(event, "dbcode"))) {
                continue;
            }
            if (!type.isEmpty() && !type.equals(str(event, "open_type"))) {
                continue;
            }
            list.add(event);
        }
        list.sort(Comparator.comparingInt((Map<String, Object> e) -> num(e, "seq")).reversed());
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> event : list) {
            records.add(Store.copy(event, "seq"));
        }
        return Reply.ok(records, records.size());
    }

    /** -> a new open-door code for the session user ({qrcode}); door readers accept the last one issued. */
    static Reply openDoorQrCode(Request req) {
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        StringBuilder code = new StringBuilder("LJ").append(req.userId()).append('-');
        for (byte b : bytes) {
            code.append(String.format("%02x", b));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", req.userId());
        row.put("qrcode", code.toString());
        row.put("create_time", Store.now());
        req.store().insert("open_door_qrcodes", "qr", row);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("qrcode", code.toString());
        return Reply.ok(bean, 1);
    }

    /** device_no (read from the door's QR code) -> that door opened for the session user and recorded. */
    static Reply scanDeviceQrCode(Request req) {
        Store store = req.store();
        Map<String, Object> device = store.first("devices", "device_no", req.text("device_no"));
        if (device == null) {
            return Reply.fail("设备不存在");
        }
        String refusal = store.openRefusal(req.userId(), device);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        record(store, req.user(), device, OPEN_SCAN);
        return Reply.ok("开门成功", null, 0);
    }

    /** deviceNo, dbcode -> the estate, building and unit the device stands in (Village). */
    static Reply unitByDeviceNo(Request req) {
        Store store = req.store();
        Map<String, Object> device = store.first("devices", "device_no", req.text("deviceNo"));
        String dbcode = req.text("dbcode");
        if (device == null || (!dbcode.isEmpty() && !dbcode.equals(str(device, "dbcode")))) {
            return Reply.fail("设备不存在");
        }
        Map<String, Object> village = store.byId("villages", str(device, "village_id"));
        Map<String, Object> unit = store.byId("units", str(device, "unit_id"));
        Map<String, Object> building = unit == null ? null : store.byId("buildings", str(unit, "building_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("village_id", device.get("village_id"));
        m.put("village_name", village == null ? null : village.get("name"));
        m.put("building_name", building == null ? null : building.get("name"));
        m.put("unit_id", unit == null ? null : unit.get("id"));
        m.put("unit_name", unit == null ? null : unit.get("name"));
        m.put("dbcode", device.get("dbcode"));
        return Reply.ok(m, 1);
    }

    // ------------------------------------------------------------------ the lock's digest

    /** Sets the key's device_digest (the digest check of its door's lock) when it has none. */
    static void giveDigest(Store store, Map<String, Object> key) {
        Map<String, Object> device = store.byId("devices", str(key, "device_unit_id"));
        if (key.get("device_digest") == null && device != null) {
            key.put("device_digest", digestPacketHex(str(device, "device_no"), str(device, "blu_mac")));
        }
    }

    /** The device's 8-byte digest: the start of SHA-256 over "deviceNo@mac". */
    static byte[] digest(String deviceNo, String mac) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((deviceNo + "@" + mac).getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[8];
            System.arraycopy(hash, 0, out, 0, 8);
            return out;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The digest check the app writes to the lock as it is (KeyDetail.device_digest), in hex: one
     * packet 0x88 | 01 | 01 | frame length | frame | packet check, the frame being
     * frame check | 0x01 | 8 | digest, with the lock's checks (sums &amp; 0x7F).
     */
    public static String digestPacketHex(String deviceNo, String mac) {
        byte[] data = digest(deviceNo, mac);
        int dataSum = 0;
        for (byte b : data) {
            dataSum += b & 0xFF;
        }
        int frameLength = 3 + data.length;
        int frameCheck = (1 + data.length + dataSum) & 0x7F;
        int frameSum = frameCheck + 1 + data.length + dataSum;
        int packetCheck = (1 + 1 + frameLength + frameSum) & 0x7F;
        StringBuilder hex = new StringBuilder();
        hex.append(String.format("88%02x%02x%02x%02x%02x%02x", 1, 1, frameLength, frameCheck, 1, data.length));
        for (byte b : data) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        hex.append(String.format("%02x", packetCheck));
        return hex.toString();
    }
}
