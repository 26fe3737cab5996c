/*
 * Drives a metronome screen: the user picks a time signature and a tempo through two popups or
 * step buttons, and each choice goes to the shared Metronome singleton and is mirrored in the
 * on-screen labels. Metronome reports its running state through an observable. The activity
 * watches it between onStart and onStop to relabel the play button and to start or stop
 * BeatAudioService. Per-beat events arrive over EventBus on the main thread; each one highlights
 * the current beat in the beat row and swings a pendulum image the other way for that beat's
 * duration. Setup in initContentView must run after the layout is bound, because the starting
 * signature and tempo are read back from the views.
 */
package com.lornelio.musician.practise;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornelio.musician.practise.BaseQuickAdapter;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.PopupBeatMarkAdapter;
import com.lornelio.musician.adapter.PopupBeatSpeedAdapter;
import com.lornelio.musician.common.CommonPopupWindow;
import com.lornelio.musician.devices.activity.TxBaseActivity;
import com.lornelio.musician.service.BeatAudioService;
import com.lornelio.musician.ui.BeatScheduleView;
import com.lornelio.musician.utils.ComparisonUtil;
import com.lornelio.musician.utils.Metronome;
import com.lornelio.musician.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Layout binding, EventBus registration and Metronome setup all happen in initContentView rather
 * than onCreate, called through the TxBaseActivity contract together with bindLayoutId.
 */
public class EnjoyMainMetronomeActivity extends TxBaseActivity {
    @BindView(R.id.activity_harp_home_title_ll_left)
    LinearLayout activity_harp_home_title_ll_left;
    @BindView(R.id.activity_harp_home_title_ll_center)
    TextView activity_harp_home_title_ll_center;
    @BindView(R.id.activity_exercises_home_metronome_ll)
    LinearLayout mMetronomeLl;
    @BindView(R.id.beat_mark_rl)
    RelativeLayout beat_mark_rl;
    @BindView(R.id.velocity_type_ll)
    LinearLayout velocity_type_ll;
    @BindView(R.id.beat_mark_tv)
    TextView mBeatMarkTv;
    @BindView(R.id.beat_num_down_up_img)
    ImageView beat_num_down_up_img;
    @BindView(R.id.beat_speed_up_down_img)
    ImageView beat_speed_up_down_img;
    @BindView(R.id.beat_add_img)
    ImageView beat_add_img;
    @BindView(R.id.beat_minus_img)
    ImageView beat_minus_img;
    @BindView(R.id.strip_velocity_type_tv)
    TextView strip_velocity_type_tv;
    @BindView(R.id.beat_schedule_view)
    BeatScheduleView mBeatScheduleView;
    @BindView(R.id.beat_play_stop_img)
    Button beat_play_stop_img;
    @BindView(R.id.img_ani)
    ImageView  img;
    /**
     * Filled once from mBeats and mBeatSpeed in initData and handed to the popup adapters, so an
     * adapter click position indexes straight into these lists.
     */
    private List<String> mBeatList = new ArrayList<>();
    private List<String> mBeatSpeedList = new ArrayList<>();
    private CommonPopupWindow mBeatPopupWindow, mSpeedPopupWindow;
    /**
     * Last signature picked in the beat popup, in "n/m" form; it stays null until the first pick,
     * which is why confirm checks it with TextUtils.isEmpty.
     */
    private String beatAdapter;
    /**
     * -1 means no tempo has been picked in the speed popup yet; confirm only reapplies a tempo
     * once this holds a real value.
     */
    private int speed = -1;
    /**
     * Held only between onStart and onStop so play-state updates never touch views while the
     * activity is stopped.
     */
    private Disposable mPlayStateDisposable;

