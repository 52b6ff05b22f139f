// Stand-in for the BLE library's scan callback, written for this project from its callers.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Every device reported by the scan that passes the scan rule. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Each such device once, the first time it is seen. */
    public abstract void onScanning(BleDevice bleDevice);

    /** At timeout or cancelScan: every device seen during this scan. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
