/*
 * Shows one score from the "musicbook" intent extra, records the user playing it, and gets the
 * recording scored by the server. Book types 1–3 (piano) load an SVG built from the book id, and
 * 4–6 (guzheng) load the book's own score URL, both into the AgentWeb view inside ll_web. The
 * evaluate button asks MusicianApp whether this instrument may be evaluated, then runs a 3-2-1-GO
 * countdown and starts MediaRecorder. The complete button stops recording and opens an audition
 * dialog, and confirming it uploads the file, registers it as audio and then polls the evaluation
 * endpoint once per second for up to 15 seconds. Network callbacks post codes to the shared
 * handler mH, which drives the single auditionConfirmDialog through its stages and opens the score
 * detail screen when a result arrives.
 */
package com.lornelio.musician.other;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.PhoneAudioBean;
import com.lornelio.musician.bean.PlayEvaluateCheckResult;
import com.lornelio.musician.bean.SearchAllBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.dialog.AuditionConfirmDialog;
import com.lornelio.musician.dialog.PerformanceAuditionDialog;
import com.lornelio.musician.record.ActivateActivity;
import com.lornelio.musician.record.ScoreDetailActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.SharedPUtil;
import com.lornelio.musician.devices.presenter.TimeUtil;
import com.lornelio.musician.utils.ToastUtils;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;

import java.io.File;
import java.io.IOException;

public class PlaySearchActivity extends BaseActivity {

    /**
     * Activation popup, rebuilt on each showActivationDialog call; its button listeners dismiss
     * whichever popup this field holds at click time.
     */
    private PopupWindow mPopupWindow;

