/*
 * Turns the values a door screen holds (user, password, device number, key byte) into the bytes
 * written to the lock. The field joiner and the XOR step produce the data, and buildPacket adds
 * the frame and packet headers with their checks. sum and hexToBytes are also used on their own,
 * for checking the lock's answers and for packets that arrive ready-made as hex. All methods are
 * static and keep no state.
 */
package cn.ralmetia.lizeapp.utils.ble;

import java.io.UnsupportedEncodingException;

/**
 * Builds the packets written to the Bluetooth lock and holds the checksums used to read its
 * answers. The layout is the one the door activities parse:
 * <pre>
 * packet: 0x88 | start | end | frame length | frame ... | packet check
 * frame:  frame check | command | data length | data ...
 * frame check  = (command + data length + sum(data)) &amp; 0x7F
 * packet check = (start + end + frame length + sum(frame)) &amp; 0x7F
 * </pre>
 * 0x88 marks a single (not continued) packet; a request is one packet with start 0x01 and end
 * 0x01, which the caller writes in 20-byte pieces. Commands: 0x01 digest check (the lock answers
 * 0x01 and the key byte), 0x03 open the door, 0x04 inspection. The open and inspection data are
 * text fields joined by '@', each byte XOR-ed with the key byte the digest check returned.
 */
public class PacketUtils {
    /**
     * Declared as int because 0x88 is above 127 and does not fit a byte constant without a cast;
     * it is cast when written.
     */
    public static final int SINGLE_PACKET = 0x88;
    public static final byte START = 0x01;
    public static final byte END = 0x01;
    public static final byte CMD_DIGEST = 0x01;
    public static final byte CMD_OPEN_DOOR = 0x03;
    public static final byte CMD_INSPECT = 0x04;

    /**
     * Sum of the bytes taken unsigned. Only the low seven bits matter to the checks.
     */
    public static int sum(byte[] bytes) {
        int total = 0;
        if (bytes != null) {
            for (byte b : bytes) {
                // Masking with 0xFF reads each byte as 0 to 255; without it, 0xA1 would add -95.
                total += b & 0xFF;
            }
        }
        return total;
    }

    public static int checksum(byte[] bytes) {
        return sum(bytes);
    }

    /**
     * "A1 b2" or "a1b2" gives {0xA1, 0xB2}; spaces and colons are skipped. An odd count of
     * digits or a non-hex character throws IllegalArgumentException.
     */
    public static byte[] hexToBytes(String hex) {
        // A null string becomes empty and gives an empty array.
        String digits = hex == null ? "" : hex.replace(" ", "").replace(":", "");
        if (digits.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits");
        }
        byte[] out = new byte[digits.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit returns -1 for anything that is not a hex digit, and the check below
            // turns that into the exception.
            int high = Character.digit(digits.charAt(2 * i), 16);
            int low = Character.digit(digits.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }

    /**
     * The server hands the digest check over as the ready packet in hex, as BluetoothOpen2Activity
     * sends it; this gives its bytes.
     */
    public static byte[] buildDigestPacket(String deviceDigest) {
        return hexToBytes(deviceDigest);
    }

    /**
     * Open-door packet: data "userId@password@deviceNo" scrambled with key.
     */
    public static byte[] buildOpenDoorPacket(String userId, String password, String deviceNo, byte key) {
        return buildPacket(CMD_OPEN_DOOR, scramble(join(userId, password, deviceNo), key));
    }

    public static byte[] encrypt(String userId, String password, String deviceNo, byte key) {
        return buildOpenDoorPacket(userId, password, deviceNo, key);
    }

    /**
     * Inspection packet: data "cmdId@deviceNo" scrambled with key.
     */
    public static byte[] buildInspectPacket(String cmdId, String deviceNo, byte key) {
        return buildPacket(CMD_INSPECT, scramble(join(cmdId, deviceNo), key));
    }

    /**
     * Wraps data (at most 124 bytes, so that every length fits the lock's one-byte fields) in a
     * frame and a packet with their checks.
     */
    public static byte[] buildPacket(byte cmd, byte[] data) {
        // The frame's length byte holds 3 plus the data length, so 124 bytes give 127, the largest
        // positive value a Java byte holds.
        if (data.length > 124) {
            throw new IllegalArgumentException("packet data too long: " + data.length);
        }
        byte[] frame = new byte[3 + data.length];
        frame[1] = cmd;
        frame[2] = (byte) data.length;
        System.arraycopy(data, 0, frame, 3, data.length);
        // Computed after the copy. E.g. command 0x03 with data {0x10, 0x20}: (3 + 2 + 0x30) & 0x7F
        // = 0x35, giving the frame {0x35, 0x03, 0x02, 0x10, 0x20}.
        frame[0] = (byte) ((cmd + data.length + sum(data)) & 0x7F);

        byte[] packet = new byte[5 + frame.length];
        packet[0] = (byte) SINGLE_PACKET;
        packet[1] = START;
        packet[2] = END;
        packet[3] = (byte) frame.length;
        System.arraycopy(frame, 0, packet, 4, frame.length);
        // Continuing the example: frame length 5 and frame sum 0x6A give (1 + 1 + 5 + 0x6A) & 0x7F
        // = 0x71. The packet is {0x88, 0x01, 0x01, 0x05, the five frame bytes, 0x71}, ten bytes in
        // all.
        packet[packet.length - 1] = (byte) ((START + END + frame.length + sum(frame)) & 0x7F);
        return packet;
    }

    /**
     * XOR with the key byte; applying it twice gives the data back.
     */
    public static byte[] scramble(byte[] data, byte key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key);
        }
        return out;
    }

    private static byte[] join(String... fields) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                builder.append('@');
            }
            // A null field becomes empty but keeps its place: ("u", null, "d") gives "u@@d".
            builder.append(fields[i] == null ? "" : fields[i]);
        }
        try {
            // The fields are encoded as UTF-8, so a character outside ASCII takes more than one
            // byte toward the 124-byte limit.
            return builder.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
