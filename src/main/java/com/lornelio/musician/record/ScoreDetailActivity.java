/*
 * Shows the detailed result of one performance evaluation. It also lets the user replay the
 * recording, hear the teacher's comments read aloud, share the result and rate it. onCreate reads
 * the evaluation JSON from the launching intent, parses it in three nested steps and fills the
 * score views. It also hides every comment dimension whose text is "--" and builds the text to be
 * spoken. A request started in onCreate fills shareInfo, which share() needs before it can send
 * anything. Playback state is held in mMediaPlayer and prepare. Speech state is held in state and
 * isPalyGif, which the click handler, music() and the synthesizer listener read and change
 * together. Reaching the bottom of the scroll view can open the rating dialog, and a delayed
 * message closes it again. On first use, onResume starts a three-step guide.
 */
package com.lornelio.musician.record;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.AudioEvaluation;
import com.lornelio.musician.bean.Describe;
import com.lornelio.musician.bean.EvaluateResult;
import com.lornelio.musician.bean.PlayEvaluateCheckResult;
import com.lornelio.musician.bean.RecordItemBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.dialog.HyNewDialog;
import com.lornelio.musician.dialog.ScoreDicussDialog;
import com.lornelio.musician.dialog.ShareDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.SimpleComponentScore1;
import com.lornelio.musician.ui.SimpleComponentScore2;
import com.lornelio.musician.ui.SimpleComponentScore3;
import com.lornelio.musician.utils.CheckDoubleClick;
import com.lornelio.musician.utils.LogUtil;
import com.lornelio.musician.utils.MyDateUtils;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.StorageUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;

/**
 * 成绩单详情
 */
public class ScoreDetailActivity extends BaseActivity implements NetUtils.NetCallback {


