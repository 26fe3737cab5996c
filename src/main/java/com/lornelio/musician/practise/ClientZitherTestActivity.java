/*
 * Runs a string-tuning screen titled 古筝 (guzheng) for a 21-string zither. The user picks one of
 * seven keys with the key buttons and a string on the wheel picker, then starts a
 * SoundAnalysisThread whose detected frequencies come back through a Handler. Each frequency is
 * judged against the per-key TransferValue table for the chosen string, giving 1 (too high), 2 (in
 * tune) or 3 (too low), and that lights the treble, normal or bass indicator image. The key code
 * yinDiao, the string number keyIds and the last verdict result are fields shared by the click
 * handler, the picker listener and the result code. ButterKnife binding must happen before any
 * view is touched, and recording permissions must be granted before the audio recorder is set up
 * with the WAV path.
 */
package com.lornelio.musician.practise;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.Bean.PianoBean;
import com.lornelio.musician.devices.activity.TxBaseActivity;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.devices.presenter.FileUtils;
import com.lornelio.musician.practise.clientZither.Sound;
import com.lornelio.musician.practise.clientZither.SoundAnalysisThread;
import com.lornelio.musician.practise.guzheng.ATransferValue;
import com.lornelio.musician.practise.guzheng.BTransferValue;
import com.lornelio.musician.practise.guzheng.CTransferValue;
import com.lornelio.musician.practise.guzheng.DTransferValue;
import com.lornelio.musician.practise.guzheng.ETransferValue;
import com.lornelio.musician.practise.guzheng.FTransferValue;
import com.lornelio.musician.practise.guzheng.GTransferValue;
import com.lornelio.musician.practise.presenter.ClientZitherTestPresenter;
import com.lornelio.musician.practise.view.ClientZitherTestView;
import com.lornelio.musician.utils.AudioRecordManage2;
import com.lornelio.musician.ui.ScrollPickerView;
import com.lornelio.musician.ui.StringScrollPicker;
import com.lornelio.musician.utils.LogUtil;
import com.enjoy7.enjoy.utils.VoiceRecognitionHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import omrecorder.Recorder;

/**
 * Serves as both the activity and its own ClientZitherTestView: bindView returns this, so
 * presenter results come back through onPianoBean.
 */
public class ClientZitherTestActivity extends TxBaseActivity<ClientZitherTestPresenter, ClientZitherTestView> implements ClientZitherTestView {

    /**
     * Created in initContentView. onDestroy clears its queue without a null check, so
     * initContentView must have run before the activity is destroyed.
     */
    private Handler mHandler;

    /**
     * Wheel picker that lists the 21 string labels of the current key. Its selection listener, set
     * in getSelectedText, updates keyIds and the note text.
     */
    @BindView(R.id.activity_client_zither_test_wheel_view)
    StringScrollPicker activity_client_zither_test_wheel_view;
    /**
     * Shows the note name of the selected string, which is the part of a label after the space.
     */
    @BindView(R.id.activity_client_zither_test_test_text)
    TextView activity_client_zither_test_test_text;
    /**
     * Shows the measured frequency with two decimals, or "0" after a reset or stop.
     */
    @BindView(R.id.activity_client_zither_test_test_value)
    TextView activity_client_zither_test_test_value;
    /**
     * One of the seven key buttons. All seven go into buttonList so that only one shows as
     * activated at a time.
     */
    @BindView(R.id.activity_client_zither_test_d_transfer_btn)
    Button activity_client_zither_test_d_transfer_btn;
    @BindView(R.id.activity_client_zither_test_g_transfer_btn)
    Button activity_client_zither_test_g_transfer_btn;
    @BindView(R.id.activity_client_zither_test_c_transfer_btn)
    Button activity_client_zither_test_c_transfer_btn;
    @BindView(R.id.activity_client_zither_test_f_transfer_btn)
    Button activity_client_zither_test_f_transfer_btn;
    @BindView(R.id.activity_client_zither_test_b_transfer_btn)
    Button activity_client_zither_test_b_transfer_btn;
    @BindView(R.id.activity_client_zither_test_e_transfer_btn)
    Button activity_client_zither_test_e_transfer_btn;
    @BindView(R.id.activity_client_zither_test_a_transfer_btn)
    Button activity_client_zither_test_a_transfer_btn;
    @BindView(R.id.activity_client_zither_test_start_test_tv)
    TextView activity_client_zither_test_start_test_tv;
    @BindView(R.id.activity_client_zither_test_start_test)
    CardView activity_client_zither_test_start_test;

