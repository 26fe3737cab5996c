/*
 * Drives the app's device-adding screens under Robolectric against a backend and a simulated
 * device, covering the hotspot Wi-Fi route, the Bluetooth route and the EasyLink plus mDNS route,
 * as well as the offline example video, the long press on the device picker and rotation. setUp
 * points the app and the device at the same backend and network list, logs in, grants permissions
 * and puts the phone on "Home". Each flow test sets device.serial and builds a DeviceRadio before
 * opening screens, because waitFor pumps that radio while it polls. Each screen is built from the
 * intent the previous one started, and completeProfile ends every successful flow by checking the
 * backend's record of the bound device.
 */
package com.lornelio.musician;

import static com.lornelio.musician.DevicesTest.api;
import static com.lornelio.musician.DevicesTest.click;
import static com.lornelio.musician.DevicesTest.find;
import static com.lornelio.musician.DevicesTest.idle;
import static com.lornelio.musician.DevicesTest.login;
import static com.lornelio.musician.DevicesTest.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.lornelio.musician.devices.activity.BleActivity;
import com.lornelio.musician.devices.activity.BleVideoActivity;
import com.lornelio.musician.devices.activity.ConfirmConnectionActivity2;
import com.lornelio.musician.devices.activity.MdnsConnectActivity2;
import com.lornelio.musician.devices.activity.MusicAuthorActivity;
import com.lornelio.musician.devices.activity.NewWIFIConnectionActivity2;
import com.lornelio.musician.devices.activity.WifiConnectActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import device.PracticeDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Adding a device through its own set-up screens, with the practice device stand-in (stubs/device) in
 * range: Wi-Fi through its hotspot (TS20240005), Bluetooth (TX20240004) and EasyLink + mDNS (T20240006). Each ends on
 * the player profile of the newly bound device. The device sees "Home" (password 12345678) and "Office".
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSetupTest {

    /**
     * The radio link to the current simulated device; it stays null in tests that never create
     * one, and then waitFor only advances the main looper.
     */
    private DeviceRadio radio;
    /**
     * Kept as a field so tests can stop and restart the Wi-Fi screen as if the user left the app
     * and came back.
     */
    private ActivityController<WifiConnectActivity> wifiScreen;

    @Before
    public void setUp() throws Exception {
        Screens.backend();
        // The device talks to the same backend as the app, so a device bound on one side is seen
        // on the other.
        System.setProperty("device.api", System.getProperty("musician.api"));
        // Entries are separated by ';' and each is name=password, so "Home" accepts only
        // "12345678" and the wrong-password tests use "1234".
        System.setProperty("device.wifi", "Home=12345678;Office=office-2024");
        System.setProperty("musician.device", PracticeDevice.softApUrl());
        System.setProperty("musician.easylink", PracticeDevice.easyLinkAddress());
        System.setProperty("musician.instrumentApi", System.getProperty("musician.api"));
        login("13800000001");
        // Location, phone state, Bluetooth scan, connect and advertise, and storage are granted up
        // front so no runtime permission prompt interrupts a flow.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The location service reports GPS as switched on.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The phone starts each test on "Home", the network the set-up screens are expected to
        // offer.
        DeviceRadio.joinWifi("Home");
    }

    @After
    public void tearDown() {
        // Only the serial is cleared; every other property is set again by the next setUp.
        System.clearProperty("device.serial");
    }

    /**
     * The hotspot route with the right password: the Wi-Fi screen finishing marks the hand-off to
     * the player page, and the device side confirms the network it joined.
     */
    @Test
    public void aDeviceSetUpThroughItsHotspotJoinsTheWifiAndIsBound() {
        WifiConnectActivity wifi = openWifiSetUp("TS20240005");
        pickNetwork(wifi, "Home", "12345678");

        waitFor("the player page", () -> wifi.isFinishing());
        assertTrue(ShadowToast.showedToast("我们已经成为好朋友了，请编辑信息～"));
        // startedIntent picks up the intent the app started for the player page; completeProfile
        // checks that it carries this serial.
        completeProfile(startedIntent(MusicAuthorActivity.class), "TS20240005");
        assertEquals("Home", PracticeDevice.present().joinedNetwork());
    }

    /**
     * With the wrong password the failure group and the reconnect button become visible and the
     * device reports no joined network (null).
     */
    @Test
    public void aWrongWifiPasswordFailsAfterTheDeviceTriedFourTimes() {
        WifiConnectActivity wifi = openWifiSetUp("TS20240005");
        pickNetwork(wifi, "Home", "1234");

        waitFor("the failure", () -> wifi.findViewById(R.id.group_connect_fail).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, wifi.findViewById(R.id.btn_re_connect).getVisibility());
        assertEquals(null, PracticeDevice.present().joinedNetwork());
    }

    @Test
    public void leavingTheScreenWhileConnectingKeepsTheTriesGoing() {
        WifiConnectActivity wifi = openWifiSetUp("TS20240015");
        pickNetwork(wifi, "Home", "1234");
        // The screen is stopped and restarted while the device is still trying; the failure must
        // still reach the screen afterwards, so the tries do not end with the stop.
        wifiScreen.pause().stop();
        wifiScreen.restart().start().resume();

        waitFor("the failure", () -> wifi.findViewById(R.id.group_connect_fail).getVisibility() == View.VISIBLE);
    }

    /**
     * The Bluetooth route: after the network is sent the screen finishes, the profile is
     * completed, and the backend's device list holds the serial.
     */
    @Test
    public void aDeviceSetUpOverBluetoothIsBoundByTheApp() {
        BleActivity ble = openBluetoothSetUp("TX20240004");
        pickNetwork(ble, "Home", "12345678");

        waitFor("the binding", ble::isFinishing);
        completeProfile(startedIntent(MusicAuthorActivity.class), "TX20240004");
        assertTrue(api("/api/device/list/").contains("TX20240004"));
    }

    /**
     * Runs with the Offline shadow, so every attempt to read the example video from the network
     * throws.
     */
    @Test
    @Config(shadows = Offline.class)
    public void theExampleVideoOpensOfflineWithoutTheScreenWaitingForTheNetwork() throws Exception {
        // A copy-on-write list, because the handler below runs on whichever thread crashed while
        // the test thread reads the list.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions on any thread are collected instead of ending the run; the previous
        // handler is put back in the finally block so later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            BleActivity ble = Robolectric.buildActivity(BleActivity.class).setup().get();
            Views.tap(ble.findViewById(R.id.video));
            // The video screen is built from the intent that the tap on the video entry started.
            Robolectric.buildActivity(BleVideoActivity.class, startedIntent(BleVideoActivity.class)).setup();

            // Offline.reads counts setDataSource calls, so 2 means the Bluetooth screen and the
            // video screen each tried once.
            waitFor("both screens to read the video", () -> Offline.reads.get() == 2);
            // A short real-time pause lets a crash thrown just after the second read reach the
            // handler before the list is checked.
            Thread.sleep(100);
            assertEquals(List.of(), crashes);
            // onMainThread is OR-ed in on every read, so a single read on the main looper makes
            // this fail.
            assertTrue("the main thread read the video", !Offline.onMainThread);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * A long press on the Bluetooth device tile must show a dialog and neither close the picker
     * nor start the Bluetooth screen.
     */
    @Test
    public void aLongPressOnTheBluetoothDeviceOnlyAsksHowItJoinsTheNetwork() {
        DeviceTypePickerActivity picker = Robolectric.buildActivity(DeviceTypePickerActivity.class).setup().get();
        Views.longPress(picker.findViewById(R.id.device_tx));

        assertTrue(Screens.dialog().isShowing());
        assertTrue(!picker.isFinishing());
        // Drains every started activity until none is left, so an intent for the Bluetooth screen
        // is caught whatever its position.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(started.toString(), !BleActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void turningThePhoneWhileTheNetworkChoiceShowsClosesIt() {
        ActivityController<DeviceTypePickerActivity> picker = Robolectric.buildActivity(DeviceTypePickerActivity.class).setup();
        Views.longPress(picker.get().findViewById(R.id.device_tx));

        // recreate rebuilds the activity as a rotation does, and idle lets fragment restoration
        // run; no dialog fragment may survive it.
        picker.recreate();
        idle();
        for (Fragment fragment : picker.get().getSupportFragmentManager().getFragments()) {
            assertTrue(fragment + " is left", !(fragment instanceof DialogFragment));
        }
    }

    @Test
    public void aDeviceTheServerDoesNotKnowIsReportedAsNotShipped() {
        // A serial the backend is expected to reject at binding time.
        BleActivity ble = openBluetoothSetUp("TX20249999");
        pickNetwork(ble, "Home", "12345678");

        // The dialog is null-checked first, because no dialog exists while the connection is still
        // in progress.
        waitFor("the refusal", () -> Screens.dialog() != null && find(Screens.dialog().getWindow().getDecorView(), "设备出库失败，请联系客服解决") != null);
        assertTrue(!ble.isFinishing());
        // indexOf below zero: the serial never entered the user's device list.
        assertTrue(api("/api/device/list/").indexOf("TX20249999") < 0);
    }

    @Test
    public void aTDeviceGetsTheWifiByEasyLinkAndIsFoundOverMdns() {
        MusicianApp.getInstance().agreePrivacy(); // as on the first start's privacy dialog
        System.setProperty("device.serial", "T20240006");
        // No helper covers this route, so the radio is created here, after the serial is set.
        radio = new DeviceRadio(PracticeDevice.present());
        // Tapping the T device tile starts the confirmation screen, which is built from that
        // intent.
        Views.tap(Robolectric.buildActivity(DeviceTypePickerActivity.class).setup().get().findViewById(R.id.device_t));
        ConfirmConnectionActivity2 confirm = Robolectric.buildActivity(ConfirmConnectionActivity2.class,
                startedIntent(ConfirmConnectionActivity2.class)).setup().get();
        Views.tap(confirm.findViewById(R.id.activity_confirm_connection_layout2_next));
        NewWIFIConnectionActivity2 network = Robolectric.buildActivity(NewWIFIConnectionActivity2.class,
                startedIntent(NewWIFIConnectionActivity2.class)).setup().get();
        // Joining "Home" again once the network screen is up, then idling, lets the screen fill
        // its name field from the current network, as the next assertion shows.
        DeviceRadio.joinWifi("Home");
        idle();
        assertEquals("Home", ((EditText) network.findViewById(R.id.et_wifi_name)).getText().toString());
        // The location client is a private field read by reflection; it must already be running
        // before the fix is handed to the screen.
        assertTrue(ReflectionHelpers.<AMapLocationClient>getField(network, "mapLocationClient").isStarted());
        network.onLocationChanged(fix());
        ((EditText) network.findViewById(R.id.et_wifi_pwd)).setText("12345678");
        Views.tap(network.findViewById(R.id.btn_connect));

        MdnsConnectActivity2 search = Robolectric.buildActivity(MdnsConnectActivity2.class,
                startedIntent(MdnsConnectActivity2.class)).setup().get();
        // The search screen finishes once the device is found over mDNS and bound; the success
        // toast is checked afterwards.
        waitFor("the device to be found and bound", search::isFinishing);
        assertTrue(ShadowToast.showedToast("设备添加成功"));
        completeProfile(startedIntent(MusicAuthorActivity.class), "T20240006");
    }

    // ---- helpers ----

    private WifiConnectActivity openWifiSetUp(String serial) {
        // The serial is set before PracticeDevice.present() is called for the radio.
        System.setProperty("device.serial", serial);
        radio = new DeviceRadio(PracticeDevice.present());
        DeviceRadio.joinWifi("Home");
        // Tapping the TS device tile starts the Wi-Fi screen, which is built from that intent and
        // kept in wifiScreen.
        Views.tap(Robolectric.buildActivity(DeviceTypePickerActivity.class).setup().get().findViewById(R.id.device_ts));
        wifiScreen = Robolectric.buildActivity(WifiConnectActivity.class, startedIntent(WifiConnectActivity.class)).setup();
        WifiConnectActivity wifi = wifiScreen.get();
        // the user goes to the system settings, joins the device's hotspot and comes back
        Views.tap(wifi.findViewById(R.id.btn_next));
        wifiScreen.pause().stop();
        // The phone joins the network named after the device between stop and restart, so the
        // screen only sees the hotspot when it resumes.
        DeviceRadio.joinWifi(PracticeDevice.present().name());
        wifiScreen.restart().start().resume();
        // "Office" is one of the networks listed in device.wifi; once its row shows, the device's
        // network list has arrived.
        waitFor("the networks the device sees", () -> find(wifi.findViewById(R.id.recycler_view), "Office") != null);
        return wifi;
    }

    private BleActivity openBluetoothSetUp(String serial) {
        System.setProperty("device.serial", serial);
        radio = new DeviceRadio(PracticeDevice.present());
        // The Bluetooth screen needs the radio on and a location fix, which is handed straight to
        // the app's own location singleton; the class is fully qualified because the platform
        // LocationManager is imported.
        radio.bluetoothOn();
        com.lornelio.musician.utils.LocationManager.getInstance().onLocationChanged(fix());
        Views.tap(Robolectric.buildActivity(DeviceTypePickerActivity.class).setup().get().findViewById(R.id.device_tx));
        BleActivity ble = Robolectric.buildActivity(BleActivity.class, startedIntent(BleActivity.class)).setup().get();
        Views.tap(ble.findViewById(R.id.tv_next));
        View list = ble.findViewById(R.id.list_device);
        // The scan list shows the device by its name; the row's connect entry is tapped once it
        // appears.
        waitFor("the device in the scan", () -> find(list, PracticeDevice.present().name()) != null);
        click(list, "连接");
        // The same "Office" check as the Wi-Fi route: the device has sent its network list over
        // Bluetooth.
        waitFor("the networks the device sees", () -> find(ble.findViewById(R.id.recycler_view), "Office") != null);
        return ble;
    }

    /** Taps the network in the list the device sent, types its password and connects. */
    private void pickNetwork(android.app.Activity screen, String ssid, String password) {
        click(screen.findViewById(R.id.recycler_view), ssid);
        // Tapping a row must copy its name into the name field before the password is typed.
        assertEquals(ssid, ((EditText) screen.findViewById(R.id.et_wifi_name)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_wifi_pwd)).setText(password);
        Views.tap(screen.findViewById(R.id.btn_connect));
    }

    /** The new device's player page: an instrument must be chosen before saving; then the device is the user's. */
    private void completeProfile(Intent intent, String serial) {
        // The intent must name the device just set up; otherwise the profile would be saved for
        // another device.
        assertEquals(serial, intent.getStringExtra(MusicAuthorActivity.DEVICE_ID));
        MusicAuthorActivity author = Robolectric.buildActivity(MusicAuthorActivity.class, intent).setup().get();
        TextView type = author.findViewById(R.id.tv_type);
        // The instrument field starts on the default entry the server returns; saving it as is
        // must be refused with a toast.
        waitFor("the player", () -> "其他".contentEquals(type.getText()));
        ((EditText) author.findViewById(R.id.et_name)).setText("小刚");
        Views.tap(author.findViewById(R.id.btn_save));
        idle();
        assertTrue(ShadowToast.showedToast("请选择正确的乐器类型"));

        // Tapping the type label opens the instrument dialog, where piano is chosen before saving
        // again.
        Views.tap(author.findViewById(R.id.tv_type_label));
        idle();
        Views.tap(Screens.dialog().findViewById(R.id.tv_piano));
        Views.tap(author.findViewById(R.id.btn_save));
        waitFor("the save", () -> ShadowToast.showedToast("保存成功"));

        // The first entry of the backend's names list must be this device, with type 1, the
        // instrument value written after choosing piano, the typed name, and a creation time
        // starting with today's ISO date, for example "2024-03-01" for the first of March.
        JSONObject device = JSON.parseArray(api("/api/device/v2/names")).getJSONObject(0);
        assertEquals(serial, device.getString("deviceId"));
        assertEquals(1, device.getIntValue("type"));
        assertEquals(1, device.getIntValue("instrumentsType"));
        assertEquals("小刚", device.getString("name"));
        assertTrue("bound now", device.getString("createTime").startsWith(LocalDate.now().toString()));
    }

    /** No network: reading a video from the internet fails, as the platform's retriever does then. */
    @Implements(MediaMetadataRetriever.class)
    public static class Offline extends ShadowMediaMetadataRetriever {
        /**
         * Static, because Robolectric makes a shadow for each retriever while the counts must
         * cover every retriever the screens create.
         */
        static final AtomicInteger reads = new AtomicInteger();
        /**
         * Volatile, because reads happen on worker threads while the test thread checks the flag.
         */
        static volatile boolean onMainThread;

        @Implementation
        @Override
        protected void setDataSource(String uri, Map<String, String> headers) {
            // OR-ing keeps the flag set once any read has happened on the main looper.
            onMainThread |= Looper.getMainLooper().isCurrentThread();
            reads.incrementAndGet();
            throw new RuntimeException("setDataSource failed: status = 0x80000000");
        }
    }

    /** A location fix, as the location SDK reports it. */
    private static AMapLocation fix() {
        // A complete fix with error code 0, coordinates, province, city, district and address, so
        // code reading any of these fields gets a value.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setProvince("上海市");
        fix.setCity("上海市");
        fix.setDistrict("黄浦区");
        fix.setAddress("上海市黄浦区人民大道200号");
        return fix;
    }

    /** Like DevicesTest.waitFor, with the radio delivering what is in the air meanwhile. */
    private void waitFor(String what, BooleanSupplier condition) {
        // The deadline is 30 seconds of wall-clock time, checked before each round; fail throws,
        // which ends the loop.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            if (radio != null) {
                // Delivers what the simulated device has sent since the last round, so device
                // replies reach the app while the test waits.
                radio.pump();
            }
            // Advances the main looper by 100 ms of simulated time so the screens' delayed tasks
            // run; the 10 ms real sleep after it gives network and radio threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Interruption is turned into an assertion error so the test fails instead of
                // looping on.
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever became due in the same round that made the condition true.
        idle();
    }
}
