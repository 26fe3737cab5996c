/*
 * Shows practice records as RecyclerView rows, one TrophyRecord per row, inflating
 * item_trophy_record and filling it in onBindViewHolder. The list is held by reference, so changes
 * show only after the caller notifies the adapter. Rows are grouped by day: a row shows its date
 * header only when its day string differs from the row above, so records of one day must already
 * sit next to each other in the list.
 */
package com.lornelio.musician.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.TrophyRecord;
import com.lornelio.musician.other.TrophyActivity;
import com.lornelio.musician.utils.MyDateUtils;

import java.util.List;

public class TrophyRecordAdapter extends RecyclerView.Adapter<TrophyRecordAdapter.Holder> {

    /**
     * Read directly by every bind and by getItemCount.
     */
    private final List<TrophyRecord> mList;
    private final FragmentActivity mActivity;

    public TrophyRecordAdapter(TrophyActivity activity, List<TrophyRecord> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // parent still applies the layout's size params.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_trophy_record, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TrophyRecord record = mList.get(position);
        if (position == 0) {
            holder.tvDate.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.equals(record.getCreateTime(), mList.get(position - 1).getCreateTime())) {
                holder.tvDate.setVisibility(View.VISIBLE);
            } else {
                holder.tvDate.setVisibility(View.GONE);
            }
        }
        // The header is hidden when this record's day string equals the previous record's, and
        // otherwise shown with that day. Position 0 has no previous row, so it always shows. Both
        // branches set visibility because a recycled row keeps what an earlier bind set.
        if (position > 0 && MyDateUtils.getChineseDaytimeStr(record.getCreateTime()).equals(MyDateUtils.getChineseDaytimeStr(mList.get(position - 1).getCreateTime()))) {
            holder.tvDate.setVisibility(View.GONE);
        } else {
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(MyDateUtils.getChineseDaytimeStr(record.getCreateTime()));
        }


        // Shows the span as start time, a dash, then end time, each formatted by getTimeStr.
        holder.tvName.setText(MyDateUtils.getTimeStr(record.getCreateTime()) + "-" + MyDateUtils.getTimeStr(record.getEndTime()));
        holder.tvScore.setVisibility(View.VISIBLE);
        int tropyhByScore = record.getTropyhByScore();
        // -1 means no trophy. INVISIBLE rather than GONE keeps the icon's space so rows stay
        // aligned, and any other value is used as a drawable resource id.
        if(tropyhByScore == -1){
            holder.ivScoreIcon.setVisibility(View.INVISIBLE);
        }else{
            holder.ivScoreIcon.setVisibility(View.VISIBLE);
            holder.ivScoreIcon.setImageResource(tropyhByScore);
        }
        holder.tvScore.setVisibility(View.VISIBLE);

        holder.tvPractiseTime.setVisibility(View.VISIBLE);
        holder.tvPractiseTime.setText(String.valueOf(record.getDisplayDuration()));

        holder.tvTime.setText("书籍：" + record.getBookName());
        holder.tvType.setText("曲目：" + record.getMusicName());

        // If this throws, the error is only printed and the row keeps the score text from its
        // earlier bind.
        try {
            holder.tvScore.setText(String.valueOf(record.getTotalNumber()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvName;
        TextView tvType;
        TextView tvTime;

        TextView tvPractiseTime; // 练琴时长
        TextView tvScore; // 总得分
        ImageView ivScoreIcon; // 分数图标
        ImageView ivIcon;

        public Holder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvName = itemView.findViewById(R.id.tv_name);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPractiseTime = itemView.findViewById(R.id.tv_practise_time);
            tvScore = itemView.findViewById(R.id.tv_score);
            ivScoreIcon = itemView.findViewById(R.id.iv_score_icon);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }

    }

}