    @BindView(R.id.activity_client_zither_test_anima)
    RelativeLayout activity_client_zither_test_anima;

    /**
     * Indicator images: bass lights for a verdict of too low, normal for in tune, and treble for
     * too high.
     */
    @BindView(R.id.activity_client_zither_test_bass_iv)
    ImageView activity_client_zither_test_bass_iv;
    @BindView(R.id.activity_client_zither_test_normal_iv)
    ImageView activity_client_zither_test_normal_iv;
    @BindView(R.id.activity_client_zither_test_treble_iv)
    ImageView activity_client_zither_test_treble_iv;

    @BindView(R.id.back_img)
    ImageView back_img;

    @BindView(R.id.activity_client_zither_test_start_rl)
    RelativeLayout activity_client_zither_test_start_rl;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Replaced by a new thread on every start and closed on stop or destroy. Only the latest
     * reference is kept.
     */
    private SoundAnalysisThread soundAnalysisThread;
    private String selectText;

    /**
     * Created in initViews from this activity and reused by every later permission request.
     */
    private RxPermissions rxPermissions;
    /**
     * Wav路径 名字
     */
    private String wavFileAbsolutePath;
    /**
     * Base file name passed to FileUtils to build the WAV path the audio recorder writes to.
     */
    public static final String RECORD_AUDIO_WAV_NAME = "guzheng";
    private TimerTask task;
    private Timer timer;
    private OSSAsyncTask uploadTask;

    //d调
    private String[] d_transfer_array = {"一弦 d³", "二弦 b²", "三弦 a²", "四弦 #f²", "五弦 e²", "六弦 d²", "七弦 b¹", "八弦 a¹", "九弦 ﹟f¹", "十弦 e¹", "十一弦 d¹", "十二弦 b", "十三弦 a", "十四弦 ﹟f", "十五弦 e", "十六弦 d", "十七弦 B", "十八弦 A", "十九弦 ﹟F", "二十弦 E", "二十一弦 D"};
    //g调
    private String[] g_transfer_array = {"一弦 d³", "二弦 b²", "三弦 a²", "四弦 g²", "五弦 e²", "六弦 d²", "七弦 b¹", "八弦 a¹", "九弦 g¹", "十弦 e¹", "十一弦 d¹", "十二弦 b", "十三弦 a", "十四弦 g", "十五弦 e", "十六弦 d", "十七弦 B", "十八弦 A", "十九弦 G", "二十弦 E", "二十一弦 D"};
    //c调
    private String[] c_transfer_array = {"一弦 d³", "二弦 c³", "三弦 a²", "四弦 g²", "五弦 e²", "六弦 d²", "七弦 c²", "八弦 a¹", "九弦 g¹", "十弦 e¹", "十一弦 d¹", "十二弦 c¹", "十三弦 a", "十四弦 g", "十五弦 e", "十六弦 d", "十七弦 c", "十八弦 A", "十九弦 G", "二十弦 E", "二十一弦 D"};
    //f调
    private String[] f_transfer_array = {"一弦 d³", "二弦 c³", "三弦 a²", "四弦 g²", "五弦 f²", "六弦 d²", "七弦 c²", "八弦 a¹", "九弦 g¹", "十弦 f¹", "十一弦 d¹", "十二弦 c¹", "十三弦 a", "十四弦 g", "十五弦 f", "十六弦 d", "十七弦 c", "十八弦 A", "十九弦 G", "二十弦 F", "二十一弦 D"};
    //b调
    private String[] b_transfer_array = {"一弦 d³", "二弦 c³", "三弦 ᵇb²", "四弦 g²", "五弦 f²", "六弦 d²", "七弦 c²", "八弦 ᵇb¹", "九弦 g¹", "十弦 f¹", "十一弦 d¹", "十二弦 c", "十三弦 ᵇb", "十四弦 g", "十五弦 f", "十六弦 d", "十七弦 C", "十八弦 ᵇB", "十九弦 G", "二十弦 F", "二十一弦 D"};
    //e调
    private String[] e_transfer_array = {"一弦 ᵇe³", "二弦 c³", "三弦 ᵇb²", "四弦 g²", "五弦 f²", "六弦 ᵇe²", "七弦 c²", "八弦 ᵇb¹", "九弦 g¹", "十弦 f¹", "十一弦 ᵇe¹", "十二弦 c¹", "十三弦 ᵇb", "十四弦 g", "十五弦 f", "十六弦 ᵇe", "十七弦 c", "十八弦 ᵇB", "十九弦 G", "二十弦 F", "二十一弦 ᵇE"};
    //a调
    private String[] a_transfer_array = {"一弦 #c³", "二弦 b²", "三弦 a²", "四弦 #f²", "五弦 e²", "六弦 #c²", "七弦 b¹", "八弦 a¹", "九弦 #f¹", "十弦 e¹", "十一弦 #c¹", "十二弦 b", "十三弦 a", "十四弦 #f", "十五弦 e", "十六弦 #c", "十七弦 B", "十八弦 A", "十九弦 #F", "二十弦 E", "二十一弦 #C"};
    private int typeNo = 2;
    /**
     * Key selector: 1 = D, 2 = G, 3 = C, 4 = B, 5 = F, 6 = E, 7 = A. It picks which TransferValue
     * table judges a frequency.
     */
    private int yinDiao = 1;
    /**
     * One-based string number, 1 to 21, matching picker position + 1. It defaults to 11, the label
     * shown by getListPosition (index 10).
     */
    private int keyIds = 11;
    /**
     * Filled in initContentView in the order d, g, c, b, f, e, a. The click handler uses it to
     * deactivate and grey every key button before highlighting one.
     */
    private List<Button> buttonList = new ArrayList<>();

