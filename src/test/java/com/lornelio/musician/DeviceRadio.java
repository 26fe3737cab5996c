/*
 * Plays the device's side of Bluetooth LE, GATT, the phone's Wi-Fi and mDNS under Robolectric, all
 * tied to one PracticeDevice. bluetoothOn makes link the connection interceptor for the device's
 * address. When the app connects, link builds the GATT services and wraps the app's callback, so
 * writes reach the device and the device's packets come back as notifications. pump must be called
 * again and again while waiting: it gives each new scan callback one scan result and each new mDNS
 * discovery or resolve listener one answer. The mDNS answers are given only while the phone's SSID
 * equals the network the device announces on. The heard and found sets keep each delivery to once
 * per listener.
 */
package com.lornelio.musician;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import device.PracticeDevice;

/**
 * The phone's radios under Robolectric, with the practice device stand-in in range: Robolectric's Bluetooth stack
 * sees its advertisement and links its GATT client to it, the phone's Wi-Fi joins networks, and its mDNS daemon
 * hears what the device announces on the network the phone is on. {@link #pump()} moves the air along; call it
 * while waiting.
 */
final class DeviceRadio {

    /**
     * Client configuration descriptor, added to each notify or indicate characteristic so the app
     * can write it to switch notifications on.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final PracticeDevice device;
    /**
     * Scan callbacks that already got the advertisement; pump skips them, so a running scan gets
     * one result and not one per pump.
     */
    private final Set<Object> heard = new HashSet<>();
    /**
     * Discovery and resolve listeners that were already answered, kept in one set because each
     * listener is its own object.
     */
    private final Set<Object> found = new HashSet<>();

    DeviceRadio(PracticeDevice device) {
        this.device = device;
    }

