// The stand-in for the estate management server, written for this project: messages, notices, suggestions and reports.
package standin.server;

/**
 * Endpoints of this group.
 */
final class ContentEndpoints {

    private ContentEndpoints() {
    }

    static void install(ManageServer s) {
    }
}
