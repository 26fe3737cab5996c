/*
 * Screen where the user confirms the current Wi-Fi network and enters its password before device
 * setup goes on. On create it reads the user id, system services and setup extras from the
 * launching Intent, and asks to turn on GPS if it is off. Each resume registers a receiver that
 * fills the network-name field from the live Wi-Fi connection, and requests permissions whose
 * grant starts an AMap location client. Location fixes arrive in onLocationChanged and fill the
 * province, city, district and address fields. The connect button moves on only when name,
 * password and all four location fields are non-empty, passing everything to MdnsConnectActivity2.
 */
package com.lornelio.musician.devices.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class NewWIFIConnectionActivity2 extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.et_wifi_name)
    EditText wifiName;
    @BindView(R.id.et_wifi_pwd)
    EditText wifiPwd;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.step_1)
    View step1;
    @BindView(R.id.tv_device_init)
    TextView tvDeviceInit;
    @BindView(R.id.step_2)
    View step2;
    @BindView(R.id.tv_hotspot)
    TextView tvHotspot;
    @BindView(R.id.step_3)
    View step3;
    @BindView(R.id.tv_wifi_connect)
    TextView tvWifiConnect;

    private String desc = "该设备仅支持 (2.4GHz) Wi-Fi网络\n不支持酒店、机场等需要认证的Wi-Fi";
    /**
     * Read from the launching Intent in initSet and passed on unchanged; stays -1 when the extra
     * is absent.
     */
    private int deviceBelong = -1;
    /**
     * These three and address start empty, which keeps the connect button blocked until
     * onLocationChanged has filled them.
     */
    private String province = "";
    private String area = "";
    private String city = "";
    private String tokenId;
    private String address;
    /**
     * Set when connect was pressed before the location was ready, so the next fix with an address
     * can tell the user to press again.
     */
    private boolean isClick = false;
    /**
     * Both stay 0 until the first successful fix and are forwarded as they are.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Defaults used when the Intent lacks the extras: listType 2 and tst 1; only tst equal to 1
     * lets the connect button lead on.
     */
    private int listType = 2;
    private int tst = 1;
    private long campusid;
    private String campus;
    LocationManager locationManager;
    /**
     * Request code sent along with the system location-settings screen.
     */
    private int GPS_REQUEST_CODE = 10;
    AlertDialog.Builder builder;
    /**
     * GPS provider state, read once in initSet; openGps shows its dialog only when this is false.
     */
    boolean gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initViews runs only after it, because
        // initViews uses the bound view fields.
        setContentView(R.layout.activity_new_wifi_connection_layout2);
        super.onCreate(savedInstanceState);
        initViews();
        initSet();
    }

    private void initSet() {
        // Appending an empty string turns the user id into text.
        tokenId = MusicianApp.getInstance().mUserInfo.getUserId() + "";
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        manager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        // Read before openGps, which decides from this flag whether to prompt.
        gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Intent intent = getIntent();
        deviceBelong = intent.getIntExtra("deviceBelong",-1);
        openGps();
        listType = intent.getIntExtra("listType",2);
        tst = intent.getIntExtra("tst",1);
        // Falls back to 2 when the Intent has no campusid.
        campusid = intent.getLongExtra("campusid",2);
        campus = intent.getStringExtra("campus");
    }
    /**
     * The settings button opens the system location settings for a result; the cancel button
     * closes the page unless the flag reads true.
     */
    private void openGps(){
        if(!gps) {
            builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.notifyTitle).setMessage(R.string.gpsNotifyMsg)
                    // 拒绝时若GPS仍未开启, 关闭页面
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(gps){
                                dialog.dismiss();
                            }else {
                                finish();
                            }
                        }
                    })
                    .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            //跳转GPS设置界面
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, GPS_REQUEST_CODE);

                        }
                    })

                    .setCancelable(true)
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the location settings screen checks Wi-Fi
        // again and repeats the permission request.
        setUp();

    }

    /**
     * Taken from the application context in initSet.
     */
    private WifiManager manager;
    /**
     * Created by the first getLocation call and reused after that; released and cleared in
     * onDestroy.
     */
    private AMapLocationClient mapLocationClient;
    private AMapLocationClientOption aMapLocationClientOption = null;
    /**
     * Set once registerReceiver has run, so onDestroy unregisters only a receiver that was
     * registered.
     */
    private boolean mReceiverRegistered = false;

    /**
     * Both handled broadcasts take the same path: read the current connection from the WifiManager
     * and put its SSID into the name field.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {    //创建BroadcastReceiver
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored.
            if (action == null) {
                return;
            }
            Context applicationContext = context.getApplicationContext();
            final WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(WIFI_SERVICE);

            switch (action) {
                case LocationManager.PROVIDERS_CHANGED_ACTION:    //GPS 状态变化
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:    //网络状态变化
                    onWifiChanged(wifiManager.getConnectionInfo());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 注册监听Wi-Fi状态发生变化广播，监听结果将通过onWifiChanged(WifiInfo info) 返回
     */
    private void registerBroadcastReceiver() {

        IntentFilter filter = new IntentFilter();

        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//关注wifi 连接状态变化

        // From Android 9 on, location provider changes are watched too, so turning location on or
        // off refreshes the shown SSID just as a network change does.
        if (isSDKAtLeastP()) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }

        registerReceiver(mReceiver, filter); //注册改receiver
        mReceiverRegistered = true;

    }

    private boolean isSDKAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Android reports a UTF-8 SSID wrapped in double quotes; both are stripped, so a quoted Home
     * becomes Home, while a name lacking either quote is shown as given.
     */
    private void onWifiChanged(WifiInfo info) {
        String ssid = info.getSSID();
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        wifiName.setText(ssid);

    }

    /**
     * Registers the Wi-Fi receiver only when a Wi-Fi network is connected, otherwise it just asks
     * the user to turn Wi-Fi on; permissions are requested in both cases.
     */
    private void setUp() {
        final ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            registerBroadcastReceiver();
        } else {
            ConstantInfo.getInstance().showSafeToast(this, "请开启WIFI");
        }
        checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private void checkPermission(String permissionLower, String permissionUpper, String permissionWriteExternal, String permissionReadExternal, String permissionPhoneState) {

        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.requestEach(permissionLower,permissionUpper,permissionWriteExternal,permissionReadExternal,permissionPhoneState).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // requestEach emits one result per permission, so getLocation may be called up to
                // five times, and any single denial, storage and phone state included, shows the
                // location-denied toast.
                if(permission.granted) {
                    getLocation();
                }else {
                    ConstantInfo.getInstance().showSafeToast(NewWIFIConnectionActivity2.this, "定位权限被拒绝，请去设置界面去设置权限");
                }
            }
        });

    }

    /**
     * Builds an AMap client that wants an address with each fix, uses battery-saving mode and a
     * 2000 ms interval, and reports to onLocationChanged.
     */
    private void getLocation() throws Exception {

        // Later calls return at once while a client exists, so the repeated permission callbacks
        // start only one client.
        if (mapLocationClient != null) {
            return;
        }
        mapLocationClient = new AMapLocationClient(this);

        aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setNeedAddress(true);

        mapLocationClient.setLocationListener(this);
        //设置为低功耗定位模式
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

        aMapLocationClientOption.setInterval(2000); // 设置定位间隔

        //设置定位参数
        mapLocationClient.setLocationOption(aMapLocationClientOption);
        mapLocationClient.startLocation();

    }

    private void initViews() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Progress 1 with the first two steps selected marks this page's place in the setup flow;
        // step 3 stays unselected.
        progressBar.setProgress(1);
        updateStep(step1,true);
        updateStep(step2,true);

    }

    /**
     * A null step view is skipped.
     */
    private void updateStep(View step,Boolean select){
        if(step != null){
            step.setSelected(select);
        }
    }
    @OnClick(R.id.btn_connect)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect:
                // Input is trimmed, so a name or password of only spaces counts as empty.
                String ssid = wifiName.getText().toString().trim();
                String pwd = wifiPwd.getText().toString().trim();
                if (TextUtils.isEmpty(ssid)) {
                    ConstantInfo.getInstance().showSafeToast(this, "请开启WIFI");
                }else if (TextUtils.isEmpty(pwd)) {
                    ConstantInfo.getInstance().showSafeToast(this, "请输入密码");
                }else if (TextUtils.isEmpty(address)|| TextUtils.isEmpty(province)|| TextUtils.isEmpty(area)|| TextUtils.isEmpty(city)) {
                    ConstantInfo.getInstance().showSafeToast(this, "正在获取地理位置，请稍后再点击");
                    isClick = true;
                }else {

                    // After starting the next screen the page finishes, so Back does not return
                    // here.
                    if (tst == 1) {
                        Intent intent = new Intent(NewWIFIConnectionActivity2.this, MdnsConnectActivity2.class);
                        intent.putExtra("wifi_name", ssid);
                        intent.putExtra("wifi_password", pwd);
                        intent.putExtra("deviceBelong", deviceBelong);
                        intent.putExtra("province", province);
                        intent.putExtra("area", area);
                        intent.putExtra("city", city);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("listType",listType);
                        intent.putExtra("campus",campus);
                        intent.putExtra("campusid",campusid);
                        intent.putExtra("tst",1);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {

            // Error code 0 means success; any other code, or a null location, leaves every field
            // as it was.
            if (amapLocation.getErrorCode() == 0) {

                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度

                String address = amapLocation.getAddress();
                String country = amapLocation.getCountry();
                // Province, city and district, together with address, are the fields onClick needs
                // before it moves on.
                province = amapLocation.getProvince();
                city = amapLocation.getCity();
                area = amapLocation.getDistrict();
                String street = amapLocation.getStreet();
                String streetNum = amapLocation.getStreetNum();
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码

                address = amapLocation.getAddress();

                // Copies the address into the field, so an empty address keeps connect blocked
                // even though coordinates and region were updated.
                this.address = address;
                 if (!TextUtils.isEmpty(address)) {
                    // A non-empty address is also stored under the key "address" through
                    // ConstantInfo.
                    ConstantInfo.getInstance().setPreValueByKey(this,"address",address);

                      // The prompt shows once per blocked click, since isClick is cleared right
                      // after it.
                      if (isClick) {
                          ConstantInfo.getInstance().showToast(this, "请点击确定");
                          isClick = false;
                      }
                }

            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client and drops the reference, then unregisters the receiver only
        // if it was registered.
        if(null != mapLocationClient) {
            mapLocationClient.startLocation();
            mapLocationClient.onDestroy();
        }
        mapLocationClient = null;
        if(mReceiverRegistered){
            unregisterReceiver(mReceiver);
        }

    }
}
