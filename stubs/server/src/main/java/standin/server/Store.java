// The stand-in for the estate management server, written for this project: its in-memory data,
// seeded from standin/server/seed.json, plus the runtime state (verify codes, sessions, device
// tokens).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables of records. A record is a map from field name to value, the names being the JSON field
 * names of the app's beans (so a record or a copy of it can go into a reply as is). Tables in the
 * seed: villages, buildings, units, houses, users, user_villages, user_houses, devices,
 * user_devices, notices, news, messages. Every record has a String "id".
 * <p>
 * All methods are synchronized on the store; the server runs each endpoint while holding the same
 * lock, so an endpoint's reads and writes are atomic.
 */
public class Store {

    public static final String SEED = "/standin/server/seed.json";

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Map<String, Object>> deviceTokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    /** A store filled from the seed resource. */
    public static Store seeded() {
        InputStream in = Store.class.getResourceAsStream(SEED);
        if (in == null) {
            throw new IllegalStateException("seed resource missing: " + SEED);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(reader);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public Store(Reader seed) {
        JsonObject root = new JsonParser().parse(seed).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object row : (List<Object>) toJava(e.getValue())) {
                rows.add((Map<String, Object>) row);
            }
            tables.put(e.getKey(), rows);
        }
    }

    /** Gson tree to plain Java: objects to LinkedHashMap, arrays to ArrayList, whole numbers to Integer/Long. */
    static Object toJava(JsonElement el) {
        if (el == null || el.isJsonNull()) {
            return null;
        }
        if (el.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                m.put(e.getKey(), toJava(e.getValue()));
            }
            return m;
        }
        if (el.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : (JsonArray) el) {
                l.add(toJava(e));
            }
            return l;
        }
        JsonPrimitive p = el.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            if (d.stripTrailingZeros().scale() <= 0) {
                long l = d.longValueExact();
                return l == (int) l ? (Object) (int) l : (Object) l;
            }
            return d.doubleValue();
        }
        return p.getAsString();
    }

    /** Adds the rows of another seed resource (an endpoint group's own data) to the tables. */
    @SuppressWarnings("unchecked")
    public synchronized void addSeed(String resource) {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("seed resource missing: " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                for (Object row : (List<Object>) toJava(e.getValue())) {
                    table(e.getKey()).add((Map<String, Object>) row);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ tables

    /** The live rows of a table (created empty when unknown). */
    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    public synchronized Map<String, Object> byId(String table, String id) {
        return first(table, "id", id);
    }

    /** The first row whose field equals value (compared as text), or null. */
    public synchronized Map<String, Object> first(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(field), value)) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose field equals value (compared as text), in table order. */
    public synchronized List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(field), value)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Adds a row; gives it a new id (prefix + number) when it has none. Returns the row. */
    public synchronized Map<String, Object> insert(String table, String idPrefix, Map<String, Object> row) {
        if (row.get("id") == null) {
            row.put("id", newId(idPrefix));
        }
        table(table).add(row);
        return row;
    }

    public synchronized String newId(String prefix) {
        return prefix + (++nextId);
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /** The field as text, or null. */
    public static String str(Map<String, Object> row, String field) {
        Object v = row == null ? null : row.get(field);
        return v == null ? null : String.valueOf(v);
    }

    /** The field as an int (0 when absent or not a number). */
    public static int num(Map<String, Object> row, String field) {
        Object v = row == null ? null : row.get(field);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return v == null ? 0 : Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A shallow copy of the row without the named fields. */
    public static Map<String, Object> copy(Map<String, Object> row, String... without) {
        Map<String, Object> m = new LinkedHashMap<>(row);
        for (String f : without) {
            m.remove(f);
        }
        return m;
    }

    // ------------------------------------------------------------------ look-ups used by several groups

    public synchronized Map<String, Object> userByPhone(String phone) {
        return first("users", "phone", phone);
    }

    /** The estate whose database_code is dbcode, or null. */
    public synchronized Map<String, Object> villageByDbcode(String dbcode) {
        return first("villages", "database_code", dbcode);
    }

    /** The user's link to an estate (user_all_has_village_all row), or null. */
    public synchronized Map<String, Object> userVillage(String userId, String villageId) {
        for (Map<String, Object> row : where("user_villages", "user_all_id", userId)) {
            if (same(row.get("village_all_id"), villageId)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Why the user may not open the device now, or null when a live key allows it: a link to the
     * device's estate that is not barred (status 5), and a key (user_devices row) for the device
     * that is not withdrawn (status 2), not switched off (state 0) and inside its validity period
     * (start_time .. end_time; empty bounds are open).
     */
    public synchronized String openRefusal(String userId, Map<String, Object> device) {
        Map<String, Object> link = userVillage(userId, str(device, "village_id"));
        if (link == null || num(link, "status") == 5) {
            return "无开门权限";
        }
        for (Map<String, Object> key : where("user_devices", "user_id", userId)) {
            if (!same(device.get("id"), key.get("device_unit_id"))) {
                continue;
            }
            if (num(key, "status") == 2) {
                return "开门权限已被收回";
            }
            if (num(key, "state") == 0) {
                return "钥匙已停用";
            }
            if (isFuture(str(key, "start_time"))) {
                return "钥匙尚未生效";
            }
            if (isPast(str(key, "end_time"))) {
                return "开门权限已过期";
            }
            return null;
        }
        return "无开门权限";
    }

    /**
     * Gives the user keys for a house in the estate, valid from start to end ("yyyy-MM-dd", empty
     * = open): one for each door of the estate that stands outside any unit, and one for each door
     * of the house's unit; a key the user already has for a door takes the new period. Returns the
     * user's keys for those doors. (For the endpoint that adds a resident to a house.)
     */
    public synchronized List<Map<String, Object>> giveHouseKeys(String userId, String houseId, String start, String end) {
        Map<String, Object> house = byId("houses", houseId);
        List<Map<String, Object>> given = new ArrayList<>();
        if (house == null) {
            return given;
        }
        for (Map<String, Object> device : where("devices", "village_id", house.get("village_id"))) {
            String unit = str(device, "unit_id");
            if (unit != null && !unit.isEmpty() && !same(unit, house.get("unit_id"))) {
                continue;
            }
            Map<String, Object> key = null;
            for (Map<String, Object> row : where("user_devices", "user_id", userId)) {
                if (same(row.get("device_unit_id"), device.get("id"))) {
                    key = row;
                }
            }
            if (key == null) {
                key = new LinkedHashMap<>();
                key.put("user_id", userId);
                key.put("device_unit_id", device.get("id"));
                key.put("village_all_id", device.get("village_id"));
                key.put("dbcode", device.get("dbcode"));
                key.put("mennane", device.get("name"));
                key.put("order", where("user_devices", "user_id", userId).size() + 1);
                key.put("state", 1);
                key.put("status", 1);
                insert("user_devices", "ud", key);
            }
            key.put("start_time", start == null || start.isEmpty() ? "" : start + " 00:00:00");
            key.put("end_time", end == null || end.isEmpty() ? "" : end + " 23:59:59");
            given.add(key);
        }
        return given;
    }

    // ------------------------------------------------------------------ verify codes

    /** Issues a new random 6-digit code for the phone, replacing any earlier one. */
    public synchronized String issueVerifyCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(phone, code);
        return code;
    }

    /** The last code issued for the phone and not used yet, or null (tests read it here). */
    public synchronized String lastVerifyCode(String phone) {
        return verifyCodes.get(phone);
    }

    /** True when code is the phone's live code; the code is then used up. */
    public synchronized boolean useVerifyCode(String phone, String code) {
        String live = verifyCodes.get(phone);
        if (live == null || !live.equals(code)) {
            return false;
        }
        verifyCodes.remove(phone);
        return true;
    }

    // ------------------------------------------------------------------ sessions

    /** Opens a session for the user and returns its new random token. */
    public synchronized String openSession(String userId) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), userId);
        return token.toString();
    }

    /** The user of the live session named by token, or null. */
    public synchronized Map<String, Object> sessionUser(String token) {
        if (token == null || token.trim().isEmpty()) {
            return null;
        }
        String userId = sessions.get(token.trim());
        return userId == null ? null : byId("users", userId);
    }

    /** Ends a session (its calls then answer 403). */
    public synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    // ------------------------------------------------------------------ push device tokens

    public synchronized void saveDeviceToken(String userId, String token, String platform) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("platform", platform);
        m.put("update_time", now());
        deviceTokens.put(userId, m);
    }

    /** {token, platform, update_time} last stored for the user, or null. */
    public synchronized Map<String, Object> deviceToken(String userId) {
        return deviceTokens.get(userId);
    }

    // ------------------------------------------------------------------ uploaded files

    /** Keeps an uploaded file under a new name (served at /files/NAME) and returns that name. */
    public synchronized String saveFile(String fileName, byte[] bytes) {
        String name = newId("f") + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, bytes);
        return name;
    }

    /** The bytes of a file kept by saveFile, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ------------------------------------------------------------------ time

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Whether a "yyyy-MM-dd[ HH:mm:ss]" time lies in the future; empty means never. */
    public static boolean isFuture(String time) {
        if (time == null || time.trim().isEmpty()) {
            return false;
        }
        String t = time.trim();
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t.length() > 10 ? t : t + " 00:00:00");
            return d.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** Whether a "yyyy-MM-dd[ HH:mm:ss]" time lies in the past; empty means never. */
    public static boolean isPast(String time) {
        if (time == null || time.trim().isEmpty()) {
            return false;
        }
        String t = time.trim();
        try {
            Date d = t.length() > 10 ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t)
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t + " 23:59:59");
            return d.before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
