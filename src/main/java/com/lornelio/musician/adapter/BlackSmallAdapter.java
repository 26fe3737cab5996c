/*
 * Builds one item per entry in the list, ignoring the strings themselves, and uses only each
 * item's position to show or hide its key image in a pattern that repeats every seven items.
 */
package com.lornelio.musician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;

import java.util.List;

public class BlackSmallAdapter extends RecyclerView.Adapter<BlackSmallAdapter.BlackViewHolder> {

    private Context context;
    private List<String> list;


    public BlackSmallAdapter(Context context, List<String> lists) {
        this.context = context;
        list = lists;
    }

    @Override
    public BlackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_black_small_adapter, parent, false);

        return new BlackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BlackViewHolder holder, int position) {
        // Positions 1 and 4 of every group of seven hide the image and the others show it, so
        // position 11 gives 4 and is hidden; INVISIBLE keeps the item's width.
        position = position % 7;
        if (position == 0 || position == 2 || position == 3 || position == 5 || position == 6)
            holder.black_key_img.setVisibility(View.VISIBLE);
        else
            holder.black_key_img.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of throwing.
        return list == null ? 0 : list.size();
    }

    class BlackViewHolder extends RecyclerView.ViewHolder {
        private ImageView black_key_img;

        public BlackViewHolder(View itemView) {
            super(itemView);
            black_key_img = itemView.findViewById(R.id.black_key_img);
        }
    }
}
