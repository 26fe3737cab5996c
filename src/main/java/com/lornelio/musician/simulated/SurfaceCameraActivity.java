/*
 * Runs a timed mock music exam screen. It plays voice prompts and checks the candidate's face with
 * a camera photo that the server verifies. It then counts down and records one audio clip per
 * listed piece, uploading each clip with its duration. Control passes through click handlers and
 * Handler-delayed runnables: ready, face, picture callback, ImageSaveTask, the photo upload, the
 * face result, startCountDown and startRecord; after that, next or over stop the recording and
 * upload it. Shared state includes the single MediaPlayer that each prompt replaces, the
 * MediaRecorder, the 1-based piece index i, and pathList and durationList, whose entries line up
 * by recording order.
 */
package com.lornelio.musician.simulated;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.FaceBean;
import com.lornelio.musician.bean.TestKjBean;
import com.lornelio.musician.devices.presenter.FileUtils;
import com.lornelio.musician.dialog.TestDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.AvatarView;
import com.lornelio.musician.ui.MyShadeView;
import com.lornelio.musician.utils.LogUtil;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.lornelio.musician.utils.Window;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the camera preview and drives the exam; the activity is itself the click listener for the
 * six action views registered in initView.
 */
public class SurfaceCameraActivity extends FragmentActivity implements View.OnClickListener {

    private static final String TAG = "SurfaceCameraActivity";
    /**
     * A value of 1 selects the piano intro clip, overlays, hint text and label; any other value is
     * treated as zither. It is also sent as the type field with each uploaded recording.
     */
    private int instrumentType;
    private int musicType;
    private String typeYq;
    private ImageView faceMv;
    private ImageView faceStart;
    private ImageView faceSuccess;
    private ImageView faceFail;
    private ImageView faceIng;
    private TextView tvGo;
    Chronometer chronometer;
    private TextView line;
    private AvatarView mv;
    private TextView name;
    private TextView type;
    private TextView title;
    private TextView musicNum;
    private LinearLayout change;
    private LinearLayout ready;

    private LinearLayout giveUp;
    private LinearLayout next;
    private LinearLayout over;
    private LinearLayout face;
    private CameraSurfaceView mCameraView;
    private CameraProxy mCameraProxy;
    private String studentName;
    private String avatar;
    private String studentAddress;
    /**
     * Exam item id from the intent extra, 0 if absent; it is embedded in every server path this
     * screen calls.
     */
    private int id;
    private MediaRecorder mMediaRecorder;
    private String mFilePath;//录音地址
    private MediaPlayer mMediaPlayer;
    private TextView musicDetail;
    /**
     * Record count returned by the start endpoint after a successful face check; it stays 0 until
     * that response arrives, and a 0 makes the finish dialog call setTvCancel.
     */
    private int examtotal;
    private volatile int duration;
    private ImageView pianoLeft;
    private ImageView pianoRight;
    /**
     * True while the right-hand piano overlay is shown; each tap on change flips it.
     */
    private boolean pianoOnclick;
    private MyShadeView myShadeView;
    private ImageView changeMv;
    private boolean ziterOnclick;
    private ImageView ziterRight;
    private ImageView ziterLeft;
    /**
     * Seconds left in the countdown; startCountDown decrements it once per tick and resets it to
     * 10 when recording starts, so every piece gets the same countdown.
     */
    private int mCountDownIndex = 10;
    private TextView tvCountDownTime;
    private ImageView clock;
    /**
     * Pieces to perform, from the serializable list extra; it must hold at least one entry because
     * initView reads index 0.
     */
    List<TestKjBean> musicList = new ArrayList<>();
    /**
     * Absolute paths of recordings, appended by startRecord in order; entry k belongs to piece k+1
     * and to durationList entry k.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Whole seconds per recording, appended by each stopRecord call.
     */
    private List<Integer> durationList = new ArrayList<>();
    /**
     * False until next is first tapped; it switches the countdown wording from the initial prompt
     * to the next-piece prompt.
     */
    private boolean isfirst;
    /**
     * Main-thread handler for every delayed step and upload retry; onDestroy clears it so none of
     * them run after the screen is gone.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surface_camera);
        initView();
        // prepareMedia reads instrumentType, so it has to follow initView, which loads that value
        // from the extras.
        prepareMedia();
        mMediaPlayer.start();
        // Clears recordings left in the record folder by an earlier session before any new clip is
        // made.
        String dir = getExternalFilesDir(null) + "/record";
        FileUtils.deleteDirWihtFile(new File(dir));
    }

    /**
     * Reads the exam data from the intent, binds views and click listeners, and shows the first
     * piece; the extras bundle must be present because it is dereferenced directly.
     */
    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        id = intent.getIntExtra("id", 0);
        musicList = (List<TestKjBean>) bundle.getSerializable("list");
        avatar = bundle.getString("avatar");
        studentName = bundle.getString("studentName");
        instrumentType = bundle.getInt("instrumentType");
        typeYq = bundle.getString("type");
        faceMv = findViewById(R.id.faceMv);
        faceStart = findViewById(R.id.face_start);
        faceFail = findViewById(R.id.face_fail);
        faceSuccess = findViewById(R.id.face_success);
        faceIng = findViewById(R.id.face_ing);
        myShadeView = findViewById(R.id.myShadeView);
        myShadeView.setCircleLocation(Window.toPx(300f), Window.toPx(140f), Window.toPx(100f));
        changeMv = findViewById(R.id.changeMv);
        tvGo = findViewById(R.id.tvGO);

