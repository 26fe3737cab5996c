/*
 * Drives the device-management screens against the backend that Screens.backend prepares, logging
 * in as a seeded phone in each test. Each test builds an activity with Robolectric and works it
 * with Views.tap or click. It waits with waitFor until the screen or a toast shows the expected
 * state, then reads the backend back through api to check that the change was stored. login, api,
 * waitFor, idle, find, click and startedIntent are static because DeviceSetupTest imports them, so
 * any change to their timing or matching affects both classes.
 */
package com.lornelio.musician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.devices.activity.BleActivity;
import com.lornelio.musician.devices.activity.ConfirmConnectionActivity2;
import com.lornelio.musician.devices.activity.DeviceInfoActivity;
import com.lornelio.musician.devices.activity.DeviceListActivity;
import com.lornelio.musician.devices.activity.HumidityNewValueActivity2;
import com.lornelio.musician.devices.activity.MusicAuthorActivity;
import com.lornelio.musician.devices.activity.SharePersonListActivity;
import com.lornelio.musician.devices.activity.TemperatureNewValueActivity2;
import com.lornelio.musician.devices.activity.WifiConnectActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.PickerView;
import com.lornelio.musician.utils.NetUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Through the app's own screens: switching the current device and the device lists, the type picker
 * of "add a device", the player profile, sharing, temperature / humidity history, device info and unbinding.
 * Seed: 13800000001 owns TS20230001 (小明, shared with 13800000002 as "小明的琴") and G20230002 (小红).
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    /**
     * The app singleton, read for its current device.
     */
    private final MusicianApp app = MusicianApp.getInstance();

    @Before
    public void setUp() throws Exception {
        Screens.backend();
    }

    @Test
    public void thePopupSwitchesTheCurrentDeviceAndMakesItTheDefault() {
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView status = main.findViewById(R.id.tv_device_status);
        TextView gap = main.findViewById(R.id.target_gap);
        // The current device must show online before the popup is opened.
        waitFor("the current device", () -> "在线".contentEquals(status.getText()));

        Views.tap(main.findViewById(R.id.device_spinner));
        // The device popup is the most recent PopupWindow.
        View popup = popup();
        waitFor("the device list", () -> find(popup, "小红") != null);
        click(popup, "小红");

        // Both the current device id and its status label must have changed.
        waitFor("the switch", () -> "G20230002".equals(app.currentDevice.getDeviceId()) && "离线".contentEquals(status.getText()));
        // The gap to today's practice goal is now the switched device's, 18 minutes.
        assertEquals("距离今日练琴目标还差18分钟", gap.getText().toString());
        // The backend's names list puts the default device first; an id of 2 there shows the new
        // default was stored.
        waitFor("the new default", () -> JSON.parseArray(api("/api/device/v2/names")).getJSONObject(0).getIntValue("id") == 2);
    }

    @Test
    public void aSharedDeviceIsListedUnderSharedDevicesWithTheInviteesAlias() {
        login("13800000002");
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        View shares = list.findViewById(R.id.rv_share_devices);
        waitFor("the shared device", () -> find(shares, "小明的琴") != null);
        // This account has only shared devices, so its own list is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.rv_my_devices).getVisibility());
        click(shares, "小明的琴");
        DeviceInfoActivity info = Screens.started(DeviceInfoActivity.class);
        // A device shared with this user shows no share icon.
        assertEquals(View.GONE, info.findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void theTypePickerOpensTheSetUpOfEachKindOfDevice() {
        login("13800000001");
        allowLocation(true);

        // Each tap uses a fresh picker, so each started screen comes from that tap alone.
        Views.tap(picker().findViewById(R.id.device_tx));
        assertNotNull(startedIntent(BleActivity.class));

        Views.tap(picker().findViewById(R.id.device_t));
        // getIntExtra defaults to 0, so a missing extra fails this check.
        assertEquals(1, startedIntent(ConfirmConnectionActivity2.class).getIntExtra("deviceBelong", 0));

        DeviceTypePickerActivity picker = picker();
        picker.findViewById(R.id.device_tx).performLongClick();
        idle();
        // Choosing rv2 in the long-press dialog opens the Wi-Fi set-up.
        Views.tap(Screens.dialog().findViewById(R.id.rv2));
        assertNotNull(startedIntent(WifiConnectActivity.class));
    }

    @Test
    public void withoutLocationTheTypePickerAsksForItInstead() {
        login("13800000001");
        allowLocation(false);
        // GPS is turned off after allowLocation turned it on, so the first tap opens the location
        // settings.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        Views.tap(picker().findViewById(R.id.device_ts));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());

        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is on now but the permissions are denied, so the picker shows the permission toast
        // and no set-up screen opens.
        Views.tap(picker().findViewById(R.id.device_ts));
        idle();
        assertTrue(ShadowToast.showedToast("位置和读取电话权限被拒绝，请到设置界面去开启权限"));
        // Drains every started intent; a WifiConnectActivity among them fails the test.
        for (Intent i; (i = nextStarted()) != null; ) {
            assertFalse("no set-up screen opens", i.getComponent() != null
                    && WifiConnectActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    @Test
    public void thePlayerProfileIsEditedAndSaved() {
        login("13800000001");
        MusicAuthorActivity author = Robolectric.buildActivity(MusicAuthorActivity.class,
                new Intent().putExtra(MusicAuthorActivity.DEVICE_ID, "TS20230001")).setup().get();
        TextView level = author.findViewById(R.id.tv_level);
        waitFor("the player", () -> "五级".contentEquals(level.getText()));
        // The instrument label is disabled for an existing player, so its type cannot be changed
        // here.
        assertFalse(author.findViewById(R.id.tv_type_label).isEnabled());

        Views.tap(author.findViewById(R.id.tv_level_label));
        idle();
        ((PickerView) Screens.dialog().findViewById(R.id.wv_level)).setSelectedItemPosition(6);
        Views.tap(Screens.dialog().findViewById(R.id.tv_confirm));
        assertEquals("六级", level.getText().toString());
        Views.tap(author.findViewById(R.id.btn_save));

        waitFor("the save", () -> ShadowToast.showedToast("保存成功"));
        JSONObject player = JSON.parseObject(api("/api/device/user/TS20230001"));
        assertEquals("小明", player.getString("name"));
        assertEquals("六级", player.getString("level"));
        // The instrument type is read back from the backend as stored.
        assertEquals("钢琴", player.getString("displayType"));
    }

    @Test
    public void aDeviceSharedWithAPhoneAppearsInThatAccount() {
        login("13800000001");
        SharePersonListActivity share = Robolectric.buildActivity(SharePersonListActivity.class,
                new Intent().putExtra("device", myDevice("G20230002"))).setup().get();
        waitFor("the empty list", () -> share.findViewById(R.id.tv_list_empty).getVisibility() == View.VISIBLE);

        Views.tap(share.findViewById(R.id.tv_add));
        idle();
        ((EditText) Screens.dialog().findViewById(R.id.et_name)).setText("王同学");
        ((EditText) Screens.dialog().findViewById(R.id.et_phone)).setText("13800000003");
        Views.tap(Screens.dialog().findViewById(R.id.tv_confirm));
        View list = share.findViewById(R.id.recycler_view);
        waitFor("the new share", () -> find(list, "13800000003") != null);

        login("13800000003");
        JSONObject shared = null;
        // Keeps the last names entry for the shared device; the invitee's entry must have type 3.
        for (Object d : JSON.parseArray(api("/api/device/v2/names"))) {
            shared = "G20230002".equals(((JSONObject) d).getString("deviceId")) ? (JSONObject) d : shared;
        }
        assertEquals(3, shared.getIntValue("type"));
    }

    @Test
    public void aDeviceCannotBeSharedWithItsOwner() {
        login("13800000001");
        SharePersonListActivity share = Robolectric.buildActivity(SharePersonListActivity.class,
                new Intent().putExtra("device", myDevice("TS20230001"))).setup().get();
        View list = share.findViewById(R.id.recycler_view);
        waitFor("the shares", () -> find(list, "13800000002") != null);

        Views.tap(share.findViewById(R.id.tv_add));
        idle();
        ((EditText) Screens.dialog().findViewById(R.id.et_name)).setText("我");
        ((EditText) Screens.dialog().findViewById(R.id.et_phone)).setText("13800000001");
        Views.tap(Screens.dialog().findViewById(R.id.tv_confirm));

        waitFor("the refusal", () -> ShadowToast.showedToast("不能共享给自己"));
        // The share list still has one entry, the existing share.
        assertEquals(1, JSON.parseArray(api("/api/device/shares/TS20230001")).size());
    }

    @Test
    public void temperatureAndHumidityHistoryOpenFromTheDeviceInfo() {
        login("13800000001");
        DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class,
                new Intent().putExtra("type", 1).putExtra("device", myDevice("TS20230001"))).setup().get();

        Views.tap(info.findViewById(R.id.tv_temperature));
        TemperatureNewValueActivity2 temperature = Screens.started(TemperatureNewValueActivity2.class);
        TextView week = temperature.findViewById(R.id.activity_temperature_new_value_layout_week);
        // A value ending in "小时" means the week's statistics have loaded.
        waitFor("the temperature statistics", () -> week.getText().toString().endsWith("小时"));

        Views.tap(info.findViewById(R.id.tv_humidity));
        HumidityNewValueActivity2 humidity = Screens.started(HumidityNewValueActivity2.class);
        // The humidity screen gets the serial as its deviceid extra.
        assertEquals("TS20230001", humidity.getIntent().getStringExtra("deviceid"));
    }

    @Test
    public void theOwnerUnbindsADeviceFromItsInfoPage() {
        login("13800000003");
        DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class,
                new Intent().putExtra("type", 1).putExtra("device", myDevice("T20220003"))).setup().get();
        TextView share = info.findViewById(R.id.tv_share);
        // A share count of "0人" means the device details have loaded.
        waitFor("the device details", () -> "0人".contentEquals(share.getText()));
        assertEquals("王同学", ((TextView) info.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("T20220003", ((TextView) info.findViewById(R.id.tv_devices_num)).getText().toString());

        Views.tap(info.findViewById(R.id.btn_un_bind));
        idle();
        Views.tap(Screens.dialog().findViewById(R.id.tv_confirm));

        // Both the toast and the finishing screen are required.
        waitFor("the unbinding", () -> ShadowToast.showedToast("解绑成功") && info.isFinishing());
        JSONObject lists = JSON.parseObject(api("/api/device/list/"));
        assertFalse(lists.getJSONArray("my").toString().contains("T20220003"));
    }

    // ---- helpers ----

    /** Logs in afresh (a user logged in by an earlier test is logged out first, as the app's logout does). */
    static void login(String phone) {
        // The earlier user is logged out before Screens.login.
        MusicianApp.getInstance().resetLoginInfo();
        Screens.login(phone);
    }

    private DeviceTypePickerActivity picker() {
        // Each call builds a new picker taken through create, start and resume.
        return Robolectric.buildActivity(DeviceTypePickerActivity.class).setup().get();
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Location on (GPS) and the permissions the picker asks for granted, or refused. */
    private static void allowLocation(boolean granted) {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE};
        ShadowApplication shadow = shadowOf((Application) RuntimeEnvironment.getApplication());
        if (granted) {
            shadow.grantPermissions(permissions);
        } else {
            shadow.denyPermissions(permissions);
        }
    }

    /** One of the user's own devices as the device list hands it on. */
    private static DeviceDetail myDevice(String deviceId) {
        // Parses the "my" array of the device list into DeviceDetail objects and returns the first
        // whose id matches; none fails the test.
        for (DeviceDetail d : JSONObject.parseArray(JSON.parseObject(api("/api/device/list/")).getString("my"), DeviceDetail.class)) {
            if (deviceId.equals(d.getDeviceId())) {
                return d;
            }
        }
        throw new AssertionError("no device " + deviceId);
    }

    /** GET through the app's client as the logged-in user; the reply's data. */
    static String api(String path) {
        // The one-slot array lets the anonymous callback hand its result back. A failure comes
        // back as "fail code msg" rather than throwing, so callers see it in their comparisons.
        String[] out = new String[1];
        NetUtils.getFormData(path, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                out[0] = responseCommon.getData();
            }

            @Override
            public void onFail(int code, String msg) {
                out[0] = "fail " + code + " " + msg;
            }
        });
        // waitFor runs the main looper until a callback has filled the slot, failing after its
        // timeout.
        waitFor(path, () -> out[0] != null);
        return out[0];
    }

    /** Runs the main looper, with the clock moving on, until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        // Allows 20 seconds of real time. Each round moves the main looper's clock 100 ms on and
        // sleeps 10 ms, so work on other threads can finish; once the condition holds, idle runs
        // follow-up posts.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    static void idle() {
        // Moves the main looper's clock 200 ms on, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static View popup() {
        // Fails the test if the app has shown no popup window.
        PopupWindow window = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup", window);
        return window.getContentView();
    }

    /** The next activity the app started, if any. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent startedIntent(Class<? extends Activity> type) {
        // Drains started intents until one targets the type, discarding those before it; none
        // fails the test. For example, if A and then B were started, startedIntent(B) consumes A
        // as well.
        for (Intent i; (i = nextStarted()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        fail(type.getSimpleName() + " was not started");
        return null;
    }

    /** The visible view showing exactly this text. */
    static View find(View root, String text) {
        // A view that is not visible hides its whole subtree. Otherwise the search is depth-first
        // and returns the first TextView whose text matches exactly.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text, as the user does: the nearest clickable view around it takes the click. */
    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", v);
        // Walks up the parents until one has a click listener, such as the list row around a
        // label. Reaching a parent that is not a View fails the test.
        while (!v.hasOnClickListeners()) {
            assertTrue("\"" + text + "\" is not clickable", v.getParent() instanceof View);
            v = (View) v.getParent();
        }
        Views.tap(v);
        idle();
    }
}
