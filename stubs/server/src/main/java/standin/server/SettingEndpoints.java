// The stand-in for the estate management server, written for this project: settings and profile.
package standin.server;

/**
 * Endpoints of this group.
 */
final class SettingEndpoints {

    private SettingEndpoints() {
    }

    static void install(ManageServer s) {
    }
}
