// The stand-in for the estate management server, written for this project: the video intercom and push.
package standin.server;

/**
 * Endpoints of this group.
 */
final class VideoEndpoints {

    private VideoEndpoints() {
    }

    static void install(ManageServer s) {
    }
}
