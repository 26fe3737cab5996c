/*
 * Walks the user through putting a device onto a Wi-Fi network, switching between panels of one
 * screen. On resume in the start state, if the phone's Wi-Fi SSID contains "YJL_LINK_", it asks
 * the device through LocalNetUtils for the SSIDs it can see. It lists them, takes the chosen SSID
 * and a password, and sends them with setDeviceWifi. After Connect, mH resends the settings every
 * second, starting 2 s after the first send, and ends the attempt after three minutes. The result
 * codes that wifiCallBack handles each stop that loop and then show a failure panel or move on.
 * Every show method first calls hideAllView, then makes its own groups visible and calls
 * setConnectProgress, which records currentState; onResume reads currentState to decide whether to
 * scan.
 */
package com.lornelio.musician.devices.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MainActivity;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.adapter.WifiListAdapter;
import com.lornelio.musician.devices.presenter.ConfirmConnectionDescDialog;
import com.lornelio.musician.devices.receiver.WifiScanReceiver;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.DeviceUtils;
import com.lornelio.musician.utils.LocalNetUtils;
import com.lornelio.musician.utils.LocationManager;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;

import java.util.List;

public class WifiConnectActivity extends BaseActivity {

    /**
     * Flow states passed to setConnectProgress. The same value becomes the progress bar's
     * progress, so 0 to 4 is also the on-screen order of the steps.
     */
    public static final int CONNECT_STATE_START = 0;
    public static final int CONNECT_STATE_DEVICE_CONNECTED = 1;
    public static final int CONNECT_STATE_DEVICE_PWD = 2;
    public static final int CONNECT_STATE_DEVICE_RESULT = 3;
    public static final int CONNECT_STATE_DEVICE_PLAYER = 4;
    public static final String DEVICE_CONNECTED = "YJL_WIFI_CONNECTED";
    /**
     * 3 * 60 * 1000 = 180000 ms, used only as the delay of SET_WIFI_TIMEOUT, which ends a connect
     * attempt. The resend interval is the separate 1000 ms inside mH.
     */
    public static final int RETRY_DELAYS = 3 * 60 * 1000;
    /**
     * What codes for mH: SET_WIFI_RETRY carries ssid and pwd in its Bundle and resends them, and
     * SET_WIFI_TIMEOUT ends the attempt.
     */
    public static final int SET_WIFI_RETRY = 0x01;
    public static final int SET_WIFI_TIMEOUT = 0x02;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.loadView)
    RelativeLayout loadVIew;

    @BindView(R.id.tv_doc_title)
    TextView tvDocTitle;

    @BindView(R.id.tv_doc_1)
    TextView tvDoc1;

    @BindView(R.id.tv_doc_2)
    TextView tvDoc2;

    @BindView(R.id.tv_doc_3)
    TextView tvDoc3;

    @BindView(R.id.tv_doc_4)
    TextView tvDoc4;

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.step_1)
    View step1;

    @BindView(R.id.step_2)
    View step2;

    @BindView(R.id.step_3)
    View step3;

    @BindView(R.id.step_4)
    View step4;

    @BindView(R.id.step_5)
    View step5;

    @BindView(R.id.group_progress)
    Group groupProgress;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.group_doc)
    Group groupDoc;

    @BindView(R.id.iv_doc_icon)
    ImageView ivDocIcon;

    @BindView(R.id.group_scan_ing)
    Group groupScanIng;

    @BindView(R.id.iv_wifi_scan)
    ImageView ivWifiScan;

    @BindView(R.id.group_wifi_list)
    Group groupWifiList;

    @BindView(R.id.iv_wifi_list_icon)
    ImageView ivWifiListIcon;

    @BindView(R.id.view_wifi_list_bg)
    View viewWifiListBg;

    @BindView(R.id.tv_wechat_desc)
    TextView tvWechatDesc;

    @BindView(R.id.tv_point_tips)
    TextView tvPointTips;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.tv_copy_wechat)
    TextView tvCopyWechat;

    @BindView(R.id.group_wifi_input)
    Group groupWifiInput;

    @BindView(R.id.iv_wifi_input_icon)
    ImageView ivWifiInputIcon;

    @BindView(R.id.view_wifi_input_bg)
    View viewWifiInputBg;

    @BindView(R.id.tv_wifi_name_label)
    TextView tvWifiNameLabel;

    @BindView(R.id.et_wifi_name)
    EditText etWifiName;

    @BindView(R.id.tv_wifi_pwd_label)
    TextView tvWifiPwdLabel;

    @BindView(R.id.et_wifi_pwd)
    EditText etWifiPwd;

    @BindView(R.id.iv_wifi_pwd_sc)
    ImageView ivWifiPwdSc;

    @BindView(R.id.tv_wifi_input_tips)
    TextView tvWifiInputTips;

    @BindView(R.id.btn_connect)
    Button btnConnect;

    @BindView(R.id.group_connect_ing)
    Group groupConnectIng;

    @BindView(R.id.iv_connect_ing)
    ImageView ivConnectIng;

    @BindView(R.id.tv_connect_ing_tips)
    TextView tvConnectIngTips;

    @BindView(R.id.tv_connect_ing_tips_time)
    TextView tvConnectIngTipsTime;

    @BindView(R.id.group_connect_fail)
    Group groupConnectFail;

    @BindView(R.id.iv_connect_fail_icon)
    ImageView ivConnectFailIcon;

    @BindView(R.id.group_connect_fail_device)
    Group groupConnectFailDevice;

    @BindView(R.id.group_connect_fail_net)
    Group groupConnectFailNet;

    @BindView(R.id.tv_fail_desc)
    TextView tvFailDesc;

    @BindView(R.id.iv_connect_fail)
    ImageView ivConnectFail;

    @BindView(R.id.btn_re_scan)
    Button btnReScan;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_wifi_connect)
    TextView tvWifiConnect;

    @BindView(R.id.tv_hotspot)
    TextView tvHotspot;

    @BindView(R.id.tv_device_init)
    TextView tvDeviceInit;

    @BindView(R.id.line_wifi_info)
    View lineWifiInfo;

    @BindView(R.id.tv_fail)
    TextView tvFail;

    @BindView(R.id.tv_success)
    TextView tvSuccess;

    @BindView(R.id.btn_re_connect)
    Button reConnectBtn;

    @BindView(R.id.point_status)
    View pointStatus;

    private WifiScanReceiver mReceiver;
    /**
     * Counts wrong-password reports (code 5) since the last Connect press; btn_connect resets it
     * to 0.
     */
    int num;
    /**
     * Read from the intent extras "type" and "id" in onCreate (0 when absent) and forwarded to
     * every setDeviceWifi call. A type of 1 sends a success into meiYu instead of
     * MusicAuthorActivity.
     */
    private int type;
    private int schoolId;
    /**
     * Created on first use in initDialog and reused after that.
     */
    private ConfirmConnectionDescDialog descDialog;
    /**
     * Holds the last value given to setConnectProgress; onResume starts a scan only while it is
     * still CONNECT_STATE_START.
     */
    private int currentState = CONNECT_STATE_START;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so these
     * messages are handled on the main thread together with view updates.
     */
    public Handler mH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SET_WIFI_RETRY:
                    // ssid and pwd travel in the message Bundle so each retry can pass them on.
                    // Each run sends the settings and then posts a fresh copy 1000 ms later. This
                    // loop only stops through removeMessages(SET_WIFI_RETRY), called on a callback
                    // result, on timeout, on back or in onDestroy.
                    String ssid = (String) msg.getData().get("ssid");
                    String pwd = (String) msg.getData().get("pwd");
                    setDeviceWifi(ssid, pwd, type, schoolId);
                    // A new Message is built because the one being handled is recycled by the
                    // Looper after dispatch and cannot be queued again.
                    Message m = obtainMessage(SET_WIFI_RETRY);
                    Bundle b = new Bundle();
                    b.putString("ssid", ssid);
                    b.putString("pwd", pwd);
                    m.setData(b);
                    sendMessageDelayed(m, 1000);
                    break;
                case SET_WIFI_TIMEOUT:
                    // After 180 s without a decisive result, the loop is stopped and the
                    // network-failure panel is shown with fixed text.
                    Log.e(TAG, "timeout default case");
                    removeMessages(SET_WIFI_RETRY);
                    showConnectFail(FAIL_SSID, "连接超时");
                    break;
            }
        }
    };
    /**
     * Levels for showConnectFail; each one picks which failure group becomes visible.
     */
    final private static int FAIL_SSID = 0x1;
    final private static int FAIL_PWD = 0x2;
    final private static int FAIL_DEVICE = 0x3;
    /**
     * Counts the one-second polls in meiYu's waiting branch, and meiYu gives up at 10. Both of
     * meiYu's exits set it back to 0.
     */
    int times = 0;
    /**
     * Receives the device's replies to setDeviceWifi. Since the settings are resent every second,
     * the same code can arrive many times for one attempt.
     */
    LocalNetUtils.WifiCallBack wifiCallBack = new LocalNetUtils.WifiCallBack() {

        @Override
        public void onResult(int code, String msg) {
            // A reply can come after the activity has started closing, so this check runs before
            // anything touches views. The view work is then posted to the UI thread.
            if (isFinishing() || isDestroyed()) {
                Log.e(TAG, "activity state wrong, abort " + code);
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any code not listed here is ignored, and the retry loop keeps running until
                    // a listed code or the timeout stops it.
                    switch (code) {
                        case -1:
                            // wrong ssid
                            Log.e(TAG, msg);
                            mH.removeMessages(SET_WIFI_RETRY);
                            mH.removeMessages(SET_WIFI_TIMEOUT);
                            showConnectFail(FAIL_SSID, msg);
                            break;
                        // Only the fourth wrong-password report ends the attempt; the first three
                        // leave the retry loop going. Because the check is num == 4 and not >= 4,
                        // later reports would not fire it again. By then showConnectFail has
                        // unregistered the callback anyway.
                        case 5:
                            // wrong password, give up after the fourth report
                            num++;
                            if (num == 4) {
                                mH.removeMessages(SET_WIFI_RETRY);
                                mH.removeMessages(SET_WIFI_TIMEOUT);
                                showConnectFail(FAIL_PWD, msg);
                            }
                            break;
                        // The callback is unregistered before the handler messages are removed, so
                        // replies to sends still in flight are not handled again. The "/start"
                        // request's result is only logged.
                        case 4:
                            // device accepted the wifi settings
                            LocalNetUtils.unRegisterWifiCallabck();
                            mH.removeMessages(SET_WIFI_RETRY);
                            mH.removeMessages(SET_WIFI_TIMEOUT);
                            LocalNetUtils.getFormData("/start", new LocalNetUtils.NetCallback() {
                                @Override
                                public void onSuccess(ResponseCommon data) {
                                    Log.e(TAG, "switch network result" + data.getData());
                                }

                                @Override
                                public void onFail(int resultCode, String msg) {
                                    Log.e(TAG, "switch network FAIL");
                                }
                            });
                            // Type 1 waits in meiYu for the phone to leave the device network.
                            // Other types pass msg on as the "deviceid" extra to
                            // MusicAuthorActivity and close this screen.
                            if (type == 1) {
                                meiYu();
                            } else {
                                Toast.makeText(WifiConnectActivity.this, "我们已经成为好朋友了，请编辑信息～", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(WifiConnectActivity.this, MusicAuthorActivity.class);
                                intent.putExtra("deviceid", msg);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        // Device-side failure; the loop is stopped and the device failure group is
                        // shown.
                        case 7:
                            // device failure
                            mH.removeMessages(SET_WIFI_RETRY);
                            mH.removeMessages(SET_WIFI_TIMEOUT);
                            showConnectFail(FAIL_DEVICE, msg);
                            break;
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        // The layout is set before super.onCreate. The bound view fields are used straight after
        // by hideAllView and the group calls, so they need this layout in place.
        setContentView(R.layout.activity_wifi_connect);
        super.onCreate(savedInstanceState);
        // The first screen shows only the progress and the instruction groups, in the start state.
        hideAllView();
        groupProgress.setVisibility(View.VISIBLE);
        groupDoc.setVisibility(View.VISIBLE);
        setConnectProgress(CONNECT_STATE_START);

        LocationManager.getInstance().startLocation();
        // The extras are read once here; onNewIntent does not read them again, so a reused
        // instance keeps its earlier type and schoolId.
        type = getIntent().getIntExtra("type", 0);
        schoolId = getIntent().getIntExtra("id", 0);
    }

    /**
     * Sets a step view's selected state and ignores a null view.
     */
    private void updateStep(View step, Boolean select) {
        if (step != null)
            step.setSelected(select);
    }

    /**
     * Clears all five steps, then selects the first state + 1 of them. For example,
     * CONNECT_STATE_DEVICE_PWD (2) selects step1 to step3, and START or any unknown value selects
     * only step1. It then shows the label for the state and copies that label's text into the
     * title bar.
     */
    private void setConnectProgress(int state) {
        Log.e(TAG, "setConnectProgress" + state);
        if (null != progressBar)
            progressBar.setProgress(state);
        updateStep(step1, false);
        updateStep(step2, false);
        updateStep(step3, false);
        updateStep(step4, false);
        updateStep(step5, false);
        // All callers go through here, so this is the one place where currentState changes, apart
        // from the repeat in onNewIntent.
        currentState = state;
        switch (currentState) {
            case CONNECT_STATE_DEVICE_PLAYER:
                updateStep(step1, true);
                updateStep(step2, true);
                updateStep(step3, true);
                updateStep(step4, true);
                updateStep(step5, true);

                break;
            case CONNECT_STATE_DEVICE_RESULT:
                updateStep(step1, true);
                updateStep(step2, true);
                updateStep(step3, true);
                updateStep(step4, true);
                break;
            case CONNECT_STATE_DEVICE_PWD:
                updateStep(step1, true);
                updateStep(step2, true);
                updateStep(step3, true);
                break;
            case CONNECT_STATE_DEVICE_CONNECTED:
                updateStep(step1, true);
                updateStep(step2, true);
                break;
            default:
                updateStep(step1, true);
                break;
        }
        // Each of the four states below shows one label and hides the other three.
        // CONNECT_STATE_DEVICE_PLAYER has no branch here, so it leaves the labels as they were.
        if (currentState == CONNECT_STATE_START) {
            if (tvDeviceInit != null)
                tvDeviceInit.setVisibility(View.VISIBLE);
            if (tvTitleBar != null) {
                tvTitleBar.setText(tvDeviceInit.getText().toString().trim());
            }
            if (tvHotspot != null)
                tvHotspot.setVisibility(View.GONE);
            if (tvWifiConnect != null)
                tvWifiConnect.setVisibility(View.GONE);
            if (tvFail != null)
                tvFail.setVisibility(View.GONE);
            if (tvSuccess != null) {
                tvSuccess.setVisibility(View.GONE);
            }
        } else if (currentState == CONNECT_STATE_DEVICE_CONNECTED) {
            if (tvDeviceInit != null)
                tvDeviceInit.setVisibility(View.GONE);
            if (tvHotspot != null)
                tvHotspot.setVisibility(View.VISIBLE);
            if (tvTitleBar != null) {
                tvTitleBar.setText(tvHotspot.getText().toString().trim());
            }
            if (tvWifiConnect != null)
                tvWifiConnect.setVisibility(View.GONE);
            if (tvFail != null)
                tvFail.setVisibility(View.GONE);
            if (tvSuccess != null) {
                tvSuccess.setVisibility(View.GONE);
            }
        } else if (currentState == CONNECT_STATE_DEVICE_PWD) {
            if (tvDeviceInit != null)
                tvDeviceInit.setVisibility(View.GONE);
            if (tvHotspot != null)
                tvHotspot.setVisibility(View.GONE);
            if (tvWifiConnect != null)
                tvWifiConnect.setVisibility(View.VISIBLE);
            if (tvTitleBar != null) {
                tvTitleBar.setText(tvWifiConnect.getText().toString().trim());
            }
            if (tvFail != null)
                tvFail.setVisibility(View.GONE);
            if (tvSuccess != null) {
                tvSuccess.setVisibility(View.GONE);
            }
        } else if (currentState == CONNECT_STATE_DEVICE_RESULT) {
            if (tvDeviceInit != null)
                tvDeviceInit.setVisibility(View.GONE);
            if (tvHotspot != null)
                tvHotspot.setVisibility(View.GONE);
            if (tvWifiConnect != null)
                tvWifiConnect.setVisibility(View.GONE);
            if (tvFail != null)
                tvFail.setVisibility(View.VISIBLE);
            if (tvTitleBar != null) {
                // For the result state, the title is the fail label's text with "中" added after
                // it, not the label's text alone.
                tvTitleBar.setText(tvFail.getText().toString().trim() + "中");
            }
            if (tvSuccess != null) {
                tvSuccess.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When the existing instance is brought forward again, the flow is reset to the start screen.
     * Nothing is scanned until the next onResume finds the device SSID.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent");
        hideAllView();
        groupProgress.setVisibility(View.VISIBLE);
        groupDoc.setVisibility(View.VISIBLE);
        setConnectProgress(CONNECT_STATE_START);
        currentState = CONNECT_STATE_START;
    }

    /**
     * One click handler for all the listed views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_copy_wechat, R.id.iv_wifi_pwd_sc, R.id.btn_connect,
            R.id.btn_re_scan, R.id.tv_point_tips, R.id.btn_next, R.id.btn_re_connect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Opens the system Wi-Fi settings so the user can change the phone's network. When
                // they return, onResume checks the SSID and may start the scan.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.btn_re_connect:
                Log.e(TAG, "btn_re_connect");
                // Sends "/reset" to the device and ignores its result. The screen goes back to the
                // start state right away with both input fields cleared.
                LocalNetUtils.getFormData("/reset", new LocalNetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon data) {

                    }

                    @Override
                    public void onFail(int resultCode, String msg) {

                    }
                });
                hideAllView();
                groupProgress.setVisibility(View.VISIBLE);
                groupDoc.setVisibility(View.VISIBLE);
                setConnectProgress(CONNECT_STATE_START);
                etWifiPwd.setText("");
                etWifiName.setText("");
                break;
            case R.id.tv_point_tips:
                initDialog();
                break;
            case R.id.iv_back:
                // Both pending messages are removed before finishing, so no resend or timeout runs
                // after leaving the screen.
                mH.removeMessages(SET_WIFI_RETRY);
                mH.removeMessages(SET_WIFI_TIMEOUT);
                finish();
                break;
            case R.id.tv_copy_wechat:
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The toast is shown before the copy and does not depend on it. The clip has no
                // label and a fixed text.
                cmb.setPrimaryClip(ClipData.newPlainText(null, "10000000000"));
                break;
            case R.id.iv_wifi_pwd_sc:
                // The icon's selected state is the visibility flag: selected means plain text, not
                // selected means a password field. Changing the input type moves the cursor, so it
                // is put back at the end of the trimmed text.
                ivWifiPwdSc.setSelected(!ivWifiPwdSc.isSelected());
                if (ivWifiPwdSc.isSelected()) {
                    etWifiPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    etWifiPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                if (!TextUtils.isEmpty(etWifiPwd.getText().toString())) {
                    etWifiPwd.setSelection(etWifiPwd.getText().toString().trim().length());
                }
                break;
            case R.id.btn_connect:
                // Clears messages left by an earlier attempt, so two retry loops or timeouts never
                // overlap. Timing from here: the first send is now, the timeout is at 180 s, and
                // the retry loop starts at 2 s and repeats every 1 s.
                mH.removeMessages(SET_WIFI_TIMEOUT);
                mH.removeMessages(SET_WIFI_RETRY);

                // The SSID field is read as typed, so it can differ from the SSID chosen in the
                // list if the user edited it.
                String ssid = etWifiName.getText().toString();
                String pwd = etWifiPwd.getText().toString();

                showConnecting();
                num = 0;
                setDeviceWifi(ssid, pwd, type, schoolId);
                mH.sendEmptyMessageDelayed(SET_WIFI_TIMEOUT, RETRY_DELAYS);

                Bundle b = new Bundle();
                b.putString("ssid", ssid);
                b.putString("pwd", pwd);
                Message message = mH.obtainMessage(SET_WIFI_RETRY);
                message.setData(b);
                mH.sendMessageDelayed(message, 2000);
                break;
            case R.id.btn_re_scan:
                loadWifis();
                break;
        }
    }

    /**
     * Shows the help dialog, building it only the first time.
     */
    private void initDialog() {
        if (descDialog == null)
            descDialog = new ConfirmConnectionDescDialog(this);
        descDialog.show();
    }

    /**
     * Returns true while the phone still seems to be on the device network: an SSID containing
     * "YJL_LINK_" gives true. Any other SSID, including "<unknown ssid>" or empty, gives the
     * opposite of NetUtils.isNetSystemUsable. For example, a home SSID with a usable network gives
     * false, and that counts as success in meiYu.
     */
    public boolean isWifiYjl() {
        if (DeviceUtils.getConnectWifiSsid().contains("YJL_LINK_")) {
            Log.e(TAG, "activity  wifi true");
            return true;
        } else if (DeviceUtils.getConnectWifiSsid().contains("<unknown ssid>") ||
                DeviceUtils.getConnectWifiSsid().equals("")) {
            Log.e(TAG, "activity  wifi false" + DeviceUtils.getConnectWifiSsid());
            if (NetUtils.isNetSystemUsable(this)) {
                Log.e(TAG, "activity  wifi isNetSystemUsable  true");
                return false;
            } else {
                Log.e(TAG, "activity  wifi isNetSystemUsable false");
                return true;
            }
        } else {
            if (NetUtils.isNetSystemUsable(this)) {
                Log.e(TAG, "activity  wifi else  true");
                return false;
            } else {
                Log.e(TAG, "activity  wifi else false");
                return true;
            }
        }
    }

    /**
     * Polls isWifiYjl about once a second, with each wait posted to a new Handler rather than run
     * in a loop. When it returns false: after 3 s a success toast is shown, and 2 s later the
     * screen closes. When it is still true, times goes up; on the 10th delayed run, about 10 s in,
     * it stops checking, shows a network error, opens MainActivity and closes.
     */
    public void meiYu() {
        if (!isWifiYjl()) {
            // Only checked before the success delay starts; the delayed runnables themselves do
            // not check it again.
            if (isFinishing() || isDestroyed()) {
                Log.e(TAG, "activity state wrong, abort ");
                return;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToastTime("恭喜您，联网成功！", 2000);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    times = 0;
                                    finish();
                                }
                            }, 2000);
                        }
                    });

                }
            }, 3000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    times++;
                    // The 10th delayed run gives up without calling isWifiYjl again; earlier runs
                    // call meiYu, which checks once more.
                    if (times == 10) {
                        if (isFinishing() || isDestroyed()) {
                            Log.e(TAG, "activity state wrong, abort ");
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("网络异常，请检查网络设置");
                                times = 0;
                                startActivity(new Intent(WifiConnectActivity.this, MainActivity.class));
                                finish();
                            }
                        });
                    } else {
                        meiYu();
                    }
                }
            }, 1000);
        }
    }

    /**
     * All sends share wifiCallBack, so results from the first send and from the retries come back
     * through the same switch.
     */
    private void setDeviceWifi(String ssid, String pwd, int type, int schoolId) {
        LocalNetUtils.setDeviceWifi(ssid, pwd, type, schoolId, wifiCallBack);
    }

    /**
     * Marks the step state as the result stage and shows the connecting group while the retry loop
     * runs.
     */
    private void showConnecting() {
        hideAllView();
        if (null != groupProgress)
            groupProgress.setVisibility(View.VISIBLE);
        setConnectProgress(CONNECT_STATE_DEVICE_RESULT);
        groupConnectIng.setVisibility(View.VISIBLE);
    }

    /**
     * The callback is unregistered before the finishing check, so even a closing activity stops
     * receiving results. The level then picks one failure group, and the reconnect button is
     * always made visible.
     */
    private void showConnectFail(int level, String failDesc) {
        LocalNetUtils.unRegisterWifiCallabck();
        if (isFinishing() || isDestroyed()) {
            return;
        }
        hideAllView();
        if (null != groupProgress)
            groupProgress.setVisibility(View.VISIBLE);
        setConnectProgress(CONNECT_STATE_DEVICE_RESULT);
        switch (level) {
            // SSID-type failures show only the network failure group and hide the status point.
            case FAIL_SSID:
                pointStatus.setVisibility(View.GONE);
                groupConnectFail.setVisibility(View.GONE);
                groupConnectFailDevice.setVisibility(View.GONE);
                groupConnectFailNet.setVisibility(View.VISIBLE);
                break;
            case FAIL_PWD:
                // Password failures show the general failure group with the status point in its
                // red background.
                pointStatus.setVisibility(View.VISIBLE);
                groupConnectFailNet.setVisibility(View.GONE);
                pointStatus.setBackgroundResource(R.drawable.shape_hotspot_red);
                groupConnectFailDevice.setVisibility(View.GONE);
                groupConnectFail.setVisibility(View.VISIBLE);
                break;
            // Device failures show only the device failure group.
            case FAIL_DEVICE:
                pointStatus.setVisibility(View.GONE);
                groupConnectFailNet.setVisibility(View.GONE);
                groupConnectFail.setVisibility(View.GONE);
                groupConnectFailDevice.setVisibility(View.VISIBLE);
                break;
        }
        View btn = findViewById(R.id.btn_re_connect);
        btn.setVisibility(View.VISIBLE);
    }

    /**
     * A new layout manager and adapter are set on every call. Tapping an entry moves to the input
     * panel with that SSID filled in.
     */
    private void showWifiList(List<String> ssids) {
        hideAllView();
        groupProgress.setVisibility(View.VISIBLE);
        groupWifiList.setVisibility(View.VISIBLE);
        setConnectProgress(CONNECT_STATE_DEVICE_CONNECTED);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new WifiListAdapter(this, ssids, (ssid) -> {
            showWifiInput(ssid);
        }));
    }

    /**
     * Only the name field is filled in; the password field keeps whatever it held before.
     */
    private void showWifiInput(String ssid) {
        hideAllView();
        groupProgress.setVisibility(View.VISIBLE);
        groupWifiInput.setVisibility(View.VISIBLE);
        setConnectProgress(CONNECT_STATE_DEVICE_PWD);
        etWifiName.setText(ssid);
    }

    /**
     * Scans only in the start state and only when the phone's SSID contains "YJL_LINK_", such as
     * on return from Wi-Fi settings. In later states a resume leaves the screen unchanged.
     */
    @Override
    protected void onResume() {
        Log.e(TAG, "onResume state:" + currentState);
        super.onResume();
        if (CONNECT_STATE_START == currentState) {
            if (DeviceUtils.getConnectWifiSsid().contains("YJL_LINK_")) {
                loadWifis();
            } else {
                Log.e(TAG, "not connect to devices");
            }
        }
    }

    /**
     * Shows the loading overlay and asks the device for the SSIDs it can see. Both paths hide the
     * overlay again on the UI thread: success leads to the list, failure to the network failure
     * panel.
     */
    private void loadWifis() {
        // ask the device for the wifi networks it can see
        loadVIew.setVisibility(View.VISIBLE);
        LocalNetUtils.getFormData("/get_ssids", new LocalNetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon data) {
                // data is parsed as a JSON array of strings; for example ["A","B"] gives a list of
                // two. A null or empty result is only logged and is still handed to showWifiList.
                List<String> ssids = JSONObject.parseArray(data.getData(), String.class);
                if (ssids == null || ssids.size() == 0) {
                    Log.e(TAG, "no ssid return");
                }
                // The activity state is checked before posting to the UI thread, so a reply that
                // arrives after the screen closes does nothing.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort " + data.getData());
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWifiList(ssids);
                        loadVIew.setVisibility(View.GONE);
                    }
                });
                Log.e(TAG, "data fetched from devices");
            }

            @Override
            public void onFail(int resultCode, String msg) {
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort " + resultCode);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        groupConnectFailNet.setVisibility(View.VISIBLE);
                        showConnectFail(FAIL_SSID, msg);
                        loadVIew.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Hides every panel group so the caller can show just its own. The loading overlay, the status
     * point and the reconnect button are not touched here.
     */
    private void hideAllView() {
        if (null != groupProgress)
            groupProgress.setVisibility(View.GONE);
        if (null != groupDoc)
            groupDoc.setVisibility(View.GONE);
        if (null != groupScanIng)
            groupScanIng.setVisibility(View.GONE);
        if (null != groupWifiList)
            groupWifiList.setVisibility(View.GONE);
        if (null != groupWifiInput)
            groupWifiInput.setVisibility(View.GONE);
        if (null != groupConnectIng)
            groupConnectIng.setVisibility(View.GONE);
        if (null != groupConnectFail)
            groupConnectFail.setVisibility(View.GONE);
        groupConnectFailNet.setVisibility(View.GONE);
        if (null != groupConnectFailDevice)
            groupConnectFailDevice.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");

    }

    /**
     * Removes the pending retry and timeout messages so neither runs against a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        if (null != mH) {
            mH.removeMessages(SET_WIFI_RETRY);
            mH.removeMessages(SET_WIFI_TIMEOUT);
        }
    }

}