    private boolean isStart = false;//true正在调音，false未调音
    /**
     * Kept between results. If a table returns a value other than 1–3, the indicator images stay
     * as they were.
     */
    private int result = 0;//结果1、过高，2、合适 3、过低
    private int numInt = 1;

    @Override
    public int bindLayoutId() {
        return R.layout.activity_client_zither_test;
    }

    @Override
    public ClientZitherTestPresenter bindPresenter() {
        return new ClientZitherTestPresenter(this);
    }

    @Override
    public ClientZitherTestView bindView() {
        return this;
    }

    /**
     * Binds the views and then initialises them. The buttons are added to buttonList only after
     * initViews, which highlights the D button directly.
     */
    @Override
    public void initContentView(View view) {
        // Must run first, because initViews and every later method use the bound view fields.
        ButterKnife.bind(this, view);

        mHandler = new Handler();

        initViews();
        buttonList.add(activity_client_zither_test_d_transfer_btn);
        buttonList.add(activity_client_zither_test_g_transfer_btn);
        buttonList.add(activity_client_zither_test_c_transfer_btn);
        buttonList.add(activity_client_zither_test_b_transfer_btn);
        buttonList.add(activity_client_zither_test_f_transfer_btn);
        buttonList.add(activity_client_zither_test_e_transfer_btn);
        buttonList.add(activity_client_zither_test_a_transfer_btn);
    }

    /**
     * Sets the default state: key D, the string 11 label, the picker data and all indicators idle.
     * It also starts permission handling so the recorder can be prepared.
     */
    private void initViews() {


        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText("古筝");
        // getListPosition shows the eleventh label, and getSelectedText loads the picker and
        // installs its listener. Together they match the default keyIds of 11.
        getListPosition(d_transfer_array);
        getSelectedText(d_transfer_array);
        activity_client_zither_test_d_transfer_btn.setActivated(true);

        rxPermissions = new RxPermissions(this);
        // From API 23 permissions are granted at runtime, so the recorder is set up only after a
        // grant. On older versions they are granted at install, so it is set up directly.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAPTURE_AUDIO_OUTPUT");
        } else {
            wavFileAbsolutePath = FileUtils.getWavFileAbsolutePath(RECORD_AUDIO_WAV_NAME);
            AudioRecordManage2.getIntance().initAudioRecord(new File(wavFileAbsolutePath));
        }

