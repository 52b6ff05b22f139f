// The stand-in for the estate management server, written for this project: parking month cards, cars and payments.
package standin.server;

/**
 * Endpoints of this group.
 */
final class ParkingEndpoints {

    private ParkingEndpoints() {
    }

    static void install(ManageServer s) {
    }
}