    @BindView(R.id.iv_share)
    ImageView share;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_track_name)
    TextView tvTrackName;
    @BindView(R.id.tv_track_from)
    TextView tvTrackFrom;
    @BindView(R.id.tv_test_num)
    TextView tvTestNum;
    @BindView(R.id.tv_test_time)
    TextView tvTestTime;
    @BindView(R.id.tv_play_method_score)
    TextView tvPlayMethodScore;
    @BindView(R.id.tv_play_method_info)
    TextView tvPlayMethodInfo;
    @BindView(R.id.tv_rhythm_score)
    TextView tvRhythmScore;
    @BindView(R.id.tv_rhythm_info)
    TextView tvRhythmInfo;
    @BindView(R.id.tv_strong_score)
    TextView tvStrongScore;
    @BindView(R.id.tv_strong_weak_info)
    TextView tvStrongWeakInfo;
    @BindView(R.id.tv_speed_score)
    TextView tvSpeedScore;
    @BindView(R.id.tv_speed_info)
    TextView tvSpeedInfo;
    @BindView(R.id.tv_fluency_score)
    TextView tvFluencyScore;
    @BindView(R.id.tv_fluency_info)
    TextView tvFluencyInfo;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Receives the text of dimension 1, and that text also opens the spoken commentary in texts.
     */
    @BindView(R.id.tv_score_info_teacher_label_sub)
    TextView tvEvaluateSummaryDescribe;
    @BindView(R.id.tv_spectrum_analysis)
    TextView tvSpectrumAnalysis;
    /**
     * The trophy image, its text and its backing view are always shown or hidden together, both in
     * onCreate and when tv_trophy is clicked.
     */
    @BindView(R.id.iv_trophy)
    ImageView ivTrophy;
    @BindView(R.id.tv_trophy)
    TextView tvTrophy;
    @BindView(R.id.view_trophy)
    View viewTrophy;

    /**
     * Parsed in onCreate from a JSON string held inside mEvaluateResult, so it is only set after
     * the outer result has been parsed.
     */
    AudioEvaluation mAudioEvaluation;

    /**
     * Parsed from a JSON array string inside mAudioEvaluation. Each entry is routed to a text view
     * by its evaluation dimension.
     */
    List<Describe> mDescribes;

    EvaluateResult mEvaluateResult;

    private PopupWindow mPopupWindow;
    private RecordItemBean mRecordItemBean;

    /**
     * Taken from the intent and false by default. When false, the rating dialog never opens on
     * scroll.
     */
    private Boolean isDiscuss;

    private MediaPlayer mMediaPlayer;
    /**
     * Becomes true only in the player's onPrepared callback. Until then music() shows a loading
     * toast instead of starting.
     */
    private boolean prepare;

    /**
     * The view highlighted by the third and last guide step.
     */
    @BindView(R.id.tv_score_info_teacher_label)
    TextView lable;

    /**
     * Each tip icon wen1 to wen5 is hidden or shown together with its label tv1 to tv5 and its
     * info text, depending on whether that dimension's text is "--".
     */
    @BindView(R.id.iv_play_method_info_tip)
    ImageView wen1;
    @BindView(R.id.iv_rhythm_info_tip)
    ImageView wen2;
    @BindView(R.id.iv_strong_weak_info_tip)
    ImageView wen3;
    @BindView(R.id.iv_speed_info_tip)
    ImageView wen4;
    @BindView(R.id.iv_fluency_info_tip)
    ImageView wen5;

    @BindView(R.id.tv_play_method_info_label)
    TextView tv1;
    @BindView(R.id.tv_rhythm_info_label)
    TextView tv2;
    @BindView(R.id.tv_strong_weak_info_label)
    TextView tv3;
    @BindView(R.id.tv_speed_info_label)
    TextView tv4;
    @BindView(R.id.tv_fluency_info_label)
    TextView tv5;
    @BindView(R.id.nestScrollView)
    NestedScrollView nestedScrollView;
    /**
     * The view highlighted by the second guide step.
     */
    @BindView(R.id.cardView)
    ConstraintLayout cardView;

    /**
     * Stays null until the share-info request from onCreate succeeds. While it is null, both share
     * callbacks only show a loading toast.
     */
    ShareInfo shareInfo;
    private ScoreDicussDialog scoreDicussDialog;
    ShareDialog shareDialog;

    /**
     * Tapping this image starts, pauses or resumes the spoken commentary. It shows an animated GIF
     * while isPalyGif is true and a static image otherwise.
     */
    @BindView(R.id.gif)
    ImageView gif;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_score_detail);
        super.onCreate(savedInstanceState);

        // The "data" extra must hold EvaluateResult JSON. A missing or malformed extra makes the
        // parsing below fail.
        String data = getIntent().getStringExtra("data");
        shareType = getIntent().getIntExtra("shareType", 1);
        isDiscuss = getIntent().getBooleanExtra("isDiscuss", false);
        boolean isShowCup = getIntent().getBooleanExtra("isShowCup", false);
        // Used only to ask the app whether this record may be played or shared when shareType is
        // not 3.
        mRecordItemBean = (RecordItemBean) getIntent().getSerializableExtra("intent_extra_param");
        Log.e(TAG, "data:" + data);

        // Parsing takes three steps: the extra becomes an EvaluateResult, its audioEvaluation
        // string becomes an AudioEvaluation, and that object's describe string becomes a list of
        // Describe.
        mEvaluateResult = JSONObject.parseObject(data, EvaluateResult.class);
        mAudioEvaluation = JSONObject.parseObject(mEvaluateResult.getAudioEvaluation(), AudioEvaluation.class);

        // The parsed objects are turned back into JSON only so they can be logged.
        Gson gson = new Gson();
        String strJsonEvaluate = gson.toJson(mAudioEvaluation);
        Log.e(TAG, "mAudioEvaluation:" + strJsonEvaluate);

        mDescribes = JSONObject.parseArray(mAudioEvaluation.getDescribe(), Describe.class);
        Gson gson1 = new Gson();
        String strJsonDescribe = gson1.toJson(mDescribes);
        Log.e(TAG, "mDescribes:" + strJsonDescribe);

        tvDuration.setText(mEvaluateResult.getDisplayDuration());
        tvTrackName.setVisibility(View.VISIBLE);
        tvTrackName.setText(mEvaluateResult.getMusicName());
        tvTrackFrom.setText(mEvaluateResult.getBookName());
        tvTestTime.setText("测评时间：" + MyDateUtils.getDayTimeStr(mEvaluateResult.getCreateTime()));
        tvTestNum.setText("测评编号：" + mEvaluateResult.getStrId());
        // The total score and the five dimension scores are shown as plain numbers converted with
        // String.valueOf.
        tvScore.setText(String.valueOf(mAudioEvaluation.getTotalNumber()));
        tvPlayMethodScore.setText(String.valueOf(mAudioEvaluation.getIntonation()));
        tvRhythmScore.setText(String.valueOf(mAudioEvaluation.getRhythm()));
        tvSpeedScore.setText(String.valueOf(mAudioEvaluation.getSpeed()));
        tvStrongScore.setText(String.valueOf(mAudioEvaluation.getIntensity()));
        tvFluencyScore.setText(String.valueOf(mAudioEvaluation.getCompleteness()));

        // Dimensions 1 to 7 map to the summary label, the five dimension infos and the closing
        // summary. Any other dimension is ignored. If two entries share a dimension, the later one
        // overwrites the earlier.
        for (Describe describe : mDescribes) {
            switch (describe.getEvaluationDimension()) {
                case 1:
                    tvEvaluateSummaryDescribe.setText(describe.getDescribe());
                    break;
                case 2:
                    tvPlayMethodInfo.setText(describe.getDescribe());
                    break;
                case 3:
                    tvRhythmInfo.setText(describe.getDescribe());
                    break;
                case 4:
                    tvStrongWeakInfo.setText(describe.getDescribe());
                    break;
                case 5:
                    tvSpeedInfo.setText(describe.getDescribe());
                    break;
                case 6:
                    tvFluencyInfo.setText(describe.getDescribe());
                    break;
                case 7:
                    tvSummary.setText(describe.getDescribe());
                    break;
                default:
                    break;
            }
        }

        // Builds the spoken text. It starts with dimension 1 and appends each dimension whose text
        // is not "--", in the order play method, rhythm, strong/weak, speed, fluency. The closing
        // summary (dimension 7) is never added.
        texts = tvEvaluateSummaryDescribe.getText().toString().trim();
        // "--" marks a dimension with no comment. Its info, label and tip icon are then hidden and
        // its text is left out of texts. Any other text, including an empty one, keeps all three
        // visible.
        if ("--".equals(tvPlayMethodInfo.getText().toString())) {
            tvPlayMethodInfo.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
            wen1.setVisibility(View.GONE);
        } else {
            tv1.setVisibility(View.VISIBLE);
            wen1.setVisibility(View.VISIBLE);
            tvPlayMethodInfo.setVisibility(View.VISIBLE);
            texts = texts + tvPlayMethodInfo.getText().toString().trim();
        }
        if ("--".equals(tvRhythmInfo.getText().toString())) {
            tvRhythmInfo.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            wen2.setVisibility(View.GONE);
        } else {
            tv2.setVisibility(View.VISIBLE);
            wen2.setVisibility(View.VISIBLE);
            tvRhythmInfo.setVisibility(View.VISIBLE);
            texts = texts + tvRhythmInfo.getText().toString().trim();
        }
        if ("--".equals(tvStrongWeakInfo.getText().toString())) {
            tvStrongWeakInfo.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            wen3.setVisibility(View.GONE);
        } else {
            tv3.setVisibility(View.VISIBLE);
            wen3.setVisibility(View.VISIBLE);
            tvStrongWeakInfo.setVisibility(View.VISIBLE);
            texts = texts + tvStrongWeakInfo.getText().toString().trim();
        }
        if ("--".equals(tvSpeedInfo.getText().toString())) {
            tvSpeedInfo.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
            wen4.setVisibility(View.GONE);
        } else {
            tv4.setVisibility(View.VISIBLE);
            wen4.setVisibility(View.VISIBLE);
            tvSpeedInfo.setVisibility(View.VISIBLE);
            texts = texts + tvSpeedInfo.getText().toString().trim();
        }
        if ("--".equals(tvFluencyInfo.getText().toString())) {
            tvFluencyInfo.setVisibility(View.GONE);
            tv5.setVisibility(View.GONE);
            wen5.setVisibility(View.GONE);
        } else {
            tv5.setVisibility(View.VISIBLE);
            wen5.setVisibility(View.VISIBLE);
            tvFluencyInfo.setVisibility(View.VISIBLE);
            texts = texts + tvFluencyInfo.getText().toString().trim();
        }
        // The closing summary is hidden only when it is empty, and it is not part of the spoken
        // text.
        if (TextUtils.isEmpty(tvSummary.getText().toString())) {
            tvSummary.setVisibility(View.GONE);
        } else {
            tvSummary.setVisibility(View.VISIBLE);
        }

        // Requests share info for this audio. For example, shareType 1 and audio id 42 give
        // "/api/audio/share/1/42". The result arrives in this activity's onSuccess or onFail.
        NetUtils.getFormData("/api/audio/share/" + shareType + "/" + mEvaluateResult.getAudioId(), this);

        // getTrophyByScore returning -1 means no trophy. Any other value is used as an image
        // resource id, and only when the intent asked for the cup.
        if (isShowCup && mAudioEvaluation.getTrophyByScore() != -1) {
            viewTrophy.setVisibility(View.VISIBLE);
            ivTrophy.setVisibility(View.VISIBLE);
            tvTrophy.setVisibility(View.VISIBLE);
            ivTrophy.setImageResource(mAudioEvaluation.getTrophyByScore());
        } else {
            viewTrophy.setVisibility(View.GONE);
            ivTrophy.setVisibility(View.GONE);
            tvTrophy.setVisibility(View.GONE);
        }
        // setMediaListener uses mMediaPlayer, so it must run after prepareMedia has created the
        // player.
        prepareMedia();
        setMediaListener();

        // Sends the user's rating for this audio to "/api/audio/appraise" when the dialog confirms
        // it.
        scoreDicussDialog = new ScoreDicussDialog(new ScoreDicussDialog.CallBack() {
            @Override
            protected void ok(int appraise) {
                JSONObject json = new JSONObject();
                try {
                    json.put("id", mEvaluateResult.getAudioId());
                    json.put("appraise", appraise);
                    // Maps shareType to the request's type: 1 gives 2, 3 gives 1, and any other
                    // value sends 0.
                    int type = 0;
                    if (shareType == 1) {
                        type = 2;
                    } else if (shareType == 3) {
                        type = 1;
                    }
                    json.put("type", type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NetUtils.postFormData("/api/audio/appraise", json, new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon json) {
                        String data = json.getData();
                        String message = json.getMessage();
                        // Only the data codes "200", "400" and "412" show the server message. Any
                        // other code shows nothing.
                        if (data.equals("200")) {
                            ConstantInfo.getInstance().showSafeToast(ScoreDetailActivity.this, message);
                        } else if (data.equals("400")) {
                            ConstantInfo.getInstance().showSafeToast(ScoreDetailActivity.this, message);
                        } else if (data.equals("412")) {
                            ConstantInfo.getInstance().showSafeToast(ScoreDetailActivity.this, message);
                        }
                    }

                    // A failed rating request is ignored without telling the user.
                    @Override
                    public void onFail(int status, String msg) {

                    }
                });
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when the scroll view is at its very bottom. For example, content 3000
                // px tall in a 1200 px viewport reaches it at scrollY 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // dialogFirst keeps the dialog to one automatic showing per activity instance,
                    // and only when isDiscuss is set.
                    if (!scoreDicussDialog.isVisible() && isDiscuss && !dialogFirst) {
                        scoreDicussDialog.showNow(getSupportFragmentManager(), "评价");
                        dialogFirst = true;
                    }
                    // Each time the bottom is reached, a check is queued for 5000 ms later,
                    // whether or not the dialog was shown. The check closes the dialog if it is
                    // still open.
                    hm.sendEmptyMessageDelayed(MSG_CHECK_EVALUATE_TIMER, CHECK_INTERVAL);
                }
            }
        });


        // Overrides the field's default before the synthesizer is created. setParam later compares
        // this value with TYPE_CLOUD to pick its parameter set.
        mEngineType = "cloud";
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(ScoreDetailActivity.this, mTtsInitListener);


    }

    /**
     * Runs on the main thread. When the delayed check arrives, it closes the rating dialog if it
     * is visible. Using dismissAllowingStateLoss lets it close even after the state has been
     * saved.
     */
    public Handler hm = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_CHECK_EVALUATE_TIMER) {
                if (scoreDicussDialog.isVisible()) {
                    scoreDicussDialog.dismissAllowingStateLoss();
                }

            }
        }
    };

    /**
     * Delay in milliseconds between reaching the bottom of the scroll view and the automatic
     * dismissal of the rating dialog.
     */
    public static final int CHECK_INTERVAL = 5000;
    private static final int MSG_CHECK_EVALUATE_TIMER = 5;


    /**
     * Creates the player for the recording URL and prepares it asynchronously. If setDataSource
     * throws, the error is only logged, prepare stays false and every play tap shows the loading
     * toast.
     */
    private void prepareMedia() {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mEvaluateResult.getUrl());
            mMediaPlayer.setLooping(false);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepare = true;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * When playback ends, the play icon is cleared and the player is rewound to the start, so the
     * next tap replays from the beginning.
     */
    private void setMediaListener() {
        mMediaPlayer.setOnCompletionListener(mp -> {
            ivPlay.setSelected(false);

            mMediaPlayer.seekTo(0);
        });
    }

    /**
     * Set once the rating dialog has been shown automatically, so scrolling to the bottom again
     * does not reopen it.
     */
    private Boolean dialogFirst = false;

    @OnClick({2131296736, 2131296806, 2131296791, 2131296770, 2131296793, 2131296802, 2131296811, 2131296809,
            2131296765, 2131297524, 2131297570, 2131296662})
    public void onClick(View view) {
        Log.e(TAG, "onClick");
        // Dispatches on view id. Ids with no case fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing starts only from the permission callback, and only when all three
                // permissions are granted.
                checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE);
                break;
            case R.id.tv_trophy:
                // Lets the user close the trophy display. Only hiding is done here; it is never
                // shown again in this instance.
                viewTrophy.setVisibility(View.GONE);
                ivTrophy.setVisibility(View.GONE);
                tvTrophy.setVisibility(View.GONE);
                break;
            case R.id.tv_spectrum_analysis:
                if (mAudioEvaluation == null) {
                    ConstantInfo.getInstance().showSafeToast(ScoreDetailActivity.this, "信息不完整无法展示");
                } else {
                    // The spectrum page opens only when an SVG path is present. A null or empty
                    // path shows a toast instead.
                    if (mAudioEvaluation.getSvgPath() == null || TextUtils.isEmpty(mAudioEvaluation.getSvgPath())) {
                        ConstantInfo.getInstance().showSafeToast(ScoreDetailActivity.this, "信息不完整无法展示");

                    } else {
                        Intent intent = new Intent(this, SVGActivity.class);
                        intent.putExtra("url", mAudioEvaluation.getSvgPath());
                        startActivity(intent);
                    }

                }

                break;
            case R.id.iv_play:
                // Fast repeated taps are dropped so the player is not toggled twice.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // With shareType 3, playback needs no check. Otherwise the app decides from the
                // record whether it may be played and, if not, which next action to offer.
                if (shareType == 3) {
                    music();
                } else {
                    PlayEvaluateCheckResult playEvaluateCheckResult = MusicianApp.getInstance().isRecordPlayable(mRecordItemBean);
                    if (playEvaluateCheckResult.isPlayable) {
                        music();
                    } else {
                        if ("go_activate".equals(playEvaluateCheckResult.nextAction)) {
                            showActivationDialog(MusicianApp.getInstance().currentDevice.getDeviceId());
                        } else if ("go_buy_member".equals(playEvaluateCheckResult.nextAction)) {
                            new HyNewDialog("您还没有购买乐伴权益，购买后畅听高清音质演奏回放～", new HyNewDialog.CallBack() {
                                @Override
                                protected boolean ok() {
                                    // An instruments type of 1 opens the member page with 1, and
                                    // any other type opens it with 2.
                                    startActivity(MusicianApp.buildMemberIntent(MusicianApp.getInstance().currentDevice.getInstrumentsType() == 1 ? 1 : 2));
                                    return true;
                                }
                            }).showNow(getSupportFragmentManager(), "会员");
                        } else {
                            ToastUtils.show("设备没有乐伴会员无法播放");
                        }
                    }
                }


                break;
            case R.id.gif:
                // isPalyGif is toggled on each tap. Both branches drive the synthesizer the same
                // way by state: 0 sets parameters and starts speaking, 2 resumes, and 1 or 3
                // pause. Only the image shown differs.
                if (isPalyGif) {

                    Glide.with(this).load(R.mipmap.bg_cp_yuyin).into(gif);
                    if (this.state == 0) {
                        setParam();
                        mTts.startSpeaking(texts, mTtsListener);
                    } else if (state == 2) {
                        mTts.resumeSpeaking();
                    } else if (state == 1) {
                        mTts.pauseSpeaking();
                    } else if (state == 3) {
                        mTts.pauseSpeaking();
                    }


                    isPalyGif = false;

                } else {
                    // Starting the animation shows the GIF with 60 px rounded corners.
                    RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(60));
                    Glide.with(this).asGif().load(R.mipmap.bg_cp_yuyingif).apply(mRequestOptions).into(gif);

                    if (this.state == 0) {
                        setParam();
                        mTts.startSpeaking(texts, mTtsListener);

                    } else if (state == 2) {
                        mTts.resumeSpeaking();
                    } else if (state == 1) {
                        mTts.pauseSpeaking();
                    } else if (state == 3) {
                        mTts.pauseSpeaking();
                    }


                    isPalyGif = true;

                    // Starting the animation pauses the recording, so speech and playback do not
                    // run at the same time.
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        ivPlay.setSelected(mMediaPlayer.isPlaying());
                    }

                }


                break;
            default:
                break;
        }
    }

    /**
     * Toggles recording playback. The icon is set to the opposite of the current playing state
     * before the toggle, so "selected" stands for playing.
     */
    public void music() {
        ivPlay.setSelected(!mMediaPlayer.isPlaying());
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            // Playback can start only after asynchronous preparation has finished. Starting also
            // begins the 100 ms progress updates.
            if (prepare) {
                mMediaPlayer.start();
                setProgressTime();
                // If the commentary animation is on when playback starts, the image goes back to
                // static and isPalyGif is cleared. The synthesizer is driven by state as in the
                // click handler, so a running speech is paused and a state 0 one is started.
                if (isPalyGif) {

                    Glide.with(this).load(R.mipmap.bg_cp_yuyin).into(gif);
                    if (this.state == 0) {
                        setParam();
                        mTts.startSpeaking(texts, mTtsListener);
                    } else if (state == 2) {
                        mTts.resumeSpeaking();
                    } else if (state == 1) {
                        mTts.pauseSpeaking();
                    } else if (state == 3) {
                        mTts.pauseSpeaking();
                    }

                    isPalyGif = false;

                }
            } else {
                ToastUtils.show("资源加载中请稍后再试");
            }
        }
    }

    /**
     * Read from the intent in onCreate with a default of 1. A value of 3 skips the playability
     * checks for playback and sharing.
     */
    private int shareType;

    /**
     * Opens the share dialog. The dialog's type 2 shares to WEIXIN and any other type shares to
     * WEIXIN_CIRCLE.
     */
    public void share() {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (shareType == 3) {
            shareDialog = new ShareDialog(new ShareDialog.CallBack() {
                @Override
                public void onCall(int type) {
                    // shareInfo is filled by the request started in onCreate. Tapping before it
                    // arrives only shows a toast.
                    if (shareInfo == null) {
                        ToastUtils.show("资源加载中请稍后再试");
                        return;
                    }
                    UMWeb web = new UMWeb(shareInfo.getUrl());
                    web.setTitle(shareInfo.getTitle());//标题
                    web.setDescription(shareInfo.getDesc());//描述

                    // With shareType 3, sharing has no result callback, so no follow-up request is
                    // sent.
                    new ShareAction(ScoreDetailActivity.this).
                            setPlatform(type == 2 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE).
                            withMedia(web).share();
                }
            });
            shareDialog.show(getSupportFragmentManager(), "分享");
        } else {
            // For other share types, sharing is allowed only for playable records. A successful
            // share calls "/api/audio/share/addjf/", and that call's outcome is ignored.
            PlayEvaluateCheckResult playEvaluateCheckResult = MusicianApp.getInstance().isRecordPlayable(mRecordItemBean);
            if (playEvaluateCheckResult.isPlayable) {
                shareDialog = new ShareDialog(new ShareDialog.CallBack() {
                    @Override
                    public void onCall(int type) {
                        if (shareInfo == null) {
                            ToastUtils.show("资源加载中请稍后再试");
                            return;
                        }
                        UMWeb web = new UMWeb(shareInfo.getUrl());
                        web.setTitle(shareInfo.getTitle());//标题
                        web.setDescription(shareInfo.getDesc());//描述

                        new ShareAction(ScoreDetailActivity.this).setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                // Runs only on a successful share result, not on start, error or
                                // cancel.
                                NetUtils.getFormData("/api/audio/share/addjf/", new NetUtils.NetCallback() {
                                    @Override
                                    public void onSuccess(ResponseCommon json) {
                                    }

                                    @Override
                                    public void onFail(int status, String msg) {
                                    }
                                });
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).setPlatform(type == 2 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE).
                                withMedia(web).share();
                    }
                });
                shareDialog.show(getSupportFragmentManager(), "分享");

            } else {
                // For records that may not be shared, offers activation, offers a member purchase,
                // or shows a plain toast, depending on nextAction.
                if ("go_activate".equals(playEvaluateCheckResult.nextAction)) {
                    showActivationDialog(MusicianApp.getInstance().currentDevice.getDeviceId());
                } else if ("go_buy_member".equals(playEvaluateCheckResult.nextAction)) {
                    new HyNewDialog("您还没有购买乐伴权益，购买后可自由分享～", new HyNewDialog.CallBack() {
                        @Override
                        protected boolean ok() {
                            startActivity(MusicianApp.buildMemberIntent(MusicianApp.getInstance().currentDevice.getInstrumentsType() == 1 ? 1 : 2));
                            return true;
                        }
                    }).showNow(getSupportFragmentManager(), "会员");
                } else {
                    ToastUtils.show("您没有乐伴会员无法分享");
                }
            }
        }

    }

    /**
     * RxPermissions asks for the three permissions together and emits a single Boolean, which is
     * true only if all of them are granted.
     */
    private void checkPermissions(String permissionStorage, String permissionStorage2, String permissionPhone) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(permissionStorage, permissionStorage2, permissionPhone)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            share();
                        } else {
                            ConstantInfo.getInstance().showSafeToast(ScoreDetailActivity.this, "存储和读取设备信息权限被拒绝，请去设置界面去设置权限");
                        }
                    }
                });
    }

    /**
     * Offers activation for the given device. Confirming opens ActivateActivity with the id in the
     * "deviceid" extra.
     */
    private void showActivationDialog(String deviceid) {
        new HyNewDialog("请尽快激活您的会员权益，开启快乐的学琴之旅吧。", new HyNewDialog.CallBack() {
            @Override
            protected boolean ok() {
                Intent intent = new Intent(ScoreDetailActivity.this, ActivateActivity.class);
                intent.putExtra("deviceid", deviceid);
                startActivity(intent);
                return true;
            }
        }, "去激活").showNow(getSupportFragmentManager(), "会员");

        Log.e(TAG, "show called");
    }

    /**
     * Callback for the share-info request from onCreate. It stores the parsed response data in
     * shareInfo for share() to use.
     */
    @Override
    public void onSuccess(ResponseCommon json) {
        Log.e(TAG, "url" + json.getData());
        shareInfo = JSONObject.parseObject(json.getData(), ShareInfo.class);
    }

    /**
     * On failure, shareInfo stays null, so later share attempts only show the loading toast.
     */
    @Override
    public void onFail(int status, String msg) {
        Log.e(TAG, "onFail" + status);
    }

    /**
     * Leaving the screen pauses the recording and clears the play icon. Playback is not resumed
     * automatically.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            ivPlay.setSelected(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending dismissal message so the handler does not touch the dialog after the
        // activity is gone.
        hm.removeCallbacksAndMessages(null);
        // The player is stopped, released and nulled. The synthesizer is stopped and then
        // destroyed.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (null != mTts) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }

    }

    /**
     * Synthesizer state as set by mTtsListener: 0 idle (initially and after completion), 1
     * speaking, 2 paused, 3 resumed.
     */
    private int state = 0;
    ///语音合成

    // 语音合成对象
    private SpeechSynthesizer mTts;
    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    // 默认发音人
    private String voicer = "xiaoyan";

    /**
     * True while the commentary animation is shown. It is toggled by gif taps and cleared when
     * speech completes or playback starts.
     */
    private Boolean isPalyGif = false;

    /**
     * The concatenated comment text built in onCreate and spoken by the synthesizer. Its range
     * positions are reported back in onSpeakProgress.
     */
    private String texts = "";



    /**
     * guide() runs on every resume, but its stored flag limits it to a single showing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        guide();
    }

    /**
     * Only logs the synthesizer's init result code.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "InitListener init() code = " + code);
        }
    };

    /**
     * Keeps state in step with the synthesizer, which the start, pause and resume choices in the
     * click handler and music() rely on.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            state = 1;
        }

        @Override
        public void onSpeakPaused() {
            state = 2;
        }

        @Override
        public void onSpeakResumed() {
            state = 3;
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            Log.e("MscSpeechLog_", "percent =" + percent);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            Log.e("MscSpeechLog_", "percent =" + percent);
            // beginPos and endPos are positions in texts, and here they mark that range with a red
            // background.
            SpannableStringBuilder style = new SpannableStringBuilder(texts);
            Log.e(TAG, "beginPos = " + beginPos + "  endPos = " + endPos);
            //设置文字背景颜色
            style.setSpan(new BackgroundColorSpan(Color.RED), beginPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Completion, with or without an error, returns to idle, so the next tap starts
            // speaking from the beginning and the image goes back to static.
            state = 0;
            isPalyGif = false;

            Glide.with(ScoreDetailActivity.this).load(R.mipmap.bg_cp_yuyin).into(gif);

        }


        // Logs the cloud session id and the size of each streamed audio buffer.
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (SpeechEvent.EVENT_SESSION_ID == eventType) {
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                Log.d(TAG, "session id =" + sid);
            }

            //实时音频流输出
            if (SpeechEvent.EVENT_TTS_BUFFER == eventType) {
                byte[] buf = obj.getByteArray(SpeechEvent.KEY_EVENT_TTS_BUFFER);
                Log.e(TAG, "EVENT_TTS_BUFFER = " + buf.length);
            }
        }
    };

    /**
     * 参数设置
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter(SpeechConstant.PARAMS, null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals(SpeechConstant.TYPE_CLOUD)) {
            // The cloud branch is taken when mEngineType equals TYPE_CLOUD. All parameters were
            // cleared just above, so each start begins from this set alone: voice, speed, pitch
            // and volume at 50, with data notification on.
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            mTts.setParameter(SpeechConstant.TTS_DATA_NOTIFY, "1");
            // 设置在线合成发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
            //设置合成语速
            mTts.setParameter(SpeechConstant.SPEED, "50");
            //设置合成音调
            mTts.setParameter(SpeechConstant.PITCH, "50");
            mTts.setParameter(SpeechConstant.VOLUME, "50");
        } else {
            // Any other engine type switches to the local engine with an empty voice name.
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
            mTts.setParameter(SpeechConstant.VOICE_NAME, "");
        }
        //设置播放器音频流类型
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
        // 设置播放合成音频是否打断音乐播放
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "false");

        // 设置音频保存格式和路径
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
        // Synthesized audio is saved as PCM to "tts.pcm" in the app's external "msc" files
        // directory.
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, getExternalFilesDir("msc").getAbsolutePath() + "/tts.pcm");

    }

    /**
     * Shows the current playback position and calls itself every 100 ms while the player is
     * playing. It stops once playback stops or the activity is finishing or destroyed.
     */
    private void setProgressTime() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        tvDuration.setText(formatTime(mMediaPlayer.getCurrentPosition()));
        if (!mMediaPlayer.isPlaying()) {
            return;
        }
        tvDuration.postDelayed(() -> setProgressTime(), 100);
    }

    /**
     * Turns milliseconds into m:ss, rounded to the nearest second. Zero or negative input gives
     * "0:00".
     */
    private String formatTime(int time) {
        if (time > 0) {
            // For example, 65400 ms gives (65400 + 500) / 1000 = 65 s, which is 1 min 5 s, shown
            // as "1:05". 59600 ms rounds up to 60 s and shows "1:00".
            int sec = (time + 500) / 1000;
            int min = sec / 60;
            sec = sec % 60;

            return "" + min + ":" + (sec < 10 ? "0" : "") + sec;
        } else {
            return "0:00";
        }
    }
