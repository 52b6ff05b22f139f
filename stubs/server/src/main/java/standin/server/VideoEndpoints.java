// The stand-in for the estate management server, written for this project: the video intercom and push.
package standin.server;

import java.util.Map;

import static standin.server.Store.str;

/**
 * The intercom accounts (seed-video.json, table intercom_accounts: owner_id = a user or a device,
 * its intercom client id and, for users, the login token of the intercom service). A device's
 * client id is part of the device unit the door endpoints hand out; a user's account is part of
 * the app content (see account()).
 */
final class VideoEndpoints {

    private VideoEndpoints() {
    }

    static void install(ManageServer s) {
        Store store = s.store();
        store.addSeed("/standin/server/seed-video.json");
        for (Map<String, Object> device : store.table("devices")) {
            Map<String, Object> account = store.first("intercom_accounts", "owner_id", str(device, "id"));
            if (account != null) {
                device.put("clientuserId", account.get("clientuserId"));
            }
        }
    }

    /** Puts the user's intercom client id and login token into the app content. */
    static void account(Store store, String userId, Map<String, Object> content) {
        Map<String, Object> account = store.first("intercom_accounts", "owner_id", userId);
        if (account != null) {
            content.put("clientuserId", account.get("clientuserId"));
            content.put("loginToken", account.get("loginToken"));
        }
    }
}
