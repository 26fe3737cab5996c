/*
 * Lists book search results, each as a name and a cover image loaded with Glide. Tapping a row
 * opens PracticeDetailSearchActivity with that bean under the "bookinfo" key, the same extra the
 * mixed search list uses for its book entries.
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
import com.lornelio.musician.bean.SearchAllBean;
import com.lornelio.musician.other.PracticeDetailSearchActivity;

import java.util.List;

public class SearchBookAdapter extends RecyclerView.Adapter<SearchBookAdapter.Holder> {
    private final FragmentActivity mActivity;
    private final List<SearchAllBean> mList;

    public SearchBookAdapter(FragmentActivity activity, List<SearchAllBean> list) {
        mActivity = activity;
        mList = list;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_practice_level, parent, false);

        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchAllBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // The load is asynchronous and bound to the ImageView, so a later load into a recycled row
        // replaces any earlier one still pending.
        Glide.with(mActivity).asBitmap().load(bean.getPictrue()).into(holder.ivIcon);
        // The lambda captures this bind's bean, so it opens the book shown when it was bound.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, PracticeDetailSearchActivity.class);
            intent.putExtra("bookinfo", bean);
            mActivity.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds the name and cover views once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivIcon;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
