// The stand-in for the estate management server, written for this project: keys and door permissions.
package standin.server;

import standin.server.ManageServer.Reply;
import standin.server.ManageServer.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * Endpoints of this group. A key is a user_devices row: the user's right to open one door
 * (device_unit_id), with its shown name (mennane), place in the list (order), the user's own
 * switch (state 1 on, 0 off), its standing (status 1 valid, 2 withdrawn) and validity period
 * (start_time .. end_time). Whether a key opens its door now is Store.openRefusal.
 */
final class KeyEndpoints {

    private KeyEndpoints() {
    }

    static void install(ManageServer s) {
        s.register("updateUser_has_device_unit", true, KeyEndpoints::setState);
        s.register("updateUser_has_device_unitstate", true, KeyEndpoints::swapOrder);
        s.register("updateUser_has_device_unitmen", true, KeyEndpoints::rename);
        s.store().addSeed("/standin/server/seed-key.json");
        s.register("user_permissions_disable", true, req -> setCardState(req, false));
        s.register("user_permissions_open", true, req -> setCardState(req, true));
        s.register("user_permissions_exchange", true, KeyEndpoints::exchangeCard);
        s.register("cardforlandlordList", true, KeyEndpoints::landlordCards);
    }

    /** The session user's key for device_unit_id in village_all_id, or null. */
    private static Map<String, Object> ownKey(Request req, String deviceId) {
        for (Map<String, Object> key : req.store().where("user_devices", "user_id", req.userId())) {
            if (deviceId.equals(str(key, "device_unit_id"))
                    && (req.text("village_all_id").isEmpty() || req.text("village_all_id").equals(str(key, "village_all_id")))) {
                return key;
            }
        }
        return null;
    }

    /** state (1 on, 0 off), device_unit_id, village_all_id -> the user's own switch of that key. */
    static Reply setState(Request req) {
        String state = req.text("state");
        if (!"0".equals(state) && !"1".equals(state)) {
            return Reply.fail("状态错误");
        }
        Map<String, Object> key = ownKey(req, req.text("device_unit_id"));
        if (key == null) {
            return Reply.fail("钥匙不存在");
        }
        key.put("state", Integer.parseInt(state));
        return Reply.ok("1".equals(state) ? "钥匙已启用" : "钥匙已停用", null, 0);
    }

    /** id1, id2 (device unit ids), village_all_id -> the two keys swap their places. */
    static Reply swapOrder(Request req) {
        Map<String, Object> a = ownKey(req, req.text("id1"));
        Map<String, Object> b = ownKey(req, req.text("id2"));
        if (a == null || b == null) {
            return Reply.fail("钥匙不存在");
        }
        Object order = a.get("order");
        a.put("order", b.get("order"));
        b.put("order", order);
        return Reply.ok("排序成功", null, 0);
    }

    /** device_unit_id, village_all_id, mennane -> the key's shown name. */
    static Reply rename(Request req) {
        Map<String, Object> key = ownKey(req, req.text("device_unit_id"));
        if (key == null) {
            return Reply.fail("钥匙不存在");
        }
        if (req.text("mennane").isEmpty()) {
            return Reply.fail("名称不能为空");
        }
        key.put("mennane", req.text("mennane"));
        return Reply.ok("修改成功", null, 0);
    }

    /**
     * The door card named by door_card_id when the session's user may manage it (the owner of
     * its house, or a manager of its estate: user_type 0), else null.
     */
    private static Map<String, Object> managedCard(Request req) {
        Store store = req.store();
        Map<String, Object> card = store.byId("door_cards", req.text("door_card_id"));
        if (card == null) {
            return null;
        }
        Map<String, Object> house = store.byId("houses", str(card, "house_id"));
        Map<String, Object> link = store.userVillage(req.userId(), str(card, "village_id"));
        boolean owner = house != null && req.userId().equals(str(house, "house_owner_id"));
        boolean manager = link != null && num(link, "user_type") == 0;
        return owner || manager ? card : null;
    }

    /**
     * door_card_id -> the card's holder loses (disable "0") or gets back (disable "1") their door
     * rights in the card's estate: the card and the holder's keys there (status 2 withdrawn, 1 valid).
     */
    static Reply setCardState(Request req, boolean open) {
        Map<String, Object> card = managedCard(req);
        if (card == null) {
            return Reply.fail("门禁卡不存在或无权操作");
        }
        card.put("disable", open ? "1" : "0");
        for (Map<String, Object> key : req.store().where("user_devices", "user_id", str(card, "user_id"))) {
            if (str(card, "village_id").equals(str(key, "village_all_id"))) {
                key.put("status", open ? 1 : 2);
            }
        }
        return Reply.ok(open ? "门禁卡已启用" : "门禁卡已禁用", null, 0);
    }

    /** door_card_id, new_card_no (one of the user's free cards) -> the card gets that number. */
    static Reply exchangeCard(Request req) {
        Map<String, Object> card = managedCard(req);
        if (card == null) {
            return Reply.fail("门禁卡不存在或无权操作");
        }
        for (Map<String, Object> free : req.store().where("landlord_cards", "f_user_id", req.userId())) {
            if (num(free, "used") == 0 && req.text("new_card_no").equals(str(free, "card_no"))) {
                free.put("used", 1);
                card.put("card_no", free.get("card_no"));
                return Reply.ok("换卡成功", null, 0);
            }
        }
        return Reply.fail("卡号不可用");
    }

    /** f_user_id -> that user's free cards (NewKeyCardNoBean). */
    static Reply landlordCards(Request req) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> free : req.store().where("landlord_cards", "f_user_id", req.text("f_user_id"))) {
            if (num(free, "used") == 0) {
                Map<String, Object> bean = new java.util.LinkedHashMap<>();
                bean.put("id", free.get("id"));
                bean.put("card_no", free.get("card_no"));
                cards.add(bean);
            }
        }
        return Reply.ok(cards);
    }
}
