// The stand-in for the estate management server, written for this project: visitor invitations and records.
package standin.server;

/**
 * Endpoints of this group.
 */
final class VisitorEndpoints {

    private VisitorEndpoints() {
    }

    static void install(ManageServer s) {
    }
}
