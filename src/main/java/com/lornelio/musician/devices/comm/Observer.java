/*
 * Callback an observer implements to learn that a given BLE device disconnected.
 */
package com.lornelio.musician.devices.comm;

import com.clj.fastble.data.BleDevice;

public interface Observer {

    /*发现指令中监听到当前设备断开*/
    void disConnected(BleDevice bleDevice);

}
