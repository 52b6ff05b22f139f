// The stand-in for the estate management server, written for this project: keys and door permissions.
package standin.server;

/**
 * Endpoints of this group.
 */
final class KeyEndpoints {

    private KeyEndpoints() {
    }

    static void install(ManageServer s) {
    }
}
