/*
 * Shows practice books as rows with a name and picture. Tapping a row opens PracticeDetailActivity
 * with that MusicBookList passed as the "bookinfo" extra.
 */
package com.lornelio.musician.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.MusicBookList;
import com.lornelio.musician.other.PracticeDetailActivity;

import java.util.List;

public class PracticeLevelAdapter extends RecyclerView.Adapter<PracticeLevelAdapter.Holder>{
    private final FragmentActivity mActivity;
    private final List<MusicBookList> mList;

    public PracticeLevelAdapter(FragmentActivity activity, List<MusicBookList> list) {

        mActivity = activity;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_practice_level, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Binding is skipped when the position lies past the end of the list, for example position
        // 5 with 5 items. The holder then keeps its previous contents.
        if (position > mList.size() - 1) {
            return;
        }
        final MusicBookList musicBookList = mList.get(position);
        holder.tvName.setText(musicBookList.getName());
        // Glide ties the load to the activity's lifecycle, and getPictrue supplies the image
        // source.
        Glide.with(mActivity)
                .asBitmap()
                .load(musicBookList.getPictrue())
                .into(holder.ivIcon);
        // The whole MusicBookList goes into the intent, which requires the type to be Serializable
        // or Parcelable for putExtra to accept it.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, PracticeDetailActivity.class);
            intent.putExtra("bookinfo", musicBookList);
            mActivity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder{
        TextView tvName;
        ImageView ivIcon;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
            ivIcon=itemView.findViewById(R.id.iv_icon);
        }
    }
}
