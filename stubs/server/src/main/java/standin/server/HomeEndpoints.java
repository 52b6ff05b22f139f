// The stand-in for the estate management server, written for this project: the main screen: estates, app content, ads, notices and news on the home tab, version.
package standin.server;

import standin.server.ManageServer.Reply;
import standin.server.ManageServer.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * Endpoints of this group. Field names in the replies are those of AppContent (with Adv,
 * KeyDevice, NoticeMsg, UserAllHasVillageAll) and ApkVersion. Seed: seed-home.json (app_ads,
 * app_versions); the release files are resources under apk/.
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void install(ManageServer s) {
        s.store().addSeed("/standin/server/seed-home.json");
        s.register("userallApp", true, HomeEndpoints::appContent);
        s.register("system_updateList", false, req -> latestVersion(s, req));
        s.register("download_apk", false, HomeEndpoints::downloadApk);
        s.register("ad_image", false, HomeEndpoints::adImage);
        s.register("ad_page", false, HomeEndpoints::adPage);
    }

    /**
     * village_all_id -> AppContent: the estate's record, its ads, its notices (user_message, for
     * the marquee), the user's unread message count there, the user's live keys there
     * (user_has_device_unit) and the user's standing in it (user_all_has_village_all).
     */
    static Reply appContent(Request req) {
        Store store = req.store();
        Map<String, Object> village = store.byId("villages", req.text("village_all_id"));
        if (village == null) {
            return Reply.fail("小区不存在");
        }
        String villageId = str(village, "id");
        Map<String, Object> link = store.userVillage(req.userId(), villageId);
        if (link == null) {
            return Reply.fail("您不是该小区的住户");
        }
        Map<String, Object> content = Store.copy(village);
        content.put("user_all_id", req.userId());

        List<Map<String, Object>> ads = new ArrayList<>(store.where("app_ads", "village_all_id", villageId));
        ads.sort(Comparator.comparingInt(ad -> num(ad, "order")));
        List<Map<String, Object>> advs = new ArrayList<>();
        for (Map<String, Object> ad : ads) {
            advs.add(Store.copy(ad, "village_all_id", "order", "image_file"));
        }
        content.put("app_ad", advs);

        List<Map<String, Object>> notices = new ArrayList<>();
        for (Map<String, Object> notice : store.where("notices", "village_all_id", villageId)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", notice.get("id"));
            m.put("message", notice.get("message"));
            notices.add(m);
        }
        content.put("user_message", notices);

        int unread = 0;
        for (Map<String, Object> message : store.where("messages", "user_id", req.userId())) {
            if (villageId.equals(str(message, "village_all_id")) && num(message, "is_readed") == 0) {
                unread++;
            }
        }
        content.put("messagecount", unread);

        List<Map<String, Object>> keys = new ArrayList<>();
        for (Map<String, Object> key : store.where("user_devices", "user_id", req.userId())) {
            Map<String, Object> device = store.byId("devices", str(key, "device_unit_id"));
            if (device == null || !villageId.equals(str(device, "village_id"))
                    || num(key, "status") == 2 || Store.isPast(str(key, "end_time"))) {
                continue;
            }
            Map<String, Object> k = Store.copy(key, "id");
            k.put("device_no", device.get("device_no"));
            k.put("blu_mac", device.get("blu_mac"));
            k.put("dbcode", device.get("dbcode"));
            k.put("device_unit", Store.copy(device));
            keys.add(k);
        }
        keys.sort(Comparator.comparingInt(k -> num(k, "order")));
        content.put("user_has_device_unit", keys);

        Map<String, Object> standing = new LinkedHashMap<>();
        standing.put("check_card_status", num(link, "check_card_status"));
        standing.put("check_in_date", link.get("check_in_date"));
        standing.put("check_status", num(link, "check_status"));
        standing.put("user_all_id", req.userId());
        standing.put("user_type", num(link, "user_type"));
        standing.put("village_all_id", villageId);
        standing.put("village_name", village.get("name"));
        content.put("user_all_has_village_all", standing);
        VideoEndpoints.account(store, req.userId(), content);
        return Reply.ok(content, 1);
    }

    /** id -> the ad's picture (PNG); its image field is this call's path. */
    static Reply adImage(Request req) throws IOException {
        Map<String, Object> ad = req.store().byId("app_ads", req.text("id"));
        if (ad == null) {
            return Reply.fail("广告不存在");
        }
        return Reply.file("image/png", resource("/standin/server/ads/" + str(ad, "image_file")));
    }

    /** id -> the ad's page (its url field is this call's path): title and abstract. */
    static Reply adPage(Request req) {
        Map<String, Object> ad = req.store().byId("app_ads", req.text("id"));
        if (ad == null) {
            return Reply.fail("广告不存在");
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + str(ad, "title") + "</title></head><body><h1>"
                + str(ad, "title") + "</h1><p>" + str(ad, "abs") + "</p></body></html>";
        return Reply.file("text/html; charset=UTF-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * -> the newest release as ApkVersion (version, content, url, size in bytes); data null when
     * there is none. The app compares the version with its own.
     */
    static Reply latestVersion(ManageServer s, Request req) throws IOException {
        Map<String, Object> latest = newestRelease(req.store());
        if (latest == null) {
            return Reply.ok(null, 0);
        }
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("version", latest.get("version"));
        version.put("content", latest.get("content"));
        version.put("url", s.baseUrl() + "manage_app/download_apk");
        version.put("size", String.valueOf(releaseFile(latest).length));
        return Reply.ok(version, 1);
    }

    /** -> the newest release's APK file. */
    static Reply downloadApk(Request req) throws IOException {
        Map<String, Object> latest = newestRelease(req.store());
        if (latest == null) {
            return Reply.fail("没有可下载的版本");
        }
        return Reply.file("application/vnd.android.package-archive", releaseFile(latest));
    }

    static Map<String, Object> newestRelease(Store store) {
        Map<String, Object> newest = null;
        for (Map<String, Object> release : store.table("app_versions")) {
            if (newest == null || compareVersions(str(release, "version"), str(newest, "version")) > 0) {
                newest = release;
            }
        }
        return newest;
    }

    /** Dotted versions compared part by part as numbers ("1.10" > "1.9", "1.0" == "1"). */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? Long.parseLong(pa[i].trim()) : 0;
            long y = i < pb.length ? Long.parseLong(pb[i].trim()) : 0;
            if (x != y) {
                return Long.compare(x, y);
            }
        }
        return 0;
    }

    private static byte[] releaseFile(Map<String, Object> release) throws IOException {
        return resource("/standin/server/apk/" + str(release, "file"));
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = HomeEndpoints.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("file missing: " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
