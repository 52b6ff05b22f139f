// Stand-in for the BLE radio and the door lock devices, written for this project for tests.
package com.clj.fastble;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The devices "in range" of the stand-in BleManager, for tests. A test adds a device (name, MAC);
 * scans then report it, connect succeeds to it, every packet written to it is recorded (writes()),
 * and the test answers with sendNotification (or a Responder that answers each write). All
 * resulting callbacks run on the main looper: the test idles it to let them happen.
 */
public class FakeBle {

    /** Answers a write as the device would; return null for no answer. */
    public interface Responder {
        byte[] onWrite(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data);
    }

    /** One packet written to a device. */
    public static class Write {
        private final BleDevice device;
        private final String serviceUuid;
        private final String characteristicUuid;
        private final byte[] data;

        Write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data) {
            this.device = device;
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.data = data;
        }

        public BleDevice getDevice() {
            return device;
        }

        public String getServiceUuid() {
            return serviceUuid;
        }

        public String getCharacteristicUuid() {
            return characteristicUuid;
        }

        public byte[] getData() {
            return Arrays.copyOf(data, data.length);
        }
    }

    private static final List<BleDevice> DEVICES = new ArrayList<BleDevice>();
    private static final List<String> REFUSING = new ArrayList<String>();
    private static final List<Write> WRITES = new ArrayList<Write>();
    private static volatile Responder responder;
    private static volatile boolean bleSupported = true;
    private static volatile boolean bluetoothEnabled = true;

    /** A device comes in range; a running scan reports it. Returns the device the app will see. */
    public static BleDevice addDevice(String name, String mac) {
        BleDevice device = new BleDevice(name, mac);
        synchronized (DEVICES) {
            DEVICES.remove(device);
            DEVICES.add(device);
        }
        BleManager.getInstance().deviceAdvertised(device);
        return device;
    }

    /** The device goes out of range: later scans miss it and its connection drops. */
    public static void removeDevice(String mac) {
        BleDevice device = new BleDevice(null, mac);
        synchronized (DEVICES) {
            DEVICES.remove(device);
        }
        BleManager.getInstance().dropConnection(BleManager.key(device), false);
    }

    /** Whether connect to this device fails (false by default). */
    public static void setRefusesConnection(String mac, boolean refuses) {
        String key = BleManager.key(new BleDevice(null, mac));
        synchronized (REFUSING) {
            REFUSING.remove(key);
            if (refuses) {
                REFUSING.add(key);
            }
        }
    }

    /** The device sends data: every notify callback the app set on it gets it. */
    public static void sendNotification(String mac, byte[] data) {
        BleManager.getInstance().deviceNotifies(BleManager.key(new BleDevice(null, mac)), data);
    }

    public static void setResponder(Responder r) {
        responder = r;
    }

    public static void setBleSupported(boolean supported) {
        bleSupported = supported;
    }

    public static void setBluetoothEnabled(boolean enabled) {
        bluetoothEnabled = enabled;
    }

    public static boolean isConnected(String mac) {
        return BleManager.getInstance().isConnected(new BleDevice(null, mac));
    }

    /** Every packet written so far, oldest first. */
    public static List<Write> writes() {
        synchronized (WRITES) {
            return new ArrayList<Write>(WRITES);
        }
    }

    /** The bytes of the last packet written, or null. */
    public static byte[] lastWrite() {
        synchronized (WRITES) {
            return WRITES.isEmpty() ? null : WRITES.get(WRITES.size() - 1).getData();
        }
    }

    public static void clearWrites() {
        synchronized (WRITES) {
            WRITES.clear();
        }
    }

    /** Back to the first state: no devices, no writes, no responder, Bluetooth on, manager renewed. */
    public static void reset() {
        synchronized (DEVICES) {
            DEVICES.clear();
        }
        synchronized (REFUSING) {
            REFUSING.clear();
        }
        clearWrites();
        responder = null;
        bleSupported = true;
        bluetoothEnabled = true;
        BleManager.resetInstance();
    }

    // ---- used by BleManager ----

    static List<BleDevice> devices() {
        synchronized (DEVICES) {
            return new ArrayList<BleDevice>(DEVICES);
        }
    }

    static boolean isBleSupported() {
        return bleSupported;
    }

    static boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    static boolean acceptsConnection(BleDevice device) {
        String key = BleManager.key(device);
        synchronized (REFUSING) {
            if (REFUSING.contains(key)) {
                return false;
            }
        }
        synchronized (DEVICES) {
            return DEVICES.contains(device);
        }
    }

    static void recordWrite(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data) {
        synchronized (WRITES) {
            WRITES.add(new Write(device, serviceUuid, characteristicUuid, Arrays.copyOf(data, data.length)));
        }
    }

    static byte[] answer(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data) {
        Responder r = responder;
        return r == null ? null : r.onWrite(device, serviceUuid, characteristicUuid, data);
    }
}