        chronometer = findViewById(R.id.time);
        clock = findViewById(R.id.clock);
        tvCountDownTime = findViewById(R.id.tv_count_down_time);
        line = findViewById(R.id.line);
        mv = findViewById(R.id.mv);
        name = findViewById(R.id.name);
        type = findViewById(R.id.type);
        title = findViewById(R.id.title);
        musicNum = findViewById(R.id.musicNum);
        musicDetail = findViewById(R.id.musicDetail);
        change = findViewById(R.id.change);
        ready = findViewById(R.id.ready);
        giveUp = findViewById(R.id.giveUp);
        next = findViewById(R.id.next);
        over = findViewById(R.id.over);
        face = findViewById(R.id.face);
        mCameraView = findViewById(R.id.camera_view);
        mCameraProxy = mCameraView.getCameraProxy();
        pianoLeft = findViewById(R.id.pianoLeft);
        pianoRight = findViewById(R.id.pianoRight);
        ziterRight = findViewById(R.id.ziterRight);
        ziterLeft = findViewById(R.id.ziterLeft);

        change.setOnClickListener(this);
        ready.setOnClickListener(this);
        giveUp.setOnClickListener(this);
        next.setOnClickListener(this);
        over.setOnClickListener(this);
        face.setOnClickListener(this);
        mv.loadFromUrl(avatar);
        name.setText(studentName);
        // The label is the instrument name chosen by instrumentType, followed by the type extra.
        type.setText((instrumentType == 1 ? "钢琴" : "古筝") + typeYq);

