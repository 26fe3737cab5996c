/*
 * Runs a singleton metronome: a dedicated thread ticks at the configured tempo, plays a high or
 * low click from a lazily loaded SoundPool and posts an animation event on EventBus for each beat.
 * Settings live in volatile fields that the UI thread writes and the beat thread reads at every
 * beat, so a change takes effect on the next beat. startPlay and stopPlay are synchronized and
 * update mPlaying, the beat thread and the play-state subject together. A loop exits as soon as it
 * is no longer the registered beat thread.
 */
package com.lornelio.musician.utils;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;

import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

/**
 * 节拍器：按速度（每分钟拍数）在后台线程打拍，每拍播放一次节拍音（强拍高音、弱拍低音），
 * 并通过 EventBus 发送 {@link animation} 事件驱动界面上的拍点和摆锤。
 */
public class Metronome {

    private static final String TAG = Metronome.class.getSimpleName();

    private static Metronome sInstance;

    /** 每分钟拍数 */
    private volatile int mSpeed = 60;
    /** 每小节拍数（拍号分子） */
    private volatile int mBeats = 4;
    /** 每隔多少拍一个强拍 */
    private volatile int mAccent = 4;
    /** 拍号改变后从小节第一拍重新开始 */
    private volatile boolean mResetBar;

    private volatile boolean mPlaying;
    private volatile Thread mBeatThread;

    /**
     * Starts as false and replays the latest state to each new subscriber.
     */
    private final BehaviorSubject<Boolean> mPlayState = BehaviorSubject.createDefault(false);

    private SoundPool mSoundPool;
    private int mHighSoundId;
    private int mLowSoundId;

    public static synchronized Metronome getInstance() {
        if (sInstance == null) {
            sInstance = new Metronome();
        }
        return sInstance;
    }

    private Metronome() {
    }

    /**
     * @param speed     每分钟拍数
     * @param beats     每小节拍数（拍号分子）
     * @param noteValue 拍号分母；速度以该音符为一拍计，因此不改变每拍间隔
     * @param accent    每隔多少拍一个强拍
     */
    public void init(int speed, int beats, int noteValue, int accent) {
        // Stopping first means init never leaves a loop running with the old settings.
        stopPlay();
        loadSounds();
        setConfig(speed);
        setConfig(beats, noteValue, accent);
    }

    /**
     * 设置速度（每分钟拍数），播放中从下一拍开始生效
     */
    public void setConfig(int speed) {
        // Non-positive speeds are ignored, which keeps 60000 / mSpeed in the loop from dividing by
        // zero.
        if (speed > 0) {
            mSpeed = speed;
        }
    }

    /**
     * 设置拍号
     *
     * @param beats     每小节拍数（拍号分子）
     * @param noteValue 拍号分母；速度以该音符为一拍计，因此不改变每拍间隔
     * @param accent    每隔多少拍一个强拍
     */
    public void setConfig(Integer beats, Integer noteValue, Integer accent) {
        // A null argument throws NullPointerException on unboxing; non-positive beats or accent
        // keep the old value.
        if (beats > 0) {
            mBeats = beats;
        }
        if (accent > 0) {
            mAccent = accent;
        }
        // Set even when nothing changed, so any call restarts the bar at beat 0 on the next tick.
        mResetBar = true;
    }

    /**
     * 播放状态：true 播放中
     */
    public Observable<Boolean> getPlayStateObservable() {
        // hide() exposes only the observable side, so callers cannot push states into the subject.
        return mPlayState.hide();
    }

    public void togglePlay() {
        // This method is not synchronized itself; startPlay and stopPlay check mPlaying again
        // under the lock.
        if (mPlaying) {
            stopPlay();
        } else {
            startPlay();
        }
    }

    private synchronized void startPlay() {
        if (mPlaying) {
            return;
        }
        loadSounds();
        mPlaying = true;
        // The first tick of a new run is always beat 0, which is a strong beat.
        mResetBar = true;
        mBeatThread = new Thread(this::beatLoop, "metronome");
        mBeatThread.start();
        mPlayState.onNext(true);
    }

    public synchronized void stopPlay() {
        if (!mPlaying) {
            return;
        }
        mPlaying = false;
        if (mBeatThread != null) {
            mBeatThread.interrupt();
            // Clearing the field also ends the old loop at its next mBeatThread == self check,
            // even if the interrupt arrives outside the sleep.
            mBeatThread = null;
        }
        // 清除拍点高亮，摆锤不再摆动
        EventBus.getDefault().post(new animation(-1, 0, false));
        mPlayState.onNext(false);
    }

    private void beatLoop() {
        Thread self = Thread.currentThread();
        int index = 0;
        long next = System.nanoTime();
        // The identity check makes an old thread quit once a quick stop and start has registered a
        // new one.
        while (mPlaying && mBeatThread == self) {
            if (mResetBar) {
                mResetBar = false;
                index = 0;
            }
            // Milliseconds per beat, using integer division: 120 bpm gives 500 and 70 bpm gives
            // 857.
            int interval = 60000 / mSpeed;
            int beat = index % mBeats;
            // With 4 beats and accent 2, beats 0 and 2 are strong; with accent 4, only beat 0 is
            // strong.
            playClick(beat % mAccent == 0);
            EventBus.getDefault().post(new animation(beat, interval, true));
            // index stays at most mBeats, so if mBeats shrinks mid-bar the modulo simply wraps it.
            index = beat + 1;

            // The next tick is scheduled from an absolute time instead of sleeping a fixed
            // interval, so time spent playing and posting does not add up as drift.
            next += interval * 1000000L;
            long sleepNanos = next - System.nanoTime();
            if (sleepNanos > 0) {
                try {
                    // The sleep is split into whole milliseconds plus the leftover nanoseconds.
                    Thread.sleep(sleepNanos / 1000000L, (int) (sleepNanos % 1000000L));
                } catch (InterruptedException e) {
                    // stopPlay interrupts the sleep, which ends the loop at once.
                    break;
                }
            } else {
                // 落后时不补拍，从当前时刻重新计时
                next = System.nanoTime();
            }
        }
    }

    private synchronized void loadSounds() {
        if (mSoundPool != null) {
            return;
        }
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // At most two clicks can sound at the same time.
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(attributes)
                .build();
        // SoundPool.load is asynchronous, so a click requested before loading finishes gets stream
        // id 0 and is only logged.
        mHighSoundId = mSoundPool.load(MusicianApp.mAppContext, R.raw.sound_beat_high, 1);
        mLowSoundId = mSoundPool.load(MusicianApp.mAppContext, R.raw.sound_beat_low, 1);
    }

    private void playClick(boolean strong) {
        // Plays at full volume on both channels, with no looping and at normal rate.
        int streamId = mSoundPool.play(strong ? mHighSoundId : mLowSoundId, 1f, 1f, 1, 0, 1f);
        if (streamId == 0) {
            Log.e(TAG, "play beat sound failed");
        }
    }

    /**
     * 每拍发送的动画事件
     */
    public static class animation {
        /** 小节内第几拍（从 0 开始），停止时为 -1 */
        private final int beat;
        /** 本拍时长（毫秒），即摆锤摆动一次的时间 */
        private final int time;
        /** 是否为播放中的拍子（停止时为 false） */
        private final boolean metroSend;

        public animation(int beat, int time, boolean metroSend) {
            this.beat = beat;
            this.time = time;
            this.metroSend = metroSend;
        }

        public int getBeat() {
            return beat;
        }

        public int getTime() {
            return time;
        }

        public boolean isMetroSend() {
            return metroSend;
        }
    }
}
