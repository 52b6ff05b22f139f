// The stand-in for the estate management server, written for this project: the main screen: estates, app content, ads, notices and news on the home tab, version.
package standin.server;

/**
 * Endpoints of this group.
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void install(ManageServer s) {
    }
}
