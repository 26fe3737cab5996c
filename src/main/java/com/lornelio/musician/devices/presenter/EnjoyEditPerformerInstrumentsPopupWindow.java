/*
 * Full-screen popup listing instrument options: tapping an option reports its number 1, 2 or 3 to
 * the registered listener, and the cancel entry dismisses the popup. The third option is visible
 * only when the constructor's ts argument is 1. Choosing an option does not close the popup; the
 * listener decides what happens next.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornelio.musician.R;

public class EnjoyEditPerformerInstrumentsPopupWindow extends PopupWindow {
    @BindView(R.id.pop_window_enjoy_edit_performer_instruments_layout_3)
    TextView pop_window_enjoy_edit_performer_instruments_layout_3;
    private OnInstrumentsType onInstrumentsType;
    /**
     * Copy of the constructor's ts flag, read once during construction to set the third option's
     * visibility; changing it later has no effect.
     */
    private int tst;

    public void setOnInstrumentsType(OnInstrumentsType onInstrumentsType) {
        this.onInstrumentsType = onInstrumentsType;
    }

    public interface OnInstrumentsType {
        void onType(int type);
    }

    public EnjoyEditPerformerInstrumentsPopupWindow(Context context, int ts) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_enjoy_edit_performer_instruments_layout, null);
        setContentView(view);
        // Binding must come before the visibility check below, because it fills the third-option
        // field that the check dereferences.
        ButterKnife.bind(this, view);
        tst = ts;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.DialogAnimBottom);
        setOutsideTouchable(true);
        setFocusable(true);
        // Semi-transparent black backdrop; with MATCH_PARENT size and clipping disabled it dims
        // the whole screen behind the options.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setClippingEnabled(false);
        if (tst == 1) {
            pop_window_enjoy_edit_performer_instruments_layout_3.setVisibility(View.VISIBLE);
        } else {
            pop_window_enjoy_edit_performer_instruments_layout_3.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.pop_window_enjoy_edit_performer_instruments_layout_1,
            R.id.pop_window_enjoy_edit_performer_instruments_layout_cancel,
            R.id.pop_window_enjoy_edit_performer_instruments_layout_2,
            R.id.pop_window_enjoy_edit_performer_instruments_layout_3})
    public void onClick(View view) {
        // Maps each option view to its type number; with no listener set, option taps do nothing,
        // and the popup stays open after an option is chosen.
        switch (view.getId()) {
            case R.id.pop_window_enjoy_edit_performer_instruments_layout_1:
                if (onInstrumentsType != null) {
                    onInstrumentsType.onType(1);
                }
                break;
            case R.id.pop_window_enjoy_edit_performer_instruments_layout_2:
                if (onInstrumentsType != null) {
                    onInstrumentsType.onType(2);
                }
                break;
            case R.id.pop_window_enjoy_edit_performer_instruments_layout_3:
                if (onInstrumentsType != null) {
                    onInstrumentsType.onType(3);
                }
                break;
            case R.id.pop_window_enjoy_edit_performer_instruments_layout_cancel:
                dismiss();
                break;
            default:
        }
    }
}
