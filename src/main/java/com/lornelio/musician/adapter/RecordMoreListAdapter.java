/*
 * Binds a list of RecordItemBean records into RecyclerView rows. Which labels and buttons each row
 * shows depends on three things: the record's state code, whether the app's evaluability check
 * agrees with the current device's instrument type, and the current device's type. The list is
 * held by reference, so a change made elsewhere, or by a row's own click, shows up only when the
 * owner rebinds. Tapping a row opens RecordDetailActivity with that record. In state 2 a separate
 * button first marks the record as state 3 and sends it to the server by audio id, then opens the
 * same screen.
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
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.List;

public class RecordMoreListAdapter extends RecyclerView.Adapter<RecordMoreListAdapter.Holder> {
    private final FragmentActivity mActivity;
    /**
     * Shared with the caller, not copied: getItemCount and every bind read it live, and the
     * discern click writes state changes back into it.
     */
    private final List<RecordItemBean> mList;
    private static final String TAG = RecordMoreListAdapter.class.getSimpleName();

    public RecordMoreListAdapter(FragmentActivity activity, List<RecordItemBean> list) {
        mActivity = activity;
        mList = list;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, but not attached, because
        // RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_home_record_list_alone, parent, false);

        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RecordItemBean bean = mList.get(position);
        holder.tvName.setText(bean.getDisplayName());
        // Computed for every row, but only states 2 and 3 read its typeCp.
        PlayEvaluateCheckResult checkResult = MusicianApp.getInstance().isRecordEvaluateable(bean);
        // Holders are recycled, so each branch sets the visibility of every optional view;
        // otherwise a row could keep views left visible by a previous state. A code outside 1–7
        // matches no case and keeps whatever the previous binding set, apart from the name and the
        // device-type override below.
        switch (bean.getStateCode()) {
            case 1:
            case 6:
            case 7:
                // States 1, 6 and 7 share one plain layout with duration and time. Practise time
                // is INVISIBLE so it keeps its space, while discern, mark, score and trophy are
                // removed with GONE.
                holder.tvType.setText(bean.getDisplayDuration());
                holder.tvTime.setText(bean.getDisplayTime());
                holder.tvMark.setVisibility(View.GONE);
                holder.tvDiscern.setVisibility(View.GONE);
                holder.tvPractiseTime.setVisibility(View.INVISIBLE);
                holder.tvScore.setVisibility(View.GONE);
                holder.ivScoreIcon.setVisibility(View.GONE);
                break;
            case 2:
                holder.tvType.setText(bean.getDisplayDuration());
                // Discern shows only when typeCp and the device's instrument type are both 1 or
                // both 2. For example, typeCp 1 with instrument type 2 leaves it INVISIBLE. &&
                // binds tighter than ||, so this reads as two paired checks.
                if (checkResult.typeCp == 1 && MusicianApp.getInstance().currentDevice.getInstrumentsType() == 1
                        || checkResult.typeCp == 2 && MusicianApp.getInstance().currentDevice.getInstrumentsType() == 2
                ) {
                    holder.tvDiscern.setVisibility(View.VISIBLE);
                } else {
                    holder.tvDiscern.setVisibility(View.INVISIBLE);
                }
                holder.tvTime.setText(bean.getDisplayTime());
                // 不显示标记
                holder.tvMark.setVisibility(View.GONE);
                holder.tvPractiseTime.setVisibility(View.INVISIBLE);
                holder.tvScore.setVisibility(View.GONE);
                holder.ivScoreIcon.setVisibility(View.GONE);
                // Only state 2 installs this listener. Every other branch hides tvDiscern with
                // GONE, so a listener left on a recycled holder is not reachable.
                holder.tvDiscern.setOnClickListener(v -> {
                    // The record moves to state 3 in the shared list before the request returns.
                    // Nothing calls notify here, so the row shows the new state only on its next
                    // bind.
                    mList.get(position).setStateCode(3);
                    // Both callbacks only log; neither touches the list or the UI.
                    NetUtils.getFormData("/api/audio/deviceedistinguish/" + mList.get(position).getAudioId(), new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(ResponseCommon body) {
                            Log.e(TAG, "标记成功" + (body == null ? "" : body.getData()));
                        }


                        @Override
                        public void onFail(int code, String msg) {
                            Log.e(TAG, "标记失败");
                        }
                    });
                    // Starts at once without waiting for the request. It passes the list item,
                    // already set to state 3, under the same extra key the row click uses.
                    Intent intent = new Intent(mActivity, RecordDetailActivity.class);
                    intent.putExtra("intent_extra_param", mList.get(position));
                    mActivity.startActivity(intent);
                });
                break;
            case 3:
                // Uses the same instrument pairing as state 2. On a match, the mark shows only for
                // integrity 60 or more: 59 removes it with GONE, 60 shows it. On a mismatch,
                // INVISIBLE keeps the mark's space.
                if ((checkResult.typeCp == 1 && MusicianApp.getInstance().currentDevice.getInstrumentsType() == 1
                        || checkResult.typeCp == 2 && MusicianApp.getInstance().currentDevice.getInstrumentsType() == 2
                )) {
                    if (bean.getIntegrity() < 60) {
                        holder.tvMark.setVisibility(View.GONE);
                    } else {
                        holder.tvMark.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tvMark.setVisibility(View.INVISIBLE);
                }
                holder.tvPractiseTime.setVisibility(View.VISIBLE);
                // States 3, 4 and 5 show the piece and book names with label prefixes and move the
                // duration into tvPractiseTime.
                holder.tvType.setText("曲目：" + bean.getMusicName());
                holder.tvTime.setText("书籍：" + bean.getBookName());
                holder.tvPractiseTime.setText(bean.getDisplayDuration());
                holder.tvDiscern.setVisibility(View.GONE);
                holder.tvScore.setVisibility(View.GONE);
                holder.ivScoreIcon.setVisibility(View.GONE);

                break;
            case 4:
                holder.tvPractiseTime.setVisibility(View.VISIBLE);
                holder.tvMark.setVisibility(View.INVISIBLE);
                holder.tvPractiseTime.setText(bean.getDisplayDuration());
                holder.tvType.setText("曲目：" + bean.getMusicName());
                holder.tvTime.setText("书籍：" + bean.getBookName());
                holder.tvDiscern.setVisibility(View.GONE);
                holder.tvScore.setVisibility(View.GONE);
                holder.ivScoreIcon.setVisibility(View.GONE);
                break;
            case 5:
                holder.tvScore.setVisibility(View.VISIBLE);
                // -1 means no trophy image. Any other value is passed straight to setImageResource
                // as a drawable id.
                int tropyhByScore = bean.getTropyhByScore();
                if (tropyhByScore == -1) {
                    holder.ivScoreIcon.setVisibility(View.INVISIBLE);
                } else {
                    holder.ivScoreIcon.setVisibility(View.VISIBLE);
                    holder.ivScoreIcon.setImageResource(tropyhByScore);
                }
                holder.tvScore.setVisibility(View.VISIBLE);
                holder.tvPractiseTime.setVisibility(View.VISIBLE);
                holder.tvPractiseTime.setText(bean.getDisplayDuration());
                holder.tvTime.setText("书籍：" + bean.getBookName());
                holder.tvType.setText("曲目：" + bean.getMusicName());
                holder.tvDiscern.setVisibility(View.GONE);
                holder.tvMark.setVisibility(View.INVISIBLE);
                // A failure while reading or showing the score is only printed, so the bind still
                // completes.
                try {
                    holder.tvScore.setText(String.valueOf(bean.getEvaluationTotalNumber()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Runs after the switch, so it overrides every branch: for device type 3, discern and mark
        // are always removed, whatever the state.
        if (MusicianApp.getInstance().currentDevice.getType() == 3) {
            holder.tvDiscern.setVisibility(View.GONE);
            holder.tvMark.setVisibility(View.GONE);
        }
        // Every row opens RecordDetailActivity. The lambda captures the position at bind time and
        // reads the list again when tapped.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, RecordDetailActivity.class);
            intent.putExtra("intent_extra_param", mList.get(position));
            mActivity.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds the row's views once per inflated layout, so each rebind reuses them instead of
     * searching again.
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

        public Holder(@NonNull View itemView) {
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
        }
    }
}
