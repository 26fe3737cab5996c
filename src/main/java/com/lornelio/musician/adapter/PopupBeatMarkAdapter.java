/*
 * Shows beat marks in a popup list and highlights the entry equal to the mark last passed to
 * setBeatMark.
 */
package com.lornelio.musician.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.practise.BaseQuickAdapter;
import com.lornelio.musician.practise.BaseViewHolder;

import java.util.List;

public class PopupBeatMarkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    
    private Context context;

    private String mBeatMark;

    public PopupBeatMarkAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView beat = (TextView) helper.getView(R.id.popup_beat_tv);
        beat.setText(item);

        // The matching item gets white text and keeps its layout background. Every other row loses
        // its background and gets grey text, which also resets a recycled row that was once
        // highlighted. A null or empty mark matches no item.
        if (!TextUtils.isEmpty(mBeatMark) && mBeatMark.equals(item)) {
            beat.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            beat.setBackground(null);
            beat.setTextColor(context.getResources().getColor(R.color.color_b7b7b7));
        }
    }

    /**
     * notifyDataSetChanged rebinds every row so the highlight moves to the new mark.
     */
    public void setBeatMark(String beatMark) {

        mBeatMark = beatMark;
        notifyDataSetChanged();
    }
}
