/*
 * Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.x/2.4.0), which no registry reachable here serves (it was
 * published on jcenter/JitPack only). Holds only the members the app calls.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
