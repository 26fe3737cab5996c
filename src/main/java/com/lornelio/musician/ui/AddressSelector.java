/*
 * Builds a level-by-level region picker entirely in code: a row of Tab views, a sliding indicator
 * bar, a divider and a RecyclerView filled through setCities. The caller supplies each level's
 * list. Clicking a row records its position, labels that level's tab, moves on to the next level
 * unless it is the last, and reports the click so the caller can supply the next list. Clicking
 * another tab jumps back to that level. currentTab and selectedIndex are the shared state:
 * refreshTabs derives tab visibility, text and color from them, and the adapter reads them to
 * highlight the chosen row.
 */
package com.lornelio.musician.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.bean.CityInterface;
import com.lornelio.musician.bean.OnItemClickListener;
import com.lornelio.musician.databinding.ItemAddressBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 省 / 市 / 区逐级选择器：上方为选项卡（每级一个），下方为当前级的地区列表。
 * 点击地区后该级选项卡显示地区名并进入下一级（列表等待调用方 setCities 填充）；
 * 点击已选的选项卡可回到该级重新选择。
 */
public class AddressSelector extends LinearLayout {

    private static final String TIP = "请选择";
    private static final int COLOR_SELECTED = Color.parseColor("#31CEB4");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final LinearLayout tabLayout;
    /**
     * Starts at zero width; moveIndicator sets its width and horizontal offset to match the
     * current tab.
     */
    private final View indicator;
    private final CityAdapter adapter = new CityAdapter();
    private final List<Tab> tabs = new ArrayList<>();
    /** 每级选中的地区在列表中的位置，-1 为未选 */
    private int[] selectedIndex = new int[0];
    /**
     * Index of the level whose list is on screen; it is reset to 0 by setTabAmount.
     */
    private int currentTab;

    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        indicator = new View(context);
        indicator.setBackgroundColor(COLOR_SELECTED);
        addView(indicator, new LayoutParams(0, dp(2)));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A height of 0 with weight 1 gives the list all the vertical space left below the tabs,
        // indicator and divider.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        setTabAmount(3);
    }

    /**
     * Converts dp to px with the display density and truncates, e.g. 44 dp at density 2.75 gives
     * 121 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置选项卡（级数）的数量
     */
    public void setTabAmount(int amount) {
        // Rebuilds the tabs from scratch: old tabs and all selections are discarded, and the view
        // returns to the first level.
        tabLayout.removeAllViews();
        tabs.clear();
        for (int i = 0; i < amount; i++) {
            final Tab tab = new Tab(getContext(), i);
            tab.setOnClickListener(v -> onTabClick(tab));
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tabs.add(tab);
        }
        // One slot per level, all -1, so refreshTabs leaves only the first tab visible.
        selectedIndex = new int[amount];
        Arrays.fill(selectedIndex, -1);
        currentTab = 0;
        refreshTabs();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * 设置当前级的地区列表（可在子线程调用，通过 activity 切回主线程）
     */
    public void setCities(final List<? extends CityInterface> cities, Activity activity) {
        // Copies the list on the calling thread so later changes to the caller's list do not reach
        // the adapter, then swaps the copy in on the UI thread.
        final List<CityInterface> list = new ArrayList<>(cities);
        activity.runOnUiThread(() -> adapter.setCities(list));
    }

    private void onTabClick(Tab tab) {
        // Clicking the current tab only notifies onTabReselected; the selections and the list stay
        // as they are.
        if (tab.getIndex() == currentTab) {
            onTabSelectedListener.onTabReselected(this, tab);
            return;
        }
        currentTab = tab.getIndex();
        // The list stays empty until the caller supplies the chosen level's items. Deeper
        // selections are kept, so with three levels all picked, clicking tab 0 leaves all three
        // tabs visible and labelled with tab 0 highlighted.
        adapter.setCities(new ArrayList<>());
        refreshTabs();
        onTabSelectedListener.onTabSelected(this, tab);
    }

    private void onCityClick(CityInterface city, int position) {
        int index = currentTab;
        selectedIndex[index] = position;
        tabs.get(index).setText(city.getCityName());
        // With three levels, picking at level 1 stores the position, resets level 2 to -1, moves
        // to level 2 and empties the list. Picking at level 2 stays there and redraws the rows so
        // the highlight moves.
        if (index < tabs.size() - 1) {
            // 进入下一级，之后各级的选择作废
            for (int i = index + 1; i < tabs.size(); i++) {
                selectedIndex[i] = -1;
            }
            currentTab = index + 1;
            adapter.setCities(new ArrayList<>());
        } else {
            adapter.notifyDataSetChanged();
        }
        refreshTabs();
        // The listener receives the level the city was picked at, not the new currentTab.
        onItemClickListener.itemClick(this, city, index);
    }

    /**
     * 已选的级和当前级的选项卡可见，其余隐藏；当前级高亮并移动指示线
     */
    private void refreshTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean visible = i <= currentTab || selectedIndex[i] >= 0;
            tab.setVisibility(visible ? VISIBLE : GONE);
            // Unselected levels are reset to the prompt text; selected levels keep the name that
            // onCityClick set.
            if (selectedIndex[i] < 0) {
                tab.setText(TIP);
            }
            tab.setTextColor(i == currentTab ? COLOR_SELECTED : COLOR_NORMAL);
        }
        // Posted rather than run at once, so the tab sizes are read later on the UI thread, after
        // the changed tabs have had a chance to be laid out.
        post(this::moveIndicator);
    }

    private void moveIndicator() {
        Tab tab = tabs.get(currentTab);
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.width = tab.getWidth();
        indicator.setLayoutParams(params);
        indicator.animate().translationX(tab.getLeft()).setDuration(200).start();
    }

    /**
     * 选项卡
     */
    public static class Tab extends TextView {

        private final int index;

        public Tab(Context context, int index) {
            super(context);
            this.index = index;
            setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            setPadding(padding, 0, padding, 0);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setSingleLine(true);
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Called from onTabClick: onTabSelected after switching to another level and clearing the
     * list, onTabReselected when the current tab is clicked again.
     */
    public interface OnTabSelectedListener {

        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    /**
     * A non-static inner class, because binding reads the selector's selectedIndex and currentTab
     * and clicks go to onCityClick.
     */
    private class CityAdapter extends RecyclerView.Adapter<CityAdapter.Holder> {

        private List<CityInterface> cities = new ArrayList<>();

        void setCities(List<CityInterface> cities) {
            this.cities = cities;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CityInterface city = cities.get(position);
            holder.binding.itemAddressTv.setText(city.getCityName());
            // A row is highlighted when its position matches the saved choice for the level on
            // screen, so going back to a level shows the earlier pick in the selected color.
            boolean selected = selectedIndex[currentTab] == position;
            holder.binding.itemAddressTv.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after the list changes. NO_POSITION means the row is leaving the
                // list, and that click is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onCityClick(cities.get(adapterPosition), adapterPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemAddressBinding binding;

            Holder(ItemAddressBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
