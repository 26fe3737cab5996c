/*
 * Runs a three-key piano check. The screen draws a full keyboard in two pairs of horizontal
 * RecyclerViews and picks three random white keys. For each key it lights the key and waits for
 * the user to confirm they found it. It then counts down, records three seconds of audio, uploads
 * the WAV file and hands its address to the presenter. The static flag tracks which key comes
 * next: clicks move it forward, failed or rejected results move it back, and onDestroy resets it.
 * Results come back through onKeysResult, which shows the verdict, collects each PianoBean and,
 * once three are held and no error dialog is open, opens the report screen with them.
 */
package com.lornelio.musician.practise;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.BlackAdapter;
import com.lornelio.musician.adapter.BlackSmallAdapter;
import com.lornelio.musician.adapter.WhiteAdapter;
import com.lornelio.musician.adapter.WhiteSmallAdapter;
import com.lornelio.musician.bean.PianoWhiteKeyErrorBean;
import com.lornelio.musician.common.PianoKey;
import com.lornelio.musician.devices.Bean.PianoBean;
import com.lornelio.musician.devices.activity.TxBaseActivity;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.devices.presenter.FileUtils;
import com.lornelio.musician.devices.presenter.OSSUpload;
import com.lornelio.musician.devices.presenter.TimeUtil;
import com.lornelio.musician.dialog.PianoErrorDialog;
import com.lornelio.musician.practise.presenter.ClientKeysTestPresenter;
import com.lornelio.musician.practise.view.ClientKeysTestView;
import com.lornelio.musician.utils.AudioRecordManage2;
import com.lornelio.musician.utils.ButtonTime;
import com.lornelio.musician.utils.FileHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import omrecorder.Recorder;

/**
 * Serves as the presenter's view; the base class calls the bind methods below to wire presenter,
 * view and layout.
 */
public class ClientPianoTestActivity extends TxBaseActivity<ClientKeysTestPresenter, ClientKeysTestView> implements ClientKeysTestView {


    int time = 3;
    @BindView(R.id.activity_client_keys_test_title_tv)
    TextView title_tv;
    @BindView(R.id.activity_client_keys_test_sv)
    HorizontalScrollView activity_client_keys_test_sv;
    private int whiteViewWidth;
    private int whiteViewHeight;
    @BindView(R.id.activity_client_keys_test_find)
    TextView activity_client_keys_test_find;
    @BindView(R.id.activity_client_keys_test_start)
    Button activity_client_keys_test_start;
    @BindView(R.id.white_recycler)
    RecyclerView white_recycler;
    @BindView(R.id.black_recycler)
    RecyclerView black_recycler;
    @BindView(R.id.black_recycler_small)
    RecyclerView black_recycler_small;
    @BindView(R.id.white_recycler_small)
    RecyclerView white_recycler_small;
    @BindView(R.id.cjBg)
    RelativeLayout bg;
    @BindView(R.id.activity_client_keys_test_key_status)
    TextView activity_client_keys_test_key_status;
    @BindView(R.id.activity_client_keys_test_time_rl_layout_time)
    TextView activity_client_keys_test_time_rl_layout_time;
    @BindView(R.id.activity_client_keys_test_time_rl_layout_collection)
    TextView activity_client_keys_test_time_rl_layout_collection;


