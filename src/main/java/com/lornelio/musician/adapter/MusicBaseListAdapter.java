/*
 * Inflates one item_musicbase_list row per MusicBaseListBean in the list passed to the
 * constructor. The list is kept by reference, so the item count follows its current size. Binding
 * reads the bean for the row's position.
 */
package com.lornelio.musician.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.MusicBaseListBean;

import java.util.List;

public class MusicBaseListAdapter extends RecyclerView.Adapter<MusicBaseListAdapter.Holder> {

    private final FragmentActivity mActivity;
    private final List<MusicBaseListBean> mList;

    public MusicBaseListAdapter(@NonNull FragmentActivity activity, @NonNull List<MusicBaseListBean> list) {
        mActivity = activity;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_musicbase_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        MusicBaseListBean musicBaseListBean = mList.get(position);


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the title, the two price text views, the zkPrice text view and the mv image once
     * per holder. The price views are taken from ids tv1 and tv3, and zkPrice from tv_zk.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        TextView title;
        TextView price1;
        TextView price2;
        TextView zkPrice;
        ImageView mv;
        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            price1 = itemView.findViewById(R.id.tv1);
            price2 = itemView.findViewById(R.id.tv3);
            zkPrice=itemView.findViewById(R.id.tv_zk);
            mv=itemView.findViewById(R.id.mv);
        }
    }
}