    /**
     * Which of these instances is currently set on img decides the next swing direction in
     * getBeat, so the fields are compared by identity, not by value.
     */
    RotateAnimation rotate1,rotate2,rotate;
    //0 1/4  1 2/4  2 3/4 3 4/4 4 5/4 5 3/8 6 6/8 7 9/8 8 12/8 9 2/2 10 3/2 11 4/2
    private String[] mBeats = {"1/4", "2/4", "3/4", "4/4", "5/4", "3/8", "6/8", "9/8", "12/8", "2/2", "3/2", "4/2"};
    //0 30-40 Grave  1 41-46 Largo  2 47-52 Lento  3 53-56 Adagio 4 57-60 Larghetto 5 61-66 Andante 6 67-69 Andantino 7 70-88 Moderato
    // 8 89-108 Allegretto  9 109-132 Allegro  10 133-184 Presto  11 185-240 Prestissimo
    private String[] mBeatSpeed = {"30-40/Grave", "41-46/Largo", "47-52/Lento", "53-56/Adagio", "57-60/Larghetto", "61-66/Andante",
            "67-69/Andantino", "70-88/Moderato", "89-108/Allegretto", "109-132/Allegro", "133-184/Presto", "185-240/Prestissimo"};

    @OnClick({R.id.activity_harp_home_title_ll_left, R.id.beat_mark_rl, R.id.beat_add_img, R.id.beat_minus_img,
            R.id.beat_play_stop_img, R.id.velocity_type_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_harp_home_title_ll_left:
                finish();
                break;
            case R.id.beat_mark_rl:
                seleteBeatMarkPopup();
                setBeatNumUpImg();
                break;
            case R.id.velocity_type_ll:
                seleteBeatSpeed();
                setSpeedUpImg();
                break;
            case R.id.beat_add_img:
                // This button lowers the tempo by one, with a floor of 30: a value of 31 is
                // pre-decremented to 30 and sent on, while a value of 30 returns without any
                // change.
                int addSpeed = mBeatScheduleView.getStartNum();
                if (addSpeed <= 30)
                    return;
                // The decremented value updates the view, the Metronome and the label together, so
                // all three stay in step.
                mBeatScheduleView.setSesameValues(--addSpeed);
                // The single-int setConfig overload changes only the tempo; the three-int overload
                // used by the beat popup changes the signature.
                Metronome.getInstance().setConfig(addSpeed);
                strip_velocity_type_tv.setText(ComparisonUtil.getSpeedChangeType(addSpeed));
                break;
            case R.id.beat_minus_img:
                // Mirror of the case above with a ceiling of 240: 239 becomes 240, and 240 returns
                // without any change.
                int minusSpeed = mBeatScheduleView.getStartNum();
                if (minusSpeed >= 240)
                    return;
                mBeatScheduleView.setSesameValues(++minusSpeed);
                Metronome.getInstance().setConfig(minusSpeed);
                strip_velocity_type_tv.setText(ComparisonUtil.getSpeedChangeType(minusSpeed));
                break;
            case R.id.beat_play_stop_img:
                // Only toggles playback; the button label and the audio service follow later
                // through the play-state observable subscribed in onStart.
                Metronome.getInstance().togglePlay();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBeat(Metronome.animation animation) {
        final int beat = animation.getBeat();
        final int time = animation.getTime();
        final boolean metroSend=animation.isMetroSend();
        ViewUtils.showHiteView(beat, mMetronomeLl);
        Log.e("TAG", "getBeat:----- "+time);
        Log.e("TAG", "getBeat:----- "+beat);

        Log.e("TAG", "accept55:----- "+metroSend );
        // Without metroSend the beat only updates the highlight row and the pendulum does not
        // move.
        if(!metroSend){
            Log.e("TAG", "getBeat: 1" );
        }else if(img.getAnimation()==rotate2||img.getAnimation()==rotate){
            // The pivot at 0.5 width and 1.0 height of the image is its bottom centre, so the
            // image rocks like a pendulum arm around its base.
            rotate1 = new RotateAnimation(-30f, 30f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1f);
            LinearInterpolator lin = new LinearInterpolator();
            rotate1.setInterpolator(lin);
            // The duration equals the beat interval carried by the event, so each swing ends as
            // the next beat arrives.
            rotate1.setDuration(time);//设置动画持续时间
            rotate1.setRepeatCount(0);//设置重复次数
            // fillAfter keeps the image at its end angle, so the next swing visibly starts where
            // this one stopped.
            rotate1.setFillAfter(true);
            rotate1.setStartOffset(0);//执行前的等待时间
            img.startAnimation(rotate1);
            // While the button shows the idle label, the reference is reset to rotate2, so the
            // first beat after a restart takes the -30 to 30 branch again.
            if (beat_play_stop_img.getText().toString().equals("开始")){
                img.setAnimation(rotate2);
            }
            Log.e("TAG", "getBeat: 2" );
        }else {
            rotate = new RotateAnimation(30f, -30f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1f);
            LinearInterpolator lin = new LinearInterpolator();
            rotate.setInterpolator(lin);
            rotate.setDuration(time);//设置动画持续时间
            rotate.setRepeatCount(0);//设置重复次数
            rotate.setFillAfter(true);
            rotate.setStartOffset(0);//执行前的等待时间
            img.startAnimation(rotate);

            Log.e("TAG", "getBeat: 3" );
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // observeOn moves delivery to the main thread because the consumer changes a view's text
        // and animation.
        mPlayStateDisposable = Metronome.getInstance().getPlayStateObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        beat_play_stop_img.setText(aBoolean ? "停止" : "开始");
                        if (aBoolean){
                            // The audio service runs only while the Metronome reports that it is
                            // playing.
                            startService(new Intent(EnjoyMainMetronomeActivity.this, BeatAudioService.class));
                        }else {
                            stopService(new Intent(EnjoyMainMetronomeActivity.this, BeatAudioService.class));
                            // setAnimation does not start rotate2; it only makes
                            // img.getAnimation() return it, which steers getBeat into its first
                            // branch on the next start.
                            img.setAnimation(rotate2);
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        // The field is cleared after dispose so that a later onStart replaces it with a fresh
        // subscription.
        if (mPlayStateDisposable != null) {
            mPlayStateDisposable.dispose();
            mPlayStateDisposable = null;
        }
        super.onStop();
    }

    private void seleteBeatSpeed() {
        // A second tap while the popup is open is ignored; otherwise a new popup is built on every
        // tap.
        if (mSpeedPopupWindow != null && mSpeedPopupWindow.isShowing()) {
            return;
        }
        mSpeedPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_beat_speed)
                .setOutsideTouchable(true)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(mViewInterface)
                .setBackGroundLevel(0.2f)
                .create();
        // Focusable lets the popup take touch and back-key events away from the activity while it
        // is open.
        mSpeedPopupWindow.setFocusable(true);
        mSpeedPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSpeedDownImg();
            }
        });
        // Centres the popup over its anchor: with a popup 400 wide and an anchor 200 wide, xOff is
        // 200 - 100 = 100, and passing -100 shifts the popup left by half the difference.
        int xOff=mSpeedPopupWindow.getWidth()/2 - velocity_type_ll.getWidth()/2;
        int yOff=mSpeedPopupWindow.getHeight();
        // A y offset of minus the popup height minus 60 draws it above the anchor, with a 60 px
        // gap, rather than as a drop-down below it.
        mSpeedPopupWindow.showAsDropDown(velocity_type_ll, -xOff, -yOff-60);
    }

