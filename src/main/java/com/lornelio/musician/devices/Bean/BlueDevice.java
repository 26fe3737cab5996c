/*
 * Wrapper holding one BlueIsSuccess payload by reference, null until setData is called.
 */
package com.lornelio.musician.devices.Bean;

public class BlueDevice {

    private BlueIsSuccess data;

    public BlueIsSuccess getData() {
        return data;
    }

    public void setData(BlueIsSuccess data) {
        this.data = data;
    }
}
