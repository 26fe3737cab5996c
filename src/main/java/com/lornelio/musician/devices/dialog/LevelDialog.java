/*
 * Dialog with one wheel listing twelve level names. It opens on the level passed in and, on
 * confirm, hands the name at the wheel's current position to CallBack. The constructor stores the
 * level, initView finds its index in mList, and a delayed call moves the wheel there.
 */
package com.lornelio.musician.devices.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.PickerView;
import com.lornelio.musician.utils.LogUtil;

import java.util.ArrayList;

public class LevelDialog extends BaseDialogFragment {

    private final CallBack mCallBack;
    private final String mLevel;

    private TextView tvCancel, tvConfirm;
    private PickerView wvLevel;

    /**
     * Order matters: confirm maps the wheel position straight back to an index in this array.
     */
    private String[] mList = {"启蒙", "一级", "二级", "三级", "四级", "五级", "六级", "七级", "八级", "九级", "十级", "演奏级"};
    /**
     * Stays 0, the first entry, when the given level is null or matches no entry.
     */
    private int mSelectedPosition = 0;

    public LevelDialog() {
        this(null, null);
    }

    public LevelDialog(CallBack callBack, String level) {
        mCallBack = callBack;
        mLevel = level;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);  //去标题
        View view = inflater.inflate(R.layout.dialog_level, container, false);

        initView(view);
        initListener();
        return view;
    }


    private void initView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        wvLevel = (PickerView) view.findViewById(R.id.wv_level);
        ArrayList<ItemText> items = new ArrayList<>();

        for (int i = 0; i < mList.length; i++) {
            // TextUtils.equals accepts null, so a null level simply matches nothing.
            if (TextUtils.equals(mLevel, mList[i])) {
                mSelectedPosition = i;
            }
            ItemText text = new ItemText();
            text.value = mList[i];
            items.add(text);
        }
        // The item listener only logs; the choice is read from the wheel on confirm.
        wvLevel.setItems(items, item -> {
            LogUtil.d("level:" + item.value);
        });
        // Applied 100 ms later, after onCreateView has returned.
        wvLevel.postDelayed(() -> {
            wvLevel.setSelectedItemPosition(mSelectedPosition);
        }, 100);
    }

    class ItemText implements PickerView.PickerItem {
        public String value;

        @Override
        public String getText() {
            return value;
        }
    }

    private void initListener() {

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onCall(mList[wvLevel.getSelectedItemPosition()]);
            }
            dismiss();
        });
    }

    public interface CallBack {

        void onCall(String level);
    }
}
