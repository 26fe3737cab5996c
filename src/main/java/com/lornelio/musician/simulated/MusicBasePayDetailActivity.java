/*
 * Shows one foundation-course order named by the "orderNo" extra. It fetches all orders, picks the
 * one whose id matches, and fills in payment, product, order number, code and activation state.
 * mOrder is null until that lookup succeeds, and both the copy and the next buttons do nothing
 * before then. Copy puts the order's code on the clipboard. Next shows a confirmation dialog whose
 * ok copies the code and launches a WeChat mini program through the WeChat OpenSDK.
 */
package com.lornelio.musician.simulated;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.TestKjBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.dialog.TestDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 音基订单（已支付）详情：订单信息、激活码，去小程序激活/使用
 */
public class MusicBasePayDetailActivity extends BaseActivity {

    /**
     * Compared with each order's id converted to a string.
     */
    private String mOrderId;
    /**
     * Set only on the UI thread in showOrder; while it is null, both button handlers return
     * immediately and copyCode is never reached.
     */
    private TestKjBean mOrder;

    private LinearLayout paySuccess;
    private TextView payFail;
    private TextView payStr;
    private TextView tvType;
    private TextView tvNum;
    private TextView tvTime;
    private TextView tvMa;
    private TextView tvFz;
    private TextView typeState;
    private TextView next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_musicbasepaydetail);
        super.onCreate(savedInstanceState);

        mOrderId = getIntent().getStringExtra("orderNo");

        ImageView back = findViewById(R.id.back);
        paySuccess = findViewById(R.id.paySuccess);
        payFail = findViewById(R.id.payFail);
        payStr = findViewById(R.id.payStr);
        tvType = findViewById(R.id.tv_type);
        tvNum = findViewById(R.id.tv_num);
        tvTime = findViewById(R.id.tv_time);
        tvMa = findViewById(R.id.tv_ma);
        tvFz = findViewById(R.id.tv_fz);
        typeState = findViewById(R.id.type_State);
        next = findViewById(R.id.next);

        back.setOnClickListener(v -> finish());
        tvFz.setOnClickListener(v -> {
            if (mOrder == null) {
                return;
            }
            copyCode();
            // Shown after copyCode returns, which happens only once an order has loaded.
            ToastUtils.show("复制成功");
        });
        next.setOnClickListener(v -> {
            if (mOrder == null) {
                return;
            }
            // The int argument of ok and cancel is not used. Cancel does nothing, leaving the user
            // on this screen.
            TestDialog dialog = new TestDialog(new TestDialog.CallBack() {
                @Override
                protected void ok(int s) {
                    // The code is copied before the mini program opens, so it is already on the
                    // clipboard there.
                    copyCode();
                    IWXAPI api = WXAPIFactory.createWXAPI(MusicBasePayDetailActivity.this, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                    // In the OpenSDK, type 0 selects the released version of the mini program.
                    req.miniprogramType = 0;
                    api.sendReq(req);
                }

                @Override
                public void cancel(int s) {

                }
            });
            // showNow commits the dialog immediately rather than on a later pass, so setRevedio
            // runs against a dialog already added.
            dialog.showNow(getSupportFragmentManager(), "音基订单");
            dialog.setRevedio("即将跳转到乐途助手小程序");
        });

        // Loaded once per creation; returning to the screen does not refresh the order.
        loadOrder();
    }

    private void loadOrder() {
        NetUtils.getFormData("/api/foundation/order/all", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                // The list is scanned in order, and only the first order with a matching id is
                // shown.
                List<TestKjBean> list = JSONObject.parseArray(responseCommon.getData(), TestKjBean.class);
                for (TestKjBean bean : list) {
                    if (String.valueOf(bean.getId()).equals(mOrderId)) {
                        runOnUiThread(() -> showOrder(bean));
                        return;
                    }
                }
                // With no match, the screen keeps its initial state and the buttons stay inactive.
                Log.e(TAG, "order not found: " + mOrderId);
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "load order fail " + code + " " + msg);
            }
        });
    }

    private void showOrder(TestKjBean order) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mOrder = order;
        // Status code 1 counts as paid; any other value shows the failure view instead of the
        // success block.
        boolean paid = order.getPayStatusCode() == 1;
        paySuccess.setVisibility(paid ? View.VISIBLE : View.GONE);
        payFail.setVisibility(paid ? View.GONE : View.VISIBLE);
        payStr.setText("¥" + order.getPaymentPrice());
        tvType.setText(order.getProductExplain());
        tvNum.setText(order.getOrderNo());
        // A timestamp with a "T" between the date and the time is shown with a space there
        // instead.
        tvTime.setText(order.getPayTime().replace("T", " "));
        tvMa.setText(order.getCode());
        // A useCode of 1 counts as not yet activated. It chooses the state label text, its colour
        // and background, and the next button's text and background.
        boolean notActivated = order.getUseCode() == 1;
        typeState.setText(notActivated ? "未激活" : "已激活");
        typeState.setTextColor(notActivated ? getResources().getColor(R.color.color_ff7918) : getResources().getColor(R.color.color_B2B4B5));
        typeState.setBackground(notActivated ? getResources().getDrawable(R.drawable.rectangle_4_yellow) : getResources().getDrawable(R.drawable.rectangle_4_white_p10));
        next.setText(notActivated ? "去激活" : "去使用");
        next.setBackground(notActivated ? getResources().getDrawable(R.drawable.rectangle_4_ff7918) : getResources().getDrawable(R.drawable.rectangle_4_greennew));
    }

    private void copyCode() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Stored with a null label as plain text, replacing the clipboard's previous content.
        ClipData clipData = ClipData.newPlainText(null, mOrder.getCode());
        cm.setPrimaryClip(clipData);
    }
}
