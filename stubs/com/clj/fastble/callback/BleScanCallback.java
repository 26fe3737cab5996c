/*
 * Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.x/2.4.0), which no registry reachable here serves (it was
 * published on jcenter/JitPack only). Holds only the members the app calls.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    /** success is false when the Bluetooth radio could not start a scan (missing, off or not permitted). */
    public abstract void onScanStarted(boolean success);

    /** Every advertisement that passes the scan rule, repeats included. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Each device the first time it is seen during this scan. */
    public abstract void onScanning(BleDevice bleDevice);

    /** The distinct devices found, once the scan times out or is cancelled. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
