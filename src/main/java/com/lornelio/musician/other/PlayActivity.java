/*
 * Shows a music score in an embedded web page, plays the book's reference audio, records the
 * user's own performance and sends it for scoring. A press on the test button checks the
 * entitlement and shows a hint dialog. Cancelling that dialog with flag 2 starts a 3-2-1-GO
 * countdown that ends in startRecord. The complete button stops the recorder and opens
 * PerformanceAuditionDialog. Confirming it runs upFile, which uploads the file, registers it
 * through /api/audio/addaudio and then polls startEvaluate. All dialog updates go through the
 * handler mH, keyed by message codes, and the flags isJump, isCpLx and isCpOk decide whether
 * polling continues and whether the result screen opens.
 */
package com.lornelio.musician.other;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.MusicBook;
import com.lornelio.musician.bean.PhoneAudioBean;
import com.lornelio.musician.bean.PlayEvaluateCheckResult;
import com.lornelio.musician.callback.IConvertCallback;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.devices.presenter.FileUtils;
import com.lornelio.musician.dialog.AuditionConfirmDialog;
import com.lornelio.musician.dialog.HyNewDialog;
import com.lornelio.musician.dialog.PerformanceAuditionDialog;
import com.lornelio.musician.record.ActivateActivity;
import com.lornelio.musician.record.ScoreDetailActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.AndroidAudioConverter;
import com.lornelio.musician.utils.AudioFormat;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.SharedPUtil;
import com.lornelio.musician.utils.ToastUtils;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps playback, recording and evaluation state in instance fields, so each screen instance
 * tracks one current recording file and one registered audio entry at a time.
 */
public class PlayActivity extends BaseActivity {


    /**
     * 轮询的时间间隔
     */

    public static final int CHECK_INTERVAL = 1 * 1000;//ms
    /**
     * Handler message that re-runs startEvaluate. It is removed on give-up, on failure, on
     * completion and in onStop, which ends the polling chain.
     */
    private static final int MSG_CHECK_EVALUATE_STATE = 1;


