/*
 * Builds the guide overlay step shown with the guide_audio2 layout; the guideview library places
 * the view from getView using the fixed anchor, fit position and offsets returned here, and taps
 * on the next image go to the listener set by setListener.
 */
package com.lornelio.musician.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.lornelio.musician.R;
import com.lornelio.musician.utils.Window;

public class SimpleComponentAudio2 implements Component {
    /**
     * 锚点
     */
    @Override
    public int getAnchor() {
        return 4;
    }

    /**
     * 位置
     */
    @Override
    public int getFitPosition() {
        return 32;
    }

    /**
     * x方向的偏移
     */
    @Override
    public int getXOffset() {
        int halfWidth = width / 2;
        return 0;
    }
    /**
     * y方向的偏移
     */
    @Override
    public int getYOffset() {
        return 10;
    }
    ImageView imageView;

    private idListener listener;
    public void setListener( idListener listener){
        this.listener = listener;
    }

    private int width;
    /**
     * 设置自定义视图
     */
    @Override
    public View getView(LayoutInflater inflater) {
        width = Window.toDp(Window.getWith());
        // A null root leaves the inflated root unattached, so its layout_ attributes are not
        // applied; the root must be a LinearLayout or the cast fails.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.guide_audio2, null);
        imageView=(ImageView) ll.findViewById(R.id.next);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click();
            }
        });
        return ll;
    }

    public interface idListener{
        public void click();
    }



}
