/*
 * Builds the guide_prace overlay step: getView inflates the layout, offsets its next image with a
 * left margin computed from Window.getWith(), and passes taps on the image to the listener from
 * setListener, while the getters return fixed placement values for the guideview library.
 */
package com.lornelio.musician.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.lornelio.musician.R;
import com.lornelio.musician.utils.Window;

public class SimpleComponentPrace implements Component {
    /**
     * 锚点
     */
    @Override
    public int getAnchor() {
        return 2;
    }

    /**
     * 位置
     */
    @Override
    public int getFitPosition() {
        return 16;
    }

    /**
     * x方向的偏移
     */
    @Override
    public int getXOffset() {
        return -75;
    }
    ImageView imageView;
    /**
     * y方向的偏移
     */
    @Override
    public int getYOffset() {
        return -10;
    }

    private idListener listener;
    public void setListener( idListener listener){
        this.listener = listener;
    }


    /**
     * 设置自定义视图
     */
    @Override
    public View getView(LayoutInflater inflater) {

        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.guide_prace, null);
        imageView=(ImageView) ll.findViewById(R.id.next);
        // This cast holds only if the image's parent supplies margin-capable layout params, as a
        // LinearLayout parent does.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        // Margin is getWith()/8 + 126 pixels, integer division first; for 1080 that is 135 + 225 +
        // 60 - 159 = 261.
        marginLayoutParams.setMargins(Window.getWith()/8+225+60-159,0,0,0);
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
