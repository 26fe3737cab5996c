/*
 * Keeps the process running in the foreground, showing an ongoing low-importance notification and
 * holding a partial wake lock, from start until it is stopped. onCreate creates the wake lock
 * once. Each onStartCommand enters the foreground state and acquires the lock if it is not already
 * held. onDestroy releases the lock and removes the notification. Binding returns null, so the
 * service is driven only by start and stop calls.
 */
package com.lornelio.musician.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lornelio.musician.R;
import com.lornelio.musician.practise.EnjoyMainMetronomeActivity;

/**
 * 节拍器播放期间的前台服务：让 {@link com.lornelio.musician.utils.Metronome} 的打拍线程
 * 在应用退到后台或熄屏时继续按时发声（前台通知 + 局部唤醒锁）。
 * 由 EnjoyMainMetronomeActivity 在开始播放时启动、停止播放时停止。
 */
public class BeatAudioService extends Service {

    private static final String TAG = "BeatAudioService";
    private static final String CHANNEL_ID = "metronome";
    /**
     * A fixed id, so repeated startForeground calls replace one notification instead of adding
     * more.
     */
    private static final int NOTIFICATION_ID = 1001;

    private PowerManager.WakeLock mWakeLock;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "musician:metronome");
        // Not reference counted, so a single release frees it however many start commands acquired
        // it; the isHeld checks pair with this.
        mWakeLock.setReferenceCounted(false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = buildNotification();
        // From Android Q, startForeground takes a service type. The media-playback type passed
        // here must also be declared for this service in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        if (!mWakeLock.isHeld()) {
            // Acquired with no timeout, so the CPU is kept awake until onDestroy releases the
            // lock; stopping the service is what ends it.
            mWakeLock.acquire();
        }
        // If the system kills the process, the service is not recreated until something starts it
        // again.
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        // Notification channels exist only from Android O. Creating the same channel on every
        // start is allowed, and an existing channel's importance is not changed by it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "节拍器",
                    NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent(this, EnjoyMainMetronomeActivity.class);
        // Tapping the notification reuses the metronome screen if it is already on top of its task
        // rather than stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for pending intents when targeting newer Android versions.
        // UPDATE_CURRENT replaces the extras of a matching existing pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("节拍器正在运行")
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