    private WhiteSmallAdapter whiteSmallAdapter;
    private BlackSmallAdapter blackSmallAdapter;
    private List<String> whiteKeyLetterList = new ArrayList<>();
    private List<String> blackKeyLetterList = new ArrayList<>();
    private WhiteAdapter whiteAdapter;
    private BlackAdapter blackAdapter;
    /**
     * Static, so it outlives one instance. -1 means no key has been started yet, or all three
     * have; 0, 1 and 2 name the key that the next find click records; 3 arises only after a retry
     * of the last key.
     */
    public static int flag = -1;
    /**
     * Holds the three chosen white-key positions in ascending order; being static, a new instance
     * overwrites the previous picks.
     */
    private static final int[] whiteKeyError = new int[3]; //3个错误的白键下标
    /**
     * Key id of the key being recorded, copied from keyValueList and sent to the presenter with
     * the uploaded audio address.
     */
    private int lnum;
    /**
     * There are 52 labels, one per white key from left to right. Positions 15 to 36, the range
     * initRandom draws from, run from "B" to "b²".
     */
    private String[] whiteKeyLetter = {"A₂", "B₂", "C₁", "D₁",
            "E₁", "F₁", "G₁",
            "A₁", "B₁", "C", "D",
            "E", "F", "G", "A", "B",
            "c",
            "d", "e", "f", "g",
            "a", "b", "c¹", "d¹", "e¹", "f¹",
            "g¹", "a¹", "b¹", "c²", "d²",
            "e²", "f²", "g²", "a²", "b²",
            "c³", "d³", "e³", "f³", "g³",
            "a³", "b³", "c⁴", "d⁴", "e⁴", "f⁴",
            "g⁴", "a⁴", "b⁴", "c⁵"};
    /**
     * There are 51 labels, one per gap between neighbouring white keys; an empty string marks a
     * gap with no black key. For example, entry 0 lies between "A₂" and "B₂", and entry 1, between
     * "B₂" and "C₁", is empty.
     */
    private String[] blackKeyLetter = {"ᵇB₂", "", "ᵇD₁", "ᵇE₁",
            "", "ᵇG₁", "ᵇA₁", "ᵇB₁", "",
            "ᵇD", "ᵇE", "", "ᵇG", "ᵇA",
            "ᵇB", "", "ᵇd", "ᵇe", "", "ᵇg",
            "ᵇa", "ᵇb", "", "ᵇd¹", "ᵇe¹", "",
            "ᵇg¹", "ᵇa¹", "ᵇb¹", "", "ᵇd²", "ᵇe²",
            "", "ᵇg²", "ᵇa²", "ᵇb²", "", "ᵇd³",
            "ᵇe³", "", "ᵇg³", "ᵇa³", "ᵇb³", "", "ᵇd⁴",
            "ᵇe⁴", "", "ᵇg⁴", "ᵇa⁴", "ᵇb⁴", ""};

    Recorder recorder;

    private String uploadPath;
    private OSSAsyncTask uploadTask;
    /**
     * The three test keys in the same order as whiteKeyError; flag is used as the index into it
     * throughout.
     */
    List<PianoWhiteKeyErrorBean> keyValueList = new ArrayList<>();
    private PianoErrorDialog pianoErrorDialog;
    /**
     * Runs the end-of-recording step and the overlay-hiding step; onDestroy clears every pending
     * post on it.
     */
    private Handler mHandler = new Handler();

    @Override
    public ClientKeysTestPresenter bindPresenter() {
        return new ClientKeysTestPresenter(this);
    }

    @Override
    public ClientKeysTestView bindView() {
        return this;
    }

    @Override
    public int bindLayoutId() {
        return R.layout.activity_client_piano_test;
    }

    @Override
    public void initContentView(View view) {
        // Views must be bound before initBody, which uses them.
        ButterKnife.bind(this, view);
        title_tv.setText("请按提示进行操作");
        initBody();
    }

    private void initBody() {
        activity_client_keys_test_find.setVisibility(View.VISIBLE);

        // Arrays.asList wraps the arrays as fixed-size lists for the adapters to read.
        whiteKeyLetterList = Arrays.asList(whiteKeyLetter);
        blackKeyLetterList = Arrays.asList(blackKeyLetter);
        // -1 passes no highlighted key; initKey later rebuilds both white adapters with a real
        // position.
        initWhiteAdapter(-1);
        initWhiteSmallAdapter(-1);
        initBlackAdapter();
        initBlackSmallAdapter();
        // initRandom calls whiteAdapter.getWhiteKeyText, so it must run after initWhiteAdapter.
        initRandom();
        pianoErrorDialog = new PianoErrorDialog(this);
    }

