/*
 * Lets the user play back a recording file and then confirm, cancel or close. preparePlayer builds
 * a fresh MediaPlayer for the current path and fills in the total time. The play icon toggles
 * start and pause, and a main-looper Handler reruns mProgressRunnable every 500 ms while playing
 * to update the elapsed time. Every button pauses playback first through pausePlay, and
 * onDestroyView releases the player, so nothing keeps playing or posting once the view is gone.
 * preparePlayer writes to the views, so it must run after initView.
 */
package com.lornelio.musician.dialog;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

import java.io.IOException;
import java.util.Locale;

/**
 * 演奏完成：试听本次录音，上传测评 / 重新演奏
 */
public class PerformanceAuditionDialog extends BaseDialogFragment {

    private static final String TAG = "PerformanceAudition";
    private final CallBack mCallBack;
    private String mFilePath;
    private MediaPlayer mMediaPlayer;
    /**
     * The handler is bound to the main looper, so progress updates run on the UI thread and can
     * touch views directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private ImageView ivClose;
    private ImageView ivPlay;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvProgressTime;
    private TextView tvTotalTime;

    public PerformanceAuditionDialog() {
        this(null, null);
    }

    public PerformanceAuditionDialog(String filePath, CallBack callBack) {
        this.mFilePath = filePath;
        this.mCallBack = callBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_performance_audition, container, false);
        initView(v);
        preparePlayer();
        return v;
    }

    private void initView(View v) {
        ivClose = v.findViewById(R.id.iv_close);
        ivPlay = v.findViewById(R.id.iv_play);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        tvProgressTime = v.findViewById(R.id.tv_progress_time);
        tvTotalTime = v.findViewById(R.id.tv_total_time);

        ivPlay.setOnClickListener(v1 -> {
            // mMediaPlayer is null when the file failed to prepare, and in that case the play icon
            // does nothing.
            if (mMediaPlayer == null) {
                return;
            }
            if (mMediaPlayer.isPlaying()) {
                pausePlay();
            } else {
                // Posting the runnable at once shows the position immediately instead of after the
                // first 500 ms delay. After playback has completed, MediaPlayer.start() begins
                // again from the start.
                mMediaPlayer.start();
                ivPlay.setSelected(true);
                mHandler.post(mProgressRunnable);
            }
        });
        tvConfirm.setOnClickListener(v1 -> {
            pausePlay();
            // Playback is paused before the callback is asked. If ok() returns false, the dialog
            // stays up with the player paused.
            if (mCallBack.ok()) {
                dismiss();
            }
        });
        // Cancel does not dismiss, so only the callback reacts to it.
        tvCancel.setOnClickListener(v1 -> {
            pausePlay();
            mCallBack.cancel();
        });
        ivClose.setOnClickListener(v1 -> {
            // Close always dismisses, after telling the callback.
            pausePlay();
            mCallBack.close();
            dismiss();
        });
    }

    /**
     * 更换要试听的录音文件
     */
    public void setFile(String filePath) {
        mFilePath = filePath;
        // Without a view the text fields are not bound yet, so only the path is stored and
        // onCreateView prepares it later.
        if (getView() != null) {
            preparePlayer();
        }
    }

    private void preparePlayer() {
        // The previous player and any pending progress tick are dropped, and both times are reset
        // to 00:00 first. A failed prepare therefore leaves a zeroed display and a null player.
        releasePlayer();
        ivPlay.setSelected(false);
        tvProgressTime.setText(formatTime(0));
        tvTotalTime.setText(formatTime(0));
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mFilePath);
            mMediaPlayer.prepare();
            // prepare() is synchronous, so the duration is known as soon as it returns.
            tvTotalTime.setText(formatTime(mMediaPlayer.getDuration()));
        } catch (IOException | IllegalStateException e) {
            Log.e(TAG, "prepare " + mFilePath + " fail: " + e.getMessage());
            mMediaPlayer.release();
            mMediaPlayer = null;
            return;
        }
        // On completion the ticker stops and the elapsed time is pinned to the full duration,
        // because the last 500 ms tick can fall short of the end.
        mMediaPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mProgressRunnable);
            ivPlay.setSelected(false);
            tvProgressTime.setText(formatTime(mp.getDuration()));
        });
    }

    private void pausePlay() {
        mHandler.removeCallbacks(mProgressRunnable);
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        ivPlay.setSelected(false);
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mProgressRunnable);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable stops rescheduling itself once the player is paused, finished or
            // released, so one post per start is enough.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                tvProgressTime.setText(formatTime(mMediaPlayer.getCurrentPosition()));
                mHandler.postDelayed(this, 500);
            }
        }
    };

    private static String formatTime(int millis) {
        // Only whole seconds are shown, e.g. 125400 ms becomes 125 s and then "02:05". Minutes are
        // not capped at 59, so 3725000 ms shows as "62:05".
        int seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onDestroyView() {
        // The player is released before the view is torn down, so neither the completion listener
        // nor the ticker can reach destroyed views.
        releasePlayer();
        super.onDestroyView();
    }

    /**
     * Only ok() is required. cancel() and close() are no-ops unless overridden.
     */
    public static abstract class CallBack {
        protected abstract boolean ok();

        public void cancel() {
        }

        public void close() {
        }
    }
}
