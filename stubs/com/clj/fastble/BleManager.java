/*
 * Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.x/2.4.0), which no registry reachable here serves (it was
 * published on jcenter/JitPack only). Holds only the members the app calls, written over the platform's
 * android.bluetooth API: scans with BluetoothLeScanner and talks GATT to the device. Where there is no radio (or it
 * is off, or not permitted) scans report onScanStarted(false) and an empty result, and connect/notify/write report
 * a BleException. Callbacks are delivered on the main thread.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final String TAG = "BleManager";
    /** Client Characteristic Configuration descriptor, written to switch notifications on. */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Payload of one write with the default ATT MTU of 23. */
    private static final int PACKET_SIZE = 20;

    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private final Map<String, BleDevice> scanResults = new LinkedHashMap<>();
    private Application context;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;

    private BluetoothLeScanner scanner;
    private ScanCallback platformScan;
    private BleScanCallback scanCallback;
    private final Runnable scanTimeout = this::finishScan;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** A failed connection attempt is retried count times, interval ms apart, before onConnectFail. */
    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setConnectOverTime(long millis) {
        connectOverTime = millis;
        return this;
    }

    /** How long notify and write wait for the device to acknowledge. */
    public BleManager setOperateTimeout(int millis) {
        operateTimeout = millis;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public void scan(final BleScanCallback callback) {
        BluetoothLeScanner leScanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (leScanner == null || platformScan != null) {
            log("scan not started: " + (leScanner == null ? "no Bluetooth LE radio or it is off" : "already scanning"));
            callback.onScanStarted(false);
            callback.onScanFinished(new ArrayList<BleDevice>());
            return;
        }
        ScanCallback platformCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                if (platformScan != this) {
                    return;
                }
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi());
                if (!scanRule.matches(device.getName())) {
                    return;
                }
                callback.onLeScan(device);
                if (scanResults.put(device.getMac(), device) == null) {
                    callback.onScanning(device);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed, error " + errorCode);
                finishScan();
            }
        };
        try {
            leScanner.startScan(platformCallback);
        } catch (SecurityException e) {
            log("scan not permitted: " + e.getMessage());
            callback.onScanStarted(false);
            callback.onScanFinished(new ArrayList<BleDevice>());
            return;
        }
        scanner = leScanner;
        platformScan = platformCallback;
        scanCallback = callback;
        scanResults.clear();
        callback.onScanStarted(true);
        handler.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        finishScan();
    }

    private void finishScan() {
        if (platformScan == null) {
            return;
        }
        handler.removeCallbacks(scanTimeout);
        try {
            scanner.stopScan(platformScan);
        } catch (SecurityException | IllegalStateException e) {
            log("stop scan: " + e.getMessage());
        }
        platformScan = null;
        scanner = null;
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        callback.onScanFinished(new ArrayList<>(scanResults.values()));
    }

    /**
     * FastBle's own connect returns the BluetoothGatt it opens, but this stub returns nothing.
     * Here the link reaches the app only through the callback, and getBluetoothGatt hands out the
     * gatt only after onConnectSuccess has set connected.
     */
    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        Connection connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), connection);
        callback.onStartConnect();
        if (context == null || adapter == null || !adapter.isEnabled()) {
            connection.fail(new BleException("Bluetooth is not available"));
            return;
        }
        connection.attempt();
    }

    public boolean isConnected(BleDevice bleDevice) {
        Connection connection = connections.get(bleDevice.getMac());
        return connection != null && connection.connected;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection connection = connections.get(bleDevice.getMac());
        return connection != null && connection.connected ? connection.gatt : null;
    }

    public void disconnect(BleDevice bleDevice) {
        Connection connection = connections.get(bleDevice.getMac());
        if (connection != null) {
            connection.close();
        }
    }

    public void disconnectAllDevice() {
        for (Connection connection : new ArrayList<>(connections.values())) {
            connection.close();
        }
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
        handler.removeCallbacksAndMessages(null);
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String characteristicUuid,
                       BleNotifyCallback callback) {
        Connection connection = connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null || !connection.connected
                ? null : connection.characteristic(serviceUuid, characteristicUuid);
        if (characteristic == null) {
            callback.onNotifyFailure(new BleException("device not connected or characteristic "
                    + characteristicUuid + " not found"));
            return;
        }
        connection.enableNotify(characteristic, callback);
    }

    public void write(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data,
                      BleWriteCallback callback) {
        Connection connection = connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null || !connection.connected
                ? null : connection.characteristic(serviceUuid, characteristicUuid);
        if (characteristic == null) {
            callback.onWriteFailure(new BleException("device not connected or characteristic "
                    + characteristicUuid + " not found"));
            return;
        }
        connection.write(characteristic, data, callback);
    }

    private void log(String message) {
        if (log) {
            Log.d(TAG, message);
        }
    }

    /** One GATT link to a device; platform callbacks arrive on a binder thread and are handed to the main thread. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        BluetoothGatt gatt;
        boolean connected;
        int retriesLeft = reConnectCount;
        final Runnable connectTimeout = () -> failAttempt(new BleException("connect timeout"));
        final Runnable retry = this::attempt;
        Runnable notifyTimeout;

        BluetoothGattCharacteristic writing;
        List<byte[]> packets;
        int written;
        BleWriteCallback writeCallback;
        final Runnable writeTimeout = () -> writeFailed(new BleException("write timeout"));

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void attempt() {
            try {
                gatt = device.getDevice().connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            } catch (SecurityException e) {
                gatt = null;
            }
            if (gatt == null) {
                fail(new BleException("could not open a GATT connection"));
                return;
            }
            handler.postDelayed(connectTimeout, connectOverTime);
        }

        void failAttempt(BleException exception) {
            handler.removeCallbacks(connectTimeout);
            gatt.disconnect();
            gatt.close();
            gatt = null;
            if (retriesLeft-- > 0) {
                log("connect to " + device.getMac() + " failed, retrying: " + exception);
                handler.postDelayed(retry, reConnectInterval);
            } else {
                fail(exception);
            }
        }

        void fail(BleException exception) {
            log("connect to " + device.getMac() + " failed: " + exception);
            connections.remove(device.getMac());
            callback.onConnectFail(device, exception);
        }

        /** Disconnect asked for by the app. */
        void close() {
            connections.remove(device.getMac());
            handler.removeCallbacks(connectTimeout);
            handler.removeCallbacks(retry);
            handler.removeCallbacks(writeTimeout);
            if (notifyTimeout != null) {
                handler.removeCallbacks(notifyTimeout);
            }
            BluetoothGatt closed = gatt;
            gatt = null;
            if (closed == null) {
                return;
            }
            closed.disconnect();
            closed.close();
            if (connected) {
                connected = false;
                callback.onDisConnected(true, device, closed, BluetoothGatt.GATT_SUCCESS);
            }
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        }

        @SuppressWarnings("deprecation")
        void enableNotify(BluetoothGattCharacteristic characteristic, BleNotifyCallback notifyCallback) {
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
            boolean started;
            try {
                started = gatt.setCharacteristicNotification(characteristic, true) && descriptor != null;
                if (started) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    started = gatt.writeDescriptor(descriptor);
                }
            } catch (SecurityException e) {
                started = false;
            }
            if (!started) {
                notifyCallback.onNotifyFailure(new BleException("could not enable notification on "
                        + characteristic.getUuid()));
                return;
            }
            UUID uuid = characteristic.getUuid();
            notifyCallbacks.put(uuid, notifyCallback);
            notifyTimeout = () -> {
                notifyCallbacks.remove(uuid);
                notifyCallback.onNotifyFailure(new BleException("notify timeout"));
            };
            handler.postDelayed(notifyTimeout, operateTimeout);
        }

        void write(BluetoothGattCharacteristic characteristic, byte[] data, BleWriteCallback callback) {
            writing = characteristic;
            writeCallback = callback;
            packets = new ArrayList<>();
            for (int i = 0; i < data.length; i += PACKET_SIZE) {
                packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + PACKET_SIZE)));
            }
            written = 0;
            writeNext();
        }

        @SuppressWarnings("deprecation")
        void writeNext() {
            boolean started;
            try {
                writing.setValue(packets.get(written));
                started = gatt.writeCharacteristic(writing);
            } catch (SecurityException e) {
                started = false;
            }
            if (!started) {
                writeFailed(new BleException("could not write " + writing.getUuid()));
                return;
            }
            handler.postDelayed(writeTimeout, operateTimeout);
        }

        void writeFailed(BleException exception) {
            handler.removeCallbacks(writeTimeout);
            BleWriteCallback failed = writeCallback;
            writeCallback = null;
            if (failed != null) {
                failed.onWriteFailure(exception);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!g.discoverServices()) {
                        failAttempt(new BleException("service discovery could not start"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (connected) {
                        connected = false;
                        gatt = null;
                        connections.remove(device.getMac());
                        g.close();
                        callback.onDisConnected(false, device, g, status);
                    } else {
                        failAttempt(new BleException("connection lost, gatt status " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt || connected) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failAttempt(new BleException("service discovery failed, gatt status " + status));
                    return;
                }
                handler.removeCallbacks(connectTimeout);
                connected = true;
                callback.onConnectSuccess(device, g, status);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            UUID uuid = descriptor.getCharacteristic().getUuid();
            handler.post(() -> {
                BleNotifyCallback notifyCallback = notifyCallbacks.get(uuid);
                if (g != gatt || notifyCallback == null) {
                    return;
                }
                handler.removeCallbacks(notifyTimeout);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    notifyCallback.onNotifySuccess();
                } else {
                    notifyCallbacks.remove(uuid);
                    notifyCallback.onNotifyFailure(new BleException("enable notification failed, gatt status "
                            + status));
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            UUID uuid = characteristic.getUuid();
            byte[] value = characteristic.getValue().clone();
            handler.post(() -> {
                BleNotifyCallback notifyCallback = notifyCallbacks.get(uuid);
                if (g == gatt && notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                if (g != gatt || writeCallback == null) {
                    return;
                }
                handler.removeCallbacks(writeTimeout);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    writeFailed(new BleException("write failed, gatt status " + status));
                    return;
                }
                byte[] packet = packets.get(written++);
                writeCallback.onWriteSuccess(written, packets.size(), packet);
                if (written < packets.size()) {
                    writeNext();
                } else {
                    writeCallback = null;
                }
            });
        }
    }
}
