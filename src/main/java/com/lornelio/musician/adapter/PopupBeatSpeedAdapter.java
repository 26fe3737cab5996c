/*
 * Lists speed options in a popup and highlights the one whose part after '/' equals the value last
 * passed to setSpeedData.
 */
package com.lornelio.musician.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.practise.BaseQuickAdapter;
import com.lornelio.musician.practise.BaseViewHolder;

import java.util.List;

public class PopupBeatSpeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String mSpeedType;

    private Context context;

    public PopupBeatSpeedAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView speed = (TextView) helper.getView(R.id.popup_beat_speed_tv);
        speed.setText(item);

        // Every item must contain '/', because split[1] is read. For "x/y" the comparison uses
        // "y", so setSpeedData expects that second part, not the whole item.
        String[] split = item.split("/");
        if (!TextUtils.isEmpty(mSpeedType) && mSpeedType.equals(split[1])) {
            speed.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            speed.setBackground(null);
            speed.setTextColor(context.getResources().getColor(R.color.a8a8aa));
        }
    }

    /**
     * Stores the value and rebinds all rows so the highlight follows it.
     */
    public void setSpeedData(String speedData) {

        mSpeedType = speedData;
        notifyDataSetChanged();
    }
}