    @BindView(R.id.iv_play_collection_icon)
    ImageView ivPlayCollectionIcon;
    @BindView(R.id.tv_play_collection)
    TextView tvPlayCollection;
    @BindView(R.id.iv_start_play_icon)
    ImageView ivStartPlayIcon;
    @BindView(R.id.tv_start_play)
    TextView tvStartPlay;
    @BindView(R.id.iv_re_listen_icon)
    ImageView ivReListenIcon;
    @BindView(R.id.tv_re_listen)
    TextView tvReListen;
    @BindView(R.id.iv_rhythm_icon)
    ImageView ivRhythmIcon;
    @BindView(R.id.tv_rhythm)
    TextView tvRhythm;
    @BindView(R.id.btn_play)
    Button btnPlay;
    @BindView(R.id.btn_play_test)
    Button btnPlayTest;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.image_music)
    ImageView ivMusic;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.svg_webview)
    WebView wvSvg;
    @BindView(R.id.tv_count_down_time)
    TextView tvCountDownTime;
    @BindView(R.id.activity_practice_evaluation_xml_exhibition_layout2_header_return_ch)
    Chronometer chronometer;
    @BindView(R.id.btn_play_complete)
    Button btnPlayComplete;

    /**
     * Taken from the "musicbook" intent extra. onCreate dereferences it with no null check, so the
     * launching intent must supply it.
     */
    MusicBook mBean;
    private PopupWindow mPopupWindow;
    /**
     * Countdown position. It steps from 3 to 0 (shown as "GO"), then to -1, which starts
     * recording. It is reset to 3 after that and in onPause.
     */
    private int mCountDownIndex = 3;
    /**
     * A single stored Runnable, so that onPause can remove the pending countdown tick with
     * removeCallbacks. A new lambda on each post could not be matched for removal.
     */
    private final Runnable mCountDownRunnable = this::startCountDown;


    /**
     * Server URL of the last uploaded recording. addMusic reuses it so that registration can be
     * retried without uploading again.
     */
    private String url;
    /**
     * Raw data of the 200 evaluation response, handed to ScoreDetailActivity as the "data" extra.
     */
    String mEvaluateData;
    private MediaRecorder mMediaRecorder;
    private MediaPlayer mMediaPlayer;
    /**
     * Wall-clock milliseconds at which recording started, or 0 when no recording is running. The
     * 5-second check and stopRecord's duration both read it.
     */
    private long starttime;
    private long millis;
    /**
     * True once a performance has been submitted. A 202 answer schedules another query only while
     * this is set, and the give-up path clears it.
     */
    private boolean isCpLx;
    /**
     * Becomes true only after the asynchronous preparation of the reference audio finishes. Until
     * then the play button refuses to start.
     */
    private boolean prepare;
    /**
     * Controls whether the waiting dialog is updated and whether the result screen may open.
     * Submitting and "continue waiting" set it; the give-up prompt and the give-up itself clear
     * it.
     */
    private boolean isJump;
    private String file;
    /**
     * Absolute path of the current recording. startRecord deletes the previous file before it
     * creates a new one.
     */
    private String mFilePath;
    private String fileName;
    private PerformanceAuditionDialog performanceAuditionDialog;
    private AuditionConfirmDialog auditionConfirmDialog;
    private long timeStart;
    private long timeEnd;
    /**
     * Set when the server reports a finished evaluation. onResume resumes polling only while it is
     * false, and the flag-3 path re-fetches the result only while it is true.
     */
    private boolean isCpOk;
    /**
     * Length of the last recording in whole seconds, computed by stopRecord and sent as "duration"
     * when the recording is registered.
     */
    private volatile int duration;
    /**
     * Path of the MP3 file produced by the converter in initUpload.
     */
    String mp3Path;

    /**
     * 乐谱展示页面地址
     */
    private String baseurl = System.getProperty("musician.scores", "https://scores.example") + "/app/musicShow.html";
    private String suffix = "_001.svg";
    private AgentWeb mAgentWeb;
    /**
     * True between onResume and onStop. A finished evaluation opens the result screen only while
     * this is set.
     */
    boolean isFront;
    /**
     * Parsed from the addaudio response. Its audio id forms the evaluation URL, so startEvaluate
     * needs it to be non-null.
     */
    PhoneAudioBean phoneAudioBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake so the screen does not sleep while the user plays and records.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_play);
        super.onCreate(savedInstanceState);
        // Must run before the loads below, because mAgentWeb stays null until initWebView creates
        // it.
        initWebView();
        mBean = getIntent().getParcelableExtra("musicbook");
        tvSub.setText(mBean.getBookName());
        tvTitleBar.setText(mBean.getMusicName());

        btnPlayComplete.setVisibility(View.GONE);
        tvCountDownTime.setVisibility(View.GONE);
        // Callback for the shared confirm dialog. ok codes: 1 uploads the file again; 2 registers
        // the stored URL again; 3 resumes waiting; 4 asks whether to give up; 5 restarts the
        // result query. cancel codes: 2 starts a new recording; 1 abandons the evaluation.
        auditionConfirmDialog = new AuditionConfirmDialog(new AuditionConfirmDialog.CallBack() {
            @Override
            protected void ok(int flag) {
                if (flag == 1) {
                    // Repeats the whole upload of mFilePath, followed by registration and
                    // evaluation.
                    upFile();
                } else if (flag == 2) {
                    // Repeats only the registration, using the URL saved by the earlier upload.
                    addMusic();
                } else if (flag == 3) {
                    // Switches the dialog back to the waiting layout and allows the result to
                    // open. If the result already arrived while the user was deciding, querying
                    // again makes MSG_EVALUATE_COMPLETE fire once more, and this time the result
                    // screen opens.
                    auditionConfirmDialog.setTypes(2, 1);
                    isJump = true;
                    if(isCpOk){
                        cpMusic();
                    }

                } else if (flag == 4) {
                    // Shows the give-up confirmation. Clearing isJump stops the waiting counter
                    // from overwriting this prompt and keeps a result that arrives meanwhile from
                    // opening.
                    auditionConfirmDialog.setTypes(1, 1);
                    auditionConfirmDialog.setText("是否确定放弃测评", "确实放弃", "继续等待", "", 1);
                    isJump = false;
                    Log.d("Audition", "initView: ---2");
                } else if (flag == 5) {
                    // Queries again and restarts the waiting timer, with the shown seconds counted
                    // from zero.
                    cpMusic();
                    waitSeconds = 0;


                }

            }

            @Override
            public void cancel(int flag) {
                // Starts the countdown toward a new recording and swaps the play and test buttons
                // for the complete button.
                if (flag == 2) {
                    tvCountDownTime.setVisibility(View.VISIBLE);
                    btnPlay.setVisibility(View.GONE);
                    btnPlayTest.setVisibility(View.GONE);
                    btnPlayComplete.setVisibility(View.VISIBLE);
                    startCountDown();
                } else if (flag == 1) {
                    // Giving up stops both the seconds timer and the polling, clears all waiting
                    // flags and restores the idle buttons. A later 202 answer therefore schedules
                    // nothing.
                    mH.removeMessages(MSG_CHECK_EVALUATE_TIMER);
                    mH.removeMessages(MSG_CHECK_EVALUATE_STATE);

                    isJump = false;
                    isCpLx = false;
                    waitSeconds = 0;
                    tvCountDownTime.setVisibility(View.GONE);
                    btnPlay.setVisibility(View.VISIBLE);
                    btnPlayTest.setVisibility(View.VISIBLE);
                    btnPlayComplete.setVisibility(View.GONE);

                }


            }


        });

        // The server value 1 means collected and 0 means not collected, so the icon's selected
        // state follows it.
        ivPlayCollectionIcon.setSelected(mBean.getIsCollection() == 1);   /*0为未收藏，1为收藏*/

        btnPlay.setEnabled(false);


        wvSvg.getSettings().setSupportZoom(true);
        wvSvg.getSettings().setBuiltInZoomControls(true);  //支持放大缩小
        wvSvg.getSettings().setDisplayZoomControls(false);  //不显示webview缩放按钮
        wvSvg.getSettings().setAppCacheEnabled(true);//开启Application Caches功能
        wvSvg.getSettings().setDatabaseEnabled(true);// 开启 database storage API 功能
        wvSvg.getSettings().setDomStorageEnabled(true);
        wvSvg.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wvSvg.getSettings().setJavaScriptEnabled(true);

        btnPlayTest.setEnabled(true);
        // Book types 1–3 load the score page by music id, and types 4–6 load the book's PDF URL
        // directly. Any other type loads nothing. For either group, the play and test buttons are
        // shown only when typeCp equals that group's instrument code (1 or 2).
        if (mBean.getBookType() >= 1 && mBean.getBookType() <= 3) {
            String googleurl = baseurl + "?musicId=" + mBean.getId();

            Log.e(TAG, "钢琴：" + googleurl);
            ivMusic.setVisibility(View.GONE);
            ll_web.setVisibility(View.VISIBLE);
            mAgentWeb.getLoader().loadUrl(googleurl);

            if (MusicianApp.getInstance().getEvaluateableInternal(1).typeCp == 1) {
                btnPlay.setVisibility(View.VISIBLE);
                btnPlayTest.setVisibility(View.VISIBLE);
            } else {
                btnPlay.setVisibility(View.GONE);
                btnPlayTest.setVisibility(View.GONE);

            }

        } else if (mBean.getBookType() >= 4 && mBean.getBookType() <= 6) {
            mBean.getId();
            String googleurl = mBean.getMusicPdf();
            Log.e(TAG, "古筝：" + googleurl);
            ivMusic.setVisibility(View.GONE);
            ll_web.setVisibility(View.VISIBLE);
            mAgentWeb.getLoader().loadUrl(mBean.getMusicPdf());
            if (MusicianApp.getInstance().getEvaluateableInternal(2).typeCp == 2) {
                btnPlay.setVisibility(View.VISIBLE);
                btnPlayTest.setVisibility(View.VISIBLE);
            } else {
                btnPlay.setVisibility(View.GONE);
                btnPlayTest.setVisibility(View.GONE);

            }


        }


        // Records audio and writes storage. Denial only shows a toast; it does not stop the
        // screen.
        checkPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE); //检查权限
        // prepareMedia creates the player that setMediaListener attaches to, so this order is
        // required. Both return early when the book has no audio URL, and mMediaPlayer then stays
        // null.
        prepareMedia();
        setMediaListener();
    }

    /**
     * 权限检查
     */
    private void checkPermissions(String auditonpermission, String storagepermission) {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(auditonpermission, storagepermission)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {

                        if (!granted) {
                            ConstantInfo.getInstance().showSafeToast(PlayActivity.this,
                                    "录音权限被拒绝影响功能使用，请到手机设置开启权限");
                        }
                    }
                });
    }

    /**
     * Attaches AgentWeb to ll_web with match-parent size (-1, -1) and a transparent progress
     * indicator. The real page is loaded later through getLoader in onCreate.
     */
    private void initWebView() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_web, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(getResources().getColor(R.color.transparent))
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {

                    }
                })
                .createAgentWeb()
                .ready()
                .go("");
    }

    @OnClick({   R.id.btn_play_test, R.id.iv_back, R.id.iv_rhythm_icon, R.id.tv_rhythm,
            R.id.iv_start_play_icon, R.id.tv_start_play, R.id.iv_re_listen_icon, R.id.tv_re_listen,
            R.id.iv_play_collection_icon, R.id.tv_play_collection, R.id.tv_title_bar
            , R.id.btn_play_complete, R.id.btn_play
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar:
                finish();
                break;

            case R.id.btn_play_test:

                // Pauses the reference audio first, so it does not play over the performance.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    tvStartPlay.setText("开始");
                    ivStartPlayIcon.setSelected(false);
                }
                // Entitlement is checked for the instrument derived from the book type. A
                // nextAction value other than the two handled below produces no dialog.
                PlayEvaluateCheckResult result = MusicianApp.getInstance().getEvaluateableInternal(
                        getInstrumentTypeByBooktype(mBean.getBookType()));

                if (result.isPlayable) {
                    // Showing a dialog fragment that is already added would fail, so the dialog is
                    // shown only when not visible, and its content is then refreshed.
                    if (!auditionConfirmDialog.isVisible()) {
                        Log.e("upFile", "------7");
                        auditionConfirmDialog.showNow(getSupportFragmentManager(), "测评前提示");
                    }
                    auditionConfirmDialog.setTypes(1, 2);
                    auditionConfirmDialog.setText("在全曲弹奏完成后，请点击“测评”按钮，弹奏期间乐谱不会发生移动", "", "", "关闭", 1);
                } else {
                    if ("go_activate".equals(result.nextAction)) {
                        showActivationDialog(MusicianApp.getInstance().currentDevice.getDeviceId());
                    } else if ("go_buy_member".equals(result.nextAction)) {

                        if (getInstrumentTypeByBooktype(mBean.getBookType()) == 1) {
                            new HyNewDialog("您还没有购买钢琴测评权益，购买后享受AI专业测评及多维分析～", new HyNewDialog.CallBack() {
                                @Override
                                protected boolean ok() {
                                    startActivity(MusicianApp.buildMemberIntent(1));
                                    return true;
                                }
                            }).showNow(getSupportFragmentManager(), "会员");
                        } else {
                            new HyNewDialog("您还没有购买古筝测评权益，购买后享受AI专业测评及多维分析～", new HyNewDialog.CallBack() {
                                @Override
                                protected boolean ok() {
                                    startActivity(MusicianApp.buildMemberIntent(2));
                                    return true;
                                }
                            }).showNow(getSupportFragmentManager(), "会员");
                        }
                    }
                }


                break;
            // Rejects performances shorter than 5 seconds. Example: starttime = 10 000 and a tap
            // at 14 900 give 4 900 / 1000 = 4 in integer division, so the tap is refused.
            case R.id.btn_play_complete:
                if ((System.currentTimeMillis() - starttime) / 1000 < 5) {
                    ToastUtils.show("演奏时长需要大于5秒");
                    return;
                }

                // Prepares a new evaluation round: the waiting UI and result may show, polling is
                // active, no result exists yet and the counter restarts.
                isJump = true;
                isCpLx = true;
                isCpOk = false;
                waitSeconds = 0;

                // Stopping first finalizes the file and computes duration before the file is
                // handed to the audition dialog.
                stopInternal();
                initUpTask(mFilePath);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play_collection_icon:
            case R.id.tv_play_collection:
                // The icon flips at once. mBean's flag changes only when the server confirms, and
                // that flag decides the direction of the next tap.
                if (mBean.getIsCollection() == 1) {
                    ivPlayCollectionIcon.setSelected(false);
                    NetUtils.deleteData("/api/practise/music/" + mBean.getId(), new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(final ResponseCommon result) {
                            // Network callbacks may arrive after the screen closes, so the UI is
                            // touched only while the activity is alive, and always through the UI
                            // thread.
                            if (!isFinishing() && !isDestroyed()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBean.setIsCollection(0);
                                        ToastUtils.show("取消成功");

                                    }
                                });

                            } else {
                                Log.e(TAG, "activity state wrong, abort " + result.getData());
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String message) {
                            Log.e(TAG, "取消收藏失败");
                        }
                    });
                } else {
                    ivPlayCollectionIcon.setSelected(true);
                    NetUtils.putData("/api/practise/music/" + mBean.getId(), null, new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(final ResponseCommon result) {
                            if (!isFinishing() && !isDestroyed()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBean.setIsCollection(1);
                                        ToastUtils.show("收藏成功");


                                    }


                                });
                            } else {
                                Log.e(TAG, "activity state wrong, abort " + result.getData());
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String message) {
                            Log.e(TAG, "收藏失败");
                        }
                    });
                }
                break;
            case R.id.iv_start_play_icon:
            case R.id.tv_start_play:
                // Play/pause toggle for the reference audio. It needs an audio URL, and the
                // selected icon means playing.
                if (TextUtils.isEmpty(mBean.getMusicMid())) {
                    ToastUtils.show("暂时不能播放");
                    return;
                }
                // The selected state is set to the inverse of the current playing state, which
                // matches the state after the toggle below.
                ivStartPlayIcon.setSelected(!mMediaPlayer.isPlaying());
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    tvStartPlay.setText("开始");
                } else {
                    // Starting before onPrepared has fired is refused, because preparation is
                    // asynchronous.
                    if (!prepare) {
                        ToastUtils.show("资源加载中请稍后再试");
                        return;
                    }
                    mMediaPlayer.start();
                    tvStartPlay.setText("暂停");
                }
                break;
            case R.id.iv_re_listen_icon:
            case R.id.tv_re_listen:
                // A visible chronometer means a recording is running, so this control then acts as
                // "restart". The confirm dialog's ok code 6 starts a new countdown, and
                // startRecord later stops the old recorder and deletes its file.
                if (chronometer.getVisibility() == View.VISIBLE) {
                    new AuditionConfirmDialog(new AuditionConfirmDialog.CallBack() {
                        @Override
                        protected void ok(int i) {
                            if (i == 6) {
                                btnPlay.setVisibility(View.GONE);
                                btnPlayTest.setVisibility(View.GONE);
                                btnPlayComplete.setVisibility(View.VISIBLE);
                                startCountDown();
                                Log.e("chronometer", "------确定");
                            }
                        }
                    }).showNow(getSupportFragmentManager(), "删除确认");
                } else {
                    if (TextUtils.isEmpty(mBean.getMusicMid())) {
                        ToastUtils.show("暂时不能播放");
                        return;
                    }
                    // Otherwise the reference audio is prepared again from the start and begins
                    // playing as soon as it is ready.
                    prepareRestMedia();
                }


                break;
            case R.id.iv_rhythm_icon:
            case R.id.tv_rhythm:
                ToastUtils.show("节拍");
                break;
            default:

                break;
        }
    }

    /**
     * 上传文件
     */
    private void upFile() {

        if (!auditionConfirmDialog.isVisible()) {
            Log.e("upFile", "------");

            auditionConfirmDialog.showNow(getSupportFragmentManager(), "上传文件");
        }
        auditionConfirmDialog.setTypes(1, 2);
        auditionConfirmDialog.setText("文件上传中0%", "", "", "取消", 1);

        NetUtils.uploadfileProgress(mFilePath, ".mp3", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(final ResponseCommon result) {
                Log.e(TAG, "recorder upload result" + result.getData());
                if (!TextUtils.isEmpty(result.getData())) {
                    // Builds the registration body. "type" comes from shared preferences with a
                    // default of 100, and the returned URL is kept in url for a later addMusic
                    // retry.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("bookName", mBean.getBookName());
                        json.put("duration", duration);
                        json.put("musicId", mBean.getId());
                        json.put("musicName", mBean.getMusicName());
                        json.put("type", SharedPUtil.getInt("type", 100));
                        url = result.getData();
                        json.put("url", result.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Shows 100% before the registration request is sent.
                    mH.sendEmptyMessage(500);
                    NetUtils.postFormData("/api/audio/addaudio", json, new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(final ResponseCommon result) {
                            // An empty body or "{}" is treated as no result, and nothing further
                            // happens. Otherwise the parsed audio id drives startEvaluate, and 501
                            // starts the waiting timer.
                            if (!TextUtils.isEmpty(result.getData()) && !"{}".equals(result.getData())) {
                                phoneAudioBean = JSONObject.parseObject(result.getData(), PhoneAudioBean.class);
                                startEvaluate();
                                mH.sendEmptyMessage(501);

                            }
                        }

                        @Override
                        public void onFail(int errorCode, String message) {
                            mH.sendEmptyMessage(502);

                        }
                    });

                }


            }

            @Override
            public void onFail(int errorCode, String message) {
                // Upload failure shows the retry prompt.
                mH.sendEmptyMessage(503);


            }
        }, mH);
    }

    /*添加歌曲*/
    public void addMusic() {
        JSONObject json = new JSONObject();
        try {
            json.put("bookName", mBean.getBookName());
            json.put("duration", duration);
            json.put("musicId", mBean.getId());
            json.put("musicName", mBean.getMusicName());
            json.put("type", SharedPUtil.getInt("type", 100));
            json.put("url", url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mH.sendEmptyMessage(500);
        NetUtils.postFormData("/api/audio/addaudio", json, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(final ResponseCommon result) {
                if (!TextUtils.isEmpty(result.getData()) && !"{}".equals(result.getData())) {
                    phoneAudioBean = JSONObject.parseObject(result.getData(), PhoneAudioBean.class);
                    startEvaluate();
                    mH.sendEmptyMessage(501);

                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                mH.sendEmptyMessage(502);

            }
        });


    }

    /**
     * Restarts the result query and the waiting timer without uploading or registering again. It
     * relies on phoneAudioBean from an earlier registration.
     */
    private void cpMusic() {
        startEvaluate();
        mH.sendEmptyMessage(501);
    }

    //激活会员权益的弹窗
    private void showActivationDialog(String deviceid) {

        new HyNewDialog("请尽快激活您的会员权益，开启快乐的学琴之旅吧。", new HyNewDialog.CallBack() {
            @Override
            protected boolean ok() {
                Intent intent = new Intent(PlayActivity.this, ActivateActivity.class);
                intent.putExtra("deviceid", deviceid);
                startActivity(intent);
                return true;
            }


        }, "去激活").showNow(getSupportFragmentManager(), "会员");
    }

    private void stopInternal() {
        stopRecord();
    }

    /**
     * Counts waiting seconds with java.util.Timer instead of the handler. Each task runs on the
     * timer thread, hops to the UI thread, updates the dialog while isJump is set and schedules
     * the next task 1 s later. The chain ends only when the activity is finishing or destroyed.
     */
    private void startCountDowns() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        waitSeconds++;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        if (isJump){
                            auditionConfirmDialog.setTypes(2, 1);
                            auditionConfirmDialog.setCpUi(true, "" + waitSeconds, "测评中请耐心等待", "放弃测评");

                        }


                        startCountDowns();
                    }
                });
            }
        };
        timer.schedule(timerTask, 1000);


    }

    /**
     * Seconds shown in the waiting dialog. The MSG_CHECK_EVALUATE_TIMER ticks increment it, and
     * each new submission or restart resets it.
     */
    int waitSeconds = 0;
    Timer timer = new Timer();

    /**
     * One tick per second, driven by mCountDownRunnable. Trace: index 3 shows "3" and becomes 2;
     * then "2" → 1; "1" → 0; "GO" → -1. The next tick takes the else branch, so recording starts
     * about 4 seconds after the first call. The complete button is unclickable until then.
     */
    private void startCountDown() {

        if (isFinishing() || isDestroyed()) {
            return;
        }

        tvCountDownTime.setVisibility(View.VISIBLE);

        btnPlayComplete.setClickable(false);

        String countText = 0 == mCountDownIndex ? "GO" : String.valueOf(mCountDownIndex);

        tvCountDownTime.setText(countText);


        if (0 <= mCountDownIndex) {

            mCountDownIndex--;

            tvCountDownTime.postDelayed(mCountDownRunnable, 1000);

        } else {

            btnPlayComplete.setClickable(true);
            mCountDownIndex = 3;
            tvCountDownTime.setText("GO");
            tvCountDownTime.setVisibility(View.GONE);
            // The returned path becomes the current recording, and it is what the complete button
            // submits.
            mFilePath = startRecord();
        }
    }

    /**
     * Starts a new recording file and returns its absolute path. If prepare or start fails, the
     * recorder is released and the path is still returned. In that case the chronometer is not
     * shown and starttime is not updated.
     */
    public String startRecord() {

        if (mMediaRecorder != null) {
            stopRecord();
        }

        if (!TextUtils.isEmpty(mFilePath)) {
            FileUtils.delMp3File(mFilePath);
        }

        String path = new StringBuffer()
                .append(getExternalFilesDir(null))
                .append("/record")
                .toString();
        // Named by current epoch milliseconds with an ".mp3" extension. The recorder below writes
        // AAC in an ADTS stream into it.
        File file = new File(path, System.currentTimeMillis() + ".mp3");
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdir creates only the final "record" level under the app's external files
            // directory.
            dir.mkdir();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // stopRecord always nulls the recorder, so each recording normally gets a freshly
        // configured one: microphone source, AAC/ADTS at 16 000 Hz.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
            //用来获音频
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //输出为音频
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            //aac编码格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setAudioSamplingRate(16000);
        }

        mMediaRecorder.setOutputFile(file);
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();

        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return file.getAbsolutePath();
        }

        // Recording UI: the collection and play controls and the re-listen label are hidden, while
        // the re-listen icon stays visible as the restart control.
        chronometer.setVisibility(View.VISIBLE);
        tvPlayCollection.setVisibility(View.GONE);
        ivPlayCollectionIcon.setVisibility(View.GONE);
        tvStartPlay.setVisibility(View.GONE);
        ivStartPlayIcon.setVisibility(View.GONE);
        tvReListen.setVisibility(View.GONE);
        ivReListenIcon.setVisibility(View.VISIBLE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        // Read by the 5-second check on the complete button and by stopRecord's duration
        // calculation.
        starttime = System.currentTimeMillis();
        Log.d("TAG", file.getAbsolutePath());
        starttime = System.currentTimeMillis();
        return file.getAbsolutePath();

    }

    /**
     * Files with a non-"mp3" extension are converted to MP3 asynchronously, and the converted file
     * goes to initUpTask from the callback. An "mp3" extension goes straight through. mFilePath
     * must be non-null, because substring runs before the empty check.
     */
    private void initUpload() {

        if (!"mp3".equals(mFilePath.substring(mFilePath.lastIndexOf(".") + 1, mFilePath.length()))) {
            if (!TextUtils.isEmpty(mFilePath)) {
                File file = new File(mFilePath);

                IConvertCallback callback = new IConvertCallback() {
                    @Override
                    public void onSuccess(File convertedFile) {
                        mp3Path = convertedFile.getAbsolutePath();
                        initUpTask(mp3Path);
                        Log.d(TAG, "onSuccess: ." + mp3Path);

                    }

                    @Override
                    public void onFailure(Exception error) {
                        Log.d(TAG, "onFailure: " + error);

                    }
                };
                AndroidAudioConverter.with(this)
                        .setFile(file)
                        .setFormat(AudioFormat.MP3)
                        .setCallback(callback)
                        .convert();

            }
            Log.d(TAG, "onSuccess: 2." + mp3Path);
        } else {
            initUpTask(mFilePath);
        }
    }


    /**
     * Restores the idle buttons and makes the given path current. The audition dialog is created
     * only once. Later calls show it again and give it the new file after showNow. Its ok starts
     * upFile. Its cancel asks for confirmation, and code 6 closes the dialog and starts a new
     * countdown.
     */
    private void initUpTask(String mFilePath) {

        btnPlay.setVisibility(View.VISIBLE);
        btnPlayTest.setVisibility(View.VISIBLE);
        btnPlayComplete.setVisibility(View.GONE);
        this.mFilePath = mFilePath;
        if (performanceAuditionDialog == null) {/*只创建一次弹窗 防止多次创建界面*/
            performanceAuditionDialog = new PerformanceAuditionDialog(mFilePath, new PerformanceAuditionDialog.CallBack() {
                @Override
                protected boolean ok() {
            /*上传文件*/
                    upFile();
                    return true;


                }

                @Override
                public void cancel() {
                    super.cancel();
                    /*取消弹窗*/
                    new AuditionConfirmDialog(new AuditionConfirmDialog.CallBack() {
                        @Override
                        protected void ok(int i) {
                            if (i == 6) {
                                btnPlay.setVisibility(View.GONE);
                                btnPlayTest.setVisibility(View.GONE);
                                btnPlayComplete.setVisibility(View.VISIBLE);
                                performanceAuditionDialog.dismiss();
                                startCountDown();
                                Log.e("upFile", "------确定");
                            }
                        }
                    }).showNow(getSupportFragmentManager(), "删除确认");
                }

                @Override
                public void close() {
                    super.close();
                }
            });

            performanceAuditionDialog.showNow(getSupportFragmentManager(), "演奏测评");
        } else if (performanceAuditionDialog != null && !performanceAuditionDialog.isVisible()) {
            performanceAuditionDialog.showNow(getSupportFragmentManager(), "演奏测评");
            performanceAuditionDialog.setFile(mFilePath);
        }
    }

    /**
     * Finalizes the recording and restores the idle UI. Example: starttime = 12 000 and now = 47
     * 500 give duration 35. When starttime is 0, duration keeps its old value.
     */
    public void stopRecord() {
        if (starttime != 0) {
            duration = (int) ((System.currentTimeMillis() - starttime) / 1000);
        }
        starttime = 0;
        if (mMediaRecorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when nothing valid was recorded. It
                // is caught so that reset and release still run and the recorder is always
                // cleared.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }

        chronometer.stop();
        chronometer.setVisibility(View.GONE);
        tvPlayCollection.setVisibility(View.VISIBLE);
        ivPlayCollectionIcon.setVisibility(View.VISIBLE);
        tvStartPlay.setVisibility(View.VISIBLE);
        ivStartPlayIcon.setVisibility(View.VISIBLE);
        tvReListen.setVisibility(View.VISIBLE);
        ivReListenIcon.setVisibility(View.VISIBLE);
    }


    /**
     * Prepares the reference audio from the book's URL without starting it. prepare stays false
     * until onPrepared, and a book without audio leaves the player untouched.
     */
    private void prepareMedia() {
        prepare = false;
        if (TextUtils.isEmpty(mBean.getMusicMid())) {
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        mMediaPlayer.reset();

        try {
            mMediaPlayer.setDataSource(mBean.getMusicMid());
            mMediaPlayer.setLooping(false);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                    prepare = true;

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like prepareMedia, but playback starts as soon as preparation completes, and the play
     * control switches to its playing state.
     */
    private void prepareRestMedia() {
        prepare = false;
        if (TextUtils.isEmpty(mBean.getMusicMid())) {
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        mMediaPlayer.reset();

        try {
            mMediaPlayer.setDataSource(mBean.getMusicMid());
            mMediaPlayer.setLooping(false);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                    prepare = true;
                    mMediaPlayer.start();
                    ivStartPlayIcon.setSelected(true);
                    tvStartPlay.setText("暂停");

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the play control to "start" when the reference audio ends. It is skipped when the
     * book has no audio, because mMediaPlayer was never created then.
     */
    private void setMediaListener() {
        if (TextUtils.isEmpty(mBean.getMusicMid())) {
            return;
        }
        mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
            ivStartPlayIcon.setSelected(false);
            tvStartPlay.setText("开始");
        });
    }

    /**
     * 开始播放
     */
    public void startPlay(String path) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setOnCompletionListener(mediaPlayer -> {

                stopPlay();
            });
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    private void stopPlay() {

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

    }

    private static final int MSG_CHECK_EVALUATE_TIMER = 5;
    private static final int MSG_EVALUATE_FAIL = 3;
    private static final int MSG_EVALUATE_COMPLETE = 4;
    /**
     * Created on the UI thread with its looper, so network callbacks can post these codes and all
     * dialog changes happen on the main thread.
     */
    public Handler mH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Once-a-second waiting counter. It reschedules itself until MSG_EVALUATE_FAIL,
                // MSG_EVALUATE_COMPLETE or the give-up path removes it, and it updates the dialog
                // only while isJump is set.
                case MSG_CHECK_EVALUATE_TIMER:

                    waitSeconds++;
                    if (isJump){
                    auditionConfirmDialog.setTypes(2, 1);
                    auditionConfirmDialog.setCpUi(true, "" + waitSeconds, "测评中请耐心等待", "放弃测评");}
                    mH.sendEmptyMessageDelayed(MSG_CHECK_EVALUATE_TIMER, 1000);
                    break;

                case MSG_CHECK_EVALUATE_STATE:
                    startEvaluate();
                    break;


                // Stops the timer and the polling, then shows the failure text with a retry
                // action.
                case MSG_EVALUATE_FAIL:

                    removeMessages(MSG_CHECK_EVALUATE_TIMER);
                    mH.removeMessages(MSG_CHECK_EVALUATE_STATE);

                    auditionConfirmDialog.setTypes(2, 1);
                    auditionConfirmDialog.setCpUi(false, "", "测评失败", "重来一次");

                    break;
                // Stops the timer and the polling. The dialog is dismissed and the result opened
                // only while isJump is set, and the result additionally needs isFront, so a result
                // that arrives in the background is not shown.
                case MSG_EVALUATE_COMPLETE:

                    removeMessages(MSG_CHECK_EVALUATE_TIMER);
                    removeMessages(MSG_CHECK_EVALUATE_STATE);
                    if (auditionConfirmDialog.isVisible() && isJump) {
                        auditionConfirmDialog.dismiss();

                    }

                    if (isFront) {
                        Intent it = new Intent(PlayActivity.this, ScoreDetailActivity.class);
                        it.putExtra("data", mEvaluateData);
                        it.putExtra("shareType", 3);
                        it.putExtra("isDiscuss", true);
                        it.putExtra("isShowCup",false);
                        if (isJump) {
                            startActivity(it);
                        }
                    } else {
                        Log.e(TAG, "非前台页面，不展示评测结果");
                    }
                    break;
                // Registration succeeded. The waiting UI starts with an empty counter, and its
                // first tick comes 1 s later.
                case 501:/*添加曲目成功，开始测评*/
                    auditionConfirmDialog.setTypes(2, 1);
                    auditionConfirmDialog.setCpUi(true, "", "测评中请耐心等待", "放弃测评");
                    mH.sendEmptyMessageDelayed(MSG_CHECK_EVALUATE_TIMER, 1000);

                    Log.e("upFile", "------5");

                    break;
                // Upload finished; the progress text reads 100% until registration answers.
                case 500:/*录音文件上传完成*/
                    auditionConfirmDialog.setTypes(1, 2);
                    auditionConfirmDialog.setText("文件上传中100%", "", "", "取消", 1);
                    Log.e("upFile", "------" + 4);


                    break;
                // Registration failed; the dialog offers cancel or another registration attempt.
                case 502:/*添加歌曲失败*/
                    auditionConfirmDialog.setTypes(1, 1);
                    auditionConfirmDialog.setText("添加曲目失败!", "取消", "重新添加", "", 1);


                    break;
                // Upload failed; the dialog offers cancel or another upload.
                case 503:/*录音文件上传失败*/
                    auditionConfirmDialog.setTypes(1, 1);
                    auditionConfirmDialog.setText("录音文件上传失败!", "取消", "重新上传", "", 1);


                    break;
                // Progress update carrying a "current" string in the message bundle. As the last
                // case it needs no break.
                case 235:/*上传进度*/
                    String  current = msg.getData().getString("current");
                    auditionConfirmDialog.setTypes(1, 2);
                    auditionConfirmDialog.setTextRefreshToken("文件上传中"+current, "", "重新上传", "取消", 1);



            }
        }
    };


    /**
     * 找评测结果
     * 评测中(202)时按 CHECK_INTERVAL 间隔继续轮询
     */
    public void startEvaluate() {
        Log.e(TAG, "start evaluating");
        int type = SharedPUtil.getInt("type", 100);

        int iType = 0;
        if (type == 100) {
            iType = 1;
        } else if (type == 200) {
            iType = 2;

        }

        NetUtils.getFormData("/api/audio/appevaluation/" + phoneAudioBean.getAudioId() + "?type=" + iType, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(final ResponseCommon result) {
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort ");
                    return;
                }

                switch (result.getCode()) {
                    case 200:/*评测已经完成*/
                        Log.e(TAG, "evaluating complete");
                        mEvaluateData = result.getData();
                        mH.sendEmptyMessage(PlayActivity.MSG_EVALUATE_COMPLETE);
                        // Set after posting the message. The handler runs it later on the main
                        // looper, and the flag then prevents onResume from polling again.
                        isCpOk = true;
                        break;
                    case 203:/*评测失败*/
                        Log.e(TAG, "evaluate fail no score");
                        mH.sendEmptyMessage(PlayActivity.MSG_EVALUATE_FAIL);
                        break;
                    case 202:/*评测中，继续轮询*/
                        Log.e(TAG, "in evaluating continue to check");
                        if (isCpLx) {/*仅在持续轮询状态下继续查询*/
                            // Polling continues one CHECK_INTERVAL later, and only while a
                            // submission is active.
                            mH.sendEmptyMessageDelayed(PlayActivity.MSG_CHECK_EVALUATE_STATE, CHECK_INTERVAL);

                        }

                        break;


                }
            }

            @Override
            public void onFail(int errorCode, String message) {/*评测接口获取评测状态失败*/
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort " + errorCode);
                    return;
                }
                Log.e(TAG, "startEvaluate： onfail" + errorCode);
                mH.sendEmptyMessage(PlayActivity.MSG_EVALUATE_FAIL);


            }
        });
    }

    /**
     * Resumes polling that onStop cancelled when an evaluation is still pending. hasMessages
     * prevents a second chain. Entitlement is re-read each time, so changes made on another screen
     * update the buttons when the user returns.
     */
    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        isFront = true;
        if (isCpLx && !isCpOk && phoneAudioBean != null && !mH.hasMessages(MSG_CHECK_EVALUATE_STATE)) {
            mH.sendEmptyMessage(MSG_CHECK_EVALUATE_STATE);
        }
        btnPlayComplete.setVisibility(View.GONE);
        if (mBean.getBookType() >= 1 && mBean.getBookType() <= 3) {
            if (MusicianApp.getInstance().getEvaluateableInternal(1).typeCp == 1) {
                btnPlay.setVisibility(View.VISIBLE);
                btnPlayTest.setVisibility(View.VISIBLE);
            } else {
                btnPlay.setVisibility(View.GONE);
                btnPlayTest.setVisibility(View.GONE);

            }

        } else if (mBean.getBookType() >= 4 && mBean.getBookType() <= 6) {
            if (MusicianApp.getInstance().getEvaluateableInternal(2).typeCp == 2) {
                btnPlay.setVisibility(View.VISIBLE);
                btnPlayTest.setVisibility(View.VISIBLE);
            } else {
                btnPlay.setVisibility(View.GONE);
                btnPlayTest.setVisibility(View.GONE);

            }


        }
    }


    /**
     * Leaving the screen cancels a running countdown and ends any recording. The file stays on
     * disk, but the audition dialog is not opened.
     */
    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
        tvCountDownTime.removeCallbacks(mCountDownRunnable);
        mCountDownIndex = 3;
        tvCountDownTime.setVisibility(View.GONE);
        stopInternal();
    }

    /**
     * Overridden with an empty body, so nothing runs for this hook on this screen.
     */
    @Override
    protected void setStatusBar() {
    }

    /**
     * Marks the screen as background and stops polling. The waiting-seconds ticks keep going until
     * they are removed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isFront = false;
        mH.removeMessages(MSG_CHECK_EVALUATE_STATE);
    }


    /**
     * Removes every queued handler message, so no pending tick or result touches the dialog after
     * destruction, and then releases the reference player.
     */
    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        mH.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Passes every key event to the superclass unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Book types 4, 5 and 6 map to instrument 2 (zither). Every other value, including 0 or
     * unknown types, maps to 1 (piano).
     */
    int getInstrumentTypeByBooktype(int bookType) {
        if (bookType == 4 || bookType == 5 || bookType == 6) {
            return 2;//古筝

        }

        return 1;//钢琴
    }

}
