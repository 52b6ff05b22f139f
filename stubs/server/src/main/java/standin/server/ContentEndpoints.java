// The stand-in for the estate management server, written for this project: messages, notices, suggestions and reports.
package standin.server;

import standin.server.ManageServer.Reply;
import standin.server.ManageServer.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Store.str;

/**
 * Endpoints of this group. Field names in the replies are those of News (messages), Notice
 * (estate notices) and Suggest (suggestions and reports, kept in the table "reports").
 */
final class ContentEndpoints {

    private ContentEndpoints() {
    }

    static void install(ManageServer s) {
        s.register("msgList", true, ContentEndpoints::messages);
        s.register("msgById", true, ContentEndpoints::message);
        s.register("msgListall", true, ContentEndpoints::notices);
        s.register("msgoneById", true, ContentEndpoints::notice);
        s.register("submitSuggest", true, ContentEndpoints::submitSuggest);
        s.register("village_report", true, ContentEndpoints::villageReport);
        s.register("reportList", true, ContentEndpoints::reports);
        s.register("reportById", true, ContentEndpoints::report);
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(Store.copy(row));
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("create_time"))).reversed());
        return out;
    }

    /** The session user's messages, newest first. */
    static Reply messages(Request req) {
        List<Map<String, Object>> list = newestFirst(req.store().where("messages", "user_id", req.userId()));
        return Reply.ok(list, list.size());
    }

    /** id -> one of the session user's messages; reading it marks it read. */
    static Reply message(Request req) {
        Map<String, Object> msg = req.store().byId("messages", req.text("id"));
        if (msg == null || !Store.same(msg.get("user_id"), req.userId())) {
            return Reply.fail("消息不存在");
        }
        msg.put("is_readed", 1);
        return Reply.ok(Store.copy(msg), 1);
    }

    /** village_all_id -> the notices of that estate, newest first; only for its members. */
    static Reply notices(Request req) {
        String villageId = req.text("village_all_id");
        if (req.store().userVillage(req.userId(), villageId) == null) {
            return Reply.fail("您不是该小区的住户");
        }
        List<Map<String, Object>> list = newestFirst(req.store().where("notices", "village_all_id", villageId));
        return Reply.ok(list, list.size());
    }

    /** id -> a notice of an estate the session user belongs to. */
    static Reply notice(Request req) {
        Map<String, Object> notice = req.store().byId("notices", req.text("id"));
        if (notice == null || req.store().userVillage(req.userId(), str(notice, "village_all_id")) == null) {
            return Reply.fail("公告不存在");
        }
        return Reply.ok(Store.copy(notice), 1);
    }

    private static Reply storeReport(Request req, String text, String villageId) {
        if (text.isEmpty()) {
            return Reply.fail("内容不能为空");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", req.userId());
        row.put("village_all_id", villageId);
        row.put("report", text);
        row.put("create_time", Store.now());
        req.store().insert("reports", "rp", row);
        return Reply.ok("提交成功", null, 0);
    }

    /** report -> a suggestion from the session user. */
    static Reply submitSuggest(Request req) {
        return storeReport(req, req.text("report"), null);
    }

    /** message, village_all_id -> a report to that estate from one of its members. */
    static Reply villageReport(Request req) {
        String villageId = req.text("village_all_id");
        if (req.store().userVillage(req.userId(), villageId) == null) {
            return Reply.fail("您不是该小区的住户");
        }
        return storeReport(req, req.text("message"), villageId);
    }

    /** The session user's suggestions and reports, newest first. */
    static Reply reports(Request req) {
        List<Map<String, Object>> list = newestFirst(req.store().where("reports", "user_id", req.userId()));
        return Reply.ok(list, list.size());
    }

    /** id -> one of the session user's suggestions or reports. */
    static Reply report(Request req) {
        Map<String, Object> row = req.store().byId("reports", req.text("id"));
        if (row == null || !Store.same(row.get("user_id"), req.userId())) {
            return Reply.fail("意见不存在");
        }
        return Reply.ok(Store.copy(row), 1);
    }
}
