/*
 * Shows an order's details, passed in as strings under num, time, price and orderType, with the
 * price prefixed by ¥. The back image closes the screen, and tapping fz copies the num string to
 * the system clipboard.
 */
package com.lornelio.musician.simulated;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.utils.ToastUtils;

public class TestorderDetailActivity extends BaseActivity {///评测订单详情
    @BindView(R.id.tv_title_bar)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_times)
    TextView times;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.tv_type)
    TextView type;
    @BindView(R.id.tv_num)
    TextView num;
    @BindView(R.id.tv_price)
    TextView price;
    @BindView(R.id.tv_fz)
    TextView fz;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_testorderdetail);
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        // Declared final so the click listener below can capture it for copying.
        final String numStr=intent.getStringExtra("num");
        String timeStr=intent.getStringExtra("time");
        String priceStr=intent.getStringExtra("price");
        String orderTypeStr=intent.getStringExtra("orderType");
        type.setText(orderTypeStr);
        // The price is shown after the ¥ sign, so a price extra of 30 shows ¥30.
        price.setText("¥"+priceStr);
        time.setText(timeStr);
        num.setText(numStr);
        title.setText("订单详情");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the success toast first, then puts numStr on the clipboard as plain text
                // with no label.
                ToastUtils.show("复制成功");
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null, numStr);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
            }
        });
    }
}
