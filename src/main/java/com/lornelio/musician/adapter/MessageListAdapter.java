/*
 * Binds message rows from the list the activity passes in. Each row shows the message title and
 * content. The message type chooses the type label and icon and whether the "more" row appears.
 * Tapping "more" opens the message detail screen with the whole MessageBean as the "intent_key"
 * extra.
 */
package com.lornelio.musician.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.MessageBean;
import com.lornelio.musician.other.MessageListActivity;
import com.lornelio.musician.other.MsgDetailActivity;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {


    private final MessageListActivity mActivity;
    private final List<MessageBean> mList;


    public MessageListAdapter(MessageListActivity activity, List<MessageBean> list) {
        mActivity = activity;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mActivity).inflate(R.layout.item_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int search) {
        // The "more" line, text and arrow start hidden on every bind, so a recycled holder does
        // not keep them. The switch below shows them again only where it applies.
        holder.lineMore.setVisibility(View.GONE);
        holder.tvMore.setVisibility(View.GONE);
        holder.ivMore.setVisibility(View.GONE);

        MessageBean messageBean = mList.get(search);

        holder.tvTitle.setText(messageBean.getMessageTitle());
        holder.tvInfo.setText(messageBean.getMessageContent());
        // The listener captures this row's bean. It is attached on every bind even when the "more"
        // text stays hidden.
        holder.tvMore.setOnClickListener(
                v -> {
                    Intent intent = new Intent(mActivity, MsgDetailActivity.class);
                    intent.putExtra("intent_key", messageBean);
                    mActivity.startActivity(intent);
                });
        // Types 1001, 2001 and 2002 each set a label and an icon. Any other type sets neither and
        // leaves the "more" row hidden.
        switch (messageBean.getMessageType()) {
            case 1001:
                // A content type other than 1 shows the "more" row.
                if (messageBean.getMessageContentType() != 1)
                {
                    holder.lineMore.setVisibility(View.VISIBLE);
                    holder.ivMore.setVisibility(View.VISIBLE);
                    holder.tvMore.setVisibility(View.VISIBLE);
                }
                holder.tvType.setText("系统通知");
                holder.ivIcon.setImageResource(R.mipmap.msg_system);
                break;
            case 2001:
                if (messageBean.getMessageContentType() != 1)
                {
                    holder.lineMore.setVisibility(View.VISIBLE);
                    holder.ivMore.setVisibility(View.VISIBLE);
                    holder.tvMore.setVisibility(View.VISIBLE);
                }

                // For type 2001 the "more" row is shown whatever the content type, so the check
                // above does not change the outcome for this type.
                holder.lineMore.setVisibility(View.VISIBLE);
                holder.ivMore.setVisibility(View.VISIBLE);
                holder.tvMore.setVisibility(View.VISIBLE);
                holder.tvType.setText("服务通知");
                holder.ivIcon.setImageResource(R.mipmap.msg_system);
                break;
            case 2002:
                holder.tvType.setText("积分消息");
                if (messageBean.getMessageContentType() != 1)
                {
                    holder.lineMore.setVisibility(View.VISIBLE);
                    holder.ivMore.setVisibility(View.VISIBLE);
                    holder.tvMore.setVisibility(View.VISIBLE);
                }
                holder.ivIcon.setImageResource(R.mipmap.msg_integral);
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the icon, label and "more" views from item_message_list once per holder.
     */
    static class Holder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvType;
        TextView tvTitle;
        TextView tvInfo;
        View lineMore;
        TextView tvMore;
        ImageView ivMore;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvInfo = itemView.findViewById(R.id.tv_info);
            lineMore = itemView.findViewById(R.id.line_more);
            tvMore = itemView.findViewById(R.id.tv_more);
            ivMore = itemView.findViewById(R.id.iv_more);
        }
    }
}
