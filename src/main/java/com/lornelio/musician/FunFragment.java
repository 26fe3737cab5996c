/*
 * Builds the points page: a header with the balance, shortcuts to the ranking, reward info and
 * order history pages, and one area that switches between a two-column commodity grid and a list
 * of point records. Each resume, and each onFocused call while the view exists, runs refresh,
 * which fires three independent GET requests. Their results are copied into the two lists the
 * adapters already hold. mCurrentTab picks which list is shown, and showTab recomputes visibility
 * and the empty label after every tab change or data load. All view work from network callbacks
 * passes through runOnUi, which drops it once the view is gone.
 */
package com.lornelio.musician;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.lornelio.musician.adapter.CommodityAdapter;
import com.lornelio.musician.adapter.RewardAdapter;
import com.lornelio.musician.bean.RewardPointDetail;
import com.lornelio.musician.databinding.FragmentFunBinding;
import com.lornelio.musician.fun.OrderHistoryActivity;
import com.lornelio.musician.other.RankingNewActivity;
import com.lornelio.musician.other.RewardInfoActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐园：音贝(积分)余额、排行榜、奖励、兑换订单、音贝商品 / 音贝明细
 */
public class FunFragment extends Fragment implements FocusChangeListener {
    private static final String TAG = FunFragment.class.getSimpleName();

    /**
     * Tab indices follow the order in which initView adds the two tabs, and mCurrentTab is
     * compared against them directly.
     */
    private static final int TAB_COMMODITY = 0;
    private static final int TAB_RECORD = 1;

    private FragmentFunBinding binding;
    /**
     * Both lists are handed to the adapters once in initView and are afterwards only cleared and
     * refilled, so the adapters keep seeing the same objects.
     */
    private final List<RewardPointDetail> mCommodities = new ArrayList<>();
    private final List<RewardPointDetail> mRecords = new ArrayList<>();
    private CommodityAdapter mCommodityAdapter;
    private RewardAdapter mRewardAdapter;
    private int mCurrentTab = TAB_COMMODITY;

    public static FunFragment newInstance() {
        return new FunFragment();
    }

    public FunFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFunBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        mCommodityAdapter = new CommodityAdapter(getActivity(), mCommodities);
        binding.rvCommodity.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        binding.rvCommodity.setAdapter(mCommodityAdapter);

        mRewardAdapter = new RewardAdapter(getActivity(), mRecords);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(mRewardAdapter);

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("音贝兑换"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("音贝明细"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentTab = tab.getPosition();
                showTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is registered after the tabs are added, so no selection callback has set up
        // the views yet. This call applies the first tab's visibility and labels.
        showTab();

        View.OnClickListener ranking = v -> {
            // 排行榜按当前设备统计
            if (MusicianApp.getInstance().currentDevice == null) {
                ToastUtils.show("请先添加设备");
                return;
            }
            startActivity(new Intent(getActivity(), RankingNewActivity.class));
        };
        // The same handler is set on the icon, the text and the background view, so the whole
        // ranking tile responds. With no current device it stops at a toast.
        binding.ivRanking.setOnClickListener(ranking);
        binding.tvRanking.setOnClickListener(ranking);
        binding.viewRanking.setOnClickListener(ranking);

        View.OnClickListener reward = v -> startActivity(new Intent(getActivity(), RewardInfoActivity.class));
        binding.ivReward.setOnClickListener(reward);
        binding.tvReward.setOnClickListener(reward);
        binding.viewReward.setOnClickListener(reward);

        View.OnClickListener record = v -> {
            // Selecting the tab fires onTabSelected, which updates mCurrentTab and calls showTab.
            // If the records tab is already selected, only the empty onTabReselected runs and
            // nothing changes.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(TAB_RECORD);
            if (tab != null) {
                tab.select();
            }
        };
        binding.tvIntegralRecordLabel.setOnClickListener(record);
        binding.tvIntegralRecordInfo.setOnClickListener(record);

        binding.tvOrder.setOnClickListener(v -> startActivity(new Intent(getActivity(), OrderHistoryActivity.class)));
    }

    private void showTab() {
        // Example: with mCurrentTab 1 and mRecords empty, the title shows the records label, the
        // grid is hidden, the record list is shown, and the empty view appears with the no-records
        // text.
        boolean commodity = mCurrentTab == TAB_COMMODITY;
        binding.tvTab.setText(commodity ? "音贝兑换" : "音贝明细");
        binding.rvCommodity.setVisibility(commodity ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(commodity ? View.GONE : View.VISIBLE);
        // Emptiness is judged only for the visible tab's list, so a filled commodity list does not
        // hide the empty view on the records tab.
        boolean empty = commodity ? mCommodities.isEmpty() : mRecords.isEmpty();
        binding.viewListEmpty.setText(commodity ? "暂无可兑换商品" : "暂无音贝记录");
        binding.viewListEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onFocused() {
        // onFocused can arrive while no view exists, before onCreateView or after onDestroyView,
        // and the binding check skips the refresh then.
        if (binding != null) {
            refresh();
        }
    }

    /**
     * The three requests are independent and may finish in any order. Each one updates only its
     * own part of the screen.
     */
    private void refresh() {
        loadIntegral();
        loadCommodities();
        loadRecords();
    }

    /**
     * 音贝余额
     */
    private void loadIntegral() {
        NetUtils.getFormData("/api/jfv2/jf/count", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                runOnUi(() -> binding.tvIntegral.setText(responseCommon.getData()));
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "load integral fail " + code);
            }
        });
    }

    private void loadCommodities() {
        NetUtils.getFormData("/api/jfv2/jf/product", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                // Parsing happens in the callback itself; only the list swap and the redraw are
                // posted to the UI thread.
                List<RewardPointDetail> list = JSONObject.parseArray(responseCommon.getData(), RewardPointDetail.class);
                runOnUi(() -> {
                    // Refilling in place keeps the adapter's reference valid. showTab then
                    // re-checks whether the empty view should appear for the current tab.
                    mCommodities.clear();
                    mCommodities.addAll(list);
                    mCommodityAdapter.notifyDataSetChanged();
                    showTab();
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "load commodities fail " + code);
            }
        });
    }

    private void loadRecords() {
        NetUtils.getFormData("/api/jfv2/jf/record", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                List<RewardPointDetail> list = JSONObject.parseArray(responseCommon.getData(), RewardPointDetail.class);
                runOnUi(() -> {
                    mRecords.clear();
                    mRecords.addAll(list);
                    mRewardAdapter.notifyDataSetChanged();
                    showTab();
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "load integral records fail " + code);
            }
        });
    }

    /**
     * The state is checked twice, here before posting and again when the task runs, because the
     * fragment may be detached or its view destroyed in between. In either case the update is
     * dropped.
     */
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
        // Clearing the binding makes pending network callbacks fall through the checks in runOnUi
        // instead of touching a released view.
        binding = null;
    }
}
