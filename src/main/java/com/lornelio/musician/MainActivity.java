/*
 * Hosts the main screen: a five-page pager that cannot be swiped and is driven by an animated
 * bottom tab bar, whose middle tab (index 2) is a placeholder that tab taps never select. On
 * creation it builds the tabs and the pager adapter, requests network permissions, sets a push
 * alias for a logged-in user and then uploads the push device token. Each page change records the
 * current index both here and on the app singleton, notifies the selected fragment and the record
 * fragment, and logs an analytics event. A first-run guide runs as a chain of overlays, and
 * closing each one moves the pager and shows the next.
 */
package com.lornelio.musician;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.simulated.TestActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.MyViewPager;
import com.lornelio.musician.ui.SimpleComponent;
import com.lornelio.musician.ui.SimpleComponentFun;
import com.lornelio.musician.ui.SimpleComponentPrace;
import com.lornelio.musician.ui.SimpleComponentPro;
import com.lornelio.musician.ui.SimpleComponentPro2;
import com.lornelio.musician.ui.SimpleComponentTest;
import com.lornelio.musician.ui.TabEntity;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.SharedPUtil;
import com.lornelio.musician.utils.StorageUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;
import com.yunyang.bottombarwithlottie.listener.CustomBottomTabEntity;
import com.yunyang.bottombarwithlottie.listener.OnTabSelectListener;
import com.yunyang.bottombarwithlottie.view.BottomTabWithLottieNavigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    /**
     * Both the test label and the image view open the mock exam screen and log the same analytics
     * event with the user map. The click wiring for these two ids is done by
     * MainActivity_ViewBinding.
     */
    @OnClick({R.id.tv_test,R.id.mv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_test:
            case R.id.mv:
                MobclickAgent.onEventObject(this, "nav_mockexam_click", music);
                Intent intent = new Intent(MainActivity.this, TestActivity.class);
                startActivity(intent);
                break;
        }
    }

    private ImageView mv;
    private TextView tvTEst;
    private String TAG = "MainActivity";
    private MyViewPager mViewPager;
    /**
     * Each fragment is created once with the activity, and the adapter returns these same
     * instances for fixed positions. That lets the guide methods and onResume reach fragment
     * members such as addDevice, message, deviceManage and closePwp directly.
     */
    private FunFragment funFragment = FunFragment.newInstance();
    private EmptyFragment emptyFragment = EmptyFragment.newInstance();
    private PracticeFragment practiceFragment = PracticeFragment.newInstance();
    private ProfileFragment profileFragment = ProfileFragment.newInstance();
    private RecordFragment recordFragment = RecordFragment.newInstance();
    private ArrayList<CustomBottomTabEntity> mTabEntities = new ArrayList<>();
    BottomTabWithLottieNavigation bottomTabWithLottieNavigation;
    public TextView test;

    /**
     * Titles and raw animation icons are parallel arrays indexed by tab position. The empty third
     * title pairs with the centre icon, whose placeholder page tab taps never select.
     */
    private String[] mTitles = {"记录", "练习", "", "乐园","我的"};
    /**
     * Attributes sent with every analytics event. It holds the user id under "uid" only if user
     * info existed when onCreate ran.
     */
    Map<String, Object> music = new HashMap<>();
    private int[] mIcons = { R.raw.tab1, R.raw.tab2, R.raw.tabkj, R.raw.tab3, R.raw.tab4};

    public static final String IS_SHOW_NOVICE_GUIDE = "is_show_novice_guide";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_base);
        super.onCreate(savedInstanceState);
        //友盟
        if(MusicianApp.getInstance().mUserInfo != null){
            music.put("uid", MusicianApp.getInstance().mUserInfo.getUserId());
        }
        test = findViewById(R.id.test);
        // Stored in a static field so other classes can toggle the message dot through red(int).
        // guide() also uses this view to post its delayed step.
        red = findViewById(R.id.view_message_point);
        PushAgent.getInstance(this).onAppStart();
        mv = findViewById(R.id.mv);
        tvTEst = findViewById(R.id.tv_test);
        bottomTabWithLottieNavigation = (BottomTabWithLottieNavigation) findViewById(R.id.main_btwln);
        // Builds one TabEntity per title. mIcons must be at least as long as mTitles, or indexing
        // into it throws.
        for (int i = 0; i < mTitles.length; i++) {
            String title = mTitles[i];
            int icon = mIcons[i];

            TabEntity tabEntity1= new TabEntity();
            tabEntity1.setTitle(title);
            tabEntity1.setIconRes(icon);
            mTabEntities.add(tabEntity1);

        }
        bottomTabWithLottieNavigation.setTabItems(mTabEntities);//底部导航栏设置
        bottomTabWithLottieNavigation.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                // Index 2 is the centre placeholder, so a tap there leaves the pager where it is.
                // The listener reads mViewPager at tap time, after it is assigned below.
                if(index!=2)
                    mViewPager.setCurrentItem(index);
            }
            @Override
            public void onTabReselect(int index) {

            }
        });

        mViewPager = (MyViewPager) findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(this);
        // A limit of 4 with five pages keeps every page retained once created, whichever page is
        // shown. Swiping is disabled, so pages change only through the tab bar or through code.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setScrollble(false);
        // getItem hands back the pre-built fragments rather than new ones. Any position outside
        // 0..4 falls back to the record fragment.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return recordFragment;
                    case 1:
                        return practiceFragment;
                    case 2:
                        return emptyFragment;
                    case 3:
                        return funFragment;
                    case 4:
                        return profileFragment;
                }
                return recordFragment;
            }

            @Override
            public int getCount() {
                return 5;
            }
        };
        mViewPager.setAdapter(mAdapter);


        // On API 23 and above, the network and overlay permissions are requested with request code
        // 123.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 如果 API level 是大于等于 23(Android 6.0) 时
            //申请网络及悬浮窗权限
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
            }, 123);

        }

        // With a logged-in user, the push alias is set to the user id under type "userid", and the
        // token upload runs from the alias callback whether or not the alias succeeded. Without a
        // user, the token is uploaded at once.
        if(MusicianApp.getInstance().mUserInfo != null){
            int sss = MusicianApp.getInstance().mUserInfo.getUserId();
            // 设置别名
            PushAgent.getInstance(this).setAlias("" + sss, "userid", new UPushAliasCallback() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.i(TAG, "setAlias " + b + " msg:" + s);
                    upToken();
                }
            });
        }else upToken();
        // Only warns the user with a long toast; push setup continues either way.
        if (!PushAgent.getInstance(this).isNotificationEnabled()) {
            ToastUtils.showLongToast("通知权限未打开，将影响消息推送，请到设置中开启");
        }

    }

    private static View red;
    /**
     * Sets the message dot's visibility; pass View.VISIBLE, INVISIBLE or GONE. It needs onCreate
     * to have assigned red first.
     */
    public static void red(int a){
        red.setVisibility(a);
    }

    /**
     * Sends the push registration id as deviceToken, with phoneType 1, as form data to the push
     * token endpoint. Both callbacks are empty, so the outcome changes nothing here.
     */
    public void upToken(){
        final String device_token= PushAgent.getInstance(this).getRegistrationId();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceToken", device_token);
            jsonObject.put("phoneType", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetUtils.postFormData("/api/push/token", jsonObject, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon retData) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Also updates the current item while scrolling. Here position is the leftmost visible page,
     * so mCurrentItem can briefly hold the page being left.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.e(TAG, "onPageScrolled" + position);
        mCurrentItem = position;
        MusicianApp.getInstance().currentItem = position;
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            mViewPager.setCurrentItem(item.getOrder());
            return true;
        }

    };

    FragmentPagerAdapter mAdapter;
    @Override
    public void onPageSelected(int position) {
        Log.e(TAG, "onPageSelected" + position);
        mCurrentItem = position;
        MusicianApp.getInstance().currentItem = position;
        FocusChangeListener focusChangeListener = (FocusChangeListener) mAdapter.getItem(position);
        focusChangeListener.onFocused();
        FocusChangePositionListener focusChangePositionListener = (FocusChangePositionListener) mAdapter.getItem(0);
        focusChangePositionListener.onFocused(position);

        // Analytics events go out for pages 0, 1, 3 and 4; the placeholder page 2 logs none.
        if (position == 0) {
            MobclickAgent.onEventObject(this, "nav_record_click", music);
        }

        if (position == 1) {
            MobclickAgent.onEventObject(this, "nav_practice_click", music);
        }

        if (position == 3) {
            MobclickAgent.onEventObject(this, "nav_paradise_click", music);
        }

        if (position == 4) {
            MobclickAgent.onEventObject(this, "nav_mine_click", music);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e(TAG, "onPageScrollStateChanged" + state);
    }

    /**
     * The last page index seen by the pager callbacks. onResume restores it and guide() checks it
     * for the record page.
     */
    private int mCurrentItem;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onPageScrollStateChanged");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume" + mCurrentItem);
        // The addDevice flag is cleared here so it acts only once. It sends the user to the record
        // page, syncs the tab bar and calls the record fragment's closePwp. Without the flag, the
        // pager returns to the last recorded page.
        if(SharedPUtil.getBoolean("addDevice",false)){
            SharedPUtil.setBoolean("addDevice",false);
            mViewPager.setCurrentItem(0);
            bottomTabWithLottieNavigation.setCurrentTab(0);
            recordFragment.closePwp();
        }else{
            mViewPager.setCurrentItem(mCurrentItem);
        }
    }

    private long mExitTime;

    //物理按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled as a double press. A press more than 2000 ms after the last one only
        // shows a toast and stores its time. A press within that window broadcasts action.exit
        // locally, resets the user info, finishes the activity and tells analytics the process is
        // ending. mExitTime starts at 0, so the first press always shows the toast. For example,
        // presses at t=0 and t=1500 exit, while presses at t=0 and t=2500 show the toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.show("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent();
                intent.setAction("action.exit");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                MusicianApp.getInstance().resetUserInfo();
                Log.e(TAG, "finish");
                this.finish();
                MobclickAgent.onKillProcess(MusicianApp.mAppContext);
            }
            // Returning true consumes back, so the default back handling never runs; other keys go
            // to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, this + " stop called");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, this + " onDestroy called");
    }

    /**
     * Moves the tab bar and the pager together so the highlighted tab matches the shown page.
     */
    public void setCurrent(int i) {
        bottomTabWithLottieNavigation.setCurrentTab(i);
        mViewPager.setCurrentItem(i);
    }

    public void guide(){
        // Starts the guide only on the record page, with no current device, and only if it was not
        // shown before. The shown flag is set before the 300 ms delay, so repeat calls in that
        // window return early. The delayed step still shows the overlay only if the user remains
        // on page 0.
        if (mCurrentItem == 0 && MusicianApp.getInstance().currentDevice == null) {
            if (StorageUtils.getGuideShowed()) return;
            StorageUtils.setGuideShowed();
            red.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mCurrentItem == 0)
                        showGuideViewTest(true);
                    StorageUtils.setGuideShowed();
                }
            }, 300);
        }
    }

    /**
     * First step: highlights the test view with no corner radius or padding. Auto-dismiss is off,
     * so the overlay closes only through the component's click listener. When next is true,
     * closing it starts the record-page step.
     */
    public void showGuideViewTest(boolean next) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(test)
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
                if (next) {
                    showGuideView();
                }
            }
        });
        final SimpleComponentTest simple = new SimpleComponentTest();
        builder.addComponent(simple);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(MainActivity.this);
        // The listener is attached after show() and captures finalGuide, so a click on the
        // component dismisses this overlay and triggers onDismiss.
        simple.setListener(new SimpleComponentTest.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();

            }
        });
    }

    /**
     * Highlights the record fragment's add-device view. Closing it moves both the tab bar and the
     * pager to page 1 before the practice-tab step, so the next target is the visible tab.
     */
    public void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(recordFragment.addDevice)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setAutoDismiss(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                bottomTabWithLottieNavigation.setCurrentTab(1);
                mViewPager.setCurrentItem(1);
                showGuideView2();
            }
        });
        final SimpleComponent simple = new SimpleComponent();
        builder.addComponent(simple);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(MainActivity.this);
        simple.setListener(new SimpleComponent.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();

            }
        });
    }

    /**
     * Highlights the practice tab icon. Closing it switches to page 3 and starts the fun-tab step.
     */
    public void showGuideView2() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(bottomTabWithLottieNavigation.getIconView(1))
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setAutoDismiss(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                bottomTabWithLottieNavigation.setCurrentTab(3);
                mViewPager.setCurrentItem(3);
                showGuideView3();
            }
        });
        final SimpleComponentPrace sp = new SimpleComponentPrace();
        builder.addComponent(sp);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(MainActivity.this);
        sp.setListener(new SimpleComponentPrace.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }


    /**
     * Highlights the fun tab icon. Closing it switches to the profile page, then waits 300 ms on
     * the message view's queue before highlighting that view.
     */
    public void showGuideView3() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(bottomTabWithLottieNavigation.getIconView(3))
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setAutoDismiss(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                bottomTabWithLottieNavigation.setCurrentTab(4);
                mViewPager.setCurrentItem(4);
                profileFragment.message.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView4();
                    }
                },300);
            }
        });
        final SimpleComponentFun sp = new SimpleComponentFun();
        builder.addComponent(sp);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(MainActivity.this);
        sp.setListener(new SimpleComponentFun.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }

    /**
     * Highlights the profile message view; closing it leads to the last step.
     */
    public void showGuideView4() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(profileFragment.message)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setAutoDismiss(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                showGuideView5();
            }
        });
        final SimpleComponentPro sp = new SimpleComponentPro();
        builder.addComponent(sp);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(MainActivity.this);
        sp.setListener(new SimpleComponentPro.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }

    /**
     * Last step: highlights the device-management view. Its onDismiss is empty, so the chain ends
     * here.
     */
    public void showGuideView5() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(profileFragment.deviceManage)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setAutoDismiss(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });
        final SimpleComponentPro2 sp = new SimpleComponentPro2();
        builder.addComponent(sp);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(MainActivity.this);
        sp.setListener(new SimpleComponentPro2.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }
}
