/*
 * Shows activation-code orders from TestKjBean and styles each row by its use code. Each row has
 * two actions: copy the code to the clipboard, or open a TestDialog. The dialog's ok callback
 * copies the code and then launches a mini program through the WeChat OpenSDK. Every bind rebuilds
 * both listeners around the current row's bean, and the list is read by reference for both binding
 * and counting.
 */
package com.lornelio.musician.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.TestKjBean;
import com.lornelio.musician.dialog.TestDialog;
import com.lornelio.musician.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class TestMusicOrderAdapter extends RecyclerView.Adapter<TestMusicOrderAdapter.Holder> {
    private final FragmentActivity mActivity;
    /**
     * This is the caller's list, not a copy, so the owner must notify the adapter after any
     * change.
     */
    private final List<TestKjBean> mList;

    public TestMusicOrderAdapter(FragmentActivity activity, List<TestKjBean> list) {
        mActivity = activity;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_testmusic_order, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A position past the end returns early, and the recycled holder keeps whatever the
        // previous bind set.
        if (position>mList.size()-1)return;
        var vo = mList.get(position);
        holder.tvDw.setText("激活码: "+vo.getCode());
        holder.tvTime.setText(vo.getProductExplain());
        // Use code 1 selects the not-activated label, orange button and yellow badge, and any
        // other value selects the activated look. For example, 1 gives the button text 去激活 on an
        // orange background, while 0 or 2 gives 去使用 on green.
        holder.tvState.setText(vo.getUseCode() == 1 ? "未激活" : "已激活");
        holder.go.setText(vo.getUseCode() == 1 ? "去激活" : "去使用");
        holder.go.setBackground(vo.getUseCode() == 1 ? mActivity.getResources().getDrawable(R.drawable.rectangle_4_ff7918) : mActivity.getResources().getDrawable(R.drawable.rectangle_4_greennew));
        holder.tvState.setTextColor(vo.getUseCode() == 1 ? mActivity.getResources().getColor(R.color.color_ff7918) : mActivity.getResources().getColor(R.color.color_B2B4B5));
        holder.tvState.setBackground( vo.getUseCode() == 1 ? mActivity.getResources().getDrawable(R.drawable.rectangle_4_yellow) : mActivity.getResources().getDrawable(R.drawable.rectangle_4_white_p10));
        // Only the part before the first "T" is shown, so a value shaped like yyyy-MM-ddTHH:mm:ss
        // displays yyyy-MM-dd. A value without a "T" is shown whole, because split then returns a
        // single element.
        String[] dateTime = vo.getPayTime().split("T");
        holder.tvPayTime.setText(dateTime[0]);
        // Concatenating with an empty string turns the order number into text whatever its type.
        holder.tvOrderNum.setText(""+vo.getOrderNo());

        holder.fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast is shown before the copy runs. The clip has a null label and only the
                // code as its text.
                ToastUtils.show("复制成功");
                //        获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null,""+vo.getCode());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
            }
        });

        holder.go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The dialog's ok callback does the work and ignores its int argument. Cancel
                    // leaves everything unchanged.
                    TestDialog dialog = new TestDialog(new TestDialog.CallBack() {
                        @Override
                        protected void ok(int s) {
                            //复制文本到剪切板
                            //        获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText(null,vo.getCode());
// 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);

                            // Each confirmation creates a fresh IWXAPI with this app id instead of
                            // reusing one.
                            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");

                            // The launch request names the target mini program by its user name.
                            // The code is copied to the clipboard first, so it can be pasted
                            // there.
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                        }

                        @Override
                        public void cancel(int s) {

                        }
                    });
                    // showNow commits the fragment transaction synchronously, so the dialog is
                    // already added when setRevedio sets its message on the next line.
                    dialog.showNow(mActivity.getSupportFragmentManager(), "音基订单");
                    dialog.setRevedio("即将跳转到乐途助手小程序");

            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * tvDw is bound to tv_name but shows the activation code, and tvTime shows the product
     * explanation. fz is the copy button, and go is the action button.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvDw;
        TextView tvTime;
        TextView tvState;
        TextView tvPayTime;
        TextView tvOrderNum;
        TextView fz;
        TextView go;

        public Holder(@NonNull View view) {
            super(view);
            tvDw = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvState = view.findViewById(R.id.type_State);
            tvPayTime = view.findViewById(R.id.tv_paytime);
            tvOrderNum=view.findViewById(R.id.tv_orderNum);
            go=view.findViewById(R.id.go);
            fz=view.findViewById(R.id.tv_fz);

        }
    }
}
