/*
 * Lets the user choose how to connect a device, then makes sure location services and permissions
 * are in place before opening the matching setup screen. Each clickable view stores a route number
 * in permissionType and calls gps. On API 23 and up, gps first requires the GPS provider to be on
 * and may send the user to system location settings. When the user comes back, onActivityResult
 * resumes with the stored route. checkPermissions asks for the location and phone-state
 * permissions; once they are granted, it opens the Wi-Fi, confirm-connection or BLE screen and
 * closes this picker.
 */
package com.lornelio.musician;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.devices.activity.BleActivity;
import com.lornelio.musician.devices.activity.ConfirmConnectionActivity2;
import com.lornelio.musician.devices.activity.WifiConnectActivity;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.dialog.DeviceDialog;
import com.lornelio.musician.simulated.DevicePickSyznActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class DeviceTypePickerActivity extends BaseActivity {

    public static final String TAG = "DeviceTypePickerActivity";
    private boolean isG;
    /**
     * The route chosen by the last click. It is kept in a field because, after a trip to location
     * settings, onActivityResult no longer has gps's argument and must read the route from here.
     */
    private int permissionType;
    /**
     * Both come from the launching intent and default to 0. type 1 hides the top section and
     * device_tx; both values are forwarded only on route 1.
     */
    private int type, schoolId;
    /**
     * Identifies the result that comes back from the system location settings screen.
     */
    private final static int REQUEST_CODE_OPEN_GPS = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_device_type_picker);

        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        schoolId = getIntent().getIntExtra("id", 0);

        TitleBar titleBar = findViewById(R.id.myheader);
        RelativeLayout layout_g = findViewById(R.id.layout_g);
        layout_g.setEnabled(true);
        layout_g.setClickable(true);
        LinearLayout textView = findViewById(R.id.top);
        RelativeLayout tx = findViewById(R.id.device_tx);
        // With type 1, the top block uses GONE, which frees its space, while device_tx uses
        // INVISIBLE, which keeps its space in the layout.
        if (type == 1) {
            textView.setVisibility(View.GONE);
            tx.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            tx.setVisibility(View.VISIBLE);
        }

        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "back click");
                DeviceTypePickerActivity.this.finish();
            }
        });

        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviceTypePickerActivity.this, DevicePickSyznActivity.class);
                // The guide URL comes from the APP_SYZN entry of appYsMap, with the built-in
                // address used only when that key is absent.
                intent.putExtra("url", MusicianApp.getInstance().appYsMap.getOrDefault("APP_SYZN", "https://guide.example/web/html/userguide.html"));
                startActivity(intent);
            }
        });

        // The right-hand title button is shown only when APP_SYZN has a non-empty value. A missing
        // key falls back to "" and hides the button.
        if (!"".equals(MusicianApp.getInstance().appYsMap.getOrDefault("APP_SYZN",""))) {
            titleBar.setVisiable(true);
        }else {
            titleBar.setVisiable(false);
        }

        // device_ts and layout_g both start route 1.
        findViewById(R.id.device_ts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionType = 1;
                gps(1);
            }
        });

        // Returning true consumes the long press, so the short-click listener on the same view
        // does not also fire. In the dialog, choice 9 starts route 3 and any other choice starts
        // route 1.
        findViewById(R.id.device_tx).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new DeviceDialog(new DeviceDialog.CallBack() {
                    @Override
                    protected void ok(int scelct) {
                        if(scelct == 9){
                            permissionType = 3;
                            gps(3);
                        }else{
                            permissionType = 1;
                            gps(1);
                        }

                    }
                }).showNow(getSupportFragmentManager(), "设备联网方式");
                return true;
            }
        });

        // A plain tap on device_tx goes straight to route 3 without the dialog.
        findViewById(R.id.device_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionType = 3;
                gps(3);
            }
        });

        // device_t is the only entry point for route 2.
        findViewById(R.id.device_t).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionType = 2;
                gps(2);
            }
        });


        layout_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionType = 1;
                gps(1);
            }
        });
    }

    /**
     * 开启gps
     */
    public void gps(int permissionType) {
        // On API 23 and up, if GPS is off the method only opens location settings and returns; the
        // permission request waits for onActivityResult. Below API 23, permissions are requested
        // right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkGPSIsOpen()) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
            }else{
                checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        permissionType);
            }
        }else{
            checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    permissionType);
        }

    }

    /**
     * A missing LocationManager counts as off. Only GPS_PROVIDER is checked, so a device with only
     * network location enabled is treated as off.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager =(LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored and the GPS state is checked again directly. If GPS is still off,
        // nothing happens and the picker stays open for another try.
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                if (checkGPSIsOpen()) {
                    checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            permissionType);
                }
                break;
        }
    }

    /**
     * RxPermissions emits one Boolean for the whole request, true only when all three permissions
     * are granted, so a partial grant takes the denial branch.
     */
    private void checkPermissions(String mAccessFineLocation, String mAccessCoarseLocation, String mReadPhoneState, final int mType) {
        new RxPermissions(this)
                .request(mAccessFineLocation,
                        mAccessCoarseLocation,
                        mReadPhoneState
                )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Route 1 opens WifiConnectActivity with type and schoolId. Route 2
                            // opens ConfirmConnectionActivity2 with fixed extras. Any other route,
                            // including 3, opens BleActivity. Every branch calls finish, so
                            // pressing back on the next screen skips this picker.
                            switch (mType) {
                                case 1:
                                    Intent intent2G = new Intent(DeviceTypePickerActivity.this, WifiConnectActivity.class);
                                    intent2G.putExtra("type", type);
                                    intent2G.putExtra("id", schoolId);
                                    startActivity(intent2G);
                                    finish();
                                    break;
                                case 2:
                                    Intent intent = new Intent();
                                    intent.setClass(DeviceTypePickerActivity.this, ConfirmConnectionActivity2.class);
                                    intent.putExtra( "listType",2);
                                    intent.putExtra("deviceBelong", 1);
                                    intent.putExtra("campusid", 0);
                                    intent.putExtra("campus", 0);
                                    intent.putExtra("tst", 1);
                                    startActivity(intent);
                                    finish();
                                    break;
                                default:
                                    Intent intent3G = new Intent(DeviceTypePickerActivity.this, BleActivity.class);
                                    intent3G.putExtra("isG", isG);
                                    startActivity(intent3G);
                                    finish();
                                    break;
                            }
                        } else {
                            // On denial, the message tells the user that the location and
                            // phone-state permissions were refused and must be enabled in
                            // settings.
                            ConstantInfo.getInstance().showSafeToast(DeviceTypePickerActivity.this,
                                    "位置和读取电话权限被拒绝，请到设置界面去开启权限");
                        }
                    }
                });
    }
}