    /** Bluetooth on; the device's advertisement is heard by scans, and a GATT connection to it reaches it. */
    void bluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter must be enabled, because pump only delivers advertisements while isEnabled
        // is true.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice remote = adapter.getRemoteDevice(device.bluetoothAddress());
        shadowOf(remote).setName(device.name());
        // connectGatt to this address now calls link instead of opening a real connection.
        shadowOf(remote).setGattConnectionInterceptor(this::link);
    }

    /** The phone joins this Wi-Fi network (the user picks it in the system settings). */
    static void joinWifi(String ssid) {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Setting the SSID on the connection info is what phoneNetwork later reads back, so it
        // decides which mDNS announcements the phone hears.
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Also reports a connected Wi-Fi network, for code that checks connectivity rather than
        // the SSID.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast lets receivers registered for network state changes react at once to the
        // new network.
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /** Delivers what is in the air: the advertisement to running scans, mDNS answers to discoveries and resolves. */
    void pump() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, or no LE scanner, there are no scan callbacks to serve.
        if (adapter.isEnabled() && adapter.getBluetoothLeScanner() != null) {
            BluetoothDevice remote = adapter.getRemoteDevice(device.bluetoothAddress());
            for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
                if (heard.add(scan)) {
                    // The result has no scan record, an RSSI of -52 and the current time; the app
                    // learns the device through its address and the name set in bluetoothOn.
                    scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(remote, null, -52, System.nanoTime()));
                }
            }
        }
        Map<String, Object> service = device.mdnsService();
        Context context = RuntimeEnvironment.getApplication();
        ShadowNsdManager nsd = shadowOf((NsdManager) context.getSystemService(Context.NSD_SERVICE));
        // Nothing is heard if the device announces nothing or announces on another network. For
        // example, while the phone is on the device's hotspot and the device announces on "Home",
        // pump returns here until the phone joins "Home" again.
        if (service == null || !service.get("network").equals(phoneNetwork())) {
            return;
        }
        NsdServiceInfo announced = new NsdServiceInfo();
        announced.setServiceName((String) service.get("name"));
        announced.setServiceType((String) service.get("type"));
        // Discovery listeners are looked up by the announced type; each hears the service found
        // once.
        for (NsdManager.DiscoveryListener discovery : listeners(nsd.getDiscoveryListeners((String) service.get("type")))) {
            if (found.add(discovery)) {
                discovery.onServiceFound(announced);
            }
        }
        // Resolve listeners registered for the announced info each get the full resolved record
        // once.
        for (NsdManager.ResolveListener resolve : listeners(nsd.getResolveListeners(announced))) {
            if (found.add(resolve)) {
                resolve.onServiceResolved(resolved(service));
            }
        }
    }

    /**
     * The shadow can hand back null when nothing is registered; an empty list keeps the loops
     * above uniform.
     */
    private static <T> java.util.List<T> listeners(java.util.List<T> registered) {
        return registered == null ? java.util.List.of() : registered;
    }

    @SuppressWarnings("unchecked")
    private static NsdServiceInfo resolved(Map<String, Object> service) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName((String) service.get("name"));
        info.setServiceType((String) service.get("type"));
        info.setPort((Integer) service.get("port"));
        try {
            info.setHost(InetAddress.getByName((String) service.get("host")));
        } catch (UnknownHostException e) {
            throw new AssertionError(e);
        }
        for (Map.Entry<String, String> e : ((Map<String, String>) service.get("txt")).entrySet()) {
            info.setAttribute(e.getKey(), e.getValue());
        }
        return info;
    }

    /**
     * Android reports SSIDs wrapped in double quotes, so they are stripped before the comparison
     * in pump. For example, "\"Home\"" becomes Home. No connection info or no SSID gives an empty
     * name.
     */
    private static String phoneNetwork() {
        WifiInfo info = ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        return info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
    }

    /** A GATT client connects to the device: its services are there to discover, writes reach it, it notifies back. */
    @SuppressWarnings("deprecation")
    private void link(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        // The app's callback is captured before setGattCallback below replaces it, so every
        // wrapper method can still forward to the app.
        BluetoothGattCallback app = shadow.getGattCallback();
        // UART service whose RX accepts writes with or without response and whose TX notifies; tx
        // is kept to carry the device's packets.
        BluetoothGattService uart = service(PracticeDevice.UART_SERVICE,
                characteristic(PracticeDevice.UART_RX, BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE),
                characteristic(PracticeDevice.UART_TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        BluetoothGattCharacteristic tx = uart.getCharacteristic(UUID.fromString(PracticeDevice.UART_TX));
        // Two further services are made discoverable before the UART one, so service discovery
        // yields three services in this order.
        shadow.addDiscoverableService(service("00001800-0000-1000-8000-00805f9b34fb",
                characteristic("00002a00-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_READ),
                characteristic("00002a01-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_READ)));
        shadow.addDiscoverableService(service("00001801-0000-1000-8000-00805f9b34fb",
                characteristic("00002a05-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_INDICATE),
                characteristic("00002b29-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_READ)));
        shadow.addDiscoverableService(uart);
        // Without this, the shadow refuses to enable notifications on TX.
        shadow.allowCharacteristicNotification(tx);
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                // On disconnect the device is told first, then the app.
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    device.bleDisconnected();
                }
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The written bytes are cloned before the device gets them, so later changes to
                // the characteristic's value cannot alter what the device received.
                device.bleWrite(c.getValue().clone());
                app.onCharacteristicWrite(g, c, status);
            }
        });
        // Each packet the device sends is set on tx and delivered as a characteristic change.
        // Holding tx's lock keeps one packet's set and delivery together when packets come from
        // different threads.
        device.bleConnected(packet -> {
            synchronized (tx) {
                tx.setValue(packet);
                app.onCharacteristicChanged(gatt, tx);
            }
        });
        shadow.notifyConnection(device.bluetoothAddress());
        // The connected state goes straight to the app's own callback, not through the wrapper.
        app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    /**
     * Builds a primary service holding the given characteristics in the order given.
     */
    private static BluetoothGattService service(String uuid, BluetoothGattCharacteristic... characteristics) {
        BluetoothGattService s = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic c : characteristics) {
            s.addCharacteristic(c);
        }
        return s;
    }

    /**
     * Builds a characteristic with read and write permission whatever its properties. It gets the
     * client configuration descriptor only when it can notify or indicate, so TX gets one and RX
     * does not.
     */
    private static BluetoothGattCharacteristic characteristic(String uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid), properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
            c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        return c;
    }

}
