/*
 * Lists products from RewardPointDetail entries in a RecyclerView: each item shows the title, the
 * points price, the market price and a cover image, plus a membership badge chosen by member type,
 * and tapping an item opens FunCommodityDetailActivity with that entry attached.
 */
package com.lornelio.musician.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.RewardPointDetail;
import com.lornelio.musician.other.FunCommodityDetailActivity;
import com.lornelio.musician.utils.StringUtils;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.Holder> {

    private final List<RewardPointDetail> mList;
    private final FragmentActivity mActivity;
    private final String TAG="CommodityAdapter";

    public CommodityAdapter(FragmentActivity activity, List<RewardPointDetail> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_commodity, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RewardPointDetail rewardPointDetail = mList.get(position);
        // Any type other than 101, 102 or 103 gets an empty label on the funcommodity_hyw
        // background, so a recycled item never keeps the previous badge.
        int memberType = rewardPointDetail.getMemberType();
        //会员类型(101->季卡, 102->年卡, 103->两年卡)
        if (memberType == 103) {
            holder.membershipView.setBackground(mActivity.getDrawable(R.drawable.funcommodity_hyc));
            holder.membershipView.setText("两年卡会员");
        } else if (memberType == 102) {
            holder.membershipView.setBackground(mActivity.getDrawable(R.drawable.funcommodity_hyg));
            holder.membershipView.setText("年卡会员");
        } else if (memberType == 101) {
            holder.membershipView.setText("季卡会员");
            holder.membershipView.setBackground(mActivity.getDrawable(R.drawable.funcommodity_hyl));
        } else {
            holder.membershipView.setText("");
            holder.membershipView.setBackground(mActivity.getDrawable(R.drawable.funcommodity_hyw));
        }
        holder.tvName.setText(rewardPointDetail.getJfProductTitle());
        // The points price gets the suffix 音贝 appended, and the market price goes through
        // StringUtils.m2 after a ¥ prefix.
        holder.tvNum.setText(rewardPointDetail.getJfProductPrice() + "音贝");
        holder.tvSj.setText("市场价:¥" + StringUtils.m2(rewardPointDetail.getPrice()));
        // asBitmap makes Glide decode the image as a still bitmap, so animated images show one
        // frame; loading through the activity ties the request to its lifecycle.
        Glide.with(mActivity).asBitmap().load(rewardPointDetail.getJfProductImg()).into(holder.coverImage);

        // The listener captures this bind's entry, so each rebind replaces it with the current
        // one.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, FunCommodityDetailActivity.class);
            // The entry travels under the key RewardPointDetail, so the detail screen must read it
            // with that key; putExtra accepts it only as a Parcelable or Serializable.
            intent.putExtra("RewardPointDetail", rewardPointDetail);
            mActivity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNum;
        ImageView coverImage;
        TextView membershipView;
        TextView tvSj;

        public Holder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            tvNum = itemView.findViewById(R.id.tv_jf);
            coverImage = itemView.findViewById(R.id.iv_icon);
            tvSj = itemView.findViewById(R.id.sj);
            membershipView = itemView.findViewById(R.id.tv_hy);
        }
    }
}
