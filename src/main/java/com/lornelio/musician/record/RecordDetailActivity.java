/*
 * Shows one recording passed in through the launching Intent and plays its audio through a
 * MediaPlayer, with a seek bar and an elapsed-time label. It lays out the recognition, score and
 * evaluation views according to the item's state code. Tapping the test button calls
 * startEvaluate, which polls the server and reports back through the Handler mH. On completion mH
 * sets the item to state 5, redraws the views and opens ScoreDetailActivity, but only while
 * isFront is true. Sharing waits for a permission grant and a playability check. The activity is
 * itself the NetCallback for the delete request: success closes it and failure shows a toast.
 */
package com.lornelio.musician.record;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.AudioEvaluation;
import com.lornelio.musician.bean.EvaluateResult;
import com.lornelio.musician.bean.PlayEvaluateCheckResult;
import com.lornelio.musician.bean.RecordItemBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.dialog.DeleteRecordDialog;
import com.lornelio.musician.dialog.HyNewDialog;
import com.lornelio.musician.dialog.ShareDialog;
import com.lornelio.musician.dialog.TestScoreDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.SimpleComponentAudio1;
import com.lornelio.musician.ui.SimpleComponentAudio2;
import com.lornelio.musician.utils.CheckDoubleClick;
import com.lornelio.musician.utils.LogUtil;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.StorageUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.io.IOException;

/**
 * Its own NetCallback methods serve only the delete request sent from the delete dialog; every
 * other request uses an anonymous callback.
 */
public class RecordDetailActivity extends BaseActivity implements NetUtils.NetCallback {

    /**
     * Extra key for the serialized RecordItemBean; the same key is used when the item is forwarded
     * to ScoreDetailActivity.
     */
    public static final String INTENT_EXTRA_PARAM = "intent_extra_param";

    /**
     * Delay in milliseconds before the next status poll after the server answers 202.
     */
    public static final int CHECK_INTERVAL = 1000;
    /**
     * What mH does with each message: CHECK sends another startEvaluate request, while FAIL and
     * COMPLETE end polling by removing any CHECK still queued.
     */
    private static final int MSG_CHECK_EVALUATE_STATE = 1;

