/*
 * Shows a practice ranking in list order, each row with a name, an avatar, practice time in
 * minutes and a rank badge. Rank is taken from the position alone, so the owner must pass a list
 * that is already sorted.
 */
package com.lornelio.musician.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.RankOtherInfo;
import com.lornelio.musician.ui.AvatarView;

import java.util.List;

public class PracticeRankAdapter extends RecyclerView.Adapter<PracticeRankAdapter.Holder>{
    private final FragmentActivity mActivity;
    private final List<RankOtherInfo> mList;

    public PracticeRankAdapter(FragmentActivity activity, List<RankOtherInfo> list) {

        mActivity = activity;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_practice_rank, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RankOtherInfo bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // The avatar loads only when a URL is present, and an empty one makes no load call.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            holder.ivAvatar.loadFromUrl(bean.getAvatar());
        }
        // The figure shown is the duration divided by 60, labelled in minutes.
        holder.tvTime.setText(String.valueOf(bean.getDuration() / 60) + "分钟");
        // The first three positions show gold, silver and copper images with the text cleared.
        // From the fourth row on, the text is position + 1, so position 3 shows "4". Every branch
        // sets both text and background, so a recycled row never keeps an old badge or number.
        if (position == 0) {
            holder.tvRank.setText("");
            holder.tvRank.setBackgroundResource(R.mipmap.rank_gold);
        } else if (position == 1) {
            holder.tvRank.setText("");
            holder.tvRank.setBackgroundResource(R.mipmap.rank_silver);
        } else if (position == 2) {
            holder.tvRank.setText("");
            holder.tvRank.setBackgroundResource(R.mipmap.rank_copper);
        } else {
            holder.tvRank.setText(""+(position + 1));
            holder.tvRank.setBackgroundResource(R.color.transparent);
        }
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    /**
     * Caches the row's rank, name, time and avatar views once, so each bind only sets their
     * content.
     */
    static class Holder extends RecyclerView.ViewHolder{
        TextView tvRank;
        TextView tvName;
        TextView tvTime;
        AvatarView ivAvatar;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvRank=itemView.findViewById(R.id.tv_profile_rank);
            tvName=itemView.findViewById(R.id.tv_profile_name);
            tvTime=itemView.findViewById(R.id.tv_profile_time);
            ivAvatar=itemView.findViewById(R.id.iv_profile_avatar);
        }
    }
}
