/*
 * Lists reward point entries, one row each. A row shows the reward name, its creation time
 * formatted by MyDateUtils, and the signed point change, coloured by its sign. The list is held by
 * reference and read at each bind and count.
 */
package com.lornelio.musician.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.RewardPointDetail;
import com.lornelio.musician.utils.MyDateUtils;

import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.Holder> {
    private final FragmentActivity mActivity;
    private final List<RewardPointDetail> mList;
    private final String TAG = "RewardAdapter";

    public RewardAdapter(FragmentActivity activity, List<RewardPointDetail> list) {
        mActivity = activity;
        mList = list;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_reward, parent, false);

        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RewardPointDetail bean = mList.get(position);
        holder.tvName.setText(bean.getRewardName());
        holder.tvTime.setText(MyDateUtils.getDayStrDotSplit(bean.getCreateTime()));
        // Only positive values get an explicit plus sign; the number's own minus covers negatives.
        // For example, 5 gives "+5", 0 gives "0" and -3 gives "-3".
        holder.tvReward.setText((bean.getIntegralnumber() <= 0 ? "" : "+") + bean.getIntegralnumber());
        // Only negatives get red text and the red background; zero falls into the green branch
        // with the positives. Both branches set colour and background, so a recycled row never
        // keeps the other style.
        if (bean.getIntegralnumber() < 0) {
            holder.tvReward.setTextColor(mActivity.getResources().getColor(R.color.text_red));
            holder.tvReward.setBackground(mActivity.getDrawable(R.drawable.shape_reward_red_bg));
        } else {
            holder.tvReward.setTextColor(mActivity.getResources().getColor(R.color.text_green));
            holder.tvReward.setBackground(mActivity.getDrawable(R.drawable.shape_reward_bg));
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds the row's views once per inflated layout for reuse across binds.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvTime;
        TextView tvReward;
        View line;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvReward = itemView.findViewById(R.id.tv_reward);
            line = itemView.findViewById(R.id.line);
        }
    }
}