        // The counter starts at piece 1 of the list size, matching the initial value of i.
        musicNum.setText("当前曲目(1/" + musicList.size() + ")");
        musicDetail.setText(musicList.get(0).getMusicName());
        if (instrumentType == 1) {
            pianoLeft.setVisibility(View.VISIBLE);
            title.setText("请保持提示框与键盘一致，横屏录制。同时保持安静，并完整演奏作品。");
        } else {
            pianoLeft.setVisibility(View.GONE);
            ziterLeft.setVisibility(View.VISIBLE);
            title.setText("请保持提示框与乐器一致，横屏录制。同时保持安静，并完整演奏作品。");
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            default:
                break;
            case R.id.change:
                //左右键盘切换
                if (instrumentType == 1) {
                    if (pianoOnclick == false) {
                        changeMv.setImageResource(R.mipmap.icon_test_changeed);
                        pianoLeft.setVisibility(View.GONE);
                        pianoRight.setVisibility(View.VISIBLE);
                        pianoOnclick = true;
                    } else {
                        changeMv.setImageResource(R.mipmap.icon_test_change);
                        pianoLeft.setVisibility(View.VISIBLE);
                        pianoRight.setVisibility(View.GONE);
                        pianoOnclick = false;
                    }
                } else {
                    // The zither branch first forces the zither-left state, and the toggle below
                    // then sets the final visibility, so the overlay shown depends on ziterOnclick
                    // alone.
                    pianoLeft.setVisibility(View.GONE);
                    ziterLeft.setVisibility(View.VISIBLE);
                    if (ziterOnclick == false) {
                        changeMv.setImageResource(R.mipmap.icon_test_changeed);
                        ziterLeft.setVisibility(View.GONE);
                        ziterRight.setVisibility(View.VISIBLE);
                        ziterOnclick = true;
                    } else {
                        changeMv.setImageResource(R.mipmap.icon_test_change);
                        ziterLeft.setVisibility(View.VISIBLE);
                        ziterRight.setVisibility(View.GONE);
                        ziterOnclick = false;
                    }
                }

                break;
            case R.id.ready:
                //准备上镜头
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
                // The intro player is released here because the field is about to point at a new
                // prompt player.
                mMediaPlayer.release();
                mMediaPlayer = MediaPlayer.create(this, R.raw.test_face_ready);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.start();
                // Hides every exam control and overlay, so only the face button and the shade are
                // left on screen.
                change.setVisibility(View.GONE);
                ready.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                giveUp.setVisibility(View.GONE);
                over.setVisibility(View.GONE);

                pianoRight.setVisibility(View.GONE);
                pianoLeft.setVisibility(View.GONE);
                ziterLeft.setVisibility(View.GONE);
                ziterRight.setVisibility(View.GONE);

                face.setVisibility(View.VISIBLE);
                myShadeView.setVisibility(View.VISIBLE);

                faceStart.setVisibility(View.VISIBLE);
                title.setText("请正对摄像头，保持头部在提示框内");
                break;
            case R.id.face:
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
                mMediaPlayer = MediaPlayer.create(this, R.raw.test_face_ing);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.start();
                faceMv.setImageResource(R.mipmap.icon_test_faceed);
                faceStart.setVisibility(View.GONE);
                faceFail.setVisibility(View.GONE);
                faceIng.setVisibility(View.VISIBLE);
                // Disabled so a second tap cannot queue another photo; it becomes clickable again
                // only after a failed upload or through mRunnableFaceFail.
                face.setClickable(false);
                title.setText("人脸识别中,请保持稳定");
                // The photo is taken 1500 ms later by mRunnable.
                mHandler.postDelayed(mRunnable, 1500);
                break;
            case R.id.giveUp:
                //放弃本次考核
                TestDialog dialogGiveUP = new TestDialog(new TestDialog.CallBack() {
                    @Override
                    protected void ok(int position) {
                        finish();
                    }

                    @Override
                    public void cancel(int position) {

                    }
                });
                dialogGiveUP.showNow(getSupportFragmentManager(), "重新录制");
                dialogGiveUP.setRevedio("您确定要放弃本次考试吗？");

                break;
            case R.id.next:
                //继续下一首
                isfirst = true;
                // Elapsed seconds of the running recording, truncated: 5.9 s gives 5 and is
                // rejected, while 6 s passes.
                int duration = (int) ((System.currentTimeMillis() - starttime) / 1000);
                if (duration <= 5) {
                    ToastUtils.show("录音时长小于5秒");
                    return;
                }
                // Blocked until the next countdown finishes and re-enables it, so one recording is
                // not stopped twice.
                next.setClickable(false);
                // stopRecord appends this recording's duration before i moves on.
                stopRecord();
                i++;
                // i is now the 1-based number of the piece about to be played; once it passes the
                // list size, no prompt or countdown is scheduled.
                if (musicList.size() >= i) {
                    musicNum.setText("当前曲目(" + i + "/" + musicList.size() + ")");
                    musicDetail.setText(musicList.get(i - 1).getMusicName());
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                    }
                    mMediaPlayer = MediaPlayer.create(this, R.raw.test_next);
                    mMediaPlayer.setLooping(false);
                    mMediaPlayer.start();
                    mHandler.postDelayed(mRunnableNext, 1000);
                }
                // Uploads the recording just stopped, which after i++ sits at index i-2. For
                // example, finishing piece 1 makes i equal 2 and uploads pathList[0] with
                // musicList[0] and durationList[0].
                if (pathList.size() > 0) {
                    upFile(pathList.get(i - 2), musicList.get(i - 2), durationList.get(i - 2));
                }
                break;
            case R.id.over:
                //完成本次考核
                int examTime = (int) ((System.currentTimeMillis() - starttime) / 1000);
                if (examTime <= 5) {
                    ToastUtils.show("录音时长小于5秒");
                    return;
                }
                // Recording stops before the dialog, so the last path and duration are already in
                // their lists when ok reads them.
                stopRecord();
                TestDialog dialogOver = new TestDialog(new TestDialog.CallBack() {
                    @Override
                    protected void ok(int position) {
                        // The last pathList index also indexes the piece and the duration, because
                        // each list gains one entry per recording; the upload is queued and end
                        // runs without waiting for it.
                        upFile(pathList.get(pathList.size() - 1), musicList.get(pathList.size() - 1), durationList.get(pathList.size() - 1));
                        end();
                    }

                    @Override
                    public void cancel(int position) {
                        // Cancel calls start, which sends a PUT to the item's re- path and closes
                        // the screen once that succeeds.
                        start();

                    }
                });
                dialogOver.showNow(getSupportFragmentManager(), "重新录制");
                LogUtil.d("456", examtotal + "");
                // examtotal is still 0 if the start call has not answered or reported no records;
                // setTvCancel is called only in that case.
                if (examtotal == 0) {
                    dialogOver.setTvCancel();
                }

