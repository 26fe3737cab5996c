/*
 * A RelativeLayout that fills itself with the title_bar layout and lets callers set the title, the
 * right-hand text and the header's click handlers.
 */
package com.lornelio.musician;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBar extends RelativeLayout {

    public TitleBar(Context context) {
        // Every constructor delegates down to the four-argument one, so inflation happens in one
        // place whichever constructor is used.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflation uses the app-wide context held in MusicianApp, so that field must be set
        // before any TitleBar is built; passing this as the root attaches the views as children.
        LayoutInflater.from(MusicianApp.mAppContext).inflate(R.layout.title_bar, this);
    }

    /**
     * 返回按钮 点击事件
     */
    public void setLeftClickListener(OnClickListener listener) {
        View viewById = findViewById(R.id.header_left_btn);
        viewById.setOnClickListener(listener);
    }

    public void setRightClickListener(OnClickListener listener) {
        View viewById = findViewById(R.id.header_right_text);
        viewById.setOnClickListener(listener);
    }

    /**
     * False uses GONE, which also removes the text's space from the layout.
     */
    public void setVisiable(boolean b) {
        if (b) {
            View viewById = findViewById(R.id.header_right_text);
            viewById.setVisibility(View.VISIBLE);
        } else {
            View viewById = findViewById(R.id.header_right_text);
            viewById.setVisibility(View.GONE);
        }
    }

    public void setLeftText(String str) {
        // The text goes to header_right_text, the same view setRightClickListener and setVisiable
        // act on.
        TextView view = findViewById(R.id.header_right_text);
        view.setText(str);
    }

    /**
     * @param text 设置title的显示标题
     */
    public void setTitleText(String text) {
        TextView title = findViewById(R.id.header_text);
        title.setText(text);
    }
}
