/*
 * Lists payment orders from TestKjBean and switches each row between a paid layout and an unpaid
 * layout by pay status code. Tapping a paid row opens one of two detail screens, chosen by whether
 * the order type is 201. The go button calls twoPay, which fetches a payment H5 URL from one of
 * two endpoints and, if the URL is non-empty, starts the intent from MusicianApp.buildOrderIntent
 * on the UI thread. Part of the detail data is read back from the row's own TextViews, so the text
 * set while binding is also input to the click handler.
 */
package com.lornelio.musician.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.TestKjBean;
import com.lornelio.musician.simulated.MusicBasePayDetailActivity;
import com.lornelio.musician.simulated.TestOrderPayActivity;
import com.lornelio.musician.simulated.TestorderDetailActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.List;

public class TestOrderListAdapter extends RecyclerView.Adapter<TestOrderListAdapter.Holder> {
    private final FragmentActivity mActivity;
    private final List<TestKjBean> mList;

    public TestOrderListAdapter(FragmentActivity activity, List<TestKjBean> list) {
        mActivity = activity;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_testorderlist, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A position past the end leaves the recycled holder unchanged.
        if (position>mList.size()-1)return;
        var vo = mList.get(position);
        holder.orderNum.setText("订单编号："+vo.getOrderNo());

        // Pay status 1 shows the pay date and the finished marker and hides the state text and go
        // button. Every other code reverses this.
        if (vo.getPayStatusCode()==1){
            // Keeps the text before the first "T", so yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd.
            var dateTime = vo.getPayTime().split("T");
            holder.time.setText("支付时间："+dateTime[0]);
            holder.time.setVisibility(View.VISIBLE);
            holder.state.setVisibility(View.GONE);
            holder.go.setVisibility(View.GONE);
            holder.stateOver.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the time row's space, so paid and unpaid rows keep
            // the same height.
            holder.time.setVisibility(View.INVISIBLE);
            holder.state.setVisibility(View.VISIBLE);
            holder.go.setVisibility(View.VISIBLE);
            holder.stateOver.setVisibility(View.GONE);
        }

        // Order type 201 gets a fixed label, and other types show their product explanation. The
        // non-201 detail screen later reads this label back.
        holder.tvDw.setText(vo.getOrderType() == 201 ? "音基订单" : vo.getProductExplain());
        // A tap on an unpaid row does nothing. Only the go button acts on it.
        holder.itemView.setOnClickListener(view -> {
            if (vo.getPayStatusCode()==1){//已支付
                if (vo.getOrderType()==201){//音基订单
                    Intent intent = new Intent(mActivity, MusicBasePayDetailActivity.class);
                    // MusicBasePayDetailActivity receives the record id as a string under the
                    // "orderNo" key, not the order number.
                    intent.putExtra("orderNo",String.valueOf(vo.getId()));
                    mActivity.startActivity(intent);

                }else {
                    Intent intent = new Intent(mActivity, TestorderDetailActivity.class);
                    // Recovers the date by splitting the bound text at the full-width colon and
                    // taking the second part. For example, "支付时间：yyyy-MM-dd" yields "yyyy-MM-dd".
                    // This depends on the text having been set by the paid branch of this bind.
                    intent.putExtra("time",holder.time.getText().toString().trim().split("：")[1]);
                    intent.putExtra("num",vo.getOrderNo());
                    intent.putExtra("price", vo.getPaymentPrice() + "");
                    // The "orderType" extra is the displayed label, which here is always the
                    // product explanation, because type 201 took the other branch.
                    intent.putExtra("orderType",holder.tvDw.getText().toString().trim());
                    mActivity.startActivity(intent);
                }
            }
        });

        // The listener is attached on every bind, but the button is visible only on unpaid rows.
        holder.go.setOnClickListener(view -> {
            twoPay(vo.getId(), vo.getPaymentPrice(), vo.getOrderType());
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvDw;
        TextView time;
        TextView orderNum;

        TextView state;
        TextView stateOver;
        TextView go;
        public Holder(@NonNull View view) {
            super(view);
            tvDw = view.findViewById(R.id.tv_name);
            time = view.findViewById(R.id.tv_yq);
            orderNum = view.findViewById(R.id.tv_dj);
            state=view.findViewById(R.id.state);
            stateOver=view.findViewById(R.id.stateOver);
            go=view.findViewById(R.id.tvGo);
        }
    }

    /**
     * Order type 201 uses the foundation pay endpoint and passes 4 to buildOrderIntent, and every
     * other type uses the mock-exam endpoint and passes 2. The price goes in as text through
     * concatenation, so 99.0 becomes "99.0".
     */
    public void twoPay(int orderId, double price, int orderType) {
        if (orderType == 201) {
            NetUtils.getFormData("/api/foundation/pay/" + orderId, new NetUtils.NetCallback() {
                @Override
                public void onSuccess(ResponseCommon response) {
                    // The response data is parsed into TestOrderPayActivity.payBean, and only its
                    // H5 URL is used.
                    var postBean = JSONObject.parseObject(response.getData(), TestOrderPayActivity.payBean.class);
                    var postData = postBean.getH5Url();
                    // An empty URL starts nothing, and onFail is empty, so in both cases the user
                    // sees no change.
                    if (!postData.isEmpty()) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.startActivity(MusicianApp.buildOrderIntent(postData, price + "", 4, orderId));
                            }
                        });
                    }
                }

                @Override
                public void onFail(int code, String message) {
                }
            });
        } else {
            // Same flow as the 201 branch, differing only in the endpoint and the value passed to
            // buildOrderIntent.
            NetUtils.getFormData("/api/mock/exam/pay/" + orderId, new NetUtils.NetCallback() {
                @Override
                public void onSuccess(ResponseCommon response) {
                    var postBean = JSONObject.parseObject(response.getData(), TestOrderPayActivity.payBean.class);
                    var postData = postBean.getH5Url();
                    if (!postData.isEmpty()) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.startActivity(MusicianApp.buildOrderIntent(postData, price + "", 2, orderId));
                            }
                        });
                    }
                }

                @Override
                public void onFail(int code, String message) {
                }
            });
        }
    }
}
