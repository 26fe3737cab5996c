/*
 * Keeps process-wide state in a single Application instance: login credentials, user and
 * membership data, the device list and current device, banner data and remote config. onCreate
 * tracks the resumed activity, loads saved credentials, and fully starts analytics and push only
 * once the privacy agreement is stored. The permission checks read mMemberInfos and currentDevice
 * to decide whether a recording can be played or evaluated, and what the user should do next.
 * Static builders create intents for the web page activity, and search history is kept as a JSON
 * string in shared preferences.
 */
package com.lornelio.musician;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.lornelio.musician.UmHelper.PushHelper;
import com.lornelio.musician.bean.PlayEvaluateCheckResult;
import com.lornelio.musician.bean.RecordItemBean;
import com.lornelio.musician.record.WebYsActivity;
import com.lornelio.musician.splash.Device;
import com.lornelio.musician.splash.DeviceListItem;
import com.lornelio.musician.splash.LoginVerifyResult;
import com.lornelio.musician.splash.MemberInfo;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.splash.UserInfo;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.StorageUtils;
import com.umeng.commonsdk.UMConfigure;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MusicianApp extends Application {

    private static final String TAG = "MusicianApp";

    private static final String PREFS_NAME = "musician_app";
    private static final String KEY_PRIVACY_AGREED = "privacyAgreed";
    private static final String KEY_SEARCH_HISTORY = "searchHistory";

    /*会员类型：1/1001/2001 钢琴，2002 古筝*/
    private static final int INSTRUMENT_PIANO = 1;
    /**
     * Instrument codes are returned by getMemberInstrument and compared with a device's instrument
     * type. Any other member type maps to 0.
     */
    private static final int INSTRUMENT_GUZHENG = 2;

    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static MusicianApp sInstance;

    /**
     * Application context used by the static intent builders and by adapters that inflate views
     * without an activity.
     */
    public static Context mAppContext;

    /*登录凭证*/
    public static LoginVerifyResult sAuthResult;

    /*本次启动是否已提示过设备激活*/
    public static boolean isActive;

    /*本次启动是否已展示过会员提醒*/
    public static boolean isTipsShowed;

    public UserInfo mUserInfo;

    /**
     * Null until loaded and again after resetUserInfo, in which case getEvaluateableInternal
     * treats the user as having no memberships.
     */
    public List<MemberInfo> mMemberInfos;

    /*会员等级，与积分商品的 memberType(101/102/103) 比较*/
    public int type;

    public List<DeviceListItem> deviceItems;

    /**
     * Null when no device is set or after a reset. The permission checks and the points page
     * ranking button test for this.
     */
    public Device currentDevice;

    /*首页当前tab*/
    public int currentItem;

    public List<AdData> adDatas;

    /*远程配置：APP_YHXY 用户协议、APP_YSZC 隐私政策、APP_SYZN 使用指南*/
    public Map<String, String> appYsMap = new HashMap<>();

    /**
     * Holds the most recently resumed activity. It is cleared on destroy only when that same
     * activity is destroyed, so a background activity ending does not wipe the foreground one.
     */
    private Activity mCurrentActivity;

    /**
     * Filled only through addActivity and emptied by logout. Activities never added here are not
     * finished by logout.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    /**
     * 刷新token(/api/login/refresh)的回调
     */
    public NetUtils.NetCallback mBgUpdateCallback = new NetUtils.NetCallback() {
        @Override
        public void onSuccess(ResponseCommon responseCommon) {
            NetUtils.refreshTokenSuccess(responseCommon, null);
        }

        @Override
        public void onFail(int code, String msg) {
            Log.e(TAG, "refresh token fail:" + code + " " + msg);
            if (code == NetUtils.ERR_REQUEST) {//网络异常，保留凭证，下次401时再刷新
                return;
            }
            //凭证无法刷新，退回登录页
            StorageUtils.cleanAuthInfo();
            // resetLoginInfo also drops the in-memory sAuthResult and all user data before the
            // jump to the login page.
            resetLoginInfo();
            NetUtils.jumpToVerifycodeLogin();
        }
    };

    public static MusicianApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mAppContext = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }
        });

        // StorageUtils is initialised before getAuthInfo reads the saved credentials into
        // sAuthResult.
        StorageUtils.init(this);
        sAuthResult = StorageUtils.getAuthInfo();

        // preInit runs on every start, but the full init waits for the stored agreement, so on a
        // first launch it happens later through agreePrivacy.
        UMConfigure.preInit(this, getMetaData("UMENG_APPKEY"), getMetaData("UMENG_CHANNEL"));
        if (isPrivacyAgreed()) {
            initUmeng();
        }
    }

    /**
     * 用户同意隐私政策后才初始化友盟统计和推送，并告知高德定位隐私政策已展示并同意
     */
    private void initUmeng() {
        // The map SDK is told that the privacy notice was shown and accepted before the analytics
        // and push SDKs are initialised.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        UMConfigure.init(this, getMetaData("UMENG_APPKEY"), getMetaData("UMENG_CHANNEL"),
                UMConfigure.DEVICE_TYPE_PHONE, getMetaData("UMENG_MESSAGE_SECRET"));
        PushHelper.init(this);
    }

    public boolean isPrivacyAgreed() {
        // Defaults to false, so a fresh install counts as not agreed.
        return getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public void agreePrivacy() {
        // The flag is written asynchronously with apply, and initUmeng runs right away without
        // waiting for the write.
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().putBoolean(KEY_PRIVACY_AGREED, true).apply();
        initUmeng();
    }

    /**
     * AndroidManifest application 节点下的 meta-data
     */
    public String getMetaData(String key) {
        // Returns the value as text, so a numeric meta-data entry comes back in string form. It
        // returns null when the key is missing, the metaData bundle is absent, or the package
        // lookup fails.
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Application 不是 Activity，启动页面需要新任务栈
     */
    @Override
    public void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 退出登录：关闭所有已打开的页面，调用方随后打开启动页
     */
    public static void logout(Activity activity) {
        Log.e(TAG, "logout from " + activity.getClass().getSimpleName());
        MusicianApp app = getInstance();
        // The loop runs over a copy, so a removeActivity call made meanwhile cannot disturb it.
        // Activities already finishing are left alone.
        for (Activity a : new ArrayList<>(app.mActivities)) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        app.mActivities.clear();
    }

    /**
     * 清空内存中的用户数据（退出应用时），保留登录凭证以便下次自动登录
     */
    public void resetUserInfo() {
        // The static prompt flags are reset too, so the activation prompt and the membership
        // reminder can show again. sAuthResult is left untouched.
        mUserInfo = null;
        mMemberInfos = null;
        type = 0;
        deviceItems = null;
        currentDevice = null;
        adDatas = null;
        currentItem = 0;
        isActive = false;
        isTipsShowed = false;
    }

    /**
     * 清空内存中的登录凭证和用户数据（退出登录、更换手机号、凭证失效）
     */
    public void resetLoginInfo() {
        sAuthResult = null;
        resetUserInfo();
    }

    /**
     * 设备录音能否播放/分享：需要当前设备有乐伴权益(deivicMemberTime)
     */
    public PlayEvaluateCheckResult isRecordPlayable(RecordItemBean bean) {
        // Outcome by case: no current device gives EMPTY, and a playable device gives isPlayable
        // true with EMPTY. The user's own device gives ACTIVATE when isActivation is 0 and BUY
        // otherwise, and any other device type gives EMPTY. The bean only feeds the log line.
        PlayEvaluateCheckResult result = new PlayEvaluateCheckResult();
        Device device = currentDevice;
        if (device == null) {
            result.nextAction = PlayEvaluateCheckResult.NEXT_ACTION_EMPTY;
            return result;
        }
        if (device.isPlayable()) {
            result.isPlayable = true;
            result.nextAction = PlayEvaluateCheckResult.NEXT_ACTION_EMPTY;
        } else if (device.getType() == Device.TYPE_OWNER) {
            //自己的设备：未激活先激活（激活赠送权益），否则去购买
            result.nextAction = device.getIsActivation() == 0
                    ? PlayEvaluateCheckResult.NEXT_ACTION_ACTIVATE : PlayEvaluateCheckResult.NEXT_ACTION_BUY;
        } else {
            //共享/停用设备的权益属于设备主人，无法购买
            result.nextAction = PlayEvaluateCheckResult.NEXT_ACTION_EMPTY;
        }
        Log.d(TAG, "isRecordPlayable " + (bean == null ? "" : bean.getAudioId()) + " " + result);
        return result;
    }

    /**
     * 设备录音能否评测：按当前设备的乐器检查测评权益
     */
    public PlayEvaluateCheckResult isRecordEvaluateable(RecordItemBean bean) {
        // With no current device this returns EMPTY without checking memberships. Otherwise the
        // device's instrument decides which memberships count, and the bean only feeds the log.
        Device device = currentDevice;
        if (device == null) {
            PlayEvaluateCheckResult result = new PlayEvaluateCheckResult();
            result.nextAction = PlayEvaluateCheckResult.NEXT_ACTION_EMPTY;
            return result;
        }
        PlayEvaluateCheckResult result = getEvaluateableInternal(device.getInstrumentsType());
        Log.d(TAG, "isRecordEvaluateable " + (bean == null ? "" : bean.getAudioId()) + " " + result);
        return result;
    }

    /**
     * 某乐器(1 钢琴，2 古筝)的测评权益检查。
     * typeCp：用户持有(含已过期)该乐器的测评会员，或当前自己的该乐器设备有测评权益/待激活时为该乐器，否则为0；
     * isPlayable：有未过期的测评会员，或当前设备有测评时长；
     * nextAction：不可评测时，当前设备待激活则去激活，否则去购买。
     */
    public PlayEvaluateCheckResult getEvaluateableInternal(int instrumentsType) {
        // Example: for instrument 2, take one expired 2002 membership and an own guzheng device
        // that is not evaluateable with isActivation 1. Then typeCp becomes 2, hasRight and
        // needActivate stay false, and the result is BUY. With no memberships and an own piano
        // device whose isActivation is 0, instrument 1 yields typeCp 1 and ACTIVATE.
        PlayEvaluateCheckResult result = new PlayEvaluateCheckResult();
        boolean hasRight = false;
        boolean needActivate = false;

        if (mMemberInfos != null) {
            for (MemberInfo info : mMemberInfos) {
                if (getMemberInstrument(info.getType()) != instrumentsType) {
                    continue;
                }
                result.typeCp = instrumentsType;
                if (!info.isExpired()) {
                    hasRight = true;
                }
            }
        }

        Device device = currentDevice;
        // Only the user's own device of the same instrument counts here; shared devices and
        // devices of the other instrument add nothing.
        if (device != null && device.getType() == Device.TYPE_OWNER
                && device.getInstrumentsType() == instrumentsType) {
            if (device.isEvaluateable()) {
                result.typeCp = instrumentsType;
                hasRight = true;
            } else if (device.getIsActivation() == 0) {
                result.typeCp = instrumentsType;
                needActivate = true;
            }
        }

        // A valid right wins over a pending activation, which in turn wins over buying.
        if (hasRight) {
            result.isPlayable = true;
            result.nextAction = PlayEvaluateCheckResult.NEXT_ACTION_EMPTY;
        } else if (needActivate) {
            result.nextAction = PlayEvaluateCheckResult.NEXT_ACTION_ACTIVATE;
        } else {
            result.nextAction = PlayEvaluateCheckResult.NEXT_ACTION_BUY;
        }
        return result;
    }

    private static int getMemberInstrument(int memberType) {
        switch (memberType) {
            case 1:
            case 1001:
            case 2001:
                return INSTRUMENT_PIANO;
            case 2002:
                return INSTRUMENT_GUZHENG;
            default:
                // Any other member type yields 0 and so matches neither instrument code.
                return 0;
        }
    }

    /**
     * 会员中心网页
     *
     * @param memberType 1 钢琴，2 古筝，2001/2002 钢琴/古筝测评
     */
    public static Intent buildMemberIntent(int memberType) {
        Intent intent = new Intent(mAppContext, WebYsActivity.class);
        // memberType is appended as text to NetUtils.MEMBER with no separator added here, so for
        // 2002 the URL ends in 2002.
        intent.putExtra("url", NetUtils.MEMBER + memberType);
        intent.putExtra("title", "会员中心");
        return intent;
    }

    /**
     * H5支付确认页
     *
     * @param h5Url     下单接口返回的支付地址
     * @param price     支付金额
     * @param orderType 1 模拟考试下单，2 模拟考试重新支付，3 音基课程下单，4 音基课程重新支付
     * @param orderId   订单id
     */
    public static Intent buildOrderIntent(String h5Url, String price, int orderType, int orderId) {
        // Example: orderId 12, price 9.9, orderType 1 and h5Url "a b" give
        // ?orderId=12&price=9.9&type=1&h5Url=a+b after NetUtils.pay. h5Url is URL-encoded because
        // it is itself an address with its own separators.
        String url = NetUtils.pay + "?orderId=" + orderId + "&price=" + price + "&type=" + orderType
                + "&h5Url=" + encode(h5Url);
        Intent intent = new Intent(mAppContext, WebYsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "确认支付");
        return intent;
    }

    /**
     * 模拟考试成绩网页
     */
    public static Intent buildTestIntent(int id) {
        Intent intent = new Intent(mAppContext, WebYsActivity.class);
        intent.putExtra("url", NetUtils.test + "?id=" + id);
        intent.putExtra("title", "考试成绩");
        return intent;
    }

    private static String encode(String value) {
        // A null address becomes an empty h5Url parameter. The catch returns the raw text, though
        // UTF-8 is always supported on the Java platform.
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 读取搜索历史
     */
    public LinkedList<String> loadArray() {
        // Missing or empty history gives an empty list. A new list is built on each call, so
        // changes must be written back through saveArray.
        String json = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(KEY_SEARCH_HISTORY, null);
        LinkedList<String> list = new LinkedList<>();
        if (!TextUtils.isEmpty(json)) {
            List<String> saved = JSON.parseArray(json, String.class);
            if (saved != null) {
                list.addAll(saved);
            }
        }
        return list;
    }

    /**
     * 保存搜索历史
     */
    public void saveArray(LinkedList<String> list) {
        // Replaces the whole stored history with the list serialised as a JSON array.
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit()
                .putString(KEY_SEARCH_HISTORY, JSON.toJSONString(list)).apply();
    }
}
