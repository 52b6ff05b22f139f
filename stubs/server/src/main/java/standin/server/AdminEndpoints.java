// The stand-in for the estate management server, written for this project: door admin: estates, buildings, units, houses, residents, registration and audit.
package standin.server;

/**
 * Endpoints of this group.
 */
final class AdminEndpoints {

    private AdminEndpoints() {
    }

    static void install(ManageServer s) {
    }
}
