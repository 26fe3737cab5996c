/*
 * Plays one video from a fixed network address in a custom video view, with its own control bar: a
 * play/pause image, a position seek bar, a volume seek bar and a screen-orientation toggle.
 * onCreate finds the views, sets the volume range, attaches listeners and then sets the video URI,
 * but playback starts only when the play image is tapped. A preview image covers the video until
 * then; it is decoded from the "bitmap" Intent extra, or, when that extra is missing or empty, a
 * frame is fetched on a background thread. The handler drives the position display by re-posting
 * UPDATA_VIDEO_NUM every 500 ms, and pausing, dragging the seek bar and onPause stop that loop by
 * removing pending messages.
 */
package com.lornelio.musician.devices.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.VIew.CustomVideoView;
import com.lornelio.musician.utils.LogUtil;
import com.lornelio.musician.utils.Window;

import java.util.HashMap;

public class BleVideoActivity extends BaseActivity {

    /**
     * Message code for the position refresh loop; the handler treats any other code as a request
     * to fetch a preview frame.
     */
    public static final int UPDATA_VIDEO_NUM = 1;
    private CustomVideoView videoView;
    private RelativeLayout videoLayout;
    private LinearLayout controllerLayout;
    private SeekBar play_seek;
    private SeekBar volume_seek;
    private TextView current_time_tv;
    private TextView totally_time_tv;
    private ImageView play_controller_image;
    private ImageView screen_image;
    private ImageView back;
    private ImageView volume_Image;
    private TextView title;
    private ImageView bacMv;
    private AudioManager audioManager;
    private MediaController controller;
    private String path;
    private int screen_width;
    private int screen_height;
    /**
     * True while portrait; the screen toggle reads it to pick the opposite orientation, and
     * onConfigurationChanged keeps it in step.
     */
    private boolean screen_flag = true;
    /**
     * Raw preview image bytes from the Intent; null or zero length means a frame must be fetched
     * from the video instead.
     */
    byte[] res;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Position and duration are both in milliseconds, so setting the seek bar max to the
            // duration makes progress equal the playback position. The message re-posts itself, so
            // the loop runs until removeMessages cancels it.
            if (msg.what == UPDATA_VIDEO_NUM) {
                int current = videoView.getCurrentPosition();
                int totally = videoView.getDuration();
                updataTimeFormat(totally_time_tv, totally);
                updataTimeFormat(current_time_tv, current);
                play_seek.setMax(totally);
                play_seek.setProgress(current);
                handler.sendEmptyMessageDelayed(UPDATA_VIDEO_NUM, 500);
            } else {
                String url = "https://video.example/admp4/%E6%95%99%E7%A8%8B/copy_FFF943A9-AFFF-4A65-909F-C36022D770EF.mp4";
                new Thread() {
                    public void run() {
                        getNetVideoBitmap(url);
                    }
                }.start();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        setContentView(R.layout.activity_blevideo);
        Intent intent = getIntent();
        String url = "https://video.example/admp4/%E6%95%99%E7%A8%8B/copy_FFF943A9-AFFF-4A65-909F-C36022D770EF.mp4";
        res = intent.getByteArrayExtra("bitmap");
        initView();
        initData();
        initViewOnClick();
        videoView.setVideoURI(Uri.parse(url));
        play_controller_image.setImageResource(R.mipmap.icon_start);
        // The decoded preview stays visible until the first tap on the play image hides it.
        if (res!=null&&res.length>0){
            Bitmap bitmap = getPicFromBytes(res, null);
            bacMv.setImageBitmap(bitmap);
        }else {
         handler.sendEmptyMessage(2);
        }
    }
    /**
     * Decodes with or without options; returns null for null bytes, and BitmapFactory also returns
     * null for data it cannot decode.
     */
    public static Bitmap getPicFromBytes(byte[] bytes,
                                         BitmapFactory.Options opts) {
        if (bytes != null)
            if (opts != null) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
                        opts);
            } else {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        return null;
    }
    /**
     * Runs off the main thread: it opens the URL with an empty header map, takes a frame and posts
     * it to bacMv through runOnUiThread, since views must be changed on the UI thread. A
     * RuntimeException from the retriever is logged and the method returns null.
     */
    public Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        //创建MediaMetadataRetriever对象
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            //获得一帧图片
            bitmap = retriever.getFrameAtTime();
            final Bitmap frame = bitmap;
            runOnUiThread(new Runnable() {
                public void run() {
                    bacMv.setImageBitmap(frame);
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // release runs in finally so the retriever's native resources are freed on success and
            // failure alike; it is declared to throw IOException, hence the catch.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the refresh loop so no position updates are queued while the activity is not in
        // the foreground.
        handler.removeMessages(UPDATA_VIDEO_NUM);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(UPDATA_VIDEO_NUM);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screen_flag = false;
            // Landscape: the height of the box is the window height less 100 converted by
            // Window.toPx. Division comes first, so 905 gives 905/9=100, then 1600;
            // setVideoScreenSize(h, w) then makes the width 1600 and the height 905.
            int w = Window.getHeight() - Window.toPx(100);
            int h = w / 9 * 16;
            setVideoScreenSize(h, w);
            setVideoMvScreenSize(h, w);
            title.setVisibility(View.GONE);
        } else {
            screen_flag = true;
            // -1 is MATCH_PARENT. The height is a 16:9 box over the width, truncated first: 1080
            // gives 1080/16=67, then 603.
            int w = -1;
            int h = Window.getWith() / 16 * 9;
            setVideoScreenSize(w, h);
            setVideoMvScreenSize(w, h);
            title.setVisibility(View.VISIBLE);
        }
    }

    private void setVideoScreenSize(int w, int h) {
        ViewGroup.LayoutParams m = videoView.getLayoutParams();
        m.width = w;
        m.height = h;
        videoView.setLayoutParams(m);
    }

    private void setVideoMvScreenSize(int w, int h) {
        ViewGroup.LayoutParams m = bacMv.getLayoutParams();
        m.width = w;
        m.height = h;
        bacMv.setLayoutParams(m);
    }

    /**
     * Turns milliseconds into whole seconds, then hours, minutes and seconds. For example,
     * 3,725,000 ms gives 3725 s, which shows as "01:02:05"; under an hour the hours are dropped,
     * as in "02:05".
     */
    private void updataTimeFormat(TextView textView, int i) {
        int hour, mintue, second;
        i = i / 1000;
        hour = i / 3600;
        mintue = i % 3600 / 60;
        second = i % 60;
        if (hour == 0) {
            textView.setText(String.format("%02d:%02d", mintue, second));
        } else {
            textView.setText(String.format("%02d:%02d:%02d", hour, mintue, second));
        }
    }

    private void initViewOnClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        play_controller_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When playing: show the start icon, pause and stop the loop. Otherwise: start,
                // send the first refresh at once and hide the preview image for good.
                if (videoView.isPlaying()) {
                    play_controller_image.setImageResource(R.mipmap.icon_start);
                    videoView.pause();
                    handler.removeMessages(UPDATA_VIDEO_NUM);
                } else {
                    play_controller_image.setImageResource(R.mipmap.icon_pause);
                    videoView.start();
                    handler.sendEmptyMessage(UPDATA_VIDEO_NUM);
                    bacMv.setVisibility(View.GONE);
                }
            }
        });
        play_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // arg1 is a position in milliseconds, and this fires for user drags and for the loop's
            // own setProgress alike. Reaching exactly the duration resets the icon to start.
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                updataTimeFormat(current_time_tv, arg1);
                if (videoView.getDuration() == arg1) {
                    play_controller_image.setImageResource(R.mipmap.icon_start);
                }
            }

            // The loop stops while the thumb is held so that refreshes do not move it under the
            // finger.
            public void onStartTrackingTouch(SeekBar arg0) {
                handler.removeMessages(UPDATA_VIDEO_NUM);
            }

            // Seeking happens only on release, to the final thumb position, and then the loop
            // restarts.
            public void onStopTrackingTouch(SeekBar arg0) {
                int progress = arg0.getProgress();
                videoView.seekTo(progress);
                handler.sendEmptyMessage(UPDATA_VIDEO_NUM);
            }
        });
        volume_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                // initData set this bar's range to STREAM_MUSIC's maximum, so progress is a volume
                // index; flags 0 shows no system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, arg1, 0);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        screen_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("------当前屏幕标记----：" + screen_flag);
                // Requests the orientation opposite to the current one; the layout resize and the
                // flag update are left to onConfigurationChanged.
                if (screen_flag) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    protected void initView() {
        title = findViewById(R.id.tv_title_bar);
        back = findViewById(R.id.iv_back);
        bacMv = findViewById(R.id.main_mageview);
        videoView = findViewById(R.id.main_video);
        videoLayout = findViewById(R.id.act_testmovie_videolayout);
        play_seek = findViewById(R.id.main_play_seek);
        volume_seek = findViewById(R.id.main_volume_seek);
        current_time_tv = findViewById(R.id.main_current_time);
        totally_time_tv = findViewById(R.id.main_totally_time);
        play_controller_image = findViewById(R.id.play_pasue_image);
        screen_image = findViewById(R.id.main_screen_image);
        volume_Image = findViewById(R.id.act_testmovies_volume_image);
        DisplayMetrics dm = new DisplayMetrics();
        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;
        // The initial size is the same as the portrait branch of onConfigurationChanged: full
        // width and a 16:9 height.
        int w = -1;
        int h = Window.getWith() / 16 * 9;
        setVideoScreenSize(w, h);
        setVideoMvScreenSize(w, h);
    }

    protected void initData() {
        // The volume seek bar spans 0 to the music stream's maximum and starts at its current
        // level, so the bar and the system volume share one scale.
        int maxVolume = audioManager.getStreamMaxVolume(audioManager.STREAM_MUSIC);
        volume_seek.setMax(maxVolume);
        int currentVolume = audioManager.getStreamVolume(audioManager.STREAM_MUSIC);
        volume_seek.setProgress(currentVolume);
    }

}