    /**
     * True from onResume until onStop; a finished evaluation opens the score detail screen only
     * while this is set.
     */
    boolean isFront;

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.iv_play_collection_icon)
    ImageView ivPlayCollectionIcon;
    @BindView(R.id.tv_play_collection)
    TextView tvPlayCollection;
    @BindView(R.id.iv_re_listen_icon)
    ImageView ivReListenIcon;
    @BindView(R.id.tv_re_listen)
    TextView tvReListen;
    @BindView(R.id.iv_rhythm_icon)
    ImageView ivRhythmIcon;
    @BindView(R.id.tv_rhythm)
    TextView tvRhythm;
    @BindView(R.id.iv_start_play_icon)
    ImageView ivStartPlayIcon;
    @BindView(R.id.tv_start_play)
    TextView tvStartPlay;
    @BindView(R.id.btn_play)
    Button btnPlay;
    @BindView(R.id.btn_play_complete)
    Button btnPlayComplete;
    @BindView(R.id.image_music)
    ImageView ivMusic;
    @BindView(R.id.tv_count_down_time)
    TextView tvCountDownTime;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;

    /**
     * Parsed from the add-audio response in upFile. startEvaluate reads its audio id, so it must
     * be set before the first poll runs.
     */
    PhoneAudioBean phoneAudioBean;

    @BindView(R.id.btn_play_test)
    Button btnPlayTest;
    @BindView(R.id.svg_webview)
    WebView wvSvg;
    private AgentWeb mAgentWeb;

    /**
     * Epoch millis at which the current recording started. stopRecord sets it back to 0, and a
     * non-zero value is what lets stopRecord compute duration.
     */
    private long starttime;
    /**
     * Length of the last recording in whole seconds, set in stopRecord and sent as "duration" from
     * inside the upload callback.
     */
    private volatile int duration;
    /**
     * Absolute path returned by startRecord, played by the audition dialog and uploaded by upFile.
     */
    private String mFilePath;
    SearchAllBean mBean;

    /**
     * One dialog reused for every upload and evaluation stage, re-labelled through setText. Its ok
     * callback calls upFile again, which is how "retry" works from any stage.
     */
    private AuditionConfirmDialog auditionConfirmDialog;
    private PerformanceAuditionDialog performanceAuditionDialog;
    /**
     * These codes share mH's message space with the literal codes 235 (upload progress) and
     * 500–503 (add started, add succeeded, add failed, upload failed), so new codes must avoid
     * those values.
     */
    private static final int MSG_CHECK_EVALUATE_STATE = 1;
    private static final int MSG_EVALUATE_FAIL = 3;
    private static final int MSG_EVALUATE_COMPLETE = 4;
    /**
     * timeStart is taken when the audio record is added and timeEnd on each poll; the polling
     * stops once their difference reaches 15 * 1000.
     */
    private long timeStart;
    private long timeEnd;
    /**
     * Raw data of a code-200 evaluation response, passed on as the "data" extra of
     * ScoreDetailActivity.
     */
    String mEvaluateData;
    /**
     * Delay in milliseconds between evaluation polls, used with sendEmptyMessageDelayed.
     */
    public static final int CHECK_INTERVAL = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base onCreate does with the
        // content view already sees activity_play.
        setContentView(R.layout.activity_play);
        super.onCreate(savedInstanceState);
        // initWebView attaches AgentWeb to ll_web, so it has to run before the score URL is loaded
        // further down.
        initWebView();
        // The extra must be present, because its getters are called right away with no null check.
        mBean = getIntent().getParcelableExtra("musicbook");

        tvTitleBar.setText(mBean.getBookName());
        tvSub.setText(mBean.getMusicName());
        btnPlayComplete.setVisibility(View.GONE);
        tvCountDownTime.setVisibility(View.GONE);
        // Retry path: the dialog's ok button, whatever its current label, uploads the recording
        // again. The next argument is not read.
        auditionConfirmDialog = new AuditionConfirmDialog(new AuditionConfirmDialog.CallBack() {
            @Override
            protected void ok(int next) {
                upFile();
            }
        });
        // The star shows as selected only when the flag is exactly 1; any other value shows it
        // unselected.
        ivPlayCollectionIcon.setSelected(mBean.getIsCollection() == 1);

        btnPlay.setEnabled(false);


        // These settings apply to the bound wvSvg view, while the score itself is loaded through
        // mAgentWeb further down.
        wvSvg.getSettings().setSupportZoom(true);
        wvSvg.getSettings().setBuiltInZoomControls(true);
        wvSvg.getSettings().setDisplayZoomControls(false);
        //开启应用缓存
        wvSvg.getSettings().setAppCacheEnabled(true);
        //开启数据库存储
        wvSvg.getSettings().setDatabaseEnabled(true);
        // 开启DOM storage API 功能
        wvSvg.getSettings().setDomStorageEnabled(true);
        wvSvg.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wvSvg.getSettings().setJavaScriptEnabled(true);


        // Only book types 1 to 3 can start an evaluation. Types 4 to 6 still show their score, but
        // the evaluate button stays disabled.
        btnPlayTest.setEnabled(mBean.getBookType()>=1&&mBean.getBookType()<=3);
        // Example: a piano book with id 42 loads baseurl + "42" + "_001.svg". A type outside 1–6
        // loads nothing and leaves ivMusic and ll_web as the layout set them.
        if (mBean.getBookType()>=1&&mBean.getBookType()<=3) {
            //钢琴
            String url = baseurl + mBean.getId() + suffix;
            Log.e(TAG, "钢琴："+url );
            ivMusic.setVisibility(View.GONE);
            ll_web.setVisibility(View.VISIBLE);
            mAgentWeb.getLoader().loadUrl(url);
        }else if (mBean.getBookType()>=4&&mBean.getBookType()<=6){
            //古筝
            Log.e(TAG, "古筝："+mBean.getMusicPdf() );
            ivMusic.setVisibility(View.GONE);
            ll_web.setVisibility(View.VISIBLE);
            // The guzheng score is loaded straight from the URL the book carries, with no prefix
            // or suffix added.
            mAgentWeb.getLoader().loadUrl(mBean.getMusicPdf());

        }



    }

    /**
     * Creates the AgentWeb instance filling ll_web, with a transparent progress indicator and an
     * empty title callback. go("") opens no page, and onCreate loads the real score through
     * getLoader.
     */
    private void initWebView() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_web, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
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

    /**
     * The piano score URL is baseurl + book id + suffix, so the service must name each score's
     * first page by book id.
     */
    private String baseurl = "https://svg-host.example/vocal-music/music/svg/";
    private String suffix = "_001.svg";
    /**
     * One handler serves every bound click target; the title text and the back icon both close the
     * screen.
     */
    @OnClick({R.id.tv_title_bar,
            R.id.btn_play,
            R.id.iv_play_collection_icon,
            R.id.btn_play_complete,
            R.id.tv_play_collection,
            R.id.iv_back,
            R.id.tv_re_listen,
            R.id.iv_re_listen_icon,
            R.id.tv_rhythm,
            R.id.iv_rhythm_icon,
            R.id.tv_start_play,
            R.id.iv_start_play_icon,
            R.id.btn_play_test})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_bar:
            case R.id.iv_back:
                PlaySearchActivity.this.finish();
                break;
            case R.id.tv_start_play:
            case R.id.iv_start_play_icon:
                ToastUtils.show("功能接入中敬请期待");
                break;
            case R.id.iv_rhythm_icon:
            case R.id.tv_rhythm:
                ToastUtils.show("节拍");
                break;
            case R.id.iv_re_listen_icon:
            case R.id.tv_re_listen:
                // TODO: 回听功能暂时无
                ToastUtils.show("功能接入中敬请期待");
                break;
            // The icon flips at once, but mBean's flag changes only in the success callback on the
            // UI thread. The next tap therefore decides between delete and put from the last state
            // the server confirmed.
            case R.id.iv_play_collection_icon:
            case R.id.tv_play_collection:
                if (mBean.getIsCollection() == 1) {
                    ivPlayCollectionIcon.setSelected(false);
                    NetUtils.deleteData("/api/practise/music/" + mBean.getId(), new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(ResponseCommon responce) {
                            // The reply can arrive after the screen has closed, so the update is
                            // skipped rather than touching a finishing activity.
                            if (isFinishing() || isDestroyed()) {
                                Log.e(TAG, "activity state wrong, abort " + responce.getData());
                                return;
                            }
                            // runOnUiThread moves the bean update and toast onto the main thread
                            // if the callback runs on another thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBean.setIsCollection(0);
                                    ToastUtils.show("取消成功");
                                }
                            });
                        }

                        @Override
                        public void onFail(int code, String body) {
                            Log.e(TAG, "取消收藏失败");
                        }
                    });
                } else {
                    // Adding uses PUT on the same path that removing uses DELETE on, with no
                    // request body.
                    ivPlayCollectionIcon.setSelected(true);
                    NetUtils.putData("/api/practise/music/" + mBean.getId(), null, new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(ResponseCommon responce) {
                            if (isFinishing() || isDestroyed()) {
                                Log.e(TAG, "activity state wrong, abort " + responce.getData());
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBean.setIsCollection(1);
                                    ToastUtils.show("收藏成功");
                                }
                            });

                        }

                        @Override
                        public void onFail(int code, String body) {
                            Log.e(TAG, "收藏失败");
                        }
                    });
                }
                break;

            case R.id.btn_play_complete:
                // Elapsed time is cut to whole seconds before the check. For example, 4,999 ms
                // gives 4 and is rejected, while 5,000 ms gives 5 and passes.
                if ((System.currentTimeMillis() - starttime) / 1000 < 5) {
                    ToastUtils.show("演奏时长需要大于5秒");
                    return;
                }
                // Recording must stop first, so the file is finished and duration is set before
                // the dialog plays or uploads it.
                stopInternal();
                // Confirming uploads the take. Cancelling asks for a second confirmation, and only
                // that confirmation closes the audition dialog and starts a new countdown, which
                // records to a new file.
                performanceAuditionDialog = new PerformanceAuditionDialog(mFilePath, new PerformanceAuditionDialog.CallBack() {
                    @Override
                    protected boolean ok() {
                        upFile();
                        return true;
                    }

                    @Override
                    public void cancel() {
                        super.cancel();
                        AuditionConfirmDialog dialog = new AuditionConfirmDialog(new AuditionConfirmDialog.CallBack() {
                            @Override
                            protected void ok(int next) {
                                performanceAuditionDialog.dismiss();
                                startCountDown();
                            }
                        }
                        );
                        dialog.show(getSupportFragmentManager(), "删除确认");
                    }

                });
                performanceAuditionDialog.show(getSupportFragmentManager(), "演奏测评");
                break;
            case R.id.btn_play:
                ToastUtils.show("测试");
                break;
            // Eligibility depends on the instrument type derived from the book type. If evaluation
            // is not allowed, nextAction decides between the activation popup and the membership
            // screen, and any other action does nothing.
            case R.id.btn_play_test:
                //开始演奏测评
                PlayEvaluateCheckResult checkResult =
                        MusicianApp.getInstance().getEvaluateableInternal(getInstrumentTypeByBooktype(mBean.getBookType()));

                if (checkResult.isPlayable) {
                    // The hint stays for 5000 ms, and the buttons swap so that only the complete
                    // button remains until onResume restores them.
                    ToastUtils.showToastTime("在全曲弹奏完成后，请点击“测评”按钮，弹奏期间乐谱不会发生移动。", 5000);
                    tvCountDownTime.setVisibility(View.VISIBLE);
                    btnPlay.setVisibility(View.GONE);
                    btnPlayTest.setVisibility(View.GONE);
                    btnPlayComplete.setVisibility(View.VISIBLE);
                    startCountDown();
                } else {
                    if ("go_activate".equals(checkResult.nextAction)) {
                        showActivationDialog(MusicianApp.getInstance().currentDevice.getDeviceId());
                    } else if ("go_buy_member".equals(checkResult.nextAction)) {
                        // Instrument type 1 opens the membership screen with code 2001, and every
                        // other type uses 2002.
                        if (getInstrumentTypeByBooktype(mBean.getBookType()) == 1) {
                            startActivity(MusicianApp.buildMemberIntent(2001));
                        } else {
                            startActivity(MusicianApp.buildMemberIntent(2002));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs upload, then add-audio, then the first evaluation poll. Each stage reports through mH,
     * so dialog labels always change on the handler's thread. If the upload succeeds with empty
     * data, no later stage starts and the dialog keeps its last progress text.
     */
    private void upFile() {
        // showNow commits the fragment at once instead of queuing it, so the dialog is attached
        // before setText below. The isResumed check avoids showing it a second time on retry.
        if (!auditionConfirmDialog.isResumed()) {
            Log.e("upFile", "------");
            auditionConfirmDialog.showNow(getSupportFragmentManager(), "上传文件");
        }


        auditionConfirmDialog.setText("文件上传中" + 0 + "%", "重新上传", 1);
        // mH is passed in so that NetUtils can post progress as message 235 with a "current"
        // percentage.
        NetUtils.uploadfileProgress(mFilePath, ".mp3", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon respon) {
                Log.e(TAG, "recorder upload result" + respon.getData());
                if (!TextUtils.isEmpty(respon.getData())) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("bookName", mBean.getBookName());
                        jsonObject.put("duration", duration);
                        jsonObject.put("musicId", mBean.getId());
                        jsonObject.put("musicName", mBean.getMusicName());
                        // The stored "type" preference is sent, with 100 used when it was never
                        // saved.
                        jsonObject.put("type", SharedPUtil.getInt("type", 100));
                        jsonObject.put("url", respon.getData());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Message 500 is posted before the add-audio request goes out, so the dialog
                    // reads "adding" while that request is running.
                    mH.sendEmptyMessage(500);
                    NetUtils.postFormData("/api/audio/addaudio", jsonObject, new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(ResponseCommon respon) {
                            // An empty or "{}" reply stops the chain here and the dialog stays on
                            // its "adding" label.
                            if (TextUtils.isEmpty(respon.getData()) || "{}".equals(respon.getData())) {
                                return;
                            }
                            phoneAudioBean = JSONObject.parseObject(respon.getData(), PhoneAudioBean.class);
                            // Starts the 15-second timeout window. One poll runs at once, the next
                            // is scheduled CHECK_INTERVAL later, and message 501 switches the
                            // dialog to "analysing".
                            timeStart = TimeUtil.gettimechuo();
                            startEvaluate();
                            mH.sendEmptyMessageDelayed(MSG_CHECK_EVALUATE_STATE, CHECK_INTERVAL);
                            mH.sendEmptyMessage(501);
                        }

                        @Override
                        public void onFail(int code, String body) {
                            mH.sendEmptyMessage(502);

                        }
                    });

                }
            }

            @Override
            public void onFail(int code, String body) {
                // An upload failure after the screen has closed is only logged, and no dialog
                // state changes.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort " + code);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mH.sendEmptyMessage(503);
                    }
                });
            }
        }, mH);
    }

    /**
     * Serialises every callback result onto the thread that created the handler. Stages 500–503
     * re-show the dialog when needed and replace its text and retry label.
     */
    public Handler mH = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Progress percentage posted by NetUtils during the upload, for example
                // "文件上传中42%.....".
                case 235:
                    //上传进度
                    int current = msg.getData().getInt("current");
                    auditionConfirmDialog.setText("文件上传中" + current + "%.....", "重新上传", 1);
                    break;
                case 500:
                    if (!auditionConfirmDialog.isResumed())
                        auditionConfirmDialog.showNow(PlaySearchActivity.this.getSupportFragmentManager(), "曲目添加");
                    auditionConfirmDialog.setText("添加曲目中", "重新添加", 1);
                    break;
                case 501:
                    if (!auditionConfirmDialog.isResumed())
                        auditionConfirmDialog.showNow(PlaySearchActivity.this.getSupportFragmentManager(), "测评分析");
                    auditionConfirmDialog.setText("测评分析中", "重新测评", 1);
                    break;
                case 502:
                    if (!auditionConfirmDialog.isResumed())
                        auditionConfirmDialog.showNow(getSupportFragmentManager(), "曲目添加");
                    auditionConfirmDialog.setText("添加曲目失败", "重新添加", 1);
                    break;
                case 503:
                    if (!auditionConfirmDialog.isResumed())
                        auditionConfirmDialog.showNow(getSupportFragmentManager(), "上传文件");
                    auditionConfirmDialog.setText("录音文件上传失败", "重新上传", 1);
                    break;
                // Each tick either times out or polls once and schedules the next tick. Example:
                // with polls at +1000, +2000 ms and so on, the tick at +15000 ms or later shows
                // the timeout text and stops rescheduling.
                case MSG_CHECK_EVALUATE_STATE:
                    timeEnd = TimeUtil.gettimechuo();
                    if (timeEnd - timeStart >= 15 * 1000) {//超时
                        if (!auditionConfirmDialog.isResumed())
                            auditionConfirmDialog.showNow(getSupportFragmentManager(), "测评超时");
                            // This setText is not inside the if above, so it runs whether or not
                            // the dialog had to be shown on this tick.
                            auditionConfirmDialog.setText("网络不稳定,测评超时", "重新测评", 1);
                    } else {
                        startEvaluate();
                        sendEmptyMessageDelayed(MSG_CHECK_EVALUATE_STATE, CHECK_INTERVAL);
                    }
                    break;
                    // Removing the pending tick ends polling, so a reply arriving later cannot
                    // restart it.
                    case MSG_EVALUATE_FAIL:
                        mH.removeMessages(MSG_CHECK_EVALUATE_STATE);
                        if (auditionConfirmDialog.isResumed()) {
                            auditionConfirmDialog.dismiss();
                        }
                        ToastUtils.show("评测失败请重试");
                        break;
                    // A result that comes back while the screen is not in front is only logged.
                    // mEvaluateData keeps it, but nothing shows it later.
                    case MSG_EVALUATE_COMPLETE:
                        removeMessages(MSG_CHECK_EVALUATE_STATE);
                        if (auditionConfirmDialog.isResumed()) {
                            auditionConfirmDialog.dismiss();
                        }
                        if (isFront) {
                            Intent intent = new Intent(PlaySearchActivity.this, ScoreDetailActivity.class);
                            intent.putExtra("data", mEvaluateData);
                            intent.putExtra("isShowCup", false);
                            startActivity(intent);
                        } else {
                            Log.e(TAG, "非前台页面，不展示评测结果");
                        }
                        break;
          }
        }
    };


    /**
     * The popup's view is inflated with the application context, and all three buttons dismiss it.
     * "start_activate" first opens ActivateActivity with the device id as "deviceid".
     */
    private void showActivationDialog(String deviceId) {

        final View viewdialog = LayoutInflater.from(MusicianApp.mAppContext).inflate(R.layout.activation_dialog, null);

        viewdialog.findViewById(R.id.cancel).setOnClickListener(view->{
            mPopupWindow.dismiss();
        });

        viewdialog.findViewById(R.id.close).setOnClickListener(view->{
            mPopupWindow.dismiss();
        });

        viewdialog.findViewById(R.id.start_activate).setOnClickListener(view->{
            Intent i = new Intent(PlaySearchActivity.this, ActivateActivity.class);
            i.putExtra("deviceid", deviceId);
            startActivity(i);
            mPopupWindow.dismiss();
        });

        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(viewdialog);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable());
        mPopupWindow.setFocusable(true);

        // This transparent drawable replaces the PaintDrawable set above, so the popup has no
        // background of its own.
        final ColorDrawable dw = new ColorDrawable(0x00000000);

        // The activity window is dimmed to 0.7 alpha while the popup is up, and the dismiss
        // listener puts it back to 1.0.
        final WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        wlBackground.alpha = 0.7f;
        getWindow().setAttributes(wlBackground);

        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Log.e(TAG, "show called");

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                wlBackground.alpha = 1.0f;
                getWindow().setAttributes(wlBackground);
            }
        });

    }

    /**
     * Common stop path for the complete button and onPause.
     */
    private void stopInternal() {

        this.stopRecord();
    }

    /**
     * Counts 3, 2, 1, then "GO". The runnable is kept in a field so that onPause can remove the
     * pending tick with removeCallbacks.
     */
    private int mCountDownIndex = 3;
    private final Runnable mCountDownRunnable = this::startCountDown;
    /**
     * Traced from 3: the calls show 3, 2, 1, "GO" about one second apart, and then the fifth call
     * with the index at -1 resets it to 3, hides the label and starts recording. The complete
     * button cannot be clicked during this time.
     */
    private void startCountDown() {
        // A tick posted before the screen closed can still fire, so it returns without touching
        // views or starting the recorder.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        tvCountDownTime.setVisibility(View.VISIBLE);
        btnPlayComplete.setClickable(false);
        
        String str = mCountDownIndex==0?"GO":String.valueOf(mCountDownIndex);
        tvCountDownTime.setText(str);
        if (mCountDownIndex >= 0) {
            mCountDownIndex--;
            tvCountDownTime.postDelayed(mCountDownRunnable, 1000L);
        } else {
            btnPlayComplete.setClickable(true);
            mCountDownIndex = 3;
            tvCountDownTime.setText("GO");
            tvCountDownTime.setVisibility(View.GONE);
            // The path is stored only once recording has been started, so upload and audition use
            // this take.
            mFilePath = startRecord();
        }
    }

    /**
     * Records to app-specific external storage under "record", with the file named by the current
     * millis. Errors are logged and the path is returned anyway, and starttime is set only after
     * start succeeds.
     */
    public String startRecord() {
        String outDir = getExternalFilesDir(null) + "/record";
        File file = new File(outDir, System.currentTimeMillis() + ".mp3");

        try {
            File file2 = new File(outDir);
            if (!file2.exists()) {
                // mkdir creates only the last folder, which is enough because getExternalFilesDir
                // returns a folder that already exists.
                file2.mkdir();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            // The recorder is configured only when it is created. stopRecord releases it and sets
            // it to null, so each take sets up the source and format again.
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // The container is 3GPP with AMR-NB audio, even though the file name ends in
                // ".mp3".
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            mMediaRecorder.setOutputFile(file);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            starttime = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        Log.d("TAG", file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    private MediaRecorder mMediaRecorder;

    /**
     * Works out duration only if a recording had started. For example, 12,700 ms becomes 12
     * seconds. It then always clears starttime and releases the recorder.
     */
    public void stopRecord() {
        if (starttime != 0) {
            duration = (int) ((System.currentTimeMillis() - this.starttime) / 1000);
        }
        starttime=0;
        if (mMediaRecorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured.
                // The exception is caught here so that reset and release still run.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private MediaPlayer mMediaPlayer;

    /**
     * The player is created lazily. On completion, stopPlay releases it and sets it to null, so
     * the next call builds a new one.
     */
    public void startPlay(String filepath) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.setDataSource(filepath);
            mMediaPlayer.setOnCompletionListener(mp -> stopPlay());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopPlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Polls the evaluation once. A 202 reply does nothing, because the next tick is already
     * scheduled. A 200 reply stores the result and posts complete, and 204 or any failure posts
     * fail. Other codes are ignored, and the ticks keep running until the timeout.
     */
    public void startEvaluate() {
        Log.e(TAG, "start evaluating");
        // phoneAudioBean must already be set, which upFile ensures before it makes the first call.
        NetUtils.getFormData("/api/audio/appevaluation/" + phoneAudioBean.getAudioId(), new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon respon) {

                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort ");
                    return;
                }
                switch (respon.getCode()) {
                    case 202:
                        Log.e(TAG, "in evaluating continue to check");
                        break;
                    case 200:
                        Log.e(TAG, "evaluating complete");
                        mEvaluateData = respon.getData();
                        mH.sendEmptyMessage(MSG_EVALUATE_COMPLETE);
                        break;
                    case 204:
                        Log.e(TAG, "evaluate fail no score");
                        mH.sendEmptyMessage(MSG_EVALUATE_FAIL);
                        break;
                }
            }

            @Override
            public void onFail(int code, String body) {
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort " + code);
                    return;
                }
                Log.e(TAG, "startEvaluate： onfail" + code);

                mH.sendEmptyMessage(MSG_EVALUATE_FAIL);

            }
        });
    }

    /**
     * Puts the buttons back to their starting layout. This matches onPause, which has already
     * cancelled any countdown and stopped recording.
     */
    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        isFront = true;
        btnPlay.setVisibility(View.VISIBLE);
        btnPlayTest.setVisibility(View.VISIBLE);
        btnPlayComplete.setVisibility(View.GONE);
    }

    /**
     * Leaving the screen cancels the countdown, resets it to 3 and stops any recording, so a take
     * never continues in the background.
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
     * Overridden with an empty body, so this screen does nothing when setStatusBar is called.
     */
    @Override
    protected void setStatusBar() {

    }

    /**
     * Stops the polling when the screen is hidden. A reply already in flight can still post
     * complete, but isFront is then false, so the result is not shown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isFront = false;
        mH.removeMessages(MSG_CHECK_EVALUATE_STATE);
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps book types 4–6 to instrument 2 and every other value, including 1–3, 0 or anything
     * above 6, to instrument 1.
     */
    int getInstrumentTypeByBooktype(int booktype) {
        switch (booktype) {
            case 4:
            case 5:
            case 6:
                return 2;
            case 1:
            case 2:
            case 3:
            default:
                return 1;
        }
    }
}
