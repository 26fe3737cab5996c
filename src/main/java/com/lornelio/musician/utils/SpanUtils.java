/*
 * Marks label texts inside a string as clickable, colored spans that pass the clicked label to a
 * listener.
 */
package com.lornelio.musician.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lornelio.musician.bean.LabelBean;

import java.util.List;

/**
 * 文本中可点击的标签（如协议名称）
 */
public class SpanUtils {

    public interface SpanClickListener<T> {
        void onSpanClick(T t);
    }

    /**
     * 在 content 中为每个标签的文字加上可点击的彩色 span
     *
     * @param color        标签文字颜色
     * @param content      完整文本
     * @param withBrackets true 时按《标签》查找并连同书名号一起着色
     * @param listener     点击回调，回传被点击的标签
     * @param labels       标签列表，文字取 LabelBean.getType_desc()
     */
    public static SpannableString getAtUserSpan2(int color, String content, boolean withBrackets,
                                                 SpanClickListener<LabelBean> listener,
                                                 List<LabelBean> labels) {
        // ClickableSpan receives clicks only when the TextView showing this text has a movement
        // method such as LinkMovementMethod.
        SpannableString spannableString = new SpannableString(content);
        for (LabelBean label : labels) {
            // With brackets the search text is the name inside 《》, so a bare occurrence of the
            // name is not matched.
            String target = withBrackets ? "《" + label.getType_desc() + "》" : label.getType_desc();
            // An empty target is skipped, because indexOf("") would match at every position.
            int start = target.isEmpty() ? -1 : content.indexOf(target);
            while (start >= 0) {
                int end = start + target.length();
                // Each occurrence gets its own span bound to its label, and spans from different
                // labels can overlap.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        listener.onSpanClick(label);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The given color replaces the default link color, and the underline is
                        // removed.
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching again from end finds every non-overlapping occurrence, so text "A A"
                // with label "A" gets two spans.
                start = content.indexOf(target, end);
            }
        }
        return spannableString;
    }
}
