/*
 * Shows a device setup instruction screen with a fixed title and description and its first step
 * marked selected. When the user taps next, it passes the intent extras it received on to
 * NewWIFIConnectionActivity2. A help link opens a ConfirmConnectionDescDialog, and the back button
 * just closes the screen.
 */
package com.lornelio.musician.devices.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.presenter.ConfirmConnectionDescDialog;

public class ConfirmConnectionActivity2 extends BaseActivity {

    private int deviceBelong;
    private String desc = "长按设备顶部的Wi-Fi按钮\n直至指示灯处于蓝灯快闪状态\n开启设备配网模式";
    @BindView(R.id.activity_confirm_connection_layout2_tv_desc)
    TextView activity_confirm_connection_layout2_tv_desc;
    @BindView(R.id.step_1)
    View step1;
    @BindView(R.id.activity_harp_home_title_ll_center)
    TextView activity_harp_home_title_ll_center;
    private ConfirmConnectionDescDialog descDialog;
    private int listType = 2;
    private String campus;
    private long campusid;
    private int tst;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confirm_connection_layout2);
        super.onCreate(savedInstanceState);



        // initViews writes into the @BindView fields, so they must already be bound when it runs.
        initViews();

        Intent intent = getIntent();
        // Defaults apply when an extra is absent: deviceBelong -1, listType 2, tst 1 and campusid
        // 1, while campus stays null.
        deviceBelong = intent.getIntExtra("deviceBelong", -1);
        listType = intent.getIntExtra("listType", 2);
        tst = intent.getIntExtra("tst", 1);

        campus = intent.getStringExtra("campus");
        campusid = intent.getLongExtra("campusid", 1);
    }

    /**
     * Creates the dialog on the first tap and shows the same instance on later taps.
     */
    private void initDialog() {
        if (descDialog == null)
            descDialog = new ConfirmConnectionDescDialog(this);
        descDialog.show();
    }

    private void initViews() {
        activity_harp_home_title_ll_center.setText("连接示例品牌-智能乐伴");
        activity_confirm_connection_layout2_tv_desc.setText(desc);
        step1.setSelected(true);
    }

    @OnClick({R.id.activity_harp_home_title_ll_left, R.id.activity_confirm_connection_layout2_next, R.id.activity_confirm_connection_layout2_tv_intro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_harp_home_title_ll_left:
                finish();
                break;
            case R.id.activity_confirm_connection_layout2_next://下一步
                // Forwards each value read in onCreate unchanged, then finishes this screen so
                // going back from the next screen skips it.
                Intent intent = new Intent(ConfirmConnectionActivity2.this, NewWIFIConnectionActivity2.class);
                intent.putExtra("deviceBelong", deviceBelong);
                intent.putExtra("listType", listType);
                intent.putExtra("campus", campus);
                intent.putExtra("campusid", campusid);
                intent.putExtra("tst", tst);
                startActivity(intent);
                finish();
                break;
            case R.id.activity_confirm_connection_layout2_tv_intro://说明
                initDialog();
                break;
        }
    }
}
