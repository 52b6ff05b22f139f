// The stand-in for the estate management server, written for this project: door opening (phone, dynamic password, QR code, Bluetooth) and door records.
package standin.server;

/**
 * Endpoints of this group.
 */
final class DoorEndpoints {

    private DoorEndpoints() {
    }

    static void install(ManageServer s) {
    }
}
