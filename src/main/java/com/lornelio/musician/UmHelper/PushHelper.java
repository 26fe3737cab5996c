/*
 * Sets up the Umeng push SDK for the app: init stores the context in a static field, points the
 * SDK at this package's resources, installs a message handler and a notification-click handler,
 * then registers the device and logs the returned token or error. The click handler's launchApp
 * reads two extra fields from the message and opens TrophyActivity for one pair of values, using
 * the stored context, so init must run before a notification can be clicked. Other callbacks defer
 * to the SDK defaults and log the raw message.
 */
package com.lornelio.musician.UmHelper;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lornelio.musician.other.TrophyActivity;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.Map;
import java.util.Set;

/**
 * 友盟推送帮助类
 */
public class PushHelper {
    public static final String TAG = "PushHelper";
    /**
     * Set by init and read by launchApp; it stays null until init has run.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName("com.lornelio.musician");
        pushSetting(context);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "deviceToken: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // The two arguments are the SDK's error code and its description, logged in that
                // order.
                Log.e(TAG, "register failed! code:" + s + ",desc:" + s1);
            }
        });
        // registerDevicePush runs only in the app's main process, while the setup above runs in
        // every process that calls init.
        if (UMUtils.isMainProgress(context)) {
            //主进程初始化逻辑
            registerDevicePush(context);
        }
    }

    private static void pushSetting(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            /**
             * 通知的回调方法（通知送达时会回调）
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                //调用super，会展示通知，不调用super，则不展示通知。
                super.dealWithNotificationMessage(context, msg);
                Log.i(TAG, "notification receiver:" + msg.getRaw().toString());
            }

            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Set<Map.Entry<String, String>> entrySet = msg.extra.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                }
                // The notification built is the SDK default for this message.
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            /**
             * 点击通知打开Activity
             **/
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
            }

            /**
             * 点击通知启动应用，按附加参数跳转到奖杯页面
             **/
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                Log.i(TAG, "click launchApp: " + uMessage.getRaw().toString());
                // Both stay null when the message lacks those extras, which sends it to the
                // default launch below.
                String typeName = null;
                String name = null;
                Set<Map.Entry<String, String>> entrySet = uMessage.extra.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // A null key is skipped; of the remaining pairs only the typeName and name
                    // keys are kept.
                    if (key == null) {
                        continue;
                    }
                    if ("typeName".equals(key)) {
                        typeName = value;
                    }
                    if ("name".equals(key)) {
                        name = value;
                    }
                }
                // Example: extras typeName=go_activity and name=trophy open TrophyActivity;
                // typeName=go_activity with any other name, or no extras at all, fall back to the
                // SDK's default launch.
                if (typeName != null && "go_activity".equals(typeName) && "trophy".equals(name)) {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context,
                    // such as an application context passed to init.
                    Intent goIntent = new Intent(PushHelper.mContext, TrophyActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PushHelper.mContext.startActivity(goIntent);
                } else {
                    super.launchApp(context, uMessage);
                }
            }

            /**
             * 清除通知栏消息
             */
            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
            }

            /**
             * 自定义消息的点击行为
             **/
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                super.dealWithCustomAction(context, uMessage);
                Log.i(TAG, "click dealWithCustomAction: " + uMessage.getRaw().toString());
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }


    private static void registerDevicePush(Context context) {
    }

}
