/*
 * Drives the home practice-record screen: it shows the selected instrument device with its daily
 * practice progress, a paged list of recent recordings, ad banners, member tips and a first-run
 * guide sequence. Most state lives in the MusicianApp singleton (currentDevice, deviceItems,
 * adDatas, mMemberInfos and static flags); resumeInternal reads it and getDeviceListData
 * overwrites currentDevice. onResume and pull-to-refresh (through onFocused) run resumeInternal,
 * refresh and requestALLDevice. Network callbacks re-check getActivity and isVisible, then post
 * view work through runOnUiThread. The device versionName ("T", "TS", "TX", "G" or another)
 * decides which banner, record header and record list are visible, and two popups share the
 * mPopupWindow field.
 */
package com.lornelio.musician;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lornelio.musician.adapter.HomeRecordPagerAdapter;
import com.lornelio.musician.bean.RecordItemBean;
import com.lornelio.musician.devices.adapter.MyAllDeviceListAdapter;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;
import com.lornelio.musician.dialog.AddDeviceDialog;
import com.lornelio.musician.dialog.AddDeviceTypeDialog;
import com.lornelio.musician.dialog.CalendarDialog;
import com.lornelio.musician.dialog.HyNewDialog;
import com.lornelio.musician.record.ActivateActivity;
import com.lornelio.musician.record.RecordMoreListActivity;
import com.lornelio.musician.simulated.DevicePickSyznActivity;
import com.lornelio.musician.splash.Device;
import com.lornelio.musician.splash.MemberInfo;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.IndicatorView;
import com.lornelio.musician.ui.SimpleComponentTest;
import com.lornelio.musician.ui.SimpleComponentTs1;
import com.lornelio.musician.ui.SimpleComponentTs2;
import com.lornelio.musician.ui.SimpleComponentTs3;
import com.lornelio.musician.ui.SimpleComponentTs4;
import com.lornelio.musician.ui.SimpleComponentTs5;
import com.lornelio.musician.utils.LogUtil;
import com.lornelio.musician.utils.MyDateUtils;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.StorageUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements both focus callbacks: onFocused() reruns onResume when the host focuses this page,
 * and onFocused(int) records the page position that gates the activation dialog.
 */
public class RecordFragment extends Fragment implements FocusChangeListener, FocusChangePositionListener {

