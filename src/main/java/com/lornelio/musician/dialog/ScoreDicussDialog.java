/*
 * Shows a bottom-anchored, full-width, non-cancelable rating sheet with a close icon and three
 * image choices. Tapping choice 1, 2 or 3 swaps the images so only the tapped one shows its
 * checked art. It then dismisses the dialog and reports that number to the callback's ok method.
 * The close icon only dismisses and reports nothing, and cancel on the callback is not called from
 * this class. Views are wired in onCreateView, and window layout is applied later in onStart, once
 * the dialog window exists.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

public class ScoreDicussDialog extends BaseDialogFragment {
    /**
     * Receives the chosen rating; the no-argument constructor leaves it null.
     */
    private final CallBack mCallBack;
    private ImageView ivClose, iv1, iv2, iv3;

    public ScoreDicussDialog() {
        mCallBack = null;
    }

    public ScoreDicussDialog(CallBack CallBack) {
        mCallBack = CallBack;
    }

    private TextView tvCancel, tvConfirm, tvTitle, tvCancelM, tvTime, tvTitleCp, tvNoCp;
    private RelativeLayout cP, pT;
    private int a;
    private String mContent;
    private int type;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        window.setLayout(-1, -2);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the view is attached, so the window is created without a title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_score_pj, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ivClose = view.findViewById(R.id.cancel);
        iv1 = view.findViewById(R.id.mv1);
        iv2 = view.findViewById(R.id.mv2);
        iv3 = view.findViewById(R.id.mv3);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each choice handler sets all three images, so exactly one shows its checked resource
        // whatever was selected before; dismiss runs before the callback.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv1.setImageResource(R.mipmap.dialog_scoreone_checked);
                iv2.setImageResource(R.mipmap.dialog_scoretwo_check);
                iv3.setImageResource(R.mipmap.dialog_scorethree_check);
                dismiss();
                mCallBack.ok(1);
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv1.setImageResource(R.mipmap.dialog_scoreone_check);
                iv2.setImageResource(R.mipmap.dialog_scoretwo_checked);
                iv3.setImageResource(R.mipmap.dialog_scorethree_check);
                dismiss();
                mCallBack.ok(2);
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv1.setImageResource(R.mipmap.dialog_scoreone_check);
                iv2.setImageResource(R.mipmap.dialog_scoretwo_check);
                iv3.setImageResource(R.mipmap.dialog_scorethree_checked);
                dismiss();
                mCallBack.ok(3);
            }
        });
    }

    /**
     * ok must be implemented and receives a rating of 1 to 3; cancel is an optional no-op hook
     * that subclasses may override.
     */
    public abstract static class CallBack {

        protected abstract void ok(int selectedIndex);

        public void cancel(int selectedIndex) {
        }

    }
}