        // Resets the readout to "0" and lights only the normal indicator in its idle image.
        activity_client_zither_test_test_value.setText("0");
        activity_client_zither_test_bass_iv.setImageResource(R.mipmap.regulation_abnormal_normal);
        activity_client_zither_test_treble_iv.setImageResource(R.mipmap.regulation_abnormal_normal);
        activity_client_zither_test_normal_iv.setImageResource(R.mipmap.regulation_normal_normal);
    }

    /**
     * Starts a new analysis thread that posts detected Sound objects to handler. Calling it twice
     * without stopping would leave the first thread running and untracked.
     */
    private void startAnalysis() {
        soundAnalysisThread = new SoundAnalysisThread(handler);
        soundAnalysisThread.start();
    }

    /**
     * Closes the current thread if one was ever started. It is safe to call before any start, as
     * onDestroy does.
     */
    private void stopAnalysis() {
        if (soundAnalysisThread != null) {
            soundAnalysisThread.close();
        }
    }

    /**
     * Created with no explicit Looper while the activity is constructed, so it is bound to the
     * main thread and handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what == 1 carry a Sound in obj. Others fall through to the
            // default handling.
            if (msg.what == 1) {
                Sound sound = (Sound) msg.obj;
                checkResult(sound);
            }
            super.handleMessage(msg);
        }

    };


    /**
     * Converts the detected frequency to a verdict for the current key and string, then updates
     * the readout and indicators. Exactly one indicator is lit and the other two are set back to
     * their idle images.
     */
    private void checkResult(final Sound sound) {
        // The frequency is narrowed to float because the TransferValue tables and DecimalFormat
        // receive it as a float.
        final float frequency = (float) sound.mFrequency;
        // When called from handler it is already on the main thread, so runOnUiThread runs the
        // block at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The seven branches map yinDiao to its key table. If yinDiao is outside 1–7,
                // result keeps its previous value.
                if (yinDiao == 1) {
                    result = DTransferValue.getValue(keyIds, frequency);
                } else if (yinDiao == 2) {
                    result = GTransferValue.getValue(keyIds, frequency);
                } else if (yinDiao == 3) {
                    result = CTransferValue.getValue(keyIds, frequency);
                } else if (yinDiao == 4) {
                    result = BTransferValue.getValue(keyIds, frequency);
                } else if (yinDiao == 5) {
                    result = FTransferValue.getValue(keyIds, frequency);
                } else if (yinDiao == 6) {
                    result = ETransferValue.getValue(keyIds, frequency);
                } else if (yinDiao == 7) {
                    result = ATransferValue.getValue(keyIds, frequency);
                }
                // Formats with two fixed decimals. For example, 440.1 is shown as "440.10".
                DecimalFormat df = new DecimalFormat("0.00");
                String money = df.format(frequency);
                activity_client_zither_test_test_value.setText(money);
                // 1 lights the treble image (too high), 2 lights the normal image, and 3 lights
                // the bass image (too low).
                if (result == 1) {
                    activity_client_zither_test_treble_iv.setImageResource(R.mipmap.regulation_abnormal);
                    activity_client_zither_test_bass_iv.setImageResource(R.mipmap.regulation_abnormal_normal);
                    activity_client_zither_test_normal_iv.setImageResource(R.mipmap.regulation_normal_normal);
                } else if (result == 2) {
                    activity_client_zither_test_normal_iv.setImageResource(R.mipmap.regulation_normal);
                    activity_client_zither_test_bass_iv.setImageResource(R.mipmap.regulation_abnormal_normal);
                    activity_client_zither_test_treble_iv.setImageResource(R.mipmap.regulation_abnormal_normal);
                } else if (result == 3) {
                    activity_client_zither_test_bass_iv.setImageResource(R.mipmap.regulation_abnormal);
                    activity_client_zither_test_treble_iv.setImageResource(R.mipmap.regulation_abnormal_normal);
                    activity_client_zither_test_normal_iv.setImageResource(R.mipmap.regulation_normal_normal);
                }
            }
        });
        LogUtil.d("---------------" + frequency);

    }

    /**
     * Requests the write-storage and record-audio permissions through RxPermissions. It is called
     * from initViews and again on every start.
     */
    @SuppressLint("CheckResult")
    private void checkPermissions(String writePermission, String recordPermission, String publish) {
        // requestEach emits one Permission per requested name, so accept runs once for each. Every
        // grant resolves the WAV path and initialises the recorder again with it.
        rxPermissions
                .requestEach(writePermission, recordPermission)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Any single denial shows a toast telling the user to enable the
                        // permission in settings. Other grants are still handled.
                        if (permission.granted) {
                            // `permission.name` is granted !
                            wavFileAbsolutePath = FileUtils.getWavFileAbsolutePath(RECORD_AUDIO_WAV_NAME);
                            AudioRecordManage2.getIntance().initAudioRecord(new File(wavFileAbsolutePath));
                        } else {
                            ConstantInfo.getInstance().showSafeToast(ClientZitherTestActivity.this, "权限被拒绝，请去设置界面去设置权限");
                        }
                    }
                });
    }

    /**
     * Releases resources in order: stops an active recording, cancels the timer task and timer if
     * set, stops the analysis thread, and finally drops queued messages. This keeps Sound results
     * from reaching views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the shared recorder singleton first, so stopRecord is called only while it is
        // actually recording.
        if (AudioRecordManage2.getIntance().getRecording()) {
            AudioRecordManage2.getIntance().stopRecord();
        }

        if (task != null) {
            task.cancel();
            task = null;

        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        // The thread is stopped before handler's queue is cleared, so results it already posted
        // are discarded rather than handled.
        stopAnalysis();
        handler.removeCallbacksAndMessages(null);
    }

    Recorder recorder;

    /**
     * A single handler for the start card, the back arrow and the seven key buttons, dispatched on
     * the view id.
     */
    @OnClick({R.id.activity_client_zither_test_e_transfer_btn, R.id.activity_client_zither_test_a_transfer_btn, R.id.activity_client_zither_test_b_transfer_btn, R.id.activity_client_zither_test_start_test, R.id.back_img, R.id.activity_client_zither_test_g_transfer_btn, R.id.activity_client_zither_test_f_transfer_btn, R.id.activity_client_zither_test_c_transfer_btn, R.id.activity_client_zither_test_d_transfer_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_client_zither_test_start_test:
                // Flips isStart and passes the new value to updateText, so taps alternate between
                // start and pause.
                boolean flag = !isStart;
                isStart = flag;
                updateText(flag);
                break;
            case R.id.back_img:
                if (recorder != null) {
                    AudioRecordManage2.getIntance().stopRecord();
                }
                finish();
                break;
            // Key change pattern: grey all buttons, highlight this one, set yinDiao, reload the
            // labels and picker, and reset keyIds to 11 to match the label shown.
            case R.id.activity_client_zither_test_d_transfer_btn: {
                for (int i = 0; i < buttonList.size(); i++) {
                    buttonList.get(i).setActivated(false);
                    buttonList.get(i).setTextColor(getColor(R.color.a8a8aa));

                }
                activity_client_zither_test_d_transfer_btn.setActivated(true);
                activity_client_zither_test_d_transfer_btn.setTextColor(getColor(R.color.color_6ee6c8));
                yinDiao = 1;
                getListPosition(d_transfer_array);
                getSelectedText(d_transfer_array);
                // Resets the string number to 11 because getListPosition always shows the eleventh
                // label for the new key.
                keyIds = 11;

            }
            break;
            case R.id.activity_client_zither_test_g_transfer_btn:
                for (int i = 0; i < buttonList.size(); i++) {
                    buttonList.get(i).setActivated(false);
                    buttonList.get(i).setTextColor(getColor(R.color.a8a8aa));
                }
                activity_client_zither_test_g_transfer_btn.setActivated(true);
                activity_client_zither_test_g_transfer_btn.setTextColor(getColor(R.color.color_6ee6c8));
                yinDiao = 2;
                getListPosition(g_transfer_array);
                getSelectedText(g_transfer_array);
                keyIds = 11;
                break;
            case R.id.activity_client_zither_test_c_transfer_btn:
                for (int i = 0; i < buttonList.size(); i++) {
                    buttonList.get(i).setActivated(false);
                    buttonList.get(i).setTextColor(getColor(R.color.a8a8aa));
                }
                activity_client_zither_test_c_transfer_btn.setActivated(true);
                activity_client_zither_test_c_transfer_btn.setTextColor(getColor(R.color.color_6ee6c8));
                yinDiao = 3;
                getListPosition(c_transfer_array);
                getSelectedText(c_transfer_array);
                keyIds = 11;
                break;
            case R.id.activity_client_zither_test_f_transfer_btn:
                for (int i = 0; i < buttonList.size(); i++) {
                    buttonList.get(i).setActivated(false);
                    buttonList.get(i).setTextColor(getColor(R.color.a8a8aa));
                }
                activity_client_zither_test_f_transfer_btn.setActivated(true);
                activity_client_zither_test_f_transfer_btn.setTextColor(getColor(R.color.color_6ee6c8));
                // The F button sets 5 and the B button sets 4. The codes follow the table branches
                // in checkResult, not the order of the buttons.
                yinDiao = 5;
                getListPosition(f_transfer_array);
                getSelectedText(f_transfer_array);
                keyIds = 11;


                break;
            case R.id.activity_client_zither_test_b_transfer_btn:
                for (int i = 0; i < buttonList.size(); i++) {
                    buttonList.get(i).setActivated(false);
                    buttonList.get(i).setTextColor(getColor(R.color.a8a8aa));
                }
                activity_client_zither_test_b_transfer_btn.setActivated(true);
                activity_client_zither_test_b_transfer_btn.setTextColor(getColor(R.color.color_6ee6c8));
                yinDiao = 4;
                getListPosition(b_transfer_array);
                getSelectedText(b_transfer_array);
                keyIds = 11;


                break;
            case R.id.activity_client_zither_test_e_transfer_btn:

                for (int i = 0; i < buttonList.size(); i++) {
                    buttonList.get(i).setActivated(false);
                    buttonList.get(i).setTextColor(getColor(R.color.a8a8aa));
                }
                activity_client_zither_test_e_transfer_btn.setActivated(true);
                activity_client_zither_test_e_transfer_btn.setTextColor(getColor(R.color.color_6ee6c8));
                yinDiao = 6;
                getListPosition(e_transfer_array);
                getSelectedText(e_transfer_array);
                keyIds = 11;


                break;
            case R.id.activity_client_zither_test_a_transfer_btn:
                for (int i = 0; i < buttonList.size(); i++) {
                    buttonList.get(i).setActivated(false);
                    buttonList.get(i).setTextColor(getColor(R.color.a8a8aa));
                }
                activity_client_zither_test_a_transfer_btn.setActivated(true);
                activity_client_zither_test_a_transfer_btn.setTextColor(getColor(R.color.color_6ee6c8));
                yinDiao = 7;
                getListPosition(a_transfer_array);
                getSelectedText(a_transfer_array);
                keyIds = 11;

                break;
        }
    }

    private Runnable mRunnable = new Runnable() {
        public void run() {
            AudioRecordManage2.getIntance().stopRecord();
            activity_client_zither_test_start_rl.setVisibility(View.GONE);
            float tone = VoiceRecognitionHelper.tone(FileUtils.getRootPath() + File.separator + "record" + File.separator + "wav" + File.separator + RECORD_AUDIO_WAV_NAME + ".wav", keyIds, yinDiao);
            if (yinDiao == 1) {
                result = DTransferValue.getValue(keyIds, tone);
            } else if (yinDiao == 2) {
                result = GTransferValue.getValue(keyIds, tone);
            } else if (yinDiao == 3) {
                result = CTransferValue.getValue(keyIds, tone);
            } else if (yinDiao == 4) {
                result = BTransferValue.getValue(keyIds, tone);
            } else if (yinDiao == 5) {
                result = FTransferValue.getValue(keyIds, tone);
            } else if (yinDiao == 6) {
                result = ETransferValue.getValue(keyIds, tone);
            } else if (yinDiao == 7) {
                result = ATransferValue.getValue(keyIds, tone);
            }
            DecimalFormat df = new DecimalFormat("0.00");
            String money = df.format(tone);
            activity_client_zither_test_test_value.setText(money);
            if (result == 1) {
                activity_client_zither_test_treble_iv.setImageResource(R.mipmap.regulation_abnormal);
            } else if (result == 2) {
                activity_client_zither_test_normal_iv.setImageResource(R.mipmap.regulation_normal);
            } else if (result == 3) {
                activity_client_zither_test_bass_iv.setImageResource(R.mipmap.regulation_abnormal);
            }
        }
    };

    /**
     * On start, requests permissions again, relabels the card as 暂停 (pause) and starts analysis.
     * On stop, relabels it 开始调弦 (start tuning), stops analysis and resets the readout.
     */
    private void updateText(boolean isStart) {

        if (isStart) {
            //开启录音

            checkPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAPTURE_AUDIO_OUTPUT");
            activity_client_zither_test_start_test_tv.setText("暂停");
            startAnalysis();
        } else {
            activity_client_zither_test_start_test_tv.setText("开始调弦");
            stopAnalysis();
            activity_client_zither_test_test_value.setText("0");
        }

    }

    /**
     * Loads the given key's 21 labels into the picker and replaces its listener. The listener
     * reads from this array's list, so each key change must call this again.
     */
    private void getSelectedText(String[] string) {
        final List<String> list = Arrays.asList(string);
        activity_client_zither_test_wheel_view.setData(list);
        activity_client_zither_test_wheel_view.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView scrollPickerView, int position) {
                // Labels take the form "<string number> <note>". Splitting on the space gives the
                // note at index 1. For example, position 0 "一弦 d³" gives "d³" and keyIds 1.
                String s = list.get(position);
                String[] s1 = s.split(" ");
                selectText = s1[1];
                activity_client_zither_test_test_text.setText(selectText);
                keyIds = position + 1;

            }
        });
    }

    /**
     * Shows the note of the eleventh label without touching keyIds or the picker. The array must
     * have at least 11 entries, each containing a space.
     */
    private void getListPosition(String[] string) {
        List<String> stringList = Arrays.asList(string);
        String s2 = stringList.get(10);
        String[] s3 = s2.split(" ");
        activity_client_zither_test_test_text.setText(s3[1]);
    }


    /**
     * Receives a value from the presenter and compares it with its bzmin and bzmax bounds. Unlike
     * checkResult, it lights one indicator without resetting the other two.
     */
    @Override
    public void onPianoBean(PianoBean piano) {
        if (piano != null) {
            int msg = piano.getMsg();
            double keyvalues = piano.getKeyvalues();
            long round1 = Math.round(keyvalues * 100);
            double bzmax = piano.getBzmax();
            long round2 = Math.round(bzmax * 100);
            double bzmin = piano.getBzmin();
            long round3 = Math.round(bzmin * 100);
            // Shows only the integer part by cutting the decimal text at the dot. For example,
            // 261.63 is shown as "261".
            String o = String.valueOf(keyvalues);
            int position = o.indexOf(".");
            o = o.substring(0, position);
            activity_client_zither_test_test_value.setText("" + o);
            // Below bzmin lights bass and above bzmax lights treble. A value equal to either bound
            // counts as in tune.
            if (keyvalues < bzmin) {
                activity_client_zither_test_bass_iv.setImageResource(R.mipmap.regulation_abnormal);

            } else if (keyvalues > bzmax) {
                activity_client_zither_test_treble_iv.setImageResource(R.mipmap.regulation_abnormal);

            } else {
                activity_client_zither_test_normal_iv.setImageResource(R.mipmap.regulation_normal);

            }
        }
    }


    private void scaleAnim() {//灰色区域放大
        activity_client_zither_test_anima.setVisibility(View.VISIBLE);

        ScaleAnimation sc1 = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f);
        //设置动画持续时间
        sc1.setDuration(5000);
        activity_client_zither_test_anima.startAnimation(sc1);

    }


}