    /**
     * Root view inflated in onCreateView; initView and resumeInternal look views up from it, so
     * neither may run before onCreateView.
     */
    private View mView;
    private Unbinder mUnbinder;
    private TextView mTvPractiseTime;
    private ViewPager mVpRecordList;
    /**
     * Tap target that opens the device picker; also the highlight target of the first device guide
     * step.
     */
    public LinearLayout mDeviceSpinner;
    private TextView mTvDateView;
    private ImageView mMoreDeviceIcon;
    private TextView mDeviceName;
    /**
     * Shows the active record filter label. It is passed to the filter dropdown as the current
     * selection and is reset to the first query entry on resume and on focus.
     */
    @BindView(R.id.tv_record_filter)
    TextView recordFiltter;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_record_more)
    TextView tv_record_more;
    @BindView(R.id.view_more)
    View viewMore;
    @BindView(R.id.view_list_empty)
    View viewListEmpty;
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;
    @BindView(R.id.iv_add)
    ImageView add;
    @BindView(R.id.add_devices)
    TextView addDevice;
    @BindView(R.id.view_message_point)
    View hot;
    @BindView(R.id.iv_kefu)
    ImageView kefu;
    //平台公告
    @BindView(R.id.membership_tips)
    RelativeLayout layoutMembershipTips;
    @BindView(R.id.membership_tips_close)
    ImageView ivMembershipClose;
    /**
     * Scrolling marquee bound by hand in onCreateView; showMemberTips feeds it the non-empty
     * member tip texts.
     */
    MarqueeView tvMemberReminder;
    private static final String TAG = "RecordFragment";
    /**
     * Most recent activation dialog; checked so a second one is not stacked, and dismissed when
     * the device no longer needs activation.
     */
    private BaseDialogFragment mPopupWindowJh;
    /**
     * Holds whichever popup was opened last, either the device picker or the record filter, so the
     * dismiss, animation and isShowing checks elsewhere apply only to that one.
     */
    private PopupWindow mPopupWindow;
    private ListView mDropdownList;
    /**
     * Page indicator bound to mVpRecordList; reset to the first position on focus.
     */
    private IndicatorView mVpPoint;
    TextView tvRecordLabel;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    //设备信息相关
    private ConstraintLayout mDeviceInfo;
    private ImageView deviceImg;
    @BindView(R.id.iv_type_gif)
    ImageView ivTypeGif;
    /**
     * Visible only for a type 1 device with isActivation 0; updateCurrentDevice also reads this
     * visibility back to decide whether to auto-show the activation dialog.
     */
    @BindView(R.id.iv_activation)
    ImageView ivActivateTips;
    @BindView(R.id.iv_device_status)
    ImageView deviceStatusImg;
    private TextView deviceStatus;
    private TextView practiceTime;
    private ProgressBar practiceBar;
    /**
     * Placeholder layout shown when MusicianApp has no currentDevice; resumeInternal looks it up
     * again on every call.
     */
    private LinearLayout nodevice;
    private TextView targetGap;
    private TextView bestSocreTV;
    /**
     * Displayed date, set to today in initView and to the calendar pick afterwards; refresh,
     * device switching and the more-records link convert its text into request dates.
     */
    private TextView mDate;
    /**
     * Highlight targets of the last two guide steps, used only when the sequence runs with tts
     * true.
     */
    @BindView(R.id.guideView)
    View guideVIew;
    @BindView(R.id.guideView2)
    TextView guideVIew2;

    /**
     * Created lazily the first time a TS device with an unknown instrument type is shown, then
     * reused and reshown only while it is not visible.
     */
    AddDeviceTypeDialog addDeviceTypeDialog;

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    public RecordFragment() {
        Log.e(TAG, "constructor called");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged" + hidden);
    }

    /**
     * Every activation dialog shown so far; the dialog's ok and cancel callbacks dismiss all of
     * them.
     */
    private List<BaseDialogFragment> list = new ArrayList<>();

    /**
     * Fills the device card from a Device: instrument icon and gif asset, best score, practice
     * minutes against the daily target, online status and activation tip. A null device only hides
     * the card. It relies on nodevice and mDeviceInfo having been looked up by resumeInternal, and
     * it may auto-open the activation dialog.
     */
    public void updateCurrentDevice(Device device) {
        if (device == null) {
            mDeviceInfo.setVisibility(View.GONE);
            return;
        }
        Log.d(TAG, "updateCurrentDevice1:" + device.toString());
        // nodevice follows the global currentDevice, which can differ from the device argument.
        nodevice.setVisibility(MusicianApp.getInstance().currentDevice == null ? View.VISIBLE : View.GONE);
        Log.d(TAG, "updateCurrentDevice2:" + device.getDuration());
        // Integer division by 60, so the remainder is dropped: a raw duration of 1830 gives 30.
        final int duration = device.getDuration() / 60;
        deviceImg.setVisibility(View.VISIBLE);
        // Instrument types 1 and 2 get their own icon and an asset gif that the calendar pick
        // plays once. Any other type leaves gifUrl empty, so no gif is loaded.
        switch (device.getInstrumentsType()) {
            case 1:
                deviceImg.setImageResource(R.mipmap.home_type_pinao);
                gifUrl = "file:///android_asset/piano_gif.gif";
                Log.d(TAG, "updateCurrentDevice3:");
                break;
            case 2:
                deviceImg.setImageResource(R.mipmap.home_type_zither);
                gifUrl = "file:///android_asset/zither_gif.gif";
                break;
            default:
                deviceImg.setImageResource(R.mipmap.home_type_default);
                gifUrl = "";
                // A type 1 device whose versionName is TS but whose instrument type is unknown
                // prompts the user to pick one. The dialog is created once and only reshown when
                // not already visible, so repeated updates do not stack it.
                if (device.getType() == 1 && "TS".equals(device.getVersionName())) {
                    if (addDeviceTypeDialog == null) {
                        addDeviceTypeDialog = new AddDeviceTypeDialog(device.getDeviceId(), new AddDeviceTypeDialog.CallBack() {
                            @Override
                            protected void ok() {
                                addDeviceTypeDialog.dismiss();
                            }
                        });
                        addDeviceTypeDialog.showNow(getChildFragmentManager(), "");
                    } else {
                        if (!addDeviceTypeDialog.isVisible()) {
                            addDeviceTypeDialog.showNow(getChildFragmentManager(), "");
                        }
                    }
                }
                Log.d(TAG, "updateCurrentDevice4:");
                break;
        }

        bestSocreTV.setText(String.valueOf(device.getMaxScore()));
        practiceTime.setText(String.valueOf(duration));
        // With a target of 45 and 30 minutes played, the bar shows 30*100/45 = 66 and the gap is
        // 15. A target of 0 or less never passes this test, so the else branch runs and no
        // division by zero happens.
        if (duration < device.getTarget()) {
            practiceBar.setProgress(duration * 100 / device.getTarget());
            targetGap.setText(getString(R.string.record_target_gap, device.getTarget() - duration));
        } else {
            practiceBar.setProgress(100);
            targetGap.setText("当日练琴目标已完成");
        }
        // versionName T hides both the status text and the status icon; INVISIBLE keeps their
        // space in the layout.
        if (device.getVersionName().equals("T")) {
            deviceStatus.setVisibility(View.INVISIBLE);
        } else {
            deviceStatus.setVisibility(View.VISIBLE);
        }
        if (device.getVersionName().equals("T")) {
            deviceStatusImg.setVisibility(View.INVISIBLE);
        } else {
            deviceStatusImg.setVisibility(View.VISIBLE);
        }
        // Type 2 overrides the online state; otherwise onlineState 0 means offline and any other
        // value means online.
        deviceStatus.setText(device.getType() == 2 ? "停用" : (device.getOnlineState() == 0 ? "离线" : "在线"));
        deviceStatusImg.setImageResource(device.getType() == 2 ? R.mipmap.device_stop : (device.getOnlineState() == 0 ? R.mipmap.device_offline : R.mipmap.device_online));
        ivActivateTips.setVisibility((device.getType() == 1 && device.getIsActivation() == 0) ? View.VISIBLE : View.GONE);
        // The listener captures this device's id, so tapping the tip activates the device shown at
        // the most recent update.
        ivActivateTips.setOnClickListener(view -> showActivationDialog(device.getDeviceId()));
        // Auto-shows only while MusicianApp.isActive is false; the activation dialog sets it true
        // on ok or cancel, so after one answer the tip alone no longer triggers it. Returning here
        // skips the dismissal below and leaves the new dialog open.
        if (ivActivateTips.getVisibility() == View.VISIBLE && !MusicianApp.isActive) {
            showActivationDialog(device.getDeviceId());
            return;
        }
        // Reached when no activation is pending or it was already answered, so any leftover
        // activation dialog is closed.
        if (mPopupWindowJh != null) {
            mPopupWindowJh.dismiss();
        }
    }

    /**
     * Each resume resets the filter label, rebuilds the device UI from cached global state,
     * reloads records and progress, reloads the picker's device list, and stamps resumeTime for
     * the 600 ms debounce in onFocused.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        recordFiltter.setText("全部");//重置筛选项
        resumeInternal();
        refresh();
        resumeTime = System.currentTimeMillis();
        requestALLDevice();
        // onPause sets the popup animation to 0 so an open popup vanishes without animating; 500
        // ms after resume this restores the slide animation. Timer runs the task on its own
        // thread, so the popup is touched through runOnUiThread, and a null activity means the
        // fragment detached in the meantime.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mPopupWindow != null) {
                            mPopupWindow.setAnimationStyle(R.style.DialogAnimTop);
                            mPopupWindow.update();
                        }
                    }
                });
            }
        }, 500);
        Log.e(TAG, "onResume done");
    }

    /**
     * Lets the host close whichever popup is open.
     */
    public void closePwp() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Empty-state view of the device picker; null until the picker has been shown once.
     */
    private View empty;
    /**
     * myList holds every device from the last names request; shareList gets the type 3 entries,
     * and MineList gets the rest plus a trailing add placeholder. The picker adapters hold
     * MineList and shareList themselves, so these two lists are cleared and refilled in place
     * rather than replaced.
     */
    List<DeviceDetail> myList = new ArrayList<>();
    List<DeviceDetail> shareList = new ArrayList<>();
    List<DeviceDetail> MineList = new ArrayList<>();

    /**
     * 请求全部设备
     */
    private void requestALLDevice() {
        // myList is replaced on every successful response, but shareList and MineList are only
        // rebuilt while mPopupWindow is showing; otherwise showDropdownList splits myList itself
        // when opened. A failure leaves all three lists unchanged.
        NetUtils.getFormData("/api/device/v2/names", new NetUtils.NetCallback() {

            @Override
            public void onSuccess(ResponseCommon data) {
                // Drops the result if the fragment has no activity, or if that activity is
                // finishing or destroyed.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                myList = JSONObject.parseArray(data.getData(), DeviceDetail.class);
                shareList.clear();
                MineList.clear();
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    for (DeviceDetail d : myList) {
                        if (d.getType() == 3) {
                            shareList.add(d);
                        } else {
                            MineList.add(d);
                        }
                    }
                    // Resets the flag on real devices so the placeholder appended next is the only
                    // entry with isAdd 1.
                    for (DeviceDetail d : MineList) {
                        d.setIsAdd(0);
                    }
                    DeviceDetail addItem = new DeviceDetail();
                    addItem.setIsAdd(1);
                    MineList.add(addItem);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Conditions are checked again on the UI thread because the popup or
                            // the fragment may have gone away since the request returned.
                            if (isVisible() && mPopupWindow != null && mPopupWindow.isShowing()) {
                                smartRefreshLayout.finishRefresh();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                if (adapter2 != null) {
                                    adapter2.notifyDataSetChanged();
                                }
                                // The count comes from myList, so it covers owned and shared
                                // devices and excludes the placeholder.
                                allDeviceNum.setText("全部设备" + "(" + myList.size() + ")");
                                if (shareDevice != null && shareDevice.isSelected()) {
                                    if (shareList.size() > 0) {
                                        if (empty != null) {
                                            empty.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (empty != null) {
                                            empty.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    // MineList always holds at least the placeholder here, so the
                                    // owned tab always hides the empty view.
                                    if (MineList.size() > 0) {
                                        if (empty != null) {
                                            empty.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(int errorCode, String message) {

            }
        });
    }

    /**
     * Reloads the record list and, through getUserInfoSerialBg, the device and training progress
     * for the displayed date, then rebuilds the device UI and may start the guide. It returns at
     * once when MusicianApp has no user info.
     */
    public void refresh() {
        Log.e(TAG, "refresh called");
        if (MusicianApp.getInstance().mUserInfo == null) {
            Log.e(TAG, "userinfo null, start splash");
            return;
        }
        //更新最近练琴记录
        String theDate = MyDateUtils.getTodayDateStr();
        Log.e(TAG, "date1" + theDate);
        //获取当前date，理论上mDate初始化之后应该不为空
        if (mDate != null) {
            theDate = MyDateUtils.getServerFormateDateFromDisp(mDate.getText().toString());
            Log.d(TAG, "date2:" + theDate);
        }
        refreshRecordList(theDate);

        Log.e(TAG, "refresh getUserInfoSerial");
        //更新设备和训练进度的接口
        NetUtils.getUserInfoSerialBg(theDate, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon data) {
                Log.e(TAG, "onSuccess refresh getUserInfoSerial");
                if (getActivity() == null) {
                    return;
                }
                // A hidden fragment ignores the result. Visibility is checked here and again on
                // the UI thread, since it can change while the runnable waits.
                if (!isVisible()) {
                    //re hidden when request done
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isVisible()) {
                            //re hidden when request done
                            Log.e(TAG, "refresh not visible abort");
                            return;
                        }
                        // Ends a pull-to-refresh started from smartRefreshLayout.
                        smartRefreshLayout.finishRefresh();
                        resumeInternal();//更新设备和训练进度的ui

                        // guide shows nothing after the first time for each device kind, tracked
                        // in StorageUtils.
                        guide();
                    }
                });
            }

            @Override
            public void onFail(int errorCode, String message) {
                Log.e(TAG, "getUserInfoSerialBg" + errorCode);
            }
        });
    }

    /**
     * Views and adapters of the device picker, assigned in showDropdownList and reused by
     * requestALLDevice to refresh it.
     */
    TextView myDevice, shareDevice, allDeviceNum, line1, line2;
    MyAllDeviceListAdapter adapter;
    MyAllDeviceListAdapter adapter2;

    /**
     * Rebuilds the home UI from MusicianApp's cached state without network calls. It sets the
     * message dot, the device card or no-device layout, both ad banners, the member tips, and the
     * banner or record header chosen by versionName. With no device, the header section keeps its
     * previous visibility.
     */
    public void resumeInternal() {
        Log.e(TAG, "resumeInternal called");
        nodevice = mView.findViewById(R.id.no_device_layout);
        mDeviceInfo = mView.findViewById(R.id.device_info);
        if (MusicianApp.getInstance().currentDevice != null && MusicianApp.getInstance().currentDevice.isHot()) {
            hot.setVisibility(View.VISIBLE);
        } else {
            hot.setVisibility(View.GONE);
        }
        mDeviceInfo.setVisibility(MusicianApp.getInstance().currentDevice == null ? View.INVISIBLE : View.VISIBLE);
        nodevice.setVisibility(MusicianApp.getInstance().currentDevice == null ? View.VISIBLE : View.GONE);
        // Both banners get a fresh ImageAdapter over the same adDatas; with a null or empty list
        // they keep their previous adapter.
        if (MusicianApp.getInstance().adDatas != null && !MusicianApp.getInstance().adDatas.isEmpty()) {
            ImageAdapter imageAdapter = new ImageAdapter(MusicianApp.getInstance().adDatas, getActivity());
            Banner banner = (Banner) mView.findViewById(R.id.ad_banner);
            banner.setAdapter(imageAdapter).setIndicator(new CircleIndicator(MusicianApp.mAppContext));
        }
        if (MusicianApp.getInstance().adDatas != null && !MusicianApp.getInstance().adDatas.isEmpty()) {
            ImageAdapter imageAdapter = new ImageAdapter(MusicianApp.getInstance().adDatas, getActivity());
            Banner banner = (Banner) mView.findViewById(R.id.ad_banner_t);
            banner.setAdapter(imageAdapter).setIndicator(new CircleIndicator(MusicianApp.mAppContext));
        }
        if (MusicianApp.getInstance().currentDevice != null) {
            mMoreDeviceIcon.setVisibility(View.VISIBLE);
            updateCurrentDevice(MusicianApp.getInstance().currentDevice);
        } else {
            mMoreDeviceIcon.setVisibility(View.VISIBLE);
            ivActivateTips.setVisibility(View.GONE);
            if (mPopupWindowJh != null) {
                mPopupWindowJh.dismiss();
            }
        }
        mView.findViewById(R.id.add_devices).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DeviceTypePickerActivity.class);
                startActivity(intent);
            }
        });

        showMemberTips();
        // T and unrecognised versions show the ad_banner_t banner in place of the record header,
        // filter and more link; TS, TX and G show the header and hide that banner.
        if (MusicianApp.getInstance().currentDevice != null) {
            if (MusicianApp.getInstance().currentDevice.getVersionName().equals("T")) {
                Banner banner = mView.findViewById(R.id.ad_banner_t);
                banner.setVisibility(View.VISIBLE);
                tvRecordLabel.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                recordFiltter.setVisibility(View.GONE);
                viewMore.setVisibility(View.GONE);
                tv_record_more.setVisibility(View.GONE);
            } else if (MusicianApp.getInstance().currentDevice.getVersionName().equals("TS") || MusicianApp.getInstance().currentDevice.getVersionName().equals("TX") || MusicianApp.getInstance().currentDevice.getVersionName().equals("G")) {
                Banner banner = mView.findViewById(R.id.ad_banner_t);
                banner.setVisibility(View.GONE);
                tvRecordLabel.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                recordFiltter.setVisibility(View.VISIBLE);
                viewMore.setVisibility(View.VISIBLE);
                tv_record_more.setVisibility(View.VISIBLE);
            } else {
                Banner banner = mView.findViewById(R.id.ad_banner_t);
                banner.setVisibility(View.VISIBLE);
                tvRecordLabel.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                recordFiltter.setVisibility(View.GONE);
                viewMore.setVisibility(View.GONE);
                tv_record_more.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Raw JSON of the last non-empty record response, stored only while the fragment is visible.
     */
    private String cacheRecordData;

    /**
     * Requests the current device's recordings for date and omits the date parameter when date is
     * empty; nothing is sent without a current device. An empty body or {} counts as no records
     * and is passed on as null.
     */
    private void refreshRecordList(final String date) {
        if (MusicianApp.getInstance().currentDevice != null) {
            NetUtils.getFormData("/api/audio/" + MusicianApp.getInstance().currentDevice.getId() + "/list" + (TextUtils.isEmpty(date) ? "" : "?date=" + date), new NetUtils.NetCallback() {
                @Override
                public void onSuccess(final ResponseCommon responseObject) {
                    Log.e(TAG, responseObject.getData());
                    if (TextUtils.isEmpty(responseObject.getData()) || "{}".equals(responseObject.getData())) {
                        updateRecordList(null);
                    } else {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isVisible()) {
                                    smartRefreshLayout.finishRefresh();
                                    cacheRecordData = responseObject.getData();
                                    // recordsData is replaced, so the filter listener works from
                                    // the latest unfiltered list.
                                    recordsData = JSONObject.parseArray(cacheRecordData, RecordItemBean.class);
                                    updateRecordList(recordsData);
                                } else {
                                    Log.e(TAG, "refresh not visible abort");
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(int errorCode, String message) {
                    Log.e(TAG, "refreshRecordList fail");
                }
            });
        }
    }

    /**
     * Shows recordsData in the paged list or the empty state, depending on the device version.
     * Only TS and TX devices show records: a non-empty list gets a new HomeRecordPagerAdapter with
     * the indicator reset to page 0, while a null or empty list shows the empty message. T, other
     * versions and no device hide both the list and the empty state. Nothing happens while the
     * fragment is hidden or detached.
     */
    private void updateRecordList(final List<RecordItemBean> recordsData) {
        if (getActivity() == null) {
            return;
        }
        if (!isVisible()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MusicianApp.getInstance().currentDevice != null) {
                    if (MusicianApp.getInstance().currentDevice.getVersionName().equals("T")) {
                        viewListEmpty.setVisibility(View.GONE);
                        tvListEmpty.setVisibility(View.GONE);
                        mVpRecordList.setVisibility(View.GONE);
                        mVpPoint.setVisibility(View.GONE);
                    } else if (MusicianApp.getInstance().currentDevice.getVersionName().equals("TS") || MusicianApp.getInstance().currentDevice.getVersionName().equals("TX")) {
                        if (recordsData != null) {
                            if (recordsData.size() > 0) {
                                mVpRecordList.setVisibility(View.VISIBLE);
                                mVpPoint.setVisibility(View.VISIBLE);
                                mVpRecordList.setAdapter(new HomeRecordPagerAdapter(getActivity(), recordsData));
                                mVpPoint.setUpWithViewPager(mVpRecordList);
                                viewListEmpty.setVisibility(View.GONE);
                                tvListEmpty.setVisibility(View.GONE);
                                mVpPoint.setSelectPosition(0);
                                Log.e("4568", "============1");
                            } else {
                                viewListEmpty.setVisibility(View.VISIBLE);
                                tvListEmpty.setVisibility(View.VISIBLE);
                                mVpRecordList.setVisibility(View.GONE);
                                mVpPoint.setVisibility(View.GONE);
                                Log.e("4568", "============2");
                            }
                        } else {
                            viewListEmpty.setVisibility(View.VISIBLE);
                            tvListEmpty.setVisibility(View.VISIBLE);
                            mVpRecordList.setVisibility(View.GONE);
                            mVpPoint.setVisibility(View.GONE);
                            Log.e("4568", "============3");
                        }
                    } else {
                        viewListEmpty.setVisibility(View.GONE);
                        tvListEmpty.setVisibility(View.GONE);
                        mVpRecordList.setVisibility(View.GONE);
                        mVpPoint.setVisibility(View.GONE);
                        Log.e("4568", "============4");
                    }
                } else {
                    viewListEmpty.setVisibility(View.GONE);
                    tvListEmpty.setVisibility(View.GONE);
                    mVpRecordList.setVisibility(View.GONE);
                    mVpPoint.setVisibility(View.GONE);
                    Log.e("4568", "============5");
                }
            }
        });
    }

    /**
     * recordsData is the last loaded list; filtterData is a reused list that the filter listener
     * refills from it and hands to the pager.
     */
    List<RecordItemBean> recordsData = new ArrayList<>();
    List<RecordItemBean> filtterData = new ArrayList<>();
    /**
     * Filter labels in dropdown order; the first is the no-filter entry, and getStateByTag maps
     * the other three to state codes.
     */
    String[] query = {"全部", "AI测评", "AI识曲", "未识别"};

    /**
     * Maps a filter label to a record state code: the second, third and fourth query entries give
     * 5, 3 and 6. Any other label, including the first, gives -1, which means no filter.
     */
    private int getStateByTag(String tag) {
        switch (tag) {
            case "AI测评":
                return 5;
            case "AI识曲":
                return 3;
            case "未识别":
                return 6;
            default:
                return -1;
        }
    }

    /**
     * Wall-clock milliseconds of the last onResume; onFocused skips reloading within 600 ms of it.
     */
    long resumeTime = 0;

    /**
     * Builds and opens the full-screen device picker below mTitleBar. It has an owned-devices tab
     * (MineList, adapter type 1) and a shared-devices tab (shareList, type 3). Both lists are
     * split from the current myList, which may still hold the previous result, or be empty if no
     * request has returned yet.
     */
    @SuppressLint("WrongConstant")
    private void showDropdownList() {
        View contentView = LayoutInflater.from(MusicianApp.mAppContext)
                .inflate(R.layout.activity_alldevice, null);
        shareDevice = contentView.findViewById(R.id.tv_share);
        myDevice = contentView.findViewById(R.id.tv_all);
        line1 = contentView.findViewById(R.id.line1);
        line2 = contentView.findViewById(R.id.line2);
        myDevice.setSelected(true);
        myDevice.setTextSize(16);
        allDeviceNum = contentView.findViewById(R.id.all);
        allDeviceNum.setText("全部设备(" + myList.size() + ")");
        ImageView addIcon = contentView.findViewById(R.id.iv_add);
        ImageView finishIcon = contentView.findViewById(R.id.iv_finish);
        empty = contentView.findViewById(R.id.rv_list_empty);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        //加载设备
        shareList.clear();
        MineList.clear();
        for (DeviceDetail d : myList) {
            if (d.getType() == 3) {
                shareList.add(d);
            } else {
                MineList.add(d);
            }
        }
        // showWhat comes from the first device: share if its type is 3, mine otherwise, and empty
        // when there are no devices; both adapters receive it.
        String showWhat = "";
        if (myList.size() > 0) {
            if (myList.get(0).getType() == 3) {
                showWhat = "share";
            } else {
                showWhat = "mine";
            }
        }
        for (DeviceDetail d : MineList) {
            d.setIsAdd(0);
        }
        DeviceDetail addItem = new DeviceDetail();
        addItem.setIsAdd(1);
        MineList.add(addItem);
        adapter = new MyAllDeviceListAdapter(getActivity(), MineList, 1, showWhat, mListener);
        mRecyclerView.setAdapter(adapter);
        // Always true once the placeholder is added, so the owned tab opens with the empty view
        // hidden.
        if (MineList.size() > 0) {
            empty.setVisibility(View.GONE);
        }
        // Switching tabs swaps the RecyclerView's adapter and the underline; the shared tab shows
        // the empty view when it has no devices.
        myDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                myDevice.setTextSize(15);
                shareDevice.setTextSize(13);
                myDevice.setSelected(true);
                shareDevice.setSelected(false);
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                if (MineList.size() > 0) {
                    empty.setVisibility(View.GONE);
                }
            }
        });
        adapter2 = new MyAllDeviceListAdapter(getActivity(), shareList, 3, showWhat, mListener);
        shareDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                myDevice.setTextSize(13);
                shareDevice.setTextSize(15);
                shareDevice.setSelected(true);
                myDevice.setSelected(false);
                mRecyclerView.setAdapter(adapter2);
                adapter2.notifyDataSetChanged();
                if (shareList.size() > 0) {
                    empty.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                }
            }
        });
        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DeviceTypePickerActivity.class);
                startActivity(intent);
            }
        });
        finishIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        // Assigning the field drops the reference to any previous popup, including an open filter
        // dropdown.
        mPopupWindow = new PopupWindow(getActivity());//第一步
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//第二步
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//第二步
        mPopupWindow.setContentView(contentView);//设置content
        mPopupWindow.setAnimationStyle(R.style.DialogAnimTop);
        // The transparent ColorDrawable set below replaces this PaintDrawable, so the popup draws
        // no background of its own.
        mPopupWindow.setBackgroundDrawable(new PaintDrawable());
        mPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        // Anchored below the title bar and sized MATCH_PARENT, so it covers the screen area
        // beneath the bar.
        mPopupWindow.showAsDropDown(mTitleBar);//在v位置底部对齐
        Log.e(TAG, "show called");
    }

    /**
     * Anchor view for the device picker popup.
     */
    public RelativeLayout mTitleBar;

    /**
     * Opens the member activation prompt for deviceid. It does nothing if one is already visible,
     * if the host reported a page position above 0 through onFocused(int), or if a popup is
     * showing. Its ok and cancel both close every dialog in list and set MusicianApp.isActive; ok
     * also opens ActivateActivity with the id under the deviceid extra.
     */
    private void showActivationDialog(String deviceid) {
        if (mPopupWindowJh != null) {
            if (mPopupWindowJh.isVisible()) {
                return;
            }
        }
        if (mPosition > 0) {
            return;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        mPopupWindowJh = new HyNewDialog("请尽快激活您的会员权益，开启快乐的学琴之旅吧。", new HyNewDialog.CallBack() {
            @Override
            protected boolean ok() {
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                    DialogFragment dialogFragment = (DialogFragment) iterator.next();
                    dialogFragment.dismiss();
                }
                MusicianApp.isActive = true;
                Intent intent = new Intent(getActivity(), ActivateActivity.class);
                intent.putExtra("deviceid", deviceid);
                startActivity(intent);
                return true;
            }

            @Override
            public void cancel() {
                super.cancel();
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                    DialogFragment dialogFragment = (DialogFragment) iterator.next();
                    dialogFragment.dismiss();
                }
                MusicianApp.isActive = true;
            }
        }, "去激活");
        // showNow commits the fragment transaction immediately rather than queueing it.
        mPopupWindowJh.showNow(getChildFragmentManager(), "会员");
        list.add(mPopupWindowJh);
        LogUtil.e("8888888888888888" + list.size());
        Log.e(TAG, "show called");
    }

    /**
     * Opens the filter dropdown below tvRecordLabel, listing query with the current label as the
     * selection; a pick arrives in mFiltterListener. It reuses mPopupWindow, so it replaces the
     * picker reference.
     */
    @SuppressLint("WrongConstant")
    private void showRecordFiltter() {
        View contentView = LayoutInflater.from(MusicianApp.mAppContext)
                .inflate(R.layout.record_filtter, null);
        mDropdownList = contentView.findViewById(R.id.dropdown_list);
        RecordFiltterDropdownAdatper recordFiltterDropdownAdatper = new RecordFiltterDropdownAdatper(query, recordFiltter.getText().toString(), mFiltterListener);
        mDropdownList.setAdapter(recordFiltterDropdownAdatper);
        mPopupWindow = new PopupWindow(getActivity());//第一步
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//第二步
        mPopupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.popup_window_with));//第二步
        mPopupWindow.setContentView(contentView);//设置content
        mPopupWindow.setBackgroundDrawable(new PaintDrawable());
        mPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.showAsDropDown(tvRecordLabel);//在v位置底部对齐
        Log.e(TAG, "show called");
    }


    /**
     * Loads one device's details for dataStr and makes that device the global currentDevice, then
     * rebuilds the device UI and records for that date. A deviceId of 0 or less falls back to the
     * first entry of deviceItems; with no deviceItems, nothing is requested.
     */
    private void getDeviceListData(final int deviceId, final String dataStr) {
        Log.e(TAG, "getDeviceListData date:" + dataStr);
        if (MusicianApp.getInstance().deviceItems == null || MusicianApp.getInstance().deviceItems.size() == 0) {
            Log.e(TAG, "暂无设备，不发送请求");
            return;
        }
        final String url = "/api/device/" + (deviceId > 0 ? deviceId : MusicianApp.getInstance().deviceItems.get(0).getId()) + "?date=" + dataStr;
        NetUtils.getFormData(url, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon data) {
                Log.e(TAG, "getUserInfoSerial-defaultdevices:" + data.getData());
                // currentDevice is replaced before the visibility checks, so the global selection
                // changes even when the fragment is hidden; the UI then waits for the next resume.
                MusicianApp.getInstance().currentDevice = JSONObject.parseObject(data.getData(), Device.class);
                if (getActivity() == null) {
                    return;
                }
                if (!isVisible()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "update current device----");
                        // resumeInternal already calls updateCurrentDevice for a non-null device;
                        // the explicit call after it also handles a null parse result by hiding
                        // the card.
                        resumeInternal();
                        updateCurrentDevice(MusicianApp.getInstance().currentDevice);
                        refreshRecordList(dataStr);
                    }
                });
            }

            @Override
            public void onFail(int errorCode, String message) {
                Log.e(TAG, "getUserInfoSerial-defaultdevices:" + errorCode + " " + message);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure leaves currentDevice unchanged and only shows a toast.
                        ToastUtils.show("切换失败请重试");
                    }
                });
            }
        });

    }

    //列表选择切换设备监听
    private MyAllDeviceListAdapter.DeviceChangeListener mListener = new MyAllDeviceListAdapter.DeviceChangeListener() {
        // Handles a device picked in the picker: it closes the popup, ignores the device that is
        // already current, loads the picked device's data for the displayed date, and saves it as
        // the default on the server. Once the default is saved, the picker list and the guide are
        // refreshed.
        @Override
        public void onDeviceChanged(DeviceDetail device) {
            Log.e(TAG, "onDeviceChanged " + device.getId());
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            if (MusicianApp.getInstance().currentDevice.getId() == device.getId()) {
                return;
            }
            // The two requests run independently: the UI switches on getDeviceListData's result
            // whether or not the default update succeeds.
            getDeviceListData(device.getId(), MyDateUtils.displayDate2Standdate(mDate.getText().toString()));

            NetUtils.putData("/api/device/default/" + device.getId(), null, new NetUtils.NetCallback() {
                @Override
                public void onSuccess(ResponseCommon data) {
                    requestALLDevice();
                    guide();
                    Log.e(TAG, "update default success");
                }

                @Override
                public void onFail(int errorCode, String message) {
                    Log.e(TAG, "update default fail");
                }
            });
        }
    };


    /**
     * 初始化视图
     */
    private void initView() {
        // Needs the ButterKnife binding first, since it uses layoutMembershipTips and
        // ivMembershipClose. The practice-time digits use a font loaded from the assets.
        mTvPractiseTime = mView.findViewById(R.id.tv_practise_time);
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "font/practise_score.ttf");
        mTvPractiseTime.setTypeface(fontFace);
        mVpRecordList = mView.findViewById(R.id.vp_collect);
        mMoreDeviceIcon = mView.findViewById(R.id.device_more);
        mDeviceName = mView.findViewById(R.id.device_name);
        mDeviceSpinner = mView.findViewById(R.id.device_spinner);
        mDate = mView.findViewById(R.id.tv_calendar);
        // The initial date is today; later code converts this display text back into request
        // dates.
        mDate.setText(MyDateUtils.getTodayDisplayStr());
        layoutMembershipTips.setVisibility(View.GONE);
        // Closing the tips sets the static MusicianApp.isTipsShowed, so later showMemberTips calls
        // keep them hidden while it stays set.
        ivMembershipClose.setOnClickListener(view -> {
            layoutMembershipTips.setVisibility(View.GONE);
            MusicianApp.isTipsShowed = true;
        });
        mDeviceSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDropdownList();
            }
        });

    }

    /**
     * Page position from onFocused(int); a value above 0 blocks the activation dialog.
     */
    private int mPosition;

    /**
     * Static and volatile, so it is shared by all instances. loadOneTimeGif sets it and
     * mGifListener clears it when the timed completion fires; the calendar callback skips starting
     * a gif while it is set.
     */
    private static volatile boolean isGifPlaying = false;


    /**
     * Starts the first-run guide when the host's currentItem is 0. A TS or TX device gets the full
     * sequence once, tracked by one stored flag; other versions get a shorter sequence, tracked by
     * another. Without a device, it hands off to MainActivity.guide, so the host must be a
     * MainActivity.
     */
    public void guide() {
        if (MusicianApp.getInstance().currentItem == 0) {
            if (MusicianApp.getInstance().currentDevice != null) {
                if (MusicianApp.getInstance().currentDevice.getVersionName().equals("TS") || MusicianApp.getInstance().currentDevice.getVersionName().equals("TX")) {
                    if (StorageUtils.getGuideDeviceShowedTs()) {
                        return;
                    }
                    // The flag is stored before the delayed post, so a second guide call within
                    // the 300 ms returns early instead of queueing a second sequence. currentItem
                    // is checked again when the post runs, and the flag stays set either way.
                    StorageUtils.setGuideDeviceShowedTs();
                    viewMore.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MusicianApp.getInstance().currentItem == 0) {
                                showGuideViewTest(true, true);
                            }
                            StorageUtils.setGuideDeviceShowedTs();
                        }
                    }, 300);
                } else {
                    if (StorageUtils.getGuideDeviceShowedT()) {
                        return;
                    }
                    StorageUtils.setGuideDeviceShowedT();
                    viewMore.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MusicianApp.getInstance().currentItem == 0) {
                                showGuideViewTest(true, false);
                            }
                            StorageUtils.setGuideDeviceShowedT();
                        }
                    }, 300);
                }
            } else {
                ((MainActivity)getActivity()).guide();
            }
        }
    }

    /**
     * First guide step, highlighting MainActivity's test view. Steps chain through onDismiss: with
     * is true, this leads to Ts, Ts2 and Ts3, and tts adds Ts4 and Ts5. setAutoDismiss(false)
     * means each step closes only when its component's click listener calls dismiss.
     */
    public void showGuideViewTest(boolean is, boolean tts) {
        MainActivity activity = (MainActivity) getActivity();

        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(activity.test)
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
                if (is) {
                    showGuideViewTs(tts);
                }
            }
        });
        SimpleComponentTest component = new SimpleComponentTest();
        builder.addComponent(component);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(activity);
        component.setListener(new SimpleComponentTest.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }

    /**
     * Highlights the device spinner, then continues to the rely step on dismiss.
     */
    public void showGuideViewTs(boolean tts) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mDeviceSpinner)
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
                showGuideViewTs2(tts);
            }
        });
        SimpleComponentTs1 component = new SimpleComponentTs1();
        builder.addComponent(component);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(getActivity());
        component.setListener(new SimpleComponentTs1.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }

    /**
     * Highlights rely, then continues to the time step on dismiss.
     */
    public void showGuideViewTs2(boolean tts) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(rely)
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
                showGuideViewTs3(tts);
            }
        });
        SimpleComponentTs2 component = new SimpleComponentTs2();
        builder.addComponent(component);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(getActivity());
        component.setListener(new SimpleComponentTs2.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }

    /**
     * Highlights time. The chain goes on to guideVIew and guideVIew2 only when tts is true, which
     * guide passes for TS and TX devices.
     */
    public void showGuideViewTs3(boolean tts) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(time)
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
                if (tts) {
                    showGuideViewTs4();
                }
            }
        });
        SimpleComponentTs3 component = new SimpleComponentTs3();
        builder.addComponent(component);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(getActivity());
        component.setListener(new SimpleComponentTs3.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }

    /**
     * Highlights guideVIew with no padding, then moves to the last step.
     */
    public void showGuideViewTs4() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(guideVIew)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(0)
                .setAutoDismiss(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                showGuideViewTs5();
            }
        });
        SimpleComponentTs4 component = new SimpleComponentTs4();
        builder.addComponent(component);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(getActivity());
        component.setListener(new SimpleComponentTs4.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }

    /**
     * Last step; its onDismiss does nothing, which ends the sequence.
     */
    public void showGuideViewTs5() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(guideVIew2)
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
        SimpleComponentTs5 component = new SimpleComponentTs5();
        builder.addComponent(component);
        final Guide finalGuide = builder.createGuide();
        finalGuide.show(getActivity());
        component.setListener(new SimpleComponentTs5.idListener() {
            @Override
            public void click() {
                finalGuide.dismiss();
            }
        });
    }

    /**
     * 自定义的gif加载方法，控制加载次数
     *
     * @param context
     * @param model
     * @param imageView
     */
    public static void loadOneTimeGif(Context context, Object model, final ImageView imageView, final int palyNum, final GifListener gifListener) {
        // Loads model as a gif into imageView with both Glide caches bypassed, limits it to
        // palyNum loops, and calls gifListener once those loops should have ended. The end time is
        // the sum of all frame delays times palyNum, read through reflection on Glide's internal
        // GifDrawable state.
        isGifPlaying = true;
        Glide.with(context).asGif().load(model).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<GifDrawable>() {
                    //Glide加载Gif类型和加载普通图片不同!
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual; no completion
                        // callback is scheduled.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // Reflection walks GifDrawable.state, GifState.frameLoader and
                            // GifFrameLoader.gifDecoder to reach the decoder, whose getDelay(i)
                            // gives frame i's delay in milliseconds. These are private Glide
                            // internals, so the field and class names must match the Glide library
                            // in use.
                            Field fieldState = GifDrawable.class.getDeclaredField("state");
                            fieldState.setAccessible(true);
                            Class classGifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field fieldFrameLoader = classGifState.getDeclaredField("frameLoader");
                            fieldFrameLoader.setAccessible(true);
                            Class classGifFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field fieldGifDecoder = classGifFrameLoader.getDeclaredField("gifDecoder");
                            fieldGifDecoder.setAccessible(true);
                            Class classGifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = fieldGifDecoder.get(fieldFrameLoader.get(fieldState.get(resource)));
                            Method getDelay = classGifDecoder.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);

                            resource.setLoopCount(palyNum);
                            int frameCount = resource.getFrameCount();
                            int totalDuration = 0;
                            // With 20 frames of 50 ms each, totalDuration is 1000, and palyNum 1
                            // posts the callback after 1000 ms.
                            for (int i = 0; i < frameCount; i++) {
                                int duration = (int) getDelay.invoke(gifDecoder, i);
                                totalDuration += duration;
                            }
                            // The callback is timed from this point, not from when the first frame
                            // is drawn.
                            imageView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (gifListener != null) {
                                        gifListener.gifPlayComplete();
                                    }
                                }
                            }, totalDuration * palyNum);
                        } catch (NoSuchFieldException e) {
                            // On any reflection failure the trace is printed and no completion
                            // callback is posted, so mGifListener does not clear isGifPlaying.
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide still set the drawable on imageView.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Called once a gif loaded by loadOneTimeGif has played its requested loops.
     */
    public interface GifListener {
        public void gifPlayComplete();
    }

    /**
     * Ends the calendar gif: it clears isGifPlaying and hides ivTypeGif, which is null once the
     * view is unbound.
     */
    GifListener mGifListener = new GifListener() {
        @Override
        public void gifPlayComplete() {
            isGifPlaying = false;
            Log.d(TAG, "gifPlayComplete");
            if (ivTypeGif != null) {
                ivTypeGif.setVisibility(View.GONE);
            }
        }
    };


    /**
     * ButterKnife click handler for the add, calendar, filter, more-records and help views.
     */
    @OnClick({R.id.iv_calendar, R.id.iv_add, R.id.tv_record_filter, R.id.tv_record_more, R.id.iv_kefu, R.id.tv_calendar})
    public void onClick(View view) {
        switch (view.getId()) {
            //跳转添加设备
            case R.id.iv_add:
                // Same destination as the add_devices link set in resumeInternal.
                Intent intent = new Intent(getActivity(), DeviceTypePickerActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_calendar:
            case R.id.tv_calendar:
                // The calendar opens on the displayed date. A pick writes year.month.day without
                // zero padding, reloads the device for that date, and plays the instrument gif
                // once, unless one is already playing or the type has none. Without a device, an
                // add-device dialog appears instead.
                String curDate = mDate.getText().toString();
                if (MusicianApp.getInstance().currentDevice != null) {
                    new CalendarDialog(new CalendarDialog.CallBack() {
                        @Override
                        public void onCall(int year, int month, int day) {
                            mDate.setText(year + "." + month + "." + day);
                            getDeviceListData(MusicianApp.getInstance().currentDevice.getId(), MyDateUtils.getDateStr(year, month, day));
                            if (!isGifPlaying) {
                                ivTypeGif.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(gifUrl)) {
                                    loadOneTimeGif(getActivity(), gifUrl, ivTypeGif, 1, mGifListener);
                                }
                            }
                        }
                    }, curDate).show(getParentFragmentManager(), "日历");
                } else {
                    new AddDeviceDialog().show(getActivity().getSupportFragmentManager(), "更新");
                }
                // In both cases the view_message_point dot is cleared, along with the device's hot
                // flag, so resumeInternal keeps the dot hidden.
                hot.setVisibility(View.GONE);
                if (MusicianApp.getInstance().currentDevice != null) {
                    MusicianApp.getInstance().currentDevice.setHot(false);
                }
                break;
            //跳转更多练琴记录
            case R.id.tv_record_more:
                intent = new Intent(getActivity(), RecordMoreListActivity.class);
                // The more-records screen gets the displayed date in server format under the date
                // extra.
                intent.putExtra("date", MyDateUtils.getServerFormateDateFromDisp(mDate.getText().toString()));
                startActivity(intent);
                break;
            case R.id.iv_kefu:
                // The URL comes from appYsMap's APP_SYZN entry, or a built-in default when that
                // key is absent, with ?type=2 appended either way.
                String url = (String) MusicianApp.getInstance().appYsMap.getOrDefault("APP_SYZN", "https://help.example/web/html/userguide.html") + "?type=2";
                intent = new Intent(getActivity(), DevicePickSyznActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_record_filter:
                showRecordFiltter();
                break;
            default:
                break;
        }
    }

    /**
     * Asset gif for the current instrument type, set in updateCurrentDevice; an empty value means
     * there is no gif.
     */
    String gifUrl = "";

    /**
     * Only type 2002 returns its own label; types 1, 1001 and 2001, and any other value, share the
     * label of type 1.
     */
    private String getInstrumentTypeString(MemberInfo memberInfo) {
        switch (memberInfo.getType()) {
            case 1:
            case 1001:
                return "钢琴";
            case 2001:
                return "钢琴";
            case 2002:
                return "古筝";
            default:
                return "钢琴";
        }
    }

    /**
     * 显示会员相关的tips
     */
    private void showMemberTips() {
        // Shows the marquee of member tips unless they were closed in this process. With
        // mMemberInfos null it returns without touching the layout, which keeps its last
        // visibility. Entries with empty tips are skipped, and if no tips remain the layout is
        // hidden.
        if (MusicianApp.isTipsShowed) {
            Log.e(TAG, "tips already showed once, abort");
            layoutMembershipTips.setVisibility(View.GONE);
            return;
        }
        if (MusicianApp.getInstance().mMemberInfos == null) {
            return;
        }
        List<String> tips = new ArrayList<>();
        for (MemberInfo info : MusicianApp.getInstance().mMemberInfos) {
            if (!TextUtils.isEmpty(info.getTips())) {
                tips.add(info.getTips());
            }
        }
        if (tips.size() > 0) {
            layoutMembershipTips.setVisibility(View.VISIBLE);
            tvMemberReminder.startWithList(tips);
        } else {
            layoutMembershipTips.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds before initView, which uses bound views; the remaining views are
        // looked up by hand afterwards.
        mView = inflater.inflate(R.layout.fragment_record, container, false);
        mUnbinder = ButterKnife.bind(this, mView);
        initView();
        mTvDateView = mView.findViewById(R.id.tv_calendar);
        deviceImg = mView.findViewById(R.id.iv_type_icon);
        bestSocreTV = mView.findViewById(R.id.tv_best_score);
        practiceTime = mView.findViewById(R.id.tv_practise_time);
        practiceBar = mView.findViewById(R.id.progress_bar);
        deviceStatus = mView.findViewById(R.id.tv_device_status);
        targetGap = mView.findViewById(R.id.target_gap);
        mTitleBar = mView.findViewById(R.id.title_bar);
        rely = mView.findViewById(R.id.rely);
        time = mView.findViewById(R.id.time);
        mVpPoint = mView.findViewById(R.id.vp_point);
        tvRecordLabel = mView.findViewById(R.id.tv_record_label);
        tvMemberReminder = mView.findViewById(R.id.tv_member_content);
        // Pull-to-refresh goes through onFocused, so it is subject to the same 600 ms resume
        // debounce.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onFocused();
            }
        });
        return mView;
    }

    /**
     * Highlight targets for the third and second guide steps.
     */
    public ConstraintLayout time;

    public RelativeLayout rely;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the @BindView fields, which is why later callbacks null-check views such
        // as recordFiltter and ivTypeGif.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onFocused() {//focus的时候再刷新一次
        // Host focus resets the filter label and the pager indicator, then reruns onResume unless
        // one ran within the last 600 ms. For example, a focus 400 ms after a resume only resets
        // these two views.
        if (recordFiltter != null) {
            recordFiltter.setText("全部");
        }
        if (mVpPoint != null) {
            mVpPoint.setSelectPosition(0);
        }

        if (System.currentTimeMillis() - resumeTime > 600) {
            // isAdded guards against running onResume's view and request work on a fragment that
            // is not attached.
            if (isAdded()) {
                onResume();
            } else {
                Log.e(TAG, "fragment not attched when focuse");
            }
        }
    }

    @Override
    public void onPause() {
        // Dropping the animation style before update makes a popup left open vanish without its
        // slide; onResume restores the style after 500 ms.
        super.onPause();
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.setAnimationStyle(0);
            mPopupWindow.update();
        }
    }


    /**
     * Stores the host's page position for showActivationDialog.
     */
    @Override
    public void onFocused(int peosition) {
        mPosition = peosition;
    }

    /**
     * Filters recordsData by the picked label into filtterData and shows the result. An empty tag
     * leaves filtterData as it was and shows it again.
     */
    private RecordFiltterDropdownAdatper.QueryChangeListener mFiltterListener = new RecordFiltterDropdownAdatper.QueryChangeListener() {
        @Override
        public void onTagChanged(String tag) {
            Log.e(TAG, "onTagChanged " + tag);
            recordFiltter.setText(tag);
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            if (!TextUtils.isEmpty(tag)) {
                int state = getStateByTag(tag);
                // -1 copies every record. The third entry (state 3) keeps only records with
                // stateCode 3, and state 6 keeps codes 2 and 6.
                if (state == -1) {
                    filtterData.clear();
                    filtterData.addAll(recordsData);
                } else {

                    filtterData.clear();
                    for (RecordItemBean r : recordsData) {
                        if (state == 6) {//未识别
                            if (r.getStateCode() == 2 || r.getStateCode() == 6) {
                                filtterData.add(r);
                            }
                        } else if (state == r.getStateCode()) {
                            filtterData.add(r);
                        }
                    }
                }
                Log.d(TAG, "filtterData:" + filtterData.size());
            }
            // filtterData is passed by reference, so the pager adapter and later filter calls
            // share the same list.
            updateRecordList(filtterData);
        }
    };
}
