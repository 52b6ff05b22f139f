// Stand-in for the BLE library's manager, written for this project from its callers.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * No radio is used: scans, connections, writes and notifications are served by the fake devices
 * that a test puts in {@link FakeBle}. Every callback is delivered on the main looper.
 */
public class BleManager {
    private static final int DEFAULT_SPLIT_WRITE_NUM = 20;

    private static BleManager instance;

    private Application context;
    private boolean logEnabled;
    /**
     * Stored but never read: this stub does not retry a failed connect, while the library tries
     * again this many times at this interval.
     */
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = DEFAULT_SPLIT_WRITE_NUM;
    /**
     * Neither timeout is read here, because connect and each operation finish at once; the library
     * fails them when these many milliseconds pass.
     */
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();

    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<BleDevice>();
    private Runnable scanTimeout;

    /** Connected devices by upper-case MAC. */
    private final Map<String, Connection> connections = new LinkedHashMap<String, Connection>();

    private static class Connection {
        final BleDevice device;
        final BleGattCallback callback;
        final BluetoothGatt gatt;
        /** Notify callbacks by "service|characteristic". */
        final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<String, BleNotifyCallback>();

        Connection(BleDevice device, BleGattCallback callback, BluetoothGatt gatt) {
            this.device = device;
            this.callback = callback;
            this.gatt = gatt;
        }
    }

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public boolean isSupportBle() {
        // Reads FakeBle's flag, where the library asks the platform whether the device has the
        // Bluetooth LE feature.
        return FakeBle.isBleSupported();
    }

