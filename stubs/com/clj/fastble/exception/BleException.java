/*
 * Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.x/2.4.0), which no registry reachable here serves (it was
 * published on jcenter/JitPack only). Holds only the members the app calls.
 */
package com.clj.fastble.exception;

/** Why a Bluetooth LE operation failed. */
public class BleException {

    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{" + description + "}";
    }
}
