/*
 * Lists piano key measurements, one row per PianoBean, showing the measured frequency, the
 * standard range, a normal or abnormal status and the key's letter. ButterKnife wires the row's
 * views into the holder when the holder is built, and each bind formats the bean's values into
 * them.
 */
package com.lornelio.musician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.common.PianoKey;
import com.lornelio.musician.devices.Bean.PianoBean;

import java.util.List;

public class PianoKeysErrorAdapter extends RecyclerView.Adapter<PianoKeysErrorAdapter.PianoKeysErrorViewHolder> {

    private Context context;
    private List<PianoBean> list;

    public PianoKeysErrorAdapter(Context context, List<PianoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PianoKeysErrorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.piano_keys_error_adapter, parent, false);
        return new PianoKeysErrorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PianoKeysErrorViewHolder holder, int position) {

        // Each value is rounded to two decimals by scaling by 100, rounding to a long and dividing
        // by 100.0. For example, 261.6256 becomes 26163 and then 261.63, while a whole value still
        // prints as 440.0.
        double textv = list.get(position).getKeyvalues();
        double linshi = Math.round(textv * 100) / 100.0;
        double bzmin = list.get(position).getBzmin();
        double hezhmin = Math.round(bzmin * 100) / 100.0;
        double bzmax =  list.get(position).getBzmax();
        double bzmaxhe = Math.round(bzmax * 100) / 100.0;
        holder.piano_keys_error_adapter_text_value.setText(linshi+"Hz");
        holder.piano_keys_error_adapter_standard_value.setText(hezhmin+"-"+bzmaxhe+"Hz");
        // Only msg 1 counts as normal, and any other value shows the abnormal text and colour.
        // Both branches set the colour because recycled holders keep the previous one.
        if (list.get(position).getMsg() == 1){
            holder.piano_keys_error_adapter_status.setTextColor(MusicianApp.mAppContext.getColor(R.color.color_6ee6c8));
            holder.piano_keys_error_adapter_status.setText("正常");
        }else {
            holder.piano_keys_error_adapter_status.setTextColor(MusicianApp.mAppContext.getColor(R.color.color_ff6341));
            holder.piano_keys_error_adapter_status.setText("异常");
        }
        // The letter comes from PianoKey's white-key mapping of the key id. Appending an empty
        // string turns a null result into the text "null".
        String letterindex = PianoKey.getWhiteKeyText(list.get(position).getKeyid()) ;
        holder.piano_keys_error_adapter_key_letter.setText(letterindex+"");

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called to index into it.
        return list == null ? 0 : list.size();
    }

    class PianoKeysErrorViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.piano_keys_error_adapter_key_letter)
        TextView piano_keys_error_adapter_key_letter;
        @BindView(R.id.piano_keys_error_adapter_text_value)
        TextView piano_keys_error_adapter_text_value;
        @BindView(R.id.piano_keys_error_adapter_standard_value)
        TextView piano_keys_error_adapter_standard_value;
        @BindView(R.id.piano_keys_error_adapter_status)
        TextView piano_keys_error_adapter_status;

        public PianoKeysErrorViewHolder(View itemView) {
            super(itemView);
            // bind fills the @BindView fields through the matching _ViewBinding class, so every
            // bound id must exist in the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