    public boolean isBlueEnable() {
        return FakeBle.isBluetoothEnabled();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    // ---- scan ----

    public void scan(final BleScanCallback callback) {
        if (callback == null) {
            return;
        }
        if (scanState == BleScanState.STATE_SCANNING || !FakeBle.isBluetoothEnabled()) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onScanStarted(false);
                }
            });
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults.clear();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onScanStarted(true);
            }
        });
        // Devices come from FakeBle's list, not from the radio, and the scan rule is consulted
        // only for the advertised name.
        for (BleDevice device : FakeBle.devices()) {
            deviceAdvertised(device);
        }
        scanTimeout = new Runnable() {
            @Override
            public void run() {
                finishScan(callback);
            }
        };
        new Handler(Looper.getMainLooper()).postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    /** A fake device is in range: report it to a running scan that accepts its name. */
    void deviceAdvertised(final BleDevice device) {
        final BleScanCallback callback = scanCallback;
        if (callback == null || !scanRule.acceptsName(device.getName())) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (scanCallback != callback || scanState != BleScanState.STATE_SCANNING) {
                    return;
                }
                boolean first = !scanResults.contains(device);
                if (first) {
                    scanResults.add(device);
                }
                callback.onLeScan(device);
                if (first) {
                    callback.onScanning(device);
                }
            }
        });
    }

    public void cancelScan() {
        final BleScanCallback callback = scanCallback;
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                finishScan(callback);
            }
        });
    }

    private void finishScan(BleScanCallback callback) {
        if (scanCallback != callback) {
            return;
        }
        if (scanTimeout != null) {
            new Handler(Looper.getMainLooper()).removeCallbacks(scanTimeout);
            scanTimeout = null;
        }
        scanState = BleScanState.STATE_IDLE;
        scanCallback = null;
        List<BleDevice> results = new ArrayList<BleDevice>(scanResults);
        scanResults.clear();
        callback.onScanFinished(results);
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    // ---- connection ----

    public void connect(final BleDevice device, final BleGattCallback callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStartConnect();
                if (device == null || !FakeBle.isBluetoothEnabled() || !FakeBle.acceptsConnection(device)) {
                    callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMEOUT, "connect failed"));
                    return;
                }
                Connection old = connections.get(key(device));
                if (old != null) {
                    closeGatt(old.gatt);
                }
                Connection connection = new Connection(device, callback, openGatt(device));
                connections.put(key(device), connection);
                callback.onConnectSuccess(device, connection.gatt, BluetoothGatt.GATT_SUCCESS);
            }
        });
    }

    public boolean isConnected(BleDevice device) {
        return device != null && connections.containsKey(key(device));
    }

    public void disconnect(BleDevice device) {
        if (device == null) {
            return;
        }
        dropConnection(key(device), true);
    }

    public void disconnectAllDevice() {
        for (String mac : new ArrayList<String>(connections.keySet())) {
            dropConnection(mac, true);
        }
    }

    public void destroy() {
        disconnectAllDevice();
        if (scanCallback != null) {
            cancelScan();
        }
    }

    /** The connection ends (active: the app asked for it; else the device went away). */
    void dropConnection(String mac, final boolean active) {
        final Connection connection = connections.remove(mac);
        if (connection == null) {
            return;
        }
        closeGatt(connection.gatt);
        post(new Runnable() {
            @Override
            public void run() {
                // The status is always 0 in this stub; the library passes the status the platform
                // reported.
                connection.callback.onDisConnected(active, connection.device, connection.gatt, 0);
            }
        });
    }

    // ---- notify / write ----

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, final BleNotifyCallback callback) {
        if (callback == null) {
            return;
        }
        final Connection connection = device == null ? null : connections.get(key(device));
        if (connection == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
                }
            });
            return;
        }
        // The callback is stored and succeeds at once, without the descriptor write the library
        // makes first or any check that the characteristic exists.
        connection.notifyCallbacks.put(slot(serviceUuid, characteristicUuid), callback);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onNotifySuccess();
            }
        });
    }

    public void stopNotify(BleDevice device, String serviceUuid, String characteristicUuid) {
        Connection connection = device == null ? null : connections.get(key(device));
        if (connection != null) {
            connection.notifyCallbacks.remove(slot(serviceUuid, characteristicUuid));
        }
    }

    /** Data from the device: goes to every notify callback of that connection. */
    void deviceNotifies(String mac, final byte[] data) {
        Connection connection = connections.get(mac);
        if (connection == null || data == null) {
            return;
        }
        // Every notify callback of the connection gets the data whatever characteristic it was set
        // on; the library only calls the callback whose characteristic changed.
        for (final BleNotifyCallback callback : new ArrayList<BleNotifyCallback>(connection.notifyCallbacks.values())) {
            final byte[] copy = Arrays.copyOf(data, data.length);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onCharacteristicChanged(copy);
                }
            });
        }
    }

    /** Writes data, in packets of the split size when split is set; each packet is recorded by FakeBle. */
    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, boolean split,
                      final BleWriteCallback callback) {
        final Connection connection = device == null ? null : connections.get(key(device));
        if (connection == null || data == null) {
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER,
                                "device not connected or no data"));
                    }
                });
            }
            return;
        }
        List<byte[]> packets = new ArrayList<byte[]>();
        if (split && data.length > splitWriteNum) {
            for (int from = 0; from < data.length; from += splitWriteNum) {
                packets.add(Arrays.copyOfRange(data, from, Math.min(data.length, from + splitWriteNum)));
            }
        } else {
            packets.add(Arrays.copyOf(data, data.length));
        }
        final int total = packets.size();
        for (int i = 0; i < total; i++) {
            final byte[] packet = packets.get(i);
            final int current = i + 1;
            // All packets are recorded in one pass, while the library by default waits for each
            // packet to succeed before sending the next.
            FakeBle.recordWrite(connection.device, serviceUuid, characteristicUuid, packet);
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onWriteSuccess(current, total, packet);
                    }
                });
            }
        }
        byte[] reply = FakeBle.answer(connection.device, serviceUuid, characteristicUuid, Arrays.copyOf(data, data.length));
        if (reply != null) {
            deviceNotifies(key(connection.device), reply);
        }
    }

    // ---- helpers ----

    static String key(BleDevice device) {
        return device.getMac() == null ? "" : device.getMac().toUpperCase(Locale.US);
    }

    private static String slot(String serviceUuid, String characteristicUuid) {
        return String.valueOf(serviceUuid).toLowerCase(Locale.US) + "|" + String.valueOf(characteristicUuid).toLowerCase(Locale.US);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The BluetoothGatt handed to onConnectSuccess, from the platform's adapter (under the test
     * host a shadow gatt with no services). Null where there is no adapter.
     */
    private BluetoothGatt openGatt(BleDevice device) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return null;
            }
            String mac = key(device);
            if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
                mac = "00:00:00:00:00:00";
            }
            BluetoothDevice remote = adapter.getRemoteDevice(mac);
            return remote.connectGatt(context, false, new BluetoothGattCallback() {
            });
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void closeGatt(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        try {
            gatt.close();
        } catch (RuntimeException ignored) {
        }
    }

    /** For tests: back to the first state (no scan, no connections, default settings). */
    static synchronized void resetInstance() {
        instance = null;
    }
}
