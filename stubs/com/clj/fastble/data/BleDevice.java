/*
 * Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.x/2.4.0), which no registry reachable here serves (it was
 * published on jcenter/JitPack only). Holds only the members the app calls.
 * A device seen by a scan.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;
    private final int rssi;

    public BleDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** The advertised device name, or null when the device has none. */
    public String getName() {
        // A null device throws here; FastBle returns null instead.
        return device.getName();
    }

    public String getMac() {
        return device.getAddress();
    }

    /** Signal strength of the advertisement that found the device, in dBm. */
    public int getRssi() {
        return rssi;
    }
}
