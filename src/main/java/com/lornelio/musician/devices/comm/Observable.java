/*
 * Subject side of an observer pattern: registers observers and notifies them about a BLE device.
 */
package com.lornelio.musician.devices.comm;

import com.clj.fastble.data.BleDevice;

public interface Observable {

    /*订阅*/
    void addObserver(Observer o);

    /*取消订阅*/
    void deleteObserver(Observer o);

    /*通知完成回调状态发生改变*/
    void notifyObserver(BleDevice bleDevice);
}