    /**
     * Shared by both popups; the layout id that CommonPopupWindow passes back picks which set of
     * child views gets wired up.
     */
    private CommonPopupWindow.ViewInterface mViewInterface = new CommonPopupWindow.ViewInterface() {
        @Override
        public void getChildView(View view, int layoutResId) {
            switch (layoutResId) {
                case R.layout.popup_beat_mark_num:
                    // The mark shown on screen is read before the list is built so the adapter can
                    // mark the current choice.
                    final String s = mBeatMarkTv.getText().toString();
                    final RecyclerView recyclerView = view.findViewById(R.id.popup_beat_recycler);
                    final TextView cancelTv = view.findViewById(R.id.popup_beat_cancel);
                    final TextView confirmTv = view.findViewById(R.id.popup_beat_confirm);
                    // With horizontal orientation the span count is the number of rows, so the 12
                    // signatures fill 4 rows across 3 columns.
                    recyclerView.setLayoutManager(new GridLayoutManager(EnjoyMainMetronomeActivity.this, 4
                            , RecyclerView.HORIZONTAL, false));
                    final PopupBeatMarkAdapter adapter = new PopupBeatMarkAdapter(R.layout.item_popup_beat
                            , mBeatList, EnjoyMainMetronomeActivity.this);
                    recyclerView.setAdapter(adapter);
                    adapter.setBeatMark(s);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                            // Picking an item applies it at once: "6/8" splits into 6 and 8, the
                            // beat row gets 6 indicators, and Metronome gets setConfig(6, 8, 6).
                            beatAdapter = mBeatList.get(position);
                            adapter.setBeatMark(beatAdapter);
                            String[] split = beatAdapter.split("/");
                            ViewUtils.addView(mMetronomeLl, Integer.valueOf(split[0]), EnjoyMainMetronomeActivity.this);
                            adapter.setBeatMark(beatAdapter);
                            mBeatMarkTv.setText(beatAdapter);
                            Metronome.getInstance().setConfig(Integer.valueOf(split[0]),
                                    Integer.valueOf(split[1]), Integer.valueOf(split[0]));
                            mBeatPopupWindow.dismiss();
                        }
                    });
                    cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBeatPopupWindow.dismiss();
                        }
                    });
                    confirmTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirm reapplies the last pick, which an item click has already
                            // applied; with no pick yet it only closes the popup.
                            if (!TextUtils.isEmpty(beatAdapter)) {
                                String[] split = beatAdapter.split("/");
                                ViewUtils.addView(mMetronomeLl, Integer.valueOf(split[0]), EnjoyMainMetronomeActivity.this);
                                adapter.setBeatMark(beatAdapter);
                                mBeatMarkTv.setText(beatAdapter);
                                Metronome.getInstance().setConfig(Integer.valueOf(split[0]),
                                        Integer.valueOf(split[1]), Integer.valueOf(split[0]));
                                mBeatPopupWindow.dismiss();
                            }
                            mBeatPopupWindow.dismiss();
                        }
                    });
                    break;
                case R.layout.popup_beat_speed:
                    // The tempo label's current text is handed to the adapter as the preselected
                    // entry.
                    final String s1 = strip_velocity_type_tv.getText().toString();
                    final RecyclerView recyclerView2 = view.findViewById(R.id.popup_beat_speed_recycler);
                    final TextView confirmTv2 = view.findViewById(R.id.popup_beat_speed_confirm);
                    final TextView cancelTv2 = view.findViewById(R.id.popup_beat_speed_cancel);
                    // Six rows in horizontal orientation lay the 12 tempo ranges out in 2 columns.
                    recyclerView2.setLayoutManager(new GridLayoutManager(EnjoyMainMetronomeActivity.this, 6
                            , RecyclerView.HORIZONTAL, false));
                    final PopupBeatSpeedAdapter speedAdapter = new PopupBeatSpeedAdapter(R.layout.item_popup_speed
                            , mBeatSpeedList, EnjoyMainMetronomeActivity.this);
                    recyclerView2.setAdapter(speedAdapter);
                    speedAdapter.setSpeedData(s1);
                    speedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String sp = mBeatSpeedList.get(position);
                            // ComparisonUtil turns the chosen range entry into one tempo value,
                            // which is stored in the field so that confirm can reapply it.
                            speed=ComparisonUtil.getSpeed(sp);
                            mBeatScheduleView.setSesameValues(speed);
                            strip_velocity_type_tv.setText(ComparisonUtil.getSpeedType(speed));
                            speedAdapter.setSpeedData(ComparisonUtil.getSpeedType(speed));
                            Metronome.getInstance().setConfig(speed);
                            mSpeedPopupWindow.dismiss();
                        }
                    });
                    cancelTv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSpeedPopupWindow.dismiss();
                        }
                    });
                    confirmTv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Nothing changes unless a range has been picked at some point, since
                            // speed starts at -1 and only the item click assigns it.
                            if (speed != -1) {
                                mBeatScheduleView.setSesameValues(speed);
                                strip_velocity_type_tv.setText(ComparisonUtil.getSpeedType(speed));
                                speedAdapter.setSpeedData(ComparisonUtil.getSpeedType(speed));
                                Metronome.getInstance().setConfig(speed);
                            }
                            mSpeedPopupWindow.dismiss();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Unlike the speed popup, this one opens below its anchor with a style animation and is not
     * made focusable.
     */
    private void seleteBeatMarkPopup() {
        if (mBeatPopupWindow != null && mBeatPopupWindow.isShowing()) return;
        mBeatPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_beat_mark_num)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置弹窗出入动画
                .setAnimationStyle(R.style.DialogAnimCenter)
                //设置子View点击事件
                .setViewOnclickListener(mViewInterface)
                //设置外部是否可点击
                .setOutsideTouchable(true)
                //设置PopupWindow之外的背景颜色透明度
                .setBackGroundLevel(0.2f)
                //开始构造
                .create();
        mBeatPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBeatNumDownImg();
            }
        });
        // Same centring arithmetic as the speed popup, but with a y offset of 0 so the popup drops
        // straight down from the anchor.
        int xOff=mBeatPopupWindow.getWidth()/2 - beat_mark_rl.getWidth()/2;
        mBeatPopupWindow.showAsDropDown(beat_mark_rl, -xOff, 0);
    }

    private void setBeatNumUpImg() {
    }

    private void setBeatNumDownImg() {
    }

    private void setSpeedUpImg() {
    }

    private void setSpeedDownImg() {
    }

    @Override
    public int bindLayoutId() {
        return R.layout.activity_enjoy_main_metronome_layout;
    }

    /**
     * Numerator and denominator of the signature shown when the screen opens, parsed in
     * setMetronomeInitData.
     */
    private int mX = 0, mY = 0;

    @Override
    public void initContentView(View view) {
        // Binding must come first, since every later step reads or changes bound views.
        ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroy, so beat events reach getBeat
        // for the whole life of the screen.
        EventBus.getDefault().register(this);
        setMetronomeInitData();
        // Uses mX set just above, so the beat row starts with one indicator per beat of the
        // initial signature.
        ViewUtils.addView(mMetronomeLl, mX, this);
        initData();
        activity_harp_home_title_ll_center.setText("节拍器");

         // Rest pose: a 10 ms turn from 0 to -30 held by fillAfter, which leaves the pendulum
         // tilted left and makes the first beat swing from -30 to 30.
         rotate2 = new RotateAnimation(0f, -30f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1f);
        LinearInterpolator lin = new LinearInterpolator();
        rotate2.setInterpolator(lin);
        rotate2.setDuration(10);//设置动画持续时间
        rotate2.setRepeatCount(0);//设置重复次数
        rotate2.setFillAfter(true);
        rotate2.setStartOffset(0);//执行前的等待时间
        img.startAnimation(rotate2);
    }

    private void setMetronomeInitData() {
        // The layout's initial mark text must have the "n/m" form; otherwise split or
        // Integer.valueOf throws before Metronome is set up.
        String[] s = mBeatMarkTv.getText().toString().split("/");
        int speed = mBeatScheduleView.getStartNum();
        mX = Integer.valueOf(s[0]);
        mY = Integer.valueOf(s[1]);
        // The numerator is passed twice, in the same pattern the beat popup uses for setConfig.
        Metronome.getInstance().init(speed, mX, mY, mX);
    }

    private void initData() {
        // Copies the fixed arrays into the lists, so the adapters receive exactly the entries
        // listed above, in the same order.
        for (int i = 0; i < mBeats.length; i++) {
            mBeatList.add(mBeats[i]);
        }

        for (int i = 0; i < mBeatSpeed.length; i++) {
            mBeatSpeedList.add(mBeatSpeed[i]);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Metronome.getInstance().stopPlay();
        stopService(new Intent(EnjoyMainMetronomeActivity.this, BeatAudioService.class));
        EventBus.getDefault().unregister(this);
    }
}
