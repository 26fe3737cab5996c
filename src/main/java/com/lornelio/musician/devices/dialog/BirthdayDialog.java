/*
 * Dialog for picking a birth date with three wheels for year, month and day. On confirm it reports
 * the chosen date as a string through CallBack. The constructor parses the incoming yyyy-MM-dd
 * text into mSelectedTime, and initView fills the wheels and, 100 ms later, moves them to that
 * date. Wheel listeners write the chosen values into mYear, mMonth and mDay, and the month
 * listener rebuilds the day wheel through setDayItem. Those three strings are the only state that
 * confirm reads.
 */
package com.lornelio.musician.devices.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.PickerView;
import com.lornelio.musician.utils.LogUtil;
import com.lornelio.musician.utils.MyDateUtils;
import com.lornelio.musician.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BirthdayDialog extends BaseDialogFragment {

    /**
     * May be null; confirm then only dismisses.
     */
    private final CallBack mCallBack;
    private TextView tvCancel, tvConfirm;

    private PickerView mWheelYear, mWheelMonth, mWheelDay;
    /**
     * Current selections as unpadded decimal strings such as "3"; set to today in initView and
     * overwritten by the wheel listeners.
     */
    private String mYear, mMonth, mDay;

    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Epoch millis of the date the wheels should open on.
     */
    private long mSelectedTime;


    public BirthdayDialog() {
        this(null, "");
    }

    public BirthdayDialog(CallBack callBack, String time) {
        mCallBack = callBack;
        // Text that does not match yyyy-MM-dd throws ParseException, and the wheels then open on
        // the current time instead.
        try {
            Date date = mFormat.parse(time);
            mSelectedTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            mSelectedTime = Calendar.getInstance().getTimeInMillis();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);  //去标题
        View view = inflater.inflate(R.layout.dialog_birthday, container, false);

        initView(view);
        initListener();
        return view;
    }


    private void initView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        mWheelYear = (PickerView) view.findViewById(R.id.wv_year);
        ArrayList<ItemText> items = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;   //月份从0开始，我们需要加1
        int day = Calendar.getInstance().get(Calendar.DATE);
        mYear = String.valueOf(year);
        mMonth = String.valueOf(month);
        mDay = String.valueOf(day);
        // Years run downward from the current one for 100 entries, so position 0 is this year and
        // position i is i years ago.
        for (int i = 0; i < 100; i++) {
            ItemText text = new ItemText();
            text.value = String.valueOf(year - i);
            items.add(text);
        }
        mWheelYear.setItems(items, item -> {
            LogUtil.d("year:" + item.value);
            mYear = item.value;
        });
        mWheelMonth = (PickerView) view.findViewById(R.id.wv_month);
        ArrayList<ItemText> itemsMonth = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            ItemText text = new ItemText();
            text.value = String.valueOf(i + 1);
            itemsMonth.add(text);
        }
        mWheelMonth.setItems(itemsMonth, item -> {
            LogUtil.d("month:" + item.value);
            mMonth = item.value;
            // Rebuilds the day list for the new month, clamping mDay first, and the next line then
            // reselects by mDay. Example: mDay "31" and month 4 give 30 days, so mDay becomes "30"
            // and position 29 is selected.
            setDayItem(mYear, mMonth);
            // 月份变化是，把选择的天调整下，以免超过天数，闪退崩溃
            mWheelDay.setSelectedItemPosition(StringUtils.str2int(mDay) - 1);
        });
        // The day wheel gets its items only from setDayItem, which in this code is called only by
        // the month listener.
        mWheelDay = (PickerView) view.findViewById(R.id.wv_day);
        // Runs 100 ms later, after onCreateView has returned, and turns mSelectedTime into wheel
        // positions.
        mWheelDay.postDelayed(() -> {
            Calendar mCalendar = Calendar.getInstance();
            // Read before setTimeInMillis replaces the calendar's time, so this is the current
            // year.
            int curYear = mCalendar.get(Calendar.YEAR);
            mCalendar.setTimeInMillis(mSelectedTime);
            int selectYear = mCalendar.get(Calendar.YEAR);
            int selectMonth = mCalendar.get(Calendar.MONTH); //月份从0开始
            int selectDay = mCalendar.get(Calendar.DATE) - 1; //天数从1开始
            LogUtil.d("selectDate:" + selectYear + "-" + selectMonth + "-" + selectDay);
            // Because years are listed downward, a date 5 years back maps to position 5.
            mWheelYear.setSelectedItemPosition(curYear - selectYear); //设置WheelYear的选中位置
            mWheelMonth.setSelectedItemPosition(selectMonth);
            mWheelDay.setSelectedItemPosition(selectDay);
        }, 100);
    }

    /**
     * Builds the day wheel for the given month, with entries from 1 up to the day count.
     */
    private void setDayItem(String year, String month) {
        int days = 0;
        int monthInt = StringUtils.str2int(month);
        // Any value outside 1–12 reaches the default label and gets 30 days.
        switch (monthInt) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            default:
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                int yearInt = StringUtils.str2int(year);
                // 29 when the year divides by 4, otherwise 28.
                days = yearInt % 4 == 0 || yearInt % 100 == 0 || yearInt % 400 == 0 ? 29 : 28;
                break;
        }
        ArrayList<ItemText> itemsDay = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            ItemText text = new ItemText();
            text.value = String.valueOf(i + 1);
            itemsDay.add(text);
        }
        // Keeps mDay within the new month so the caller's reselect at mDay - 1 stays in range.
        if (StringUtils.str2int(mDay) > days) {
            mDay = String.valueOf(days);
        }
        mWheelDay.setItems(itemsDay, item -> {
            LogUtil.d("month:" + item.value);
            mDay = item.value;
        });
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

        // The result is built from the three strings through MyDateUtils.getDateStr, not from the
        // wheels' positions.
        tvConfirm.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onCall(MyDateUtils.getDateStr(mYear, mMonth, mDay));
            }
            dismiss();
        });
    }

    public interface CallBack {

        void onCall(String time);
    }
}
