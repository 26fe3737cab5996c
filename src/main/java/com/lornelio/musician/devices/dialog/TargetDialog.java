/*
 * Dialog for choosing a target time on a scrolling ruler. Scroll events from the horizontal scroll
 * view are passed to RuleView, which reports the time under its marker, and that value is shown in
 * tvSelectedTime. Confirm reads the value back from the text, stores it as the current device's
 * target and hands it to CallBack. The ruler is moved to the initial mTime 500 ms after the
 * listeners are set.
 */
package com.lornelio.musician.devices.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.ui.MyHorizontalScrollView;
import com.lornelio.musician.ui.RuleView;
import com.lornelio.musician.utils.LogUtil;

public class TargetDialog extends BaseDialogFragment {

    RuleView mRuleView;
    private final CallBack mCallBack;
    private final int mTime;
    private TextView tvCancel, tvConfirm, tvSelectedTime;
    private MyHorizontalScrollView horizontalScrollView;

    public TargetDialog() {
        this(null, 0);
    }

    public TargetDialog(CallBack callBack, int time) {
        mCallBack = callBack;
        mTime = time;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);  //去标题
        View view = inflater.inflate(R.layout.dialog_target, container, false);

        initView(view);
        initListener();
        return view;
    }


    private void initView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        mRuleView = (RuleView) view.findViewById(R.id.rule_view);
        horizontalScrollView = view.findViewById(R.id.hor_scrollview);
        tvSelectedTime = view.findViewById(R.id.tv_select_time);
    }

    private void initListener() {

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        mRuleView.setHorizontalScrollView(horizontalScrollView);
        // RuleView works from the scroll container's offsets, so it needs both the container
        // reference and every scroll change.
        horizontalScrollView.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            mRuleView.setScrollerChanaged(scrollX, scrollY, oldScrollX, oldScrollY);
        });
        
        // Shows the initial value before the ruler reports anything.
        tvSelectedTime.setText(String.valueOf(mTime));
        mRuleView.onChangedListener(time -> {
            LogUtil.d("时间：" + time);
            tvSelectedTime.setText("" + time);
        });

        tvConfirm.setOnClickListener(v -> {
            if (mCallBack != null) {
                // The text view is the only record of the choice, so whatever it shows is what
                // gets saved.
                String time = tvSelectedTime.getText().toString();

                int times =Integer.parseInt(time);

                // The device target is written only inside the callback branch; with no callback,
                // confirm just dismisses.
                if (MusicianApp.getInstance().currentDevice != null) {
                    MusicianApp.getInstance().currentDevice.setTarget(times);
                }

                time = TextUtils.isEmpty(time) ? "0" : time;
                mCallBack.onCall(time);
            }
            dismiss();
        });

        // Scrolls the ruler to mTime 500 ms later, after onCreateView has returned.
        mRuleView.postDelayed(() -> {
            mRuleView.setScaleScroll(mTime);
        }, 500);
    }

    public interface CallBack {

        void onCall(String time);
    }
}
