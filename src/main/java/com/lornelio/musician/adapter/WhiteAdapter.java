/*
 * Shows one key row per list string, putting the string on the row's label and marking the row
 * whose index equals error with a highlighted image. The highlight index is fixed in the
 * constructor. Every other row, or every row when error matches no position, shows the image the
 * layout was inflated with.
 */
package com.lornelio.musician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;

import java.util.List;

public class WhiteAdapter extends RecyclerView.Adapter<WhiteAdapter.WhiteViewHolder> {
    private Context context;
    private List<String> list;

    /**
     * Compared with each bound position to pick the highlighted row.
     */
    private int error;
    public WhiteAdapter(Context context, List<String> list,int error) {
        this.context = context;
        this.list = list;
        this.error=error;
    }

    @Override
    public WhiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_whiter_layout, parent, false);
        WhiteViewHolder holder = new WhiteViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final WhiteViewHolder holder, int position) {

        holder.white_key_guide_img.setText(list.get(position));


        if(position==error){
            holder.white_key_img.setImageResource(R.mipmap.black_selected);
        }else{
            // Restores the drawable captured when the holder was created, because a recycled row
            // may still carry the highlight from another position.
            holder.white_key_img.setImageDrawable(holder.white_key_default);
        }

    }

    /**
     * Returns the string at position; a null Integer fails on unboxing, and an index outside the
     * list throws.
     */
    public String getWhiteKeyText(Integer position){
        return list.get(position);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return list == null ? 0 : list.size();
    }



    class WhiteViewHolder extends RecyclerView.ViewHolder{
        private ImageView white_key_img;
        private TextView white_key_guide_img;
        private Drawable white_key_default;

        public WhiteViewHolder(View itemView) {
            super(itemView);
            white_key_img=(ImageView) itemView.findViewById(R.id.white_key_img);
            // Captured before any bind changes the image, so unhighlighted rows can be reset to
            // it.
            white_key_default=white_key_img.getDrawable();
            white_key_guide_img=(TextView)itemView.findViewById(R.id.white_key_guide_img);
        }
    }
    public void setColor(int status){

    }


}
