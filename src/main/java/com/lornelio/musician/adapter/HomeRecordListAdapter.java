/*
 * Binds one page of home-screen recording rows, normally at most three items sliced out by
 * HomeRecordPagerAdapter. For each row, the record's state code chooses which labels, score and
 * action views appear. The app-wide current device can then hide the discern and mark views
 * further. On the last permitted page, the final slot becomes a "see more" entry that opens the
 * full list. Row clicks open the record detail screen with the whole RecordItemBean as an extra.
 */
package com.lornelio.musician.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.PlayEvaluateCheckResult;
import com.lornelio.musician.bean.RecordItemBean;
import com.lornelio.musician.record.RecordDetailActivity;
import com.lornelio.musician.record.RecordMoreListActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.CheckDoubleClick;
import com.lornelio.musician.utils.MyDateUtils;
import com.lornelio.musician.utils.NetUtils;

import java.util.List;

public class HomeRecordListAdapter extends RecyclerView.Adapter<HomeRecordListAdapter.Holder> {

    private final String TAG = "HomeRecordListAdapter";
    private final List<RecordItemBean> mList;
    private final FragmentActivity mActivity;
    /**
     * Zero-based index of the pager page that owns this list; it is compared against the pager's
     * limits to find the "see more" slot.
     */
    private final int mPageIndex;
    private final int mTotalPageCount;


    public HomeRecordListAdapter(@NonNull FragmentActivity activity, @NonNull List<RecordItemBean> list, int pageIndex, int totalPageCount) {
        mActivity = activity;
        mList = list;
        mPageIndex = pageIndex;
        mTotalPageCount = totalPageCount;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_record_list, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        RecordItemBean recordItemBean = mList.get(position);
        holder.tvName.setText(recordItemBean.getDisplayName());

        // The evaluation check's typeCp is compared with the current device's instrument type. The
        // discern and mark views appear only when both are 1 or both are 2.
        PlayEvaluateCheckResult checkResult =
                MusicianApp.getInstance().isRecordEvaluateable(recordItemBean);


        // Holders are recycled, so each state branch sets the visibility of every optional view it
        // cares about. This keeps a row from keeping views shown for a different state.
        switch (recordItemBean.getStateCode()) {
            case 1:
            case 6:
            case 7:

                // States 1, 6 and 7 share one plain layout: the duration and time labels are
                // shown, and the practise-time slot stays INVISIBLE so it still takes up space.
                holder.tvType.setText(recordItemBean.getDisplayDuration());
                holder.tvTime.setText(recordItemBean.getDisplayTime());
                holder.tvMark.setVisibility(View.GONE);
                holder.tvDiscern.setVisibility(View.GONE);
                holder.tvPractiseTime.setVisibility(View.INVISIBLE);
                holder.tvScore.setVisibility(View.GONE);
                holder.ivScoreIcon.setVisibility(View.GONE);


                break;
            case 2:
                holder.tvType.setText(recordItemBean.getDisplayDuration());

                // With a current device set, the discern button shows only for a matching
                // instrument type; otherwise it is INVISIBLE and keeps its space.
                if (MusicianApp.getInstance().currentDevice != null) {
                    if ((checkResult.typeCp == 1 && MusicianApp.getInstance().currentDevice.getInstrumentsType() == 1) ||
                            (checkResult.typeCp == 2 && MusicianApp.getInstance().currentDevice.getInstrumentsType() == 2))//是对应乐器
                        holder.tvDiscern.setVisibility(View.VISIBLE);
                    else
                        holder.tvDiscern.setVisibility(View.INVISIBLE);
                }

                holder.tvTime.setText(recordItemBean.getDisplayTime());
                holder.tvMark.setVisibility(View.GONE);
                holder.tvPractiseTime.setVisibility(View.INVISIBLE);
                holder.tvScore.setVisibility(View.GONE);
                holder.ivScoreIcon.setVisibility(View.GONE);

                // Tapping discern marks the local item as state 3 before the request is sent. It
                // fires the server call without waiting for its result, then opens the detail
                // screen right away. The request's success or failure is only logged.
                holder.tvDiscern.setOnClickListener(v -> {
                    // Returns early on a fast repeated tap so that the request and the detail
                    // screen are not started twice.
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }
                    mList.get(position).setStateCode(3);

                    // The endpoint path ends with the record's audio id.
                    String url = "/api/audio/deviceedistinguish/" + mList.get(position).getAudioId();

                    NetUtils.getFormData(url, new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(ResponseCommon responseCommon) {
                            Log.e(TAG, "标记成功" + (responseCommon == null ? "" : responseCommon.getData()));
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            Log.e(TAG, "标记失败");
                        }
                    });

                    Intent intent = new Intent(mActivity, RecordDetailActivity.class);
                    intent.putExtra("intent_extra_param", mList.get(position));
                    mActivity.startActivity(intent);
                });

                break;
            case 3:

                if (MusicianApp.getInstance().currentDevice != null) {
                    if ((checkResult.typeCp == 1 && MusicianApp.getInstance().currentDevice.getInstrumentsType() == 1) ||
                            (checkResult.typeCp == 2 && MusicianApp.getInstance().currentDevice.getInstrumentsType() == 2))   //是对应乐器
                    {
                        // An integrity below 60 hides the mark; for example, 59 gives GONE and 60
                        // gives VISIBLE. An instrument mismatch gives INVISIBLE instead.
                        if (recordItemBean.getIntegrity() < 60)//完整度是否低于60%
                            holder.tvMark.setVisibility(View.GONE);
                        else
                            holder.tvMark.setVisibility(View.VISIBLE);
                    } else
                        holder.tvMark.setVisibility(View.INVISIBLE);
                }


