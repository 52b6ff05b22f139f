// Stand-in for the BLE library's scan state, written for this project from its callers.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
