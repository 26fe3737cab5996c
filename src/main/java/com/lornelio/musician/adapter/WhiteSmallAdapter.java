/*
 * Draws one image-only key row per list entry and swaps in the green_low image for the row whose
 * index equals error, which is set once in the constructor. The list strings are never shown on a
 * row; they are read back only through getWhiteKeyText. Rows at other positions show the image the
 * layout was inflated with.
 */
package com.lornelio.musician.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;

import java.util.List;

public class WhiteSmallAdapter extends RecyclerView.Adapter<WhiteSmallAdapter.WhiteViewHolder> {
    private Context context;
    private List<String> list;

    private int error;
    public WhiteSmallAdapter(Context context, List<String> list,int error) {
        this.context = context;
        this.list = list;
        this.error=error;
    }

    @Override
    public WhiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_whiter_small_layout, parent, false);
        WhiteViewHolder holder = new WhiteViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final WhiteViewHolder holder, int position) {

        if(position==error){
            holder.white_key_img.setImageResource(R.mipmap.green_low);
        }else{
            // Puts back the image captured at holder creation, so a recycled row drops a highlight
            // it got at another position.
            holder.white_key_img.setImageDrawable(holder.default_img);
        }

    }

    public String getWhiteKeyText(Integer position){
        return list.get(position);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }



    class WhiteViewHolder extends RecyclerView.ViewHolder{
        private ImageView white_key_img;
        private Drawable default_img;

        public WhiteViewHolder(View itemView) {
            super(itemView);
            white_key_img=(ImageView) itemView.findViewById(R.id.white_key_img);
            // Taken before any bind, while the image still holds the layout's default.
            default_img=white_key_img.getDrawable();
        }
    }
    public void setColor(int status){

    }


}
