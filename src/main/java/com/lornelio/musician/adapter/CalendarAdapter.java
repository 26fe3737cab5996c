/*
 * Shows one calendar day per list entry, each with a day number and a circular progress ring, and
 * tells the callback which position was tapped when its ring is showing. Binding first greys out
 * days after todayYuan, or all days, depending on the constructor's flags, then applies daily
 * progress, then marks today and the selected day, each later step overriding colours set before
 * it. The update methods only swap fields; the caller must refresh the list for the change to
 * show.
 */
package com.lornelio.musician.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.AudioDailyDataCalendar;
import com.lornelio.musician.bean.CalendarBean;
import com.lornelio.musician.ui.CirclePercentView;
import com.lornelio.musician.utils.LogUtil;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.Holder> {

    private final Context mContext;
    private List<CalendarBean> mList;
    private final OnItemClickListener mCallBack;
    /**
     * select and today are compared with the day text, so they must be written the same way as
     * CalendarBean.day, for example "5" rather than "05".
     */
    private String select;
    private String today;
    /**
     * A day number; when isVisiable is true, 0 greys out every day.
     */
    private int todayYuan;
    private boolean isVisiable;
    private final String TAG = "CalendarAdapter";
    private List<AudioDailyDataCalendar> prograssBeans;

    public CalendarAdapter(Context mContext, String select, String today, int todayYuan, boolean isVisiable, List<CalendarBean> mList, OnItemClickListener callBack) {
        this.mContext = mContext;
        this.mList = mList;
        this.mCallBack = callBack;
        this.select = select;
        this.today = today;
        this.todayYuan = todayYuan;
        this.isVisiable = isVisiable;
    }

    public void updateDailyBeans(List<AudioDailyDataCalendar> prograssBeans) {
        this.prograssBeans = prograssBeans;
    }

    public void updateselect(String select) {
        this.select = select;
    }

    public void updatetoday(String today) {
        this.today = today;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_calendar, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // day is either empty, for a blank cell, or a number string; any other text makes
        // Integer.parseInt throw.
        CalendarBean calendarBean = mList.get(position);

        holder.dayView.setText(calendarBean.day);
        if (TextUtils.isEmpty(calendarBean.day)) {
            holder.dayView.setVisibility(View.GONE);
        } else {
            holder.dayView.setVisibility(View.VISIBLE);
            if (isVisiable) {
                // Example with isVisiable true and todayYuan 15: day 16 loses its ring and is
                // greyed, day 15 keeps it; with todayYuan 0 every day loses its ring.
                if (todayYuan != 0) {
                    if (Integer.parseInt(calendarBean.day) > todayYuan) {
                        //这里置灰
                        holder.progressBar.setVisibility(View.GONE);
                        holder.dayView.setTextColor(mContext.getColor(R.color.color_7b7b7b));
                    } else {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.dayView.setTextColor(mContext.getColor(R.color.a8a8aa));
                    }
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.dayView.setTextColor(mContext.getColor(R.color.color_7b7b7b));
                }
            } else {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.dayView.setTextColor(mContext.getColor(R.color.a8a8aa));
            }
            // The ring's visibility is checked at tap time, so greyed days ignore taps; the
            // position passed is the one captured at bind time.
            holder.itemView.setOnClickListener(view -> {
                if (holder.progressBar.getVisibility() == View.VISIBLE)
                    mCallBack.OnItemClick(position);
            });
            // Day numbers start at 1 and the progress list at 0, so day 5 reads entry 4; days past
            // the end of the list get no progress update.
            int i = Integer.parseInt(calendarBean.day) - 1;

            //这里进行进度条的设置
            if (prograssBeans != null) {
                if (i < prograssBeans.size()) {
                    Log.e(TAG, "inner:" + prograssBeans.get(i).getProgress());

                    holder.progressBar.setPercentage(prograssBeans.get(i).getProgress());
                    // A complete day gets its own colour, which replaces the grey set above even
                    // for greyed days.
                    if (prograssBeans.get(i).getProgress() == 1.0f) {
                        holder.dayView.setTextColor(mContext.getColor(R.color.login_privacy_name));
                    } else {
                        holder.dayView.setTextColor(mContext.getColor(R.color.a8a8aa));
                    }
                }
            }
            // This must run before the selection check, which detects today by the replaced text.
            if (calendarBean.day.equals(today)) {
                holder.dayView.setText("今");
            }

            if (calendarBean.day.equals(select)) {
                LogUtil.d("---1" + holder.dayView.getText().toString());
                // -1 is the ARGB int 0xFFFFFFFF, opaque white.
                holder.dayView.setTextColor(-1);
                // Only when the selected day is also today does the ring turn teal and the extra
                // circle appear.
                if (holder.dayView.getText().toString().equals("今")) {
                    holder.progressBar.setProgressColor("#6ee6c8");
                    holder.dayCircle.setVisibility(View.VISIBLE);
                    LogUtil.d("---" + holder.dayView.getText().toString());

                } else {
                    holder.progressBar.setProgressColor("#ffffff");
                    holder.dayCircle.setVisibility(View.GONE);
                }
            } else {
                holder.dayCircle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView dayView;
        TextView dayCircle;
        CirclePercentView progressBar;

        public Holder(View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.tv_day);
            progressBar = itemView.findViewById(R.id.progress_bar);
            dayCircle = itemView.findViewById(R.id.tv_circle);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