                break;
        }
    }

    /**
     * PUTs an empty JSON body to the item's re- path and finishes the activity on success; a
     * failure does nothing.
     */
    private void start() {
        JSONObject jsonObject = new JSONObject();
        NetUtils.putData("/api/mock/exam/item/" + id + "/re-", jsonObject, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                finish();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * Asks the camera proxy to capture a still; the bytes arrive in mPictureCallback.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mCameraProxy.takePicture(mPictureCallback);
        }
    };

    // 图像到内存后的事件回调
    private final Camera.PictureCallback mPictureCallback =
            new Camera.PictureCallback() {

                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // 重启相机的预览
                    mCameraProxy.startPreview(mCameraView.getHolder());
                    // 开始异步线程保存图片
                    new ImageSaveTask().execute(data);
                }
            };
    /**
     * 1-based index of the current piece, shared by the counter text, the last-piece test in
     * startCountDown and the upload index math in next.
     */
    int i = 1;
    /**
     * Wall-clock start of the current recording in ms; stopRecord resets it to 0.
     */
    private long starttime;

    /**
     * Runs one tick per second by reposting itself on tvCountDownTime. It shows 10 down to 1, then
     * the start text at 0, and on the following tick ends the countdown and starts recording:
     * twelve calls spanning about eleven seconds.
     */
    private void startCountDown() {
        // Stops the chain once the screen is closing, since each tick schedules the next one.
        if (this.isFinishing() || this.isDestroyed()) return;
        change.setVisibility(View.GONE);
        ready.setVisibility(View.GONE);
        next.setVisibility(View.GONE);
        giveUp.setVisibility(View.GONE);
        over.setVisibility(View.GONE);
        pianoRight.setVisibility(View.GONE);
        pianoLeft.setVisibility(View.GONE);
        ziterLeft.setVisibility(View.GONE);
        ziterRight.setVisibility(View.GONE);
        tvCountDownTime.setVisibility(View.VISIBLE);
        tvGo.setVisibility(View.VISIBLE);

        // For the first piece, both title and banner show the get-ready prompt; later pieces
        // change only the banner.
        if (!isfirst) {
            title.setText("请考生准备就绪");
            tvGo.setText("请考生准备就绪");
        } else {
            tvGo.setText("请准备开始演奏下一首");
        }
        String time;
        if (mCountDownIndex == 0) {
            time = "开始";
        } else {
            time = String.valueOf(mCountDownIndex);
        }
        // At 3, a new prompt clip is created and started unless the current clip is still playing,
        // in which case that clip is paused instead.
        if (mCountDownIndex == 3) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer = MediaPlayer.create(this, R.raw.test);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.start();
            }

        }
        tvCountDownTime.setText(time);
        // This branch runs while the index is 0 or more, so the finish branch runs on the call
        // after 0 has been shown, when the index is -1.
        if (mCountDownIndex >= 0) {
            mCountDownIndex--;
            tvCountDownTime.postDelayed(()->startCountDown(), 1000);
        } else {

            // Reset so the countdown for the next piece starts again from 10.
            mCountDownIndex = 10;
            tvCountDownTime.setText("开始");
            tvCountDownTime.setVisibility(View.GONE);
            tvGo.setVisibility(View.GONE);
            title.setText("考试中");

            mv.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            type.setVisibility(View.VISIBLE);
            chronometer.setVisibility(View.VISIBLE);
            clock.setVisibility(View.VISIBLE);
            musicNum.setVisibility(View.VISIBLE);
            musicDetail.setVisibility(View.VISIBLE);
            // On the last piece only over is shown; earlier pieces show next and giveUp, and next
            // is made tappable again after the tap in next disabled it.
            if (musicList.size() == i) {
                over.setVisibility(View.VISIBLE);
            } else {
                next.setVisibility(View.VISIBLE);
                next.setClickable(true);
                giveUp.setVisibility(View.VISIBLE);
            }
            // startRecord returns the same list object it appended to, so this assignment leaves
            // pathList as before plus the new path.
            pathList = startRecord();

        }
    }

    /**
     * Copies the top-left region at scale 1, limited to 4096 pixels per side. For example,
     * 5000x3000 becomes 4096x3000 with the right-hand 904 columns dropped; smaller images are
     * copied whole.
     */
    private Bitmap ScalingCompression(Bitmap map) {
        Matrix matrix = new Matrix();
        matrix.setScale(1f, 1f);//设置缩放倍数
        // 宽高各自裁剪到不超过 4096
        Bitmap map2 = Bitmap.createBitmap(map, 0, 0,
                (map.getWidth() > 4096 ? 4096 : map.getWidth()),
                (map.getHeight() > 4096 ? 4096 : map.getHeight()),
                matrix, true);
        // The size is logged in whole megabytes by integer division, so anything under 1 MB logs
        // as 0.
        Log.i("wechat", "压缩后图片的大小" + map2.getByteCount() / 1024 / 1024
                + "M宽度为" + map2.getWidth() + "高度为" + map2.getHeight());

        return map2;
    }


    /**
     * Because this is empty, the back key cannot leave the exam; finish is reached through giveUp
     * or start instead.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }


    /**
     * Starts a new microphone clip in the record folder and appends its path. Any recorder still
     * running is stopped first, which also adds a duration entry through stopRecord.
     */
    public List<String> startRecord() {
        if (mMediaRecorder != null) {
            stopRecord();
        }
        String dir = getExternalFilesDir(null) + "/record";
        // Files are named by the current milliseconds, so names sort by start time.
        File file = new File(dir, System.currentTimeMillis() + ".mp3");
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            // mkdir creates only the last level; getExternalFilesDir has already created the
            // directory above it.
            dirFile.mkdir();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Always true here, since any earlier recorder was stopped and cleared above.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // Output is AAC in an ADTS stream, sampled at 16000 Hz from the microphone source.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setAudioSamplingRate(16000);
        }
        // The output file is set after the format and encoder and before prepare, the order
        // MediaRecorder requires.
        mMediaRecorder.setOutputFile(file);
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        chronometer.setVisibility(View.VISIBLE);
        clock.setVisibility(View.VISIBLE);
        // The chronometer counts from now, in step with starttime, which is set next.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        starttime = System.currentTimeMillis();
        Log.d("TAG", file.getAbsolutePath());
        pathList.add(file.getAbsolutePath());
        return pathList;
    }

    /**
     * Appends the elapsed whole seconds to durationList, then stops and frees the recorder; the
     * entry is added even when no recorder was running.
     */
    public void stopRecord() {
        int i = (int) ((System.currentTimeMillis() - starttime) / 1000);
        durationList.add(i);
        starttime = 0;
        if (mMediaRecorder != null) {
            // stop finalises the clip file before reset and release free the recorder.
            mMediaRecorder.stop();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        chronometer.stop();
        chronometer.setVisibility(View.VISIBLE);
        clock.setVisibility(View.VISIBLE);
    }

    /**
     * Uploads one recording and then registers it against the exam item. A failed upload is
     * retried every 2 seconds through mHandler until it succeeds or onDestroy clears the handler.
     */
    private void upFile(String file, TestKjBean testKjBean, int maxTime) {
        // Empty files, such as one left by a failed prepare, are skipped without any request.
        if (new File(file).length() == 0) return;
        NetUtils.uploadfile(file, ".mp3", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                Log.e(TAG, "recorder upload result" + response.getData());

                // Registration happens only when the upload returned non-empty data. It sends the
                // duration in seconds, the piece id and name, the instrument type and the returned
                // URL to the item's file path.
                if (!TextUtils.isEmpty(response.getData())) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("duration", maxTime);
                        jsonObject.put("musicId", testKjBean.getId());
                        jsonObject.put("musicName", testKjBean.getMusicName());
                        jsonObject.put("type", instrumentType);
                        jsonObject.put("url", response.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The registration result is ignored either way.
                    NetUtils.putData("/api/mock/exam/item/" + id + "/file", jsonObject, new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(ResponseCommon response) {

                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mHandler.postDelayed(() -> upFile(file, testKjBean, maxTime), 2000);
            }
        });
    }

    /**
     * Marks the exam item as ended on the server and, on success, opens the intent built by
     * MusicianApp.buildTestIntent for the same id; this activity does not finish itself here.
     */
    public void end() {
        JSONObject jsonObject = new JSONObject();
        NetUtils.putData("/api/mock/exam/item/" + id + "/end", jsonObject, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                startActivity(MusicianApp.buildTestIntent(id));
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * Holds the rotated photo between doInBackground and onPostExecute, so it can be recycled
     * after the saved copy exists.
     */
    Bitmap rotateBitmap;
    /**
     * Sequence number sent with each face photo; it starts at 0 and rises by one per photo saved.
     */
    int num;

    /**
     * 保存图片的异步任务
     */
    private class ImageSaveTask extends AsyncTask<byte[], Void, Bitmap> {

        /**
         * Decodes the JPEG bytes, applies the camera's latest rotation and front-camera mirroring,
         * compresses the result, then limits each side to 4096 pixels, logging the time taken by
         * each step.
         */
        @Override
        protected Bitmap doInBackground(byte[]... params) {
            // 将二进制流解析成图片
            long start = System.currentTimeMillis();
            Bitmap bitmap = BitmapFactory.decodeByteArray(params[0], 0, params[0].length);
            Log.d(TAG, "BitmapFactory.decodeByteArray time: " + (System.currentTimeMillis() - start));

            // 这里返回的旋转角度
            int rotation = mCameraProxy.getLatestRotation();
            // 处理旋转角度和镜像的逻辑
            start = System.currentTimeMillis();
            // This ImageUtils is the one in this package, not the utils class used in the next
            // step.
            rotateBitmap = ImageUtils.rotateBitmap(bitmap, rotation, mCameraProxy.isFrontCamera(),
                    true);
            Log.d(TAG, "rotateBitmap time: " + (System.currentTimeMillis() - start));

            start = System.currentTimeMillis();
            Bitmap bitmap1 = com.lornelio.musician.utils.ImageUtils.compressImage(rotateBitmap);
            Log.d(TAG, "saveBitmap time: " + (System.currentTimeMillis() - start));

            return ScalingCompression(bitmap1);
        }

        /**
         * Runs on the main thread: it saves the result with the utils ImageUtils.saveBitmap,
         * passing 30, and uploads the saved path with the current num before incrementing it.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            String path = com.lornelio.musician.utils.ImageUtils.saveBitmap(SurfaceCameraActivity.this, bitmap, 30);
            upFile(path, num);
            num++;
            // The rotated bitmap is recycled only after the saved file has been written.
            rotateBitmap.recycle();
        }
    }


    /**
     * Uploads a face photo, posts its URL and sequence number to the item's facebody path, and
     * reads a FaceBean whose success flag decides the next step. On success it plays a prompt,
     * calls examTotal and starts the countdown 1.5 s later; on a failed check it plays the fail
     * prompt and re-enables the face button after 2 s.
     */
    public void upFile(String file, int i) {
        NetUtils.uploadfile(file, "jpg", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                String url = response.getData();
                Log.e(TAG, "url:" + url);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("num", i);
                    jsonObject.put("url", url);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                NetUtils.postFormData("/api/mock/exam/facebody/" + id, jsonObject, new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon response) {
                        // Skips all UI work if the screen is closing, since the callback can
                        // arrive after the user has left.
                        if (SurfaceCameraActivity.this.isFinishing() || SurfaceCameraActivity.this.isDestroyed())
                            return;
                        FaceBean faceBean = JSONObject.parseObject(response.getData(), FaceBean.class);
                        boolean success = faceBean.isSuccess();
                        // UI changes go through runOnUiThread, so they run on the main thread
                        // whichever thread delivers this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (success) {
                                    if (mMediaPlayer.isPlaying()) {
                                        mMediaPlayer.pause();
                                    }
                                    mMediaPlayer = MediaPlayer.create(SurfaceCameraActivity.this, R.raw.test_face_success);
                                    mMediaPlayer.setLooping(false);
                                    mMediaPlayer.start();
                                    faceSuccess.setVisibility(View.VISIBLE);
                                    faceIng.setVisibility(View.GONE);
                                    faceFail.setVisibility(View.GONE);
                                    title.setText("人脸识别成功");
                                    // Starts the exam item on the server; its response fills
                                    // examtotal, which the finish dialog checks.
                                    examTotal();
                                    mHandler.postDelayed(mRunnableFaceSuccess, 1500);
                                } else {
                                    if (mMediaPlayer.isPlaying()) {
                                        mMediaPlayer.pause();
                                    }
                                    mMediaPlayer = MediaPlayer.create(SurfaceCameraActivity.this, R.raw.test_face_fail);
                                    mMediaPlayer.setLooping(false);
                                    mMediaPlayer.start();
                                    title.setText("人脸识别失败,请重试");
                                    faceFail.setVisibility(View.VISIBLE);
                                    faceIng.setVisibility(View.GONE);
                                    mHandler.postDelayed(mRunnableFaceFail, 2000);
                                }

                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (SurfaceCameraActivity.this.isFinishing() || SurfaceCameraActivity.this.isDestroyed()) {
                            Log.e(TAG, "activity state wrong, abort " + code);
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mMediaPlayer.isPlaying()) {
                                    mMediaPlayer.pause();
                                }
                                mMediaPlayer = MediaPlayer.create(SurfaceCameraActivity.this, R.raw.test_face_fail);
                                mMediaPlayer.setLooping(false);
                                mMediaPlayer.start();
                                ToastUtils.show("识别失败");
                                title.setText("人脸识别失败,请重试");
                                faceFail.setVisibility(View.VISIBLE);
                                faceIng.setVisibility(View.GONE);
                                mHandler.postDelayed(mRunnableFaceFail, 2000);
                            }
                        });
                    }
                });

            }

            @Override
            public void onFail(int code, String msg) {
                if (SurfaceCameraActivity.this.isFinishing() || SurfaceCameraActivity.this.isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort " + code);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("头像修改失败");
                        faceIng.setVisibility(View.GONE);
                        face.setClickable(true);
                        faceMv.setImageResource(R.mipmap.icon_test_face);
                    }
                });
            }
        });
    }

    /**
     * After the success prompt, removes the face UI and begins the first countdown.
     */
    private Runnable mRunnableFaceSuccess = new Runnable() {
        @Override
        public void run() {
            faceSuccess.setVisibility(View.GONE);
            myShadeView.setVisibility(View.GONE);
            face.setVisibility(View.GONE);
            startCountDown();
        }
    };

    /**
     * Restores the face button so the candidate can take another photo.
     */
    private Runnable mRunnableFaceFail = new Runnable() {
        @Override
        public void run() {
            face.setClickable(true);
            faceMv.setImageResource(R.mipmap.icon_test_face);
        }
    };
    /**
     * Starts the next piece's countdown once the next-piece prompt has played for one second.
     */
    private Runnable mRunnableNext = new Runnable() {
        @Override
        public void run() {
            startCountDown();
        }
    };

    /**
     * PUTs to the item's start path and stores the record number from the returned TestKjBean in
     * examtotal; a failure leaves it unchanged.
     */
    private void examTotal() {
        JSONObject jsonObject = new JSONObject();
        NetUtils.putData("/api/mock/exam/item/" + id + "/start", jsonObject, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                TestKjBean testKjBean = JSONObject.parseObject(response.getData(), TestKjBean.class);
                examtotal = testKjBean.getRecordNumber();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * Creates the instrument's intro clip without starting it; onCreate starts it.
     */
    private void prepareMedia() {
        // 创建与配置 MediaPlayer
        if (instrumentType == 1) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.piano);
        } else {
            mMediaPlayer = MediaPlayer.create(this, R.raw.ziter);
        }
        mMediaPlayer.setLooping(false);
    }

    /**
     * Removes pending runnables first, so no delayed step or upload retry touches released
     * objects, then frees the recorder and the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

    }
}
