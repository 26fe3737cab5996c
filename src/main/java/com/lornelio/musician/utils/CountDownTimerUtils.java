/*
 * Drives the countdown on a verification-code resend button. While the timer runs, the TextView
 * cannot be clicked and shows the remaining seconds with the disabled background and hint color.
 * On finish it restores the request text, clickability and the sendable styling. Callers begin the
 * countdown with the start method inherited from CountDownTimer.
 */
package com.lornelio.musician.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;

/**
 * 验证码倒计时功能工具类
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    /**
     * @param textView          传入的TextView
     * @param millisInFuture    总时长(毫秒)
     * @param countDownInterval 间隔时间(毫秒)
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);//调用父类方法
        this.mTextView = textView;
    }

    //间隔时间调用方法
    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows 59s.
        mTextView.setText(millisUntilFinished / 1000 + "s后重发");
        mTextView.setBackgroundResource(R.drawable.verifycode_btn_disable);
        // Colors are resolved through the application instance rather than through the view's own
        // context.
        mTextView.setTextColor(MusicianApp.getInstance().getColor(R.color.hint_text_color));
    }

    @Override
    public void onFinish() {
        mTextView.setText(R.string.login_verify_code_request);
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.verifycode_btn_sendable);
        mTextView.setTextColor(MusicianApp.getInstance().getColor(R.color.login_verifycode_request));
    }
}
