/*
 * Full-screen dialog that shows a fixed bullet list of device light states in a text view. Touches
 * outside are ignored, so only its button closes it.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornelio.musician.R;

/**
 * 设备的连接提示
 */

public class ConfirmConnectionDescDialog extends BaseDialog {

    @BindView(R.id.dialog_confirm_connection_desc_layout_content)
    TextView dialog_confirm_connection_desc_layout_content;

    /**
     * Every line but the last ends with a newline, so the text view shows one state per line, each
     * led by a bullet.
     */
    private String desc = "• 开机自检：录音白灯状态紫灯常亮一秒\n" +
            "• 联网：蓝灯慢闪\n" +
            "• 配网：蓝灯快闪\n" +
            "• 无法连接 Wi-Fi：红灯慢闪\n" +
            "• 无法连接服务器：蓝灯慢闪\n" +
            "• 系统升级：紫灯常亮（不可断电或操作）";

    public ConfirmConnectionDescDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm_connection_desc_layout);
        // Binding has to follow setContentView because the views are looked up in the window's
        // decor view, and a required view that is not found there makes binding fail.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        dialog_confirm_connection_desc_layout_content.setText(desc);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Width and height are set to MATCH_PARENT after the content is set so the dialog fills
        // the screen, and then the background is made transparent again.
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
    }

    @OnClick({R.id.dialog_confirm_connection_desc_layout_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_confirm_connection_desc_layout_btn) {
            this.dismiss();
        }
    }
}
