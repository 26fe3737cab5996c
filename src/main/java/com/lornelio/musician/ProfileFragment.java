package com.lornelio.musician;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.adapter.ProfileDeviceAdapter;
import com.lornelio.musician.bean.MsgCountBean;
import com.lornelio.musician.databinding.FragmentProfileBinding;
import com.lornelio.musician.devices.activity.DeviceListActivity;
import com.lornelio.musician.other.MessageActivity;
import com.lornelio.musician.other.ProfileEditActivity;
import com.lornelio.musician.profile.SettingActivity;
import com.lornelio.musician.profile.TsActivity;
import com.lornelio.musician.simulated.DevicePickSyznActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.splash.UserInfo;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的：个人信息、会员、消息、设置、我的设备/共享设备、设备管理、帮助、投诉、美育设备
 */
public class ProfileFragment extends Fragment implements FocusChangeListener {
    private static final String TAG = ProfileFragment.class.getSimpleName();

    private FragmentProfileBinding binding;
    // 新手引导的高亮目标
    public ImageView message;
    public TextView deviceManage;

    private final List<DeviceDetail> mMyDevices = new ArrayList<>();
    private final List<DeviceDetail> mShareDevices = new ArrayList<>();
    private ProfileDeviceAdapter mMyAdapter;
    private ProfileDeviceAdapter mShareAdapter;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        message = binding.ivMessage;
        deviceManage = binding.tvDevicesManage;
        initView();
        return binding.getRoot();
    }

    private void initView() {
        ProfileDeviceAdapter.CallBack callBack = new ProfileDeviceAdapter.CallBack() {
            @Override
            public void refreshBz() {
                loadDevices();
            }
        };
        mMyAdapter = new ProfileDeviceAdapter(getActivity(), mMyDevices, ProfileDeviceAdapter.TYPE_OWNER, callBack);
        binding.rvProfileDevices.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvProfileDevices.setAdapter(mMyAdapter);
        mShareAdapter = new ProfileDeviceAdapter(getActivity(), mShareDevices, ProfileDeviceAdapter.TYPE_SHARE, callBack);
        binding.shareDevices.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.shareDevices.setAdapter(mShareAdapter);

        View.OnClickListener edit = v -> startActivity(new Intent(getActivity(), ProfileEditActivity.class));
        binding.ivAvatar.setOnClickListener(edit);
        binding.tvName.setOnClickListener(edit);

        binding.ivCopyNum.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("id", binding.tvIdNum.getText().toString()));
            ToastUtils.show("复制成功");
        });

        binding.viewVip.setOnClickListener(v -> {
            int memberType = MusicianApp.getInstance().currentDevice != null
                    && MusicianApp.getInstance().currentDevice.getInstrumentsType() == 2 ? 2 : 1;
            startActivity(MusicianApp.buildMemberIntent(memberType));
        });

        binding.ivMessage.setOnClickListener(v -> startActivity(new Intent(getActivity(), MessageActivity.class)));
        binding.ivSetting.setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        binding.tvDevicesManage.setOnClickListener(v -> startActivity(new Intent(getActivity(), DeviceListActivity.class)));

        binding.tvHelp.setOnClickListener(v -> {
            String url = MusicianApp.getInstance().appYsMap.getOrDefault("APP_SYZN", "https://help.example/web/html/userguide.html") + "?type=2";
            Intent intent = new Intent(getActivity(), DevicePickSyznActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        });
        binding.tvTs.setOnClickListener(v -> startActivity(new Intent(getActivity(), TsActivity.class)));

        // 美育：学校设备列表网页，在网页中选择学校后进入添加设备(type=1,id=schoolId)
        binding.meiYu.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DevicePickSyznActivity.class);
            intent.putExtra("url", NetUtils.school);
            intent.putExtra("title", "美育");
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onFocused() {
        if (binding != null) {
            refresh();
        }
    }

    private void refresh() {
        showUserInfo();
        loadDevices();
        loadMessageCount();
    }

    private void showUserInfo() {
        UserInfo userInfo = MusicianApp.getInstance().mUserInfo;
        if (userInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            binding.ivAvatar.loadFromUrl(userInfo.getAvatar());
        }
        binding.tvName.setText(userInfo.getRealname());
        binding.tvIdNum.setText(String.valueOf(userInfo.getUsername()));
    }

    private void loadDevices() {
        NetUtils.getFormData("/api/device/list/", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                MyDeviceData result = JSONObject.parseObject(responseCommon.getData(), MyDeviceData.class);
                List<DeviceDetail> myList = JSONObject.parseArray(result.getMy(), DeviceDetail.class);
                List<DeviceDetail> shareList = JSONObject.parseArray(result.getShares(), DeviceDetail.class);
                runOnUi(() -> {
                    mMyDevices.clear();
                    if (myList != null) {
                        mMyDevices.addAll(myList);
                    }
                    mShareDevices.clear();
                    if (shareList != null) {
                        mShareDevices.addAll(shareList);
                    }
                    mMyAdapter.notifyDataSetChanged();
                    mShareAdapter.notifyDataSetChanged();
                    int myVisibility = mMyDevices.isEmpty() ? View.GONE : View.VISIBLE;
                    binding.tvMydevices.setVisibility(myVisibility);
                    binding.rvProfileDevices.setVisibility(myVisibility);
                    int shareVisibility = mShareDevices.isEmpty() ? View.GONE : View.VISIBLE;
                    binding.tvShareDevice.setVisibility(shareVisibility);
                    binding.shareDevices.setVisibility(shareVisibility);
                    binding.deviceDivider.setVisibility(mMyDevices.isEmpty() || mShareDevices.isEmpty() ? View.GONE : View.VISIBLE);
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "get devices list fail " + code);
            }
        });
    }

    /**
     * 未读消息数，决定消息图标和底部"我的"的红点
     */
    private void loadMessageCount() {
        NetUtils.getFormData("/api/user/message/count", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                List<MsgCountBean> counts = JSONObject.parseArray(responseCommon.getData(), MsgCountBean.class);
                int total = 0;
                for (MsgCountBean bean : counts) {
                    total += bean.getCount();
                }
                final int unread = total;
                runOnUi(() -> {
                    binding.viewMessagePoint.setText(unread > 99 ? "99+" : String.valueOf(unread));
                    binding.viewMessagePoint.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                    if (getActivity() instanceof MainActivity) {
                        MainActivity.red(unread > 0 ? View.VISIBLE : View.GONE);
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "pull message count fail " + code);
            }
        });
    }

    private void runOnUi(Runnable runnable) {
        if (getActivity() == null || !isAdded() || binding == null) {
            Log.e(TAG, "fragment state wrong, abort");
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (isAdded() && binding != null) {
                runnable.run();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
