/*
 * Two static Bluetooth helpers: one checks whether the adapter is on, and the other asks the user
 * to turn it on.
 */
package com.lornelio.musician.devices.Utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

public class BleUtil {

    /**
     * 蓝牙是否已打开
     */
    public static boolean isBleEnable(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing BluetoothManager or adapter, as on hardware without Bluetooth, makes the check
        // return false instead of throwing.
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 请求用户打开蓝牙，结果在 onActivityResult(requestCode) 中返回
     */
    public static void enableBluetooth(Activity activity, int requestCode) {
        // The system shows its own prompt; this call returns at once, before the user has
        // answered.
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
