/*
 * Shows TestKjBean entries with organization, instrument, grade and id, and recolors the row and
 * its action button by flow state. States 1 to 3 get the active 去使用 button, states 4 and 5 the 已使用
 * look, and every other state 已终止. The row click uses its own state checks: states 1 to 3 open
 * TestSendActivity, state 6 only shows a toast, and the rest start the intent from
 * MusicianApp.buildTestIntent. A copy button puts the entry id on the clipboard.
 */
package com.lornelio.musician.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.TestKjBean;
import com.lornelio.musician.simulated.TestSendActivity;
import com.lornelio.musician.utils.ToastUtils;

import java.util.List;

public class TestOrderAdapter extends RecyclerView.Adapter<TestOrderAdapter.Holder> {
    private final FragmentActivity mActivity;
    /**
     * This is the caller's list, held by reference, so the owner must notify the adapter after
     * changing it.
     */
    private final List<TestKjBean> mList;

    public TestOrderAdapter(FragmentActivity activity, List<TestKjBean> list) {
        mActivity = activity;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_test_order, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A position past the end leaves the recycled holder showing its previous content.
        if (position>mList.size()-1)return;
        var vo = mList.get(position);
        holder.tvDw.setText(vo.getTestCo());
        // Instrument type 1 shows the piano label, and every other value shows the guzheng label.
        holder.type.setText(vo.getInstrumentType() == 1 ? "钢琴" : "古筝");
        holder.typeNum.setText(vo.getGrade());
        // The id is converted to text by concatenation and also serves as the value the copy
        // button copies.
        holder.ksId.setText(""+vo.getId());
        // The non-short-circuit | evaluates all three comparisons, but the result is the same as
        // with ||: true for flow state 1, 2 or 3.
        var isPay = vo.getFlowState() == 1 | vo.getFlowState() == 2 | vo.getFlowState() == 3;
        // Every branch sets every color, text and background. Because holders are recycled, a
        // skipped setter would leave the previous row's look in place.
        if (isPay) {

            holder.tvDw.setTextColor(mActivity.getResources().getColor(R.color.color_F4F4F4));
            holder.typeLeable.setTextColor(mActivity.getResources().getColor(R.color.color_B2B4B5));
            holder.typeNumLeable.setTextColor(mActivity.getResources().getColor(R.color.color_B2B4B5));
            holder.typeNum.setTextColor(mActivity.getResources().getColor(R.color.color_F4F4F4));
            holder.type.setTextColor(mActivity.getResources().getColor(R.color.color_F4F4F4));
            holder.ksId.setTextColor(mActivity.getResources().getColor(R.color.color_F4F4F4));
            holder.ksIdLeable.setTextColor(mActivity.getResources().getColor(R.color.color_B2B4B5));
            holder.go.setText("去使用");
            holder.go.setTextColor(Color.WHITE);
            holder.go.setBackground(mActivity.getDrawable(R.drawable.rectangle_4_greennew));
        } else {
            // Reached only for states outside 1 to 3. Here 4 or 5 selects the used look.
            var isEnd = vo.getFlowState() == 5 | vo.getFlowState() == 4;
            if (isEnd) {
                holder.tvDw.setTextColor(mActivity.getResources().getColor(R.color.color_F4F4F4));
                holder.typeLeable.setTextColor(mActivity.getResources().getColor(R.color.color_B2B4B5));
                holder.typeNumLeable.setTextColor(mActivity.getResources().getColor(R.color.color_B2B4B5));
                holder.typeNum.setTextColor(mActivity.getResources().getColor(R.color.color_F4F4F4));
                holder.type.setTextColor(mActivity.getResources().getColor(R.color.color_F4F4F4));
                holder.ksId.setTextColor(mActivity.getResources().getColor(R.color.color_F4F4F4));
                holder.ksIdLeable.setTextColor(mActivity.getResources().getColor(R.color.color_B2B4B5));
                holder.go.setText("已使用");
                holder.go.setTextColor(mActivity.getResources().getColor(R.color.color_5a5e60));
                holder.go.setBackground(mActivity.getDrawable(R.drawable.rectangle_4_gry));
            } else {
                holder.tvDw.setTextColor(mActivity.getResources().getColor(R.color.color_696969));
                holder.typeLeable.setTextColor(mActivity.getResources().getColor(R.color.color_696969));
                holder.typeNumLeable.setTextColor(mActivity.getResources().getColor(R.color.color_696969));
                holder.typeNum.setTextColor(mActivity.getResources().getColor(R.color.color_696969));
                holder.type.setTextColor(mActivity.getResources().getColor(R.color.color_696969));
                holder.ksId.setTextColor(mActivity.getResources().getColor(R.color.color_696969));
                holder.ksIdLeable.setTextColor(mActivity.getResources().getColor(R.color.color_696969));
                holder.go.setText("已终止");
                holder.go.setTextColor(mActivity.getResources().getColor(R.color.color_5a5e60));
                holder.go.setBackground(mActivity.getDrawable(R.drawable.rectangle_4_gry));
            }
        }
        // The click checks differ from the styling. State 6 is styled 已终止 but only toasts on tap,
        // while states 4, 5 and other values start buildTestIntent. For example, state 5 shows 已使用
        // and its tap still opens the buildTestIntent screen.
        holder.itemView.setOnClickListener(view -> {
            if (vo.getFlowState() == 1 | vo.getFlowState() == 2 | vo.getFlowState() == 3) {

                // TestSendActivity receives the entry id under the "id" extra.
                mActivity.startActivity(new Intent(mActivity, TestSendActivity.class).putExtra("id", vo.getId()));

            } else {
                if (vo.getFlowState() == 6) {
                    ToastUtils.show("模拟考试次数已用完");
                } else {
                    mActivity.startActivity(MusicianApp.buildTestIntent(vo.getId()));
                }
            }
        });

        // Copies the entry id as plain text with a null clip label. The toast is shown before the
        // copy runs.
        holder.fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show("复制成功");
                //        获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null,""+vo.getId());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The Leable views are the fixed captions, recolored together with their values in every
     * branch.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvDw;//单位
        TextView type;
        TextView typeLeable;
        TextView typeNumLeable;//定级
        TextView typeNum;//定级值
        TextView ksId;
        TextView ksIdLeable;
        TextView go;
        TextView fz;

        public Holder(@NonNull View view) {
            super(view);
            tvDw = view.findViewById(R.id.tv_name);
            type = view.findViewById(R.id.tv_music);
            typeLeable = view.findViewById(R.id.tv_yq);
            typeNumLeable = view.findViewById(R.id.tv_dj);
            typeNum = view.findViewById(R.id.tv_num);
            ksId=view.findViewById(R.id.tv_order);
            ksIdLeable=view.findViewById(R.id.tv_dd);
            go=view.findViewById(R.id.go);
            fz=view.findViewById(R.id.tv_fz);
        }
    }
}
