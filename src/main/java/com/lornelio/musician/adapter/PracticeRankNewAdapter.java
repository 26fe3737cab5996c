/*
 * Binds RankOtherInfo entries into the rows of a practice leaderboard. Row 0 belongs to the
 * current user. It shows the rank passed to the constructor instead of its own position, and when
 * that rank is 0 it switches to the out label and its own background. Rows 1 to 3 get a medal
 * image and their own rank colour, and later rows get a plain grey style. Every branch sets the
 * medal, out label and background again, because holders are recycled between positions.
 */
package com.lornelio.musician.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.RankOtherInfo;
import com.lornelio.musician.ui.AvatarView;

import java.util.List;

public class PracticeRankNewAdapter extends RecyclerView.Adapter<PracticeRankNewAdapter.Holder> {

    private final FragmentActivity mActivity;
    private final List<RankOtherInfo> mList;
    /**
     * Read only when binding position 0.
     */
    private int mRank;

    public PracticeRankNewAdapter(FragmentActivity activity, List<RankOtherInfo> list, int rank) {
        mActivity = activity;
        mList = list;
        mRank = rank;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_practice_ranknew, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RankOtherInfo bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // With an empty avatar, nothing here touches ivAvatar, so a recycled holder keeps the
        // image from its previous bind.
        if (!TextUtils.isEmpty(bean.getAvatar()))
            holder.ivAvatar.loadFromUrl(bean.getAvatar());
        holder.tvTime.setText(String.valueOf(bean.getDuration() / 60) + "min");

        // Rank text is the position, zero-padded below 10. For example, position 7 shows "07" and
        // position 12 shows "12". Row 0 overwrites this below.
        if (position >= 0 && position <= 9)
            holder.tvRank.setText("0" + position);
        else
            holder.tvRank.setText("" + position);
        // Made visible again because a row-0 bind with rank 0 may have hidden it on this recycled
        // holder.
        holder.tvRank.setVisibility(View.VISIBLE);
        // the first row shows the current user's own rank; 0 means not ranked
        if (position == 0) {
            holder.tvRank.setTextColor(mActivity.getResources().getColor(R.color.black));
            holder.tvRank.setText("" + mRank);
            // The out label and the rank number exclude each other: rank 0 shows only the label,
            // and any other rank shows only the number.
            holder.out.setVisibility(mRank == 0 ? View.VISIBLE : View.GONE);
            holder.tvRank.setVisibility(mRank == 0 ? View.GONE : View.VISIBLE);
            holder.bg.setVisibility(View.GONE);
            if (mRank == 0) {
                // Row 0 sets an image background while the other rows set plain white, so each
                // branch must set the background to undo what an earlier bind left.
                holder.itemConView.setBackgroundResource(R.mipmap.bg_rank_out);
            } else {
                holder.itemConView.setBackgroundResource(R.mipmap.bg_rank_noout);
            }
        } else if (position == 1) {
            holder.tvRank.setTextColor(mActivity.getResources().getColor(R.color.color_ffc13b));
            holder.bg.setVisibility(View.VISIBLE);
            holder.bg.setImageResource(R.mipmap.icon_rank_one);
            holder.out.setVisibility(View.GONE);
            holder.itemConView.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        } else if (position == 2) {
            holder.tvRank.setTextColor(mActivity.getResources().getColor(R.color.color_a2a8b8));
            holder.bg.setVisibility(View.VISIBLE);
            holder.bg.setImageResource(R.mipmap.icon_rank_two);
            holder.out.setVisibility(View.GONE);
            holder.itemConView.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        } else if (position == 3) {
            holder.tvRank.setTextColor(mActivity.getResources().getColor(R.color.color_f89337));
            holder.bg.setVisibility(View.VISIBLE);
            holder.bg.setImageResource(R.mipmap.icon_rank_three);
            holder.out.setVisibility(View.GONE);
            holder.itemConView.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        } else {
            // Positions 4 and up have no medal and grey rank text.
            holder.tvRank.setTextColor(mActivity.getResources().getColor(R.color.color_B2B4B5));
            holder.bg.setVisibility(View.GONE);
            holder.out.setVisibility(View.GONE);
            holder.itemConView.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's child views once per inflated row so binding does not search the view
     * tree again.
     */
    static class Holder extends RecyclerView.ViewHolder {

        TextView tvRank;

        TextView tvName;

        TextView tvTime;

        AvatarView ivAvatar;

        ImageView bg;

        TextView out;

        ConstraintLayout itemConView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_profile_rank);
            tvName = itemView.findViewById(R.id.tv_profile_name);
            tvTime = itemView.findViewById(R.id.tv_profile_time);
            ivAvatar = itemView.findViewById(R.id.iv_profile_avatar);
            bg = itemView.findViewById(R.id.iv_bg);
            out = itemView.findViewById(R.id.out);
            itemConView = itemView.findViewById(R.id.itemView);
        }
    }
}
