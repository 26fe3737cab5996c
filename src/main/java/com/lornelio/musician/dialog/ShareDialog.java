/*
 * Offers two share targets and a cancel label in a title-less dialog that closes on a back press
 * or an outside tap. Tapping a target reports SHARE_WX or SHARE_CIRCLE to the callback and then
 * dismisses. Cancel dismisses without reporting anything.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

public class ShareDialog extends BaseDialogFragment {

    private ImageView ivWx, ivCircle;
    private TextView tvCancel;

    /**
     * Set only through the one-argument constructor; the no-argument constructor leaves it null.
     */
    private CallBack mCallback;

    /**
     * Distinct integer codes handed to CallBack.onCall so the receiver can tell which target was
     * tapped.
     */
    public static final int SHARE_CIRCLE = 1;//分享朋友圈
    public static final int SHARE_WX = 2;//分享微信好友


    public ShareDialog(){
    }

    public ShareDialog(CallBack callBack){
        mCallback=callBack;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_device_record_share, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    private void initView(View view) {
        ivWx = view.findViewById(R.id.iv_wx_share);
        ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the receiver is told the share type while
                // the dialog is still showing.
                mCallback.onCall(SHARE_WX);
                dismiss();
            }
        });
        ivCircle = view.findViewById(R.id.iv_circle_share);
        ivCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onCall(SHARE_CIRCLE);
                dismiss();
            }
        });
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public interface CallBack {
        void onCall(int shareType);
    }
}
