/*
 * Wrapper whose only state is one BlueDevice, held by reference and null until it is set.
 */
package com.lornelio.musician.devices.Bean;

public class BlueData {

    private BlueDevice device;

    public BlueDevice getDevice() {
        return device;
    }

    public void setDevice(BlueDevice device) {
        this.device = device;
    }
}