    private static final int MSG_CHECK_EVALUATE_STATETWO = 5;
    private static final int MSG_EVALUATE_COMPLETE = 4;
    private static final int MSG_EVALUATE_FAIL = 3;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_progress_time)
    TextView tvProgressTime;

    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.line_score)
    View lineScore;
    @BindView(R.id.tv_test_label)
    TextView tvTestLabel;
    @BindView(R.id.iv_cup)
    ImageView ivCup;
    @BindView(R.id.tv_recognize_label)
    TextView tvRecognizeLabel;

    @BindView(R.id.tv_test_sub_label)
    TextView tvTestSubLabel;

    @BindView(R.id.progress_bar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_start_test)
    TextView tvStartTest;
    @BindView(R.id.member_tips)
    TextView tvMemberTips;
    @BindView(R.id.tv_score_label)
    TextView tvScoreLabel;
    @BindView(R.id.tv_score)
    TextView tvScore;


    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.tv_info_devices)
    TextView tvInfoDevices;
    @BindView(R.id.tv_info_time)
    TextView tvInfoTime;

    @BindView(R.id.guideView1)
    TextView guideView1;
    @BindView(R.id.tv_type)//相似曲目
    TextView tvType;
    @BindView(R.id.tv_type_from)
    TextView tvTypeFrom;
    @BindView(R.id.guideView2)
    TextView guideView2;
    private PopupWindow mPopupWindow;

    private MediaPlayer mMediaPlayer;
    /**
     * Set true only in onPrepared; until then the play button shows a loading toast instead of
     * starting playback.
     */
    private boolean prepare;
    /**
     * Not null once onCreate has returned normally; the evaluation handler changes its state code
     * to 5 and copies in the total score.
     */
    private RecordItemBean mRecordItemBean;
    /**
     * Null until the share-info request succeeds; while it is null, a share tap returns without
     * doing anything.
     */
    private ShareInfo shareInfo;
    private ShareDialog shareDialog;

    private ProgressThread mProgressThread;//进度显示线程
    /**
     * Loop flag for ProgressThread; it is cleared by the delete callback and by onDestroy, and the
     * thread leaves its loop once it reads false.
     */
    private boolean mIsProgress;

    private TestScoreDialog mTestScoreDialog;//测评开始的等待弹窗
    /**
     * Set by both evaluation request paths before it is used, so the COMPLETE handler and the
     * intents read the latest response.
     */
    private String mEvaluateData; //评测数据
    /**
     * True between onResume and onStop; the score page launch and the guide overlay both check it
     * so they do not open over another screen.
     */
    private boolean isFront = false;
    /**
     * Becomes true the first time the server answers 202 and is never reset here; it is forwarded
     * to ScoreDetailActivity as "isDiscuss".
     */
    private boolean isDiscuss = false;

    /**
     * Allows one retry after 300 ms when a 200 response has no positive total. It is never reset,
     * so after that first retry every later empty 200 response fails at once.
     */
    private boolean isFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rcord_detail);
        super.onCreate(savedInstanceState);
        // Without an item there is nothing to show, so the activity finishes and returns before
        // any step can dereference a null item.
        mRecordItemBean = (RecordItemBean) getIntent().getSerializableExtra(INTENT_EXTRA_PARAM);
        if (mRecordItemBean == null) {
            Log.e(TAG, "data error");
            finish();
            return;
        }
        Log.d(TAG, mRecordItemBean.toString());
        // Order matters: prepareMedia creates mMediaPlayer, or leaves it null when the URL is
        // empty, and setMediaListener attaches the completion listener only to an existing player.
        prepareMedia();
        setMediaListener();
        // The player is not playing yet, so this call schedules nothing; the label loop really
        // starts from the play button.
        setProgressTime();
        Log.e(TAG, "item state:" + mRecordItemBean.getStateCode());
        refreshUI(mRecordItemBean);

        //获取分享内容
        NetUtils.getFormData("/api/audio/share/2/" + mRecordItemBean.getAudioId(), new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                Log.e(TAG, "RecordDetailActivity:" + responseCommon.getData());
                // Parses the response data into shareInfo; if the request fails, shareInfo stays
                // null and later share taps return early.
                shareInfo = JSONObject.parseObject(responseCommon.getData(), ShareInfo.class);

            }

            @Override
            public void onFail(int i, String s) {
                Log.e(TAG, "RecordDetailActivity:" + i);
            }
        });
        // Back arrow simply finishes the activity; the media player is released in onDestroy.
        ivBack.setOnClickListener(v->finish());
    }

    /**
     * Chooses visibility and text per state code: 1, 2 and 6 show only the info lines; 3 and 4 add
     * recognition and a possible evaluation entry; 5 adds trophy and score; 7 shows recognition
     * with a no-score text. Codes outside 1 to 7 leave every view as it was.
     */
    private void refreshUI(RecordItemBean itemBean) {
        switch (itemBean.getStateCode()) {
            case 1:
            case 2:
            case 6:
                tvMemberTips.setVisibility(View.GONE);
                ivCup.setVisibility(View.GONE);
                tvRecognizeLabel.setVisibility(View.GONE);
                tvType.setVisibility(View.GONE);
                tvTypeFrom.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                tvStartTest.setVisibility(View.GONE);
                tvTestLabel.setVisibility(View.GONE);
                tvTestSubLabel.setVisibility(View.GONE);
                tvScoreLabel.setVisibility(View.GONE);
                tvInfoName.setVisibility(View.VISIBLE);
                tvInfoName.setText("录音：" + itemBean.getSerial() + "(编号：" + itemBean.getAudioId() + ")");
                tvInfoDevices.setVisibility(View.VISIBLE);
                tvInfoDevices.setText("设备：" + itemBean.getDeviceId());
                tvInfoTime.setVisibility(View.VISIBLE);
                tvInfoTime.setText("时间：" + itemBean.getDisplayTime());
                break;
            case 3:
            case 4://评测中按识别完成处理
                ivCup.setVisibility(View.GONE);
                tvRecognizeLabel.setVisibility(View.VISIBLE);
                tvRecognizeLabel.setText("#曲目识别#");
                tvScoreLabel.setVisibility(View.INVISIBLE);
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(getSimilarSpanStr(itemBean.getMusicName()));
                tvTypeFrom.setVisibility(View.VISIBLE);
                tvTypeFrom.setText(getFromBook(itemBean.getBookName()));
                tvInfoName.setVisibility(View.VISIBLE);
                // In this branch the number in brackets comes from getStrId, while the other
                // branches use getAudioId.
                tvInfoName.setText("录音：" + itemBean.getSerial() + "(编号：" + itemBean.getStrId() + ")");
                tvInfoDevices.setVisibility(View.VISIBLE);
                tvInfoDevices.setText("设备：" + itemBean.getDeviceId());
                tvInfoTime.setVisibility(View.VISIBLE);
                tvInfoTime.setText("时间：" + itemBean.getDisplayTime());

                // The evaluation entry appears only when typeCp and the current device's
                // instrument type are both 1 or both 2; any other pairing hides the button, tips,
                // labels and background.
                PlayEvaluateCheckResult recordEvaluateable = MusicianApp.getInstance().isRecordEvaluateable(mRecordItemBean);
                if ((recordEvaluateable.typeCp == 1 && MusicianApp.getInstance().currentDevice.getInstrumentsType() == 1)
                        || (recordEvaluateable.typeCp == 2 && MusicianApp.getInstance().currentDevice.getInstrumentsType() == 2)) {
                    if (itemBean.getIntegrity() < 60) { //完整度不足60时隐藏评测入口
                        tvStartTest.setVisibility(View.GONE);

                        tvMemberTips.setVisibility(View.GONE);
                        tvTestSubLabel.setVisibility(View.GONE);
                        tvTestLabel.setVisibility(View.GONE);
                        viewBg.setVisibility(View.GONE);
                    } else {
                        // Device type 3 gets INVISIBLE rather than GONE, so the button keeps its
                        // space in the layout; every other type shows it.
                        tvStartTest.setVisibility(MusicianApp.getInstance().currentDevice.getType() == 3 ? View.INVISIBLE : View.VISIBLE);

                        // Member tips show only for device type 1 when a second
                        // isRecordEvaluateable call reports the record as playable.
                        tvMemberTips.setVisibility(MusicianApp.getInstance().currentDevice.getType() == 1 && MusicianApp.getInstance().isRecordEvaluateable(mRecordItemBean).isPlayable ? View.VISIBLE : View.GONE);
                        tvTestSubLabel.setVisibility(View.VISIBLE);
                        tvTestLabel.setVisibility(View.VISIBLE);
                        viewBg.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvStartTest.setVisibility(View.GONE);

                    tvMemberTips.setVisibility(View.GONE);
                    tvTestSubLabel.setVisibility(View.GONE);
                    tvTestLabel.setVisibility(View.GONE);
                    viewBg.setVisibility(View.GONE);
                }

                break;
            case 5:
                int tropyhByScore = itemBean.getTropyhByScore(); //按分数匹配的奖杯图标
                Log.e(TAG, "STATUS_EVALUATED res:" + tropyhByScore);
                // -1 means no trophy matched the score; any other value is passed straight to
                // setImageResource as a drawable id.
                if (tropyhByScore == -1) {
                    ivCup.setVisibility(View.GONE);
                } else {
                    ivCup.setVisibility(View.VISIBLE);
                    ivCup.setImageResource(tropyhByScore);
                }
                // With state 5 the button is relabelled, and tapping it calls startEvaluate again
                // without the waiting dialog (see the tv_start_test branch).
                tvStartTest.setVisibility(View.VISIBLE);
                tvStartTest.setText("演奏评测分析");
                tvMemberTips.setVisibility(View.GONE);
                tvRecognizeLabel.setVisibility(View.VISIBLE);
                tvRecognizeLabel.setText("#曲目识别#");
                tvTestLabel.setVisibility(View.INVISIBLE);
                tvTestSubLabel.setVisibility(View.INVISIBLE);
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(getSimilarSpanStr(itemBean.getMusicName()));
                tvTypeFrom.setVisibility(View.VISIBLE);
                tvTypeFrom.setText(getFromBook(itemBean.getBookName()));
                viewBg.setVisibility(View.VISIBLE);
                tvScoreLabel.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                try {//Integer toString转化成String
                    // Appending "" turns the number into text; an exception here is only printed,
                    // so the score view keeps its previous text.
                    tvScore.setText(itemBean.getEvaluationTotalNumber() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvInfoName.setVisibility(View.VISIBLE);
                tvInfoName.setText("录音：" + itemBean.getSerial() + "(编号：" + itemBean.getAudioId() + ")");
                tvInfoDevices.setVisibility(View.VISIBLE);
                tvInfoDevices.setText("设备：" + itemBean.getDeviceId());
                tvInfoTime.setVisibility(View.VISIBLE);
                tvInfoTime.setText("时间：" + itemBean.getDisplayTime());
                break;
            case 7:
                tvStartTest.setVisibility(View.GONE);
                tvMemberTips.setVisibility(View.GONE);
                tvTestSubLabel.setVisibility(View.GONE);
                tvTestLabel.setVisibility(View.GONE);

                tvRecognizeLabel.setVisibility(View.VISIBLE);
                tvRecognizeLabel.setText("#曲目识别#");
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(getSimilarSpanStr(itemBean.getMusicName()));

                tvTypeFrom.setVisibility(View.VISIBLE);
                tvTypeFrom.setText(getFromBook(itemBean.getBookName()));

                tvScoreLabel.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                // State 7 shows a literal no-score text where the number would go.
                tvScore.setText("无成绩");

                tvInfoName.setVisibility(View.VISIBLE);
                tvInfoName.setText("录音：" + itemBean.getSerial() + "(编号：" + itemBean.getAudioId() + ")");
                tvInfoDevices.setVisibility(View.VISIBLE);
                tvInfoDevices.setText("设备：" + itemBean.getDeviceId());
                tvInfoTime.setVisibility(View.VISIBLE);
                tvInfoTime.setText("时间：" + itemBean.getDisplayTime());
                break;
        }
    }

    /**
     * The prefix is five characters long, so the span from index 5 to the end colours only s; for
     * s = "ABC" the string has 8 characters and the range 5 to 8 is coloured. A null s becomes the
     * coloured text "null".
     */
    public SpannableString getSimilarSpanStr(String s) {
        String str = "相似曲目：" + s;
        SpannableString spanText = new SpannableString(str);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6EE6C8")), 5, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    /**
     * The prefix before the opening book-title mark is four characters, so the span from index 4
     * colours both marks and the name; for s = "AB" the string has 8 characters and the range 4 to
     * 8 is coloured.
     */
    public SpannableString getFromBook(String s) {
        String str = "选自书籍《" + s + "》";
        SpannableString spanText = new SpannableString(str);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6EE6C8")), 4, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that runs this field initializer,
     * the main thread, so handleMessage can touch views even when network callbacks post from
     * elsewhere.
     */
    public Handler mH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each CHECK starts one request. Polling goes on until a 200 response with a
                // positive total, a 203, a failure, or until onStop removes the queued CHECK.
                case MSG_CHECK_EVALUATE_STATE:
                    startEvaluate();
                    break;
                case MSG_EVALUATE_FAIL:
                    // Removing queued CHECK messages stops any further request from going out
                    // after the failure.
                    mH.removeMessages(MSG_CHECK_EVALUATE_STATE);
                    if (mTestScoreDialog != null) {
                        mTestScoreDialog.showFail();
                    }
                    break;
                case MSG_EVALUATE_COMPLETE:
                    mH.removeMessages(MSG_CHECK_EVALUATE_STATE);
                    if (mTestScoreDialog != null) {
                        mTestScoreDialog.dismiss();
                    }
                    // The state is set to 5 before refreshUI so the page switches to the score
                    // layout. The total is read in two steps: mEvaluateData is parsed into
                    // EvaluateResult, then its audioEvaluation string is parsed again into
                    // AudioEvaluation.
                    mRecordItemBean.setStateCode(5);
                    if (mEvaluateData != null) {
                        EvaluateResult evaluateResult = JSONObject.parseObject(mEvaluateData, EvaluateResult.class);
                        if (evaluateResult != null) {
                            AudioEvaluation audioEvaluation = JSONObject.parseObject(evaluateResult.getAudioEvaluation(), AudioEvaluation.class);
                            if (audioEvaluation != null) {
                                mRecordItemBean.setEvaluationTotalNumber(audioEvaluation.getTotalNumber());
                            }
                        }
                    }
                    refreshUI(mRecordItemBean);
                    // When the page is in the background, the result is kept only in
                    // mRecordItemBean and the redrawn views; no score page is opened.
                    if (isFront) {
                        Log.e(TAG, "mEvaluateData:" + mEvaluateData);
                        Intent intent = new Intent(RecordDetailActivity.this, ScoreDetailActivity.class);
                        intent.putExtra("data", mEvaluateData);
                        intent.putExtra("shareType", 1);
                        intent.putExtra("isDiscuss", isDiscuss);
                        intent.putExtra(INTENT_EXTRA_PARAM, mRecordItemBean);
                        // The state was set to 5 just above, so this extra is false whenever the
                        // getter returns that value.
                        intent.putExtra("isShowCup", mRecordItemBean.getStateCode() == 5 ? false : true);
                        RecordDetailActivity.this.startActivity(intent);
                    } else {
                        Log.e(TAG, "非前台页面，不展示评测结果");
                    }
                    break;
            }
        }
    };

    /**
     * Requests the evaluation of this audio id and branches on the response code. 200 reads the
     * result, 202 polls again after CHECK_INTERVAL, and 203 or a failed request ends in FAIL. Any
     * other code sends no message, so an open waiting dialog stays as it is.
     */
    public void startEvaluate() {
        Log.e(TAG, "start evaluating");
        NetUtils.getFormData("/api/audio/deviceevaluation/" + mRecordItemBean.getAudioId(), new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                int code = responseCommon.getCode();
                switch (code) {
                    case 200:
                        Log.e(TAG, "evaluating complete");
                        // Stored before the checks so the COMPLETE handler can parse the same text
                        // again.
                        mEvaluateData = responseCommon.getData();
                        EvaluateResult evaluateResult = JSONObject.parseObject(mEvaluateData, EvaluateResult.class);
                        AudioEvaluation audioEvaluation = JSONObject.parseObject(evaluateResult.getAudioEvaluation(), AudioEvaluation.class);
                        if (audioEvaluation != null) {
                            // Only a positive total counts as complete. A total of zero or less,
                            // or a missing evaluation, gets one retry after 300 ms controlled by
                            // isFirst, then FAIL plus a toast.
                            if (audioEvaluation.getTotalNumber() > 0) {
                                mH.sendEmptyMessage(MSG_EVALUATE_COMPLETE);
                            } else {
                                if (isFirst) {
                                    mH.sendEmptyMessage(MSG_EVALUATE_FAIL);
                                    ConstantInfo.getInstance().showSafeToast(RecordDetailActivity.this, "数据异常请稍后再试");
                                } else {
                                    isFirst = true;
                                    mH.sendEmptyMessageDelayed(MSG_CHECK_EVALUATE_STATE, 300);
                                }
                            }
                        } else {
                            if (isFirst) {
                                mH.sendEmptyMessage(MSG_EVALUATE_FAIL);
                                ConstantInfo.getInstance().showSafeToast(RecordDetailActivity.this, "数据异常请稍后再试");
                            } else {
                                isFirst = true;
                                mH.sendEmptyMessageDelayed(MSG_CHECK_EVALUATE_STATE, 300);
                            }
                        }
                        break;
                    case 202:
                        // A 202 marks the evaluation as discussed and queues the next check, so
                        // the request repeats every 1000 ms while the server keeps answering 202.
                        isDiscuss = true;
                        mH.sendEmptyMessageDelayed(MSG_CHECK_EVALUATE_STATE, CHECK_INTERVAL);
                        Log.e(TAG, "in evaluating continue to check");
                        break;
                    case 203:
                        Log.e(TAG, "evaluate fail no score");
                        mH.sendEmptyMessage(MSG_EVALUATE_FAIL);
                        break;
                }
            }

            @Override
            public void onFail(int i, String s) {
                Log.e(TAG, "startEvaluate： onfail" + i);
                mH.sendEmptyMessage(MSG_EVALUATE_FAIL);
            }
        });
    }


    /**
     * Four buttons share one handler and are told apart by view id.
     */
    @OnClick({R.id.iv_share, R.id.iv_more_delete, R.id.iv_play, R.id.tv_start_test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more_delete: {
                // Only the owner may delete; the current user id is compared with the record's
                // owner id.
                if (MusicianApp.getInstance().mUserInfo.getUserId() != mRecordItemBean.getOwnerId()) {
                    ToastUtils.show("当前设备为共享设备无权操作");
                    return;
                }
                // The confirm callback stops the progress loop and pauses playback, then sends the
                // delete with this activity as callback, so success finishes the page and failure
                // shows a toast.
                new DeleteRecordDialog(() -> {
                    mIsProgress = false;
                    // Clearing the reference lets the next play tap create and start a fresh
                    // ProgressThread.
                    mProgressThread = null;
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        ivPlay.setSelected(false);
                    }
                    //调用接口
                    NetUtils.deleteData("/api/audio/" + mRecordItemBean.getAudioId(), this);

                }).show(getSupportFragmentManager(), "删除记录");
            }
            break;
            case R.id.iv_play: {
                // Taps that CheckDoubleClick reports as too fast are ignored.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                PlayEvaluateCheckResult checkResult = MusicianApp.getInstance().isRecordPlayable(mRecordItemBean);//能否播放的检查结果
                if (checkResult.isPlayable) {//能播放
                    // The selected state is set to the opposite of the current playing state
                    // before toggling, so the icon already matches the state after the toggle.
                    ivPlay.setSelected(!mMediaPlayer.isPlaying());//调这个setSelected方法可以选择切图，而无需再次调用setImageResource
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                    } else {
                        if (prepare) {
                            mMediaPlayer.start();
                            //进度条逻辑
                            mIsProgress = true;
                            if (mProgressThread == null) {
                                mProgressThread = new ProgressThread();
                                mProgressThread.start();
                            }
                            setProgressTime();
                        } else {
                            ToastUtils.show("资源加载中请稍后再试");
                        }
                    }
                } else {
                    // nextAction chooses the response: "go_activate" opens the activation dialog,
                    // "go_buy_member" offers the purchase, and anything else shows a toast.
                    if ("go_activate".equals(checkResult.nextAction)) {
                        showActivationDialog(MusicianApp.getInstance().currentDevice.getDeviceId());//需要激活
                    } else if ("go_buy_member".equals(checkResult.nextAction)) {
                        new HyNewDialog("您还没有购买乐伴权益，购买后畅听高清音质演奏回放～", new HyNewDialog.CallBack() {
                            @Override
                            protected boolean ok() {
                                int instrumentsType = MusicianApp.getInstance().currentDevice.getInstrumentsType();
                                // Instrument type 1 asks buildMemberIntent for 1 and every other
                                // type for 2; the intent is started from the activity returned by
                                // ReflectionUtils.getActivity.
                                ReflectionUtils.getActivity().startActivity(MusicianApp.buildMemberIntent(instrumentsType == 1 ? 1 : 2));
                                return true;
                            }
                        }).showNow(getSupportFragmentManager(),"会员");
                    } else {//设备没有乐伴类型
                        ToastUtils.show("设备没有乐伴会员无法播放");
                    }
                }
            }
            break;
            case R.id.iv_share: {
                // RxPermissions emits a single true only when all three permissions are granted;
                // share runs only in that case, otherwise a toast points to the settings.
                checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE);
            }
            break;
            case R.id.tv_start_test: {
                PlayEvaluateCheckResult checkResult = MusicianApp.getInstance().isRecordEvaluateable(mRecordItemBean);//能否评测的检查结果
                Log.e(TAG, checkResult.toString());

                // Device type 3 uses a separate endpoint with no waiting dialog and no polling.
                // Only a 200 response opens the score page, other codes are logged, and the return
                // keeps the ordinary path from also running.
                if (MusicianApp.getInstance().currentDevice.getType() == 3) {
                    NetUtils.getFormData("/api/audio/open/deviceevaluation/" + mRecordItemBean.getAudioId(), new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(ResponseCommon responseCommon) {
                            int code = responseCommon.getCode();
                            switch (code) {
                                case 200:
                                    Log.e(TAG, "evaluating complete");
                                    mEvaluateData = responseCommon.getData();
                                    if (isFront) {
                                        Intent intent = new Intent(RecordDetailActivity.this, ScoreDetailActivity.class);
                                        //共享设备手动点评测异步结果
                                        intent.putExtra("isDiscuss", false);
                                        intent.putExtra("data", mEvaluateData);
                                        intent.putExtra("shareType", 1);
                                        intent.putExtra(INTENT_EXTRA_PARAM, mRecordItemBean);
                                        RecordDetailActivity.this.startActivity(intent);
                                    } else {
                                        Log.e(TAG, "非前台页面，不展示评测结果");
                                    }
                                    break;
                                default:
                                    Log.e(TAG, "pull evaluate result" + code);
                                    break;
                            }
                        }

                        @Override
                        public void onFail(int i, String s) {
                            Log.e(TAG, "startEvaluate： onfail" + i);
                        }
                    });
                    return;
                }


                // An item already in state 5 is evaluated again without the dialog. Otherwise the
                // evaluable check must report playable. The dialog is created after the request is
                // sent, and the handler checks mTestScoreDialog for null before using it.
                if (mRecordItemBean.getStateCode() == 5 || checkResult.isPlayable) {
                    startEvaluate();
                    if (mRecordItemBean.getStateCode() != 5) {
                        mTestScoreDialog = new TestScoreDialog();
                        mTestScoreDialog.show(getSupportFragmentManager(), "测评");
                    }
                } else {
                    if ("go_activate".equals(checkResult.nextAction)) {
                        showActivationDialog(MusicianApp.getInstance().currentDevice.getDeviceId());//需要激活
                    } else if ("go_buy_member".equals(checkResult.nextAction)) {
                        //去购买会员
                        switch (MusicianApp.getInstance().currentDevice.getInstrumentsType()) {
                            case 1:
                                new HyNewDialog("您还没有购买钢琴测评权益，购买后享受AI专业测评及多维分析～", new HyNewDialog.CallBack() {
                                    @Override
                                    protected boolean ok() {
                                        ReflectionUtils.getActivity().startActivity(
                                                MusicianApp.buildMemberIntent(1)
                                        );
                                        return true;
                                    }
                                }).showNow(getSupportFragmentManager(), "会员");
                                break;
                            case 2:
                                new HyNewDialog("您还没有购买古筝测评权益，购买后享受AI专业测评及多维分析～", new HyNewDialog.CallBack() {
                                    @Override
                                    protected boolean ok() {
                                        ReflectionUtils.getActivity().startActivity(
                                                MusicianApp.buildMemberIntent(2)
                                        );
                                        return true;
                                    }
                                }).showNow(getSupportFragmentManager(), "会员");
                                break;
                        }
                    }
                }
            }
            break;
        }
    }


    private void checkPermissions(String... permission) {
        new RxPermissions(this)
                .request(permission)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            share();
                        } else {
                            ConstantInfo.getInstance().showSafeToast(RecordDetailActivity.this, "存储和读取设备信息权限被拒绝，请去设置界面去设置权限");
                        }
                    }
                });
    }

    /**
     * Share is gated by the same playability check as the play button, including the activation
     * and purchase dialogs for the two nextAction values.
     */
    public void share() {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        PlayEvaluateCheckResult checkResult = MusicianApp.getInstance().isRecordPlayable(mRecordItemBean);//能否播放的检查结果
        if (checkResult.isPlayable) {//能播放
            shareDialog = new ShareDialog(new ShareDialog.CallBack() {
                @Override
                public void onCall(int position) {
                    // 分享内容尚未获取到
                    if (shareInfo == null) {
                        return;
                    }
                    UMWeb web = new UMWeb(shareInfo.getUrl());
                    web.setTitle(shareInfo.getTitle());//标题
                    web.setDescription(shareInfo.getDesc());//描述
                    new ShareAction(RecordDetailActivity.this)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // After a share reports success, one more request is sent; its
                                    // result is only logged.
                                    NetUtils.getFormData("/api/audio/share/addjf/", new NetUtils.NetCallback() {
                                        @Override
                                        public void onSuccess(ResponseCommon responseCommon) {
                                            Log.e(TAG, "share addjf:" + responseCommon.getCode());
                                        }

                                        @Override
                                        public void onFail(int i, String s) {
                                            Log.e(TAG, "share addjf onfail:" + i);
                                        }
                                    });
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            })
                            .setPlatform(position == 2 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)//微信好友、朋友圈
                            .withMedia(web)
                            .share();
                }
            });
            shareDialog.show(getSupportFragmentManager(), "分享");
        } else {
            if ("go_activate".equals(checkResult.nextAction)) {
                showActivationDialog(MusicianApp.getInstance().currentDevice.getDeviceId());//需要激活
            } else if ("go_buy_member".equals(checkResult.nextAction)) {
                new HyNewDialog("您还没有购买乐伴权益，购买后可自由分享～", new HyNewDialog.CallBack() {
                    @Override
                    protected boolean ok() {
                        int instrumentsType = MusicianApp.getInstance().currentDevice.getInstrumentsType();
                        ReflectionUtils.getActivity().startActivity(MusicianApp.buildMemberIntent(instrumentsType == 1 ? 1 : 2));
                        return true;
                    }
                }).showNow(getSupportFragmentManager(),"会员");
            } else {//设备没有乐伴类型
                ToastUtils.show("您没有乐伴会员无法分享");
            }
        }
    }

    /**
     * The device id reaches ActivateActivity under the "deviceid" extra; ok returns true after
     * starting it.
     */
    private void showActivationDialog(String deviceid) {
        new HyNewDialog("请尽快激活您的会员权益，开启快乐的学琴之旅吧。", new HyNewDialog.CallBack() {
            @Override
            protected boolean ok() {
                //调起设备激活页
                Intent intent = new Intent(RecordDetailActivity.this, ActivateActivity.class);
                intent.putExtra("deviceid", deviceid);
                startActivity(intent);
                return true;
            }
        }, "去激活").showNow(getSupportFragmentManager(), "会员");
        Log.e(TAG, "show called");
    }

    /**
     * An empty URL returns early, leaving mMediaPlayer null and prepare false.
     */
    private void prepareMedia() {
        if (TextUtils.isEmpty(mRecordItemBean.getUrl())) {
            return;
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mRecordItemBean.getUrl());
            mMediaPlayer.setLooping(false);
            mMediaPlayer.prepareAsync();
            // The listener is attached right after prepareAsync in the same main-thread call, so
            // it is in place before the looper can deliver the prepared event.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepare = true;
                    // The seek bar max is the duration in milliseconds, so progress values and
                    // seekTo share the same unit.
                    mSeekBar.setMax(mMediaPlayer.getDuration());
                    tvTotalTime.setText(formatTime(mMediaPlayer.getDuration()));
                }

            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds to the nearest second by adding 500 ms: 125600 ms becomes 126 s and gives "02:06",
     * and 59499 ms becomes 59 s and gives "00:59". Zero or negative input returns "0:00", with a
     * one-digit minute field.
     */
    private String formatTime(int time) {
        if (time > 0) {
            time = (time + 500) / 1000;
            int min = time / 60;
            int sec = time % 60;
            return (min < 10 ? "0" + min : min) + ":" + (sec < 10 ? "0" + sec : sec);
        } else {
            return "0:00";
        }
    }

    /**
     * Refreshes the elapsed label and reposts itself every 200 ms through the view while the
     * player is playing. Pause, completion or a finishing activity ends the chain, and the play
     * button starts it again.
     */
    private void setProgressTime() {
        if (this.isFinishing() || this.isDestroyed()) {
            LogUtil.e("activity is finishing or destroyed.");
        } else {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {//回到页面时还存在mMediaPlayer是null的情况
                tvProgressTime.setText(formatTime(mMediaPlayer.getCurrentPosition()));
                tvProgressTime.postDelayed(() -> setProgressTime(), 200);
            }
        }
    }

    /**
     * Runs on its own thread and loops as long as mIsProgress is true, copying the current
     * position into the seek bar whenever the player is playing. It exits only when the flag is
     * cleared.
     */
    class ProgressThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (mIsProgress) {
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        if (mSeekBar != null) {
                            mSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
                        }
                    }
                }
            }
        }
    }

    private void setMediaListener() {
        if (mMediaPlayer != null) {
            // Completion resets the bar, the icon and the playback position to the start;
            // mIsProgress stays true, so ProgressThread keeps running.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mSeekBar.setProgress(0);
                    ivPlay.setSelected(false);
                    mMediaPlayer.seekTo(0);
                }
            });
        }
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek takes effect only when the drag ends, and the progress is already in
                // milliseconds because of the max set in onPrepared.
                mMediaPlayer.seekTo(seekBar.getProgress());
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses at its current position when the page leaves the foreground; it resumes
        // only on another play tap.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                ivPlay.setSelected(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        // guide runs on every resume but returns early once the stored flag says it has been
        // shown.
        guide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFront = false;
        // Removes queued checks so polling stops while the page is hidden; a request already in
        // flight can still queue a new check when it answers.
        mH.removeMessages(MSG_CHECK_EVALUATE_STATE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag ends ProgressThread's loop before the player it reads is stopped,
        // released and set to null.
        mIsProgress = false;
        mProgressThread = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onSuccess(ResponseCommon responseCommon) {
        // Reached only from the delete request, so a successful delete closes the page.
        finish();
    }

    @Override
    public void onFail(int i, String s) {
        // The toast is posted with runOnUiThread so it runs on the main thread whatever thread the
        // callback uses; it is skipped once the activity is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show("删除失败，请重试");
                }
            });
        } else {
            Log.e(TAG, "activity state wrong, abort " + i);
        }
    }

    /*************************************引导页************************************************/
    public void guide() {
        // The overlay is shown once, controlled by a flag that StorageUtils stores.
        if (StorageUtils.getGuidePlayShowed()) {
            LogUtil.d("had showed play guide.");
            return;
        }

        ivPlay.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is set only after the guide is shown, so if the page goes to the
                // background during the 300 ms delay, the guide is tried again on the next resume.
                if (!isFront) {//页面已关闭或被盖住，不在别的页面上显示引导
                    return;
                }
                showGuideViewAudio2(true);//播放按钮
                StorageUtils.setGuidePlayShowed();//是否显示标志位
            }
        }, 300);
    }

    /**
     * Second guide step, highlighting guideView1; auto-dismiss is off, so only the component's
     * click listener closes it.
     */
    public void showGuideViewAudio1(boolean tts) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(guideView1)
                .setAlpha(150)
                .setHighTargetCorner(0)
                .setHighTargetPadding(0)
                .setAutoDismiss(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });
        SimpleComponentAudio1 guide1 = new SimpleComponentAudio1();
        builder.addComponent(guide1);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(ReflectionUtils.getActivity());
        guide1.setListener(new SimpleComponentAudio1.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();//消除第二页的引导
            }
        });
    }

    /**
     * First guide step, also on guideView1; its onDismiss opens showGuideViewAudio1, so the two
     * components appear in order 2 then 1.
     */
    public void showGuideViewAudio2(boolean tts) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(guideView1)
                .setAlpha(150)
                .setHighTargetCorner(0)
                .setHighTargetPadding(0)
                .setAutoDismiss(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                showGuideViewAudio1(tts);
            }
        });
        SimpleComponentAudio2 guide2 = new SimpleComponentAudio2();
        builder.addComponent(guide2);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(ReflectionUtils.getActivity());
        guide2.setListener(new SimpleComponentAudio2.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();//关掉
            }
        });
    }


}