//新手引导

    public void guide() {
        // Shows the guide once in total. After that the stored flag makes every later resume
        // return here.
        if (StorageUtils.getGuideCpShowed()) {
            LogUtil.d("had showed cp guide.");
            return;
        }
        // The guide waits 300 ms after resume, and the flag is stored only when the guide actually
        // runs.
        ivPlay.postDelayed(new Runnable() {
            @Override
            public void run() {
                showGuideViewAudio1(true);
                StorageUtils.setGuideCpShowed();
            }
        }, 300);

    }

    /**
     * First guide step, over the share icon. Tapping its component dismisses it, and the dismissal
     * opens step two with the same flag.
     */
    public void showGuideViewAudio1(boolean showAudio3) {
        Guide finalGuide;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(share)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(3)
                .setAutoDismiss(false);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                showGuideViewAudio2(showAudio3);
            }
        });

        SimpleComponentScore1 receveComponent = new SimpleComponentScore1();
        builder.addComponent(receveComponent);
        finalGuide = builder.createGuide();
        // The guide is shown on the activity returned by ReflectionUtils.getActivity rather than
        // on this instance.
        finalGuide.show(ReflectionUtils.getActivity());

        receveComponent.setListener(new SimpleComponentScore1.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }

    /**
     * Second guide step, over the score card. Its dismissal opens step three.
     */
    public void showGuideViewAudio2(boolean showAudio5) {
        Guide finalGuide;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(cardView)
                .setAlpha(150)
                .setHighTargetCorner(8)
                .setHighTargetPadding(0)
                .setAutoDismiss(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                showGuideViewAudio3(showAudio5);
            }
        });
        SimpleComponentScore2 receveComponent = new SimpleComponentScore2();
        builder.addComponent(receveComponent);

        finalGuide = builder.createGuide();
        finalGuide.show(ReflectionUtils.getActivity());

        receveComponent.setListener(new SimpleComponentScore2.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }

    /**
     * Third and last guide step, over the teacher comment label. Its dismissal starts nothing
     * further.
     */
    public void showGuideViewAudio3(boolean showAudio5) {
        Guide finalGuide;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(lable)
                .setAlpha(150)
                .setHighTargetCorner(8)
                .setHighTargetPadding(8)
                .setAutoDismiss(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });
        SimpleComponentScore3 receveComponent = new SimpleComponentScore3();
        builder.addComponent(receveComponent);

        finalGuide = builder.createGuide();
        finalGuide.show(ReflectionUtils.getActivity());

        // The component's click is the only way this step is closed, because auto-dismiss is off.
        receveComponent.setListener(new SimpleComponentScore3.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }
}
