/*
 * Shows one points-exchange order, whose id arrives as int "id" inside the Bundle extra "data".
 * There is no single-order request here: loadOrder fetches the whole purchase list, picks the
 * entry whose jfOrderId matches, and hands it to showOrder on the UI thread. showOrder fills in
 * the title, points, product image, status and shipping text, consignee, address and order number
 * and time.
 */
package com.lornelio.musician.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lornelio.musician.bean.JfOrderDetail;
import com.lornelio.musician.bean.RewardPointDetail;
import com.lornelio.musician.databinding.ActivityOrderBinding;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.List;

/**
 * 音贝兑换订单详情，extra "data" Bundle{ "id": jfOrderId }
 */
public class OrderActivity extends BaseActivity {

    private ActivityOrderBinding binding;
    private int mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        Bundle data = getIntent().getBundleExtra("data");
        // getInt returns 0 when "id" is absent.
        mOrderId = data.getInt("id");
        binding.ivBack.setOnClickListener(v -> finish());
        loadOrder();
    }

    /**
     * 从兑换记录中取出该订单
     */
    private void loadOrder() {
        NetUtils.getFormData("/api/jfv2/jf/product/buy", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                List<JfOrderDetail> list = JSONObject.parseArray(response.getData(), JfOrderDetail.class);
                JfOrderDetail order = null;
                // This is a linear search: the first entry with a matching id wins and any later
                // duplicates are ignored.
                for (JfOrderDetail detail : list) {
                    if (detail.getJfOrderId() == mOrderId) {
                        order = detail;
                        break;
                    }
                }
                // With no match the page stays unfilled, and only a log line records it.
                if (order == null) {
                    Log.e(TAG, "order not found " + mOrderId);
                    return;
                }
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                final JfOrderDetail detail = order;
                runOnUiThread(() -> showOrder(detail));
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "load order fail " + code);
            }
        });
    }

    private void showOrder(JfOrderDetail order) {
        // Product data arrives as two JSON strings inside the order. productInfoForJson supplies
        // the title, and productInfo, parsed as JfOrderDetail, supplies the image URL.
        RewardPointDetail product = JSONObject.parseObject(order.getProductInfoForJson(), RewardPointDetail.class);
        JfOrderDetail productInfo = JSONObject.parseObject(order.getProductInfo(), JfOrderDetail.class);

        binding.tvTitle.setText(product.getJfProductTitle());
        // The points line is the jfOrderNumber value followed by "积分", e.g. 300 becomes "300积分".
        binding.tvJf.setText(order.getJfOrderNumber() + "积分");
        Glide.with(this).asBitmap().load(productInfo.getJfProductImg()).into(binding.mv);

        int status = order.getJfOrderStatus();
        // Status 1 means redeemed and waiting to ship, and every other status is treated as
        // shipped.
        binding.tvCg.setText(status == 1 ? "兑换成功" : "已发货");
        if (status == 1) {
            binding.tvZt.setText("待发货");
        } else if (!TextUtils.isEmpty(order.getLogisticsCompany()) && !TextUtils.isEmpty(order.getLogisticsDocumentNumber())) {
            binding.tvZt.setText(order.getLogisticsCompany() + ": " + order.getLogisticsDocumentNumber());
        } else if (!TextUtils.isEmpty(order.getLogisticsDocumentNumber())) {
            binding.tvZt.setText(order.getLogisticsDocumentNumber());
        } else if (!TextUtils.isEmpty(order.getLogisticsCompany())) {
            binding.tvZt.setText(order.getLogisticsCompany());
        } else {
            binding.tvZt.setText("已发货");
        }

        binding.tvName.setText(order.getConsigneeName());
        binding.tvPhone.setText(order.getConsigneePhone());
        binding.tvDz.setText(order.getAddressName() + " " + order.getAddressDetail());
        binding.tvOrderIDValue.setText(order.getJfOrderNo());
        // The 'T' in the deal time is shown as a space.
        binding.tvOrderTimeValue.setText(order.getJfOrderDealTime().replace("T", " "));
    }
}