    private void initBlackSmallAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        black_recycler_small.setLayoutManager(linearLayoutManager);
        blackSmallAdapter = new BlackSmallAdapter(this, blackKeyLetterList);
        black_recycler_small.setAdapter(blackSmallAdapter);
    }

    /**
     * Builds a new adapter on each call; initKey calls it to move the highlight to another key.
     */
    private void initWhiteSmallAdapter(int errorKey) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        white_recycler_small.setLayoutManager(linearLayoutManager);
        whiteSmallAdapter = new WhiteSmallAdapter(this, whiteKeyLetterList, errorKey);
        white_recycler_small.setAdapter(whiteSmallAdapter);
    }

    /**
     * Draws values from 15 to 36 (nextInt(22) gives 0 to 21, plus 15) until three distinct ones
     * are held. The TreeSet drops duplicates and iterates in ascending order. For example, draws
     * of 30, 18, 30 and 22 yield {18, 22, 30}, stored in that order.
     */
    private void initRandom() {
        Set<Integer> set = new TreeSet<>();
        Random random = new Random();
        while (set.size() < 3) {
            set.add(random.nextInt(22) + 15);
        }
        int i = 0;
        for (int temp : set) {
            // Looks up the id and label for each position and packs them into one bean, so
            // keyValueList.get(i) and whiteKeyError[i] describe the same key.
            int key = PianoKey.getWhiteKeyId(temp);
            whiteKeyError[i] = temp;
            i++;
            String keyText = whiteAdapter.getWhiteKeyText(temp);
            PianoWhiteKeyErrorBean pianoWhiteKeyErrorBean = new PianoWhiteKeyErrorBean();
            pianoWhiteKeyErrorBean.setKey(key);
            pianoWhiteKeyErrorBean.setWhiteKeyError(temp);
            pianoWhiteKeyErrorBean.setWhiteKeyText(keyText);
            keyValueList.add(pianoWhiteKeyErrorBean);
        }
    }


    private void initBlackAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        black_recycler.setLayoutManager(linearLayoutManager);
        blackAdapter = new BlackAdapter(this, blackKeyLetterList);
        black_recycler.setAdapter(blackAdapter);
    }


    private void initWhiteAdapter(int errorKey) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        white_recycler.setLayoutManager(linearLayoutManager);
        whiteAdapter = new WhiteAdapter(this, whiteKeyLetterList, errorKey);
        white_recycler.setAdapter(whiteAdapter);
    }

    /**
     * Highlights test key index on both keyboards, asks the user to find it, scrolls it into view,
     * and prepares the recorder once permissions are granted.
     */
    private void initKey(int index) {
        initWhiteAdapter(whiteKeyError[index]);
        initWhiteSmallAdapter(whiteKeyError[index]);
        title_tv.setText("请找到钢琴上的" + keyValueList.get(index).getWhiteKeyText() + "键");
        activity_client_keys_test_find.setText("找到了");
        // Treats the keyboard as 52 equal-width white keys and places the target about eight keys
        // from the left edge; integer division truncates the key width. For example, a width of
        // 5200 px gives 100 px per key, so position 20 scrolls to 1200 px.
        activity_client_keys_test_sv.scrollTo((whiteViewWidth / 52 * (keyValueList.get(index).getWhiteKeyError() - 8)), 0);
        // The WAV file and recorder are set up here, before checkErrorKey's countdown starts
        // recording.
        checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);//录音权限
    }

    @OnClick({R.id.activity_client_keys_test_start, R.id.activity_client_keys_test_find,
            R.id.activity_client_keys_test_back_img,
            R.id.activity_client_keys_test_again})
    public void onClick(View view) {
        // Measured on each click because the final width exists only after layout; initKey reuses
        // this value, including when mRunnable calls it later.
        whiteViewWidth = white_recycler.getWidth();
        whiteViewHeight = white_recycler.getHeight();
        // Taps on the same view that come too soon after the last one are dropped.
        if (ButtonTime.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_client_keys_test_find:
                // The first click only highlights key 0. Each later click starts the countdown for
                // the key flag names and moves flag on before the recording ends, so mRunnable
                // sees the next index. After key 2, flag returns to -1.
                if (flag == -1) {
                    initKey(++flag);
                    flag = 0;
                } else if (flag == 0) {
                    checkErrorKey(keyValueList.get(flag).getWhiteKeyText(), keyValueList.get(flag).getWhiteKeyText());
                    // Set now because uploadImage reads it only after the recording has finished.
                    lnum = keyValueList.get(flag).getKey();
                    bg.setVisibility(View.GONE);
                    flag = 1;
                } else if (flag == 1) {
                    checkErrorKey(keyValueList.get(flag).getWhiteKeyText(), keyValueList.get(flag).getWhiteKeyText());
                    lnum = keyValueList.get(flag).getKey();
                    bg.setVisibility(View.GONE);
                    flag = 2;
                } else if (flag == 2) {
                    checkErrorKey(keyValueList.get(flag).getWhiteKeyText(), keyValueList.get(flag).getWhiteKeyText());
                    lnum = keyValueList.get(flag).getKey();
                    bg.setVisibility(View.GONE);
                    flag = -1;
                }

                break;
            case R.id.activity_client_keys_test_start://开始

                break;
            case R.id.activity_client_keys_test_back_img://退出
                // Leaving goes through onDestroy, which resets the static flag.
                finish();
                break;
            case R.id.activity_client_keys_test_again:
                break;
        }
    }

    /**
     * Hides the result overlay three seconds after onKeysResult shows it.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            bg.setVisibility(View.GONE);
        }
    };

    /**
     * Countdown steps remaining; checkErrorKey counts it down from 3 and restores it to 3 when
     * recording begins.
     */
    private int mCountDownIndex = 3;
    /**
     * Fires 3000 ms after recording starts. It stops the recorder and uploads the file. Because
     * flag has already moved on, it then highlights key 1 or 2, or shows the finishing text when
     * flag is 3. With flag at -1 it only stops and uploads.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            bg.setVisibility(View.GONE);
            AudioRecordManage2.getIntance().stopRecord();
            uploadImage();
            if (flag == 1 || flag == 2) {
                initKey(flag);//钢琴点亮
            } else if (flag == 3) {

                title_tv.setText("查看结果");
                activity_client_keys_test_find.setText("检测完成，正在生成报告...");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            AudioRecordManage2.getIntance().stopRecord();
        }
        if (uploadTask != null) {
            uploadTask.cancel();
        }
        if (flag != -1) {
            flag = -1;
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mRunnable != null) {
            mRunnable = null;
        }

    }

    /**
     * Uploads the file chosen in checkPermissions under the audio/ prefix, and the callback
     * returns later. On success, the address is the musician.oss.public system property (or its
     * built-in default) plus the returned key. That address goes to the presenter with lnum, and
     * the presenter's answer arrives in onKeysResult.
     */
    private void uploadImage() {
        uploadTask = OSSUpload.getUpload().request("enjoy7video", "audio/", wavFileAbsolutePath, new OSSUpload.OnOSSUploadCallbac() {
            @Override
            public void onSuccess(String str) {
                uploadPath = System.getProperty("musician.oss.public", "http://video.uploads.example/") + str;
                getPresenter().sendPostToAudio(ClientPianoTestActivity.this, uploadPath, lnum);
                // Also appends the address, with a timestamp in front, to piano.txt once storage
                // permission is granted.
                checkPermissionsPath(Manifest.permission.WRITE_EXTERNAL_STORAGE, uploadPath);
            }

            @Override
            public void onFailure() {
                // No address reaches the presenter here; the overlay shows the failure text
                // instead.
                uploadPath = null;
                uploadTask = null;
                bg.setVisibility(View.VISIBLE);
                activity_client_keys_test_time_rl_layout_collection.setText("采集失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {

            }
        });
    }

    /**
     * The first argument is the permission to request and the second is the text to log. Only a
     * grant writes the timestamped line.
     */
    private void checkPermissionsPath(final String path, final String network) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(path)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // Timestamp parts are joined with dashes: year, month, day, hour,
                            // minute, then TimeUtil.getMill.
                            String time = TimeUtil.getYear() + "-" + TimeUtil.getMonth() + "-" + TimeUtil.getDay() + "-" + TimeUtil.getHour() + "-" + TimeUtil.getMinute() + "-" + TimeUtil.getMill();
                            FileHelper fileHelper = new FileHelper(ClientPianoTestActivity.this);
                            fileHelper.save(RECORD_AUDIO_TEXT_NAME, time + ":" + network);
                        } else {
                            //不同意权限
                            ConstantInfo.getInstance().showSafeToast(ClientPianoTestActivity.this, "权限被拒绝，请去设置界面去设置权限");
                        }
                    }
                });
    }

    /**
     * requestEach emits one result per permission, so the grant branch runs once for each
     * permission granted, and denying either one shows the toast.
     */
    private void checkPermissions(final String path, final String type) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(path, type)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // The path comes from the fixed base name, so every recording gets the
                            // path FileUtils derives from "piano".
                            wavFileAbsolutePath = FileUtils.getWavFileAbsolutePath(RECORD_AUDIO_WAV_NAME);
                            AudioRecordManage2.getIntance().initAudioRecord(new File(wavFileAbsolutePath));
                        } else {
                            //不同意
                            ConstantInfo.getInstance().showSafeToast(ClientPianoTestActivity.this, "权限被拒绝，请去设置界面去设置权限");
                        }
                    }
                });
    }

    private String wavFileAbsolutePath;

    /**
     * Runs one countdown step per call and reschedules itself each second until mCountDownIndex
     * reaches 0, then starts recording. Tracing from 3: it shows 3 (index becomes 2), 2 (then 1),
     * 1 (then 0), and 1 again on the fourth call, which resets the index to 3 and records.
     */
    private void checkErrorKey(String keyFlag, String key) {
        // Rescheduled calls can fire while the activity is closing; returning here ends the chain.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        //设置每个界面的值
        activity_client_keys_test_start.setVisibility(View.GONE);
        activity_client_keys_test_find.setVisibility(View.GONE);

        activity_client_keys_test_time_rl_layout_time.setVisibility(View.VISIBLE);
        String value = (mCountDownIndex == 0) ? "1" : String.valueOf(mCountDownIndex);
        activity_client_keys_test_time_rl_layout_time.setText(value);
        AnimatorSet animationSet = new AnimatorSet();
        // Each step pulses the number: it scales from 0 to 1 over 600 ms, then back over another
        // 600 ms.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(activity_client_keys_test_time_rl_layout_time, "scaleX", 0f, 1f);
        animatorX.setDuration(600);
        animatorX.setRepeatCount(1);
        animatorX.setRepeatMode(ObjectAnimator.REVERSE);
        animatorX.start();

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(activity_client_keys_test_time_rl_layout_time, "scaleY", 0f, 1f);
        animatorY.setDuration(600);
        animatorY.setRepeatCount(1);
        animatorY.setRepeatMode(ObjectAnimator.REVERSE);
        animationSet.playTogether(animatorX, animatorY);
        animationSet.start();


        if (mCountDownIndex > 0) {
            mCountDownIndex--;
            activity_client_keys_test_time_rl_layout_time.postDelayed(() -> {
                checkErrorKey("", "");
            }, 1000);
        } else {
            mCountDownIndex = 3;
            title_tv.setVisibility(View.GONE);
            activity_client_keys_test_time_rl_layout_time.setVisibility(View.GONE);
            activity_client_keys_test_time_rl_layout_collection.setText("采集中....");
            bg.setVisibility(View.VISIBLE);
            // Records into the file prepared in initKey; mRunnable stops the recording 3000 ms
            // later.
            AudioRecordManage2.getIntance().startRecord();
            mHandler.postDelayed(mRunnable, 3000);
        }
    }

    @Override
    public void onKeysResult(PianoBean result) {
        // Posted to the UI thread because the result may arrive on another thread and every branch
        // changes views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    // A new dialog is built for each result with the retry and close listener, so
                    // show() and isShowing() below refer to this result's dialog.
                    pianoErrorDialog = new PianoErrorDialog(ClientPianoTestActivity.this);
                    pianoErrorDialog.setOnResetListener(onResetListener);
                    checkPermissionsResult(Manifest.permission.WRITE_EXTERNAL_STORAGE, result.toString());

                    activity_client_keys_test_time_rl_layout_collection.setText("采集成功");
                    bg.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(timeRunnable, 3000);
                    activity_client_keys_test_find.setVisibility(View.VISIBLE);
                    title_tv.setVisibility(View.VISIBLE);
                    // A msg of 0 means outside the standard range and 1 means accurate, both shown
                    // as text; 2 opens the error dialog, whose buttons choose between a retry and
                    // the report.
                    switch (result.getMsg()) {
                        case 0://不在范围内
                            activity_client_keys_test_key_status.setText("不在标准值范围内");
                            break;
                        case 1://音律准确
                            activity_client_keys_test_key_status.setText("音律准确");
                            break;
                        case 2:
                            pianoErrorDialog.show();
                            break;
                    }

                    pianoBeanList.add(result);
                    // With three results held, the report opens here only if no dialog is showing.
                    // Otherwise onDiss opens it when the dialog closes, or onReset removes the
                    // result for a retry.
                    if (pianoBeanList.size() == 3) {
                        if (!pianoErrorDialog.isShowing()) {
                            Intent intent = new Intent(ClientPianoTestActivity.this, RecordReportActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("error", pianoBeanList);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    activity_client_keys_test_time_rl_layout_collection.setText("采集失败");
                    bg.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(timeRunnable, 3000);
                    activity_client_keys_test_find.setText("重新检测");
                    activity_client_keys_test_find.setVisibility(View.VISIBLE);
                    title_tv.setVisibility(View.VISIBLE);

                    // Rolls flag back to the failed key so the next find click records it again;
                    // -1 means the last key started was index 2. For example, if key 1 failed,
                    // flag goes from 2 to 1.
                    flag = (flag == -1) ? 2 : flag - 1;
                }
            }
        });
    }

    /**
     * Follows the same pattern as checkPermissionsPath, but appends the timestamped result text to
     * result.txt.
     */
    private void checkPermissionsResult(final String path, String result) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(path)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            FileHelper fileHelper = new FileHelper(ClientPianoTestActivity.this);
                            String time = TimeUtil.getYear() + "-" + TimeUtil.getMonth() + "-" + TimeUtil.getDay() + "-" + TimeUtil.getHour() + "-" + TimeUtil.getMinute() + "-" + TimeUtil.getMill();
                            fileHelper.save(RECORD_AUDIO_RESULT_NAME, time + ":" + result);
                        } else {
                            //不同意权限
                            ConstantInfo.getInstance().showSafeToast(ClientPianoTestActivity.this, "权限被拒绝，请去设置界面去设置权限");
                        }
                    }
                });
    }

    private PianoErrorDialog.OnResetListener onResetListener = new PianoErrorDialog.OnResetListener() {
        @Override
        public void onReset() {
            if (flag == -1) {
                flag = 2;
            } else {
                flag--;
            }
            pianoBeanList.remove(flag);//移除对话框中不合格的项
            checkErrorKey(keyValueList.get(flag).getWhiteKeyText(), keyValueList.get(flag).getWhiteKeyText());
            lnum = keyValueList.get(flag).getKey();
            bg.setVisibility(View.GONE);
            initKey(flag);
            flag++;
        }

        @Override
        public void onDiss() {//关闭对话框
            // When the dialog closes without a retry and three results are held, opens the report
            // with them, as onKeysResult would.
            if (pianoBeanList.size() == 3) {
                Intent intent = new Intent(ClientPianoTestActivity.this, RecordReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("error", pianoBeanList);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }
    };


    /**
     * piano.txt collects the uploaded addresses, result.txt collects the result texts, and "piano"
     * is the base name of the WAV recording.
     */
    public final static String RECORD_AUDIO_TEXT_NAME = "piano.txt";
    public final static String RECORD_AUDIO_WAV_NAME = "piano";
    public final static String RECORD_AUDIO_RESULT_NAME = "result.txt";
    /**
     * Results in arrival order; the report receives this list under the key "error" once it holds
     * three.
     */
    private ArrayList<PianoBean> pianoBeanList = new ArrayList<>();
}