                holder.tvPractiseTime.setVisibility(View.VISIBLE);

                // States 3, 4 and 5 reuse the type and time labels for the music and book names,
                // and they move the duration into the practise-time view.
                holder.tvType.setText("曲目：" + recordItemBean.getMusicName());
                holder.tvTime.setText("书籍：" + recordItemBean.getBookName());
                holder.tvPractiseTime.setText(recordItemBean.getDisplayDuration());
                holder.tvDiscern.setVisibility(View.GONE);
                holder.tvScore.setVisibility(View.GONE);
                holder.ivScoreIcon.setVisibility(View.GONE);


                break;

            case 4:

                holder.tvPractiseTime.setVisibility(View.VISIBLE);
                // State 4 keeps the mark's space but never shows it, whatever the device.
                holder.tvMark.setVisibility(View.INVISIBLE);
                holder.tvPractiseTime.setText(recordItemBean.getDisplayDuration());
                holder.tvType.setText("曲目：" + recordItemBean.getMusicName());
                holder.tvTime.setText("书籍：" + recordItemBean.getBookName());

                holder.tvDiscern.setVisibility(View.GONE);
                holder.tvScore.setVisibility(View.GONE);
                holder.ivScoreIcon.setVisibility(View.GONE);
                break;

            case 5:

                //已评
                holder.tvScore.setVisibility(View.VISIBLE);
                // A value of -1 means there is no trophy image; the icon then stays INVISIBLE so
                // the layout does not shift.
                int iconRes = recordItemBean.getTropyhByScore();
                if (iconRes == -1)
                    holder.ivScoreIcon.setVisibility(View.INVISIBLE);
                else {
                    holder.ivScoreIcon.setVisibility(View.VISIBLE);
                    holder.ivScoreIcon.setImageResource(iconRes);
                }

                holder.tvScore.setVisibility(View.VISIBLE);
                holder.tvPractiseTime.setVisibility(View.VISIBLE);
                holder.tvPractiseTime.setText(recordItemBean.getDisplayDuration());
                holder.tvTime.setText("书籍：" + recordItemBean.getBookName());
                holder.tvType.setText("曲目：" + recordItemBean.getMusicName());

                holder.tvDiscern.setVisibility(View.GONE);
                holder.tvMark.setVisibility(View.INVISIBLE);

                try {

                    // The total evaluation number is shown as plain text. Any exception while
                    // reading or setting it is printed and the score view is left as it was.
                    holder.tvScore.setText(String.valueOf(recordItemBean.getEvaluationTotalNumber()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;
        }
        // A current device of type 3 hides both the discern and mark views, overriding whatever
        // the state branch chose.
        if (MusicianApp.getInstance().currentDevice != null && MusicianApp.getInstance().currentDevice.getType() == 3) {
            holder.tvDiscern.setVisibility(View.GONE);
            holder.tvMark.setVisibility(View.GONE);
        }
        // With MAX_PAGE_SIZE 5 and PAGE_LIST_SIZE 3, this is page index 4 at row 2, which is
        // overall record 15. That slot is replaced by the "see more" entry.
        if (mPageIndex == HomeRecordPagerAdapter.MAX_PAGE_SIZE - 1 && position == HomeRecordPagerAdapter.PAGE_LIST_SIZE - 1) {
            //查看更多
            holder.tvName.setVisibility(View.GONE);
            holder.tvType.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
            holder.tvPractiseTime.setVisibility(View.GONE);
            holder.tvDiscern.setVisibility(View.GONE);
            holder.tvMark.setVisibility(View.GONE);
            holder.tvScore.setVisibility(View.GONE);
            holder.ivScoreIcon.setVisibility(View.GONE);
            holder.ivIcon.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);

            holder.viewArrow.setVisibility(View.VISIBLE);
            holder.tvMore.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, RecordMoreListActivity.class);
                // This branch runs only at position 2, so the page list holds at least three items
                // and the first item's creation time is available. That time is turned into a day
                // string for the "date" extra.
                String s = mList.size() >= 1 ? mList.get(0).getCreateTime() : "";
                intent.putExtra("date", MyDateUtils.getDayStrFromFullServerTime(s));
                mActivity.startActivity(intent);
            });

        } else {
            // Restores the views that the "see more" branch hides, because this holder may have
            // been that slot before.
            holder.viewArrow.setVisibility(View.GONE);
            holder.tvMore.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);

            // The listener reads mList at the position captured when the row was bound.
            holder.itemView.setOnClickListener(v -> {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, RecordDetailActivity.class);
                intent.putExtra("intent_extra_param", mList.get(position));
                mActivity.startActivity(intent);
            });

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches every view lookup from item_home_record_list once per holder, so binding does not
     * search the view tree again.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvType;
        TextView tvTime;
        TextView tvPractiseTime;
        TextView tvScore;
        ImageView ivScoreIcon;
        TextView tvDiscern;
        TextView tvMark;
        ImageView ivIcon;
        View line;
        View viewArrow;
        TextView tvMore;

        public Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPractiseTime = itemView.findViewById(R.id.tv_practise_time);
            tvScore = itemView.findViewById(R.id.tv_score);
            ivScoreIcon = itemView.findViewById(R.id.iv_score_icon);
            tvDiscern = itemView.findViewById(R.id.tv_discern);
            tvMark = itemView.findViewById(R.id.tv_mark);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            line = itemView.findViewById(R.id.line);
            tvMore = itemView.findViewById(R.id.tv_more);
            viewArrow = itemView.findViewById(R.id.view_more_arrow);
        }
    }
}
