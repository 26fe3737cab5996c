/*
 * Describes one guide overlay step through the Component interface. It returns a Gravity.TOP fit
 * position, anchor 4, x offset 0 and y offset 10. getView inflates guide_ts2 and routes taps on
 * its next image to whichever idListener was last passed to setListener.
 */
package com.lornelio.musician.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.lornelio.musician.R;
import com.lornelio.musician.utils.Window;

public class SimpleComponentTs2 implements Component {
    private int width;
    private idListener listener;
    ImageView imageView;

    @Override
    public int getFitPosition() {
        return Gravity.TOP;
    }

    @Override
    public int getXOffset() {
        int halfWidth = width / 2;
        return 0;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getYOffset() {
        return 10;
    }

    //inflate layout
    @Override
    public View getView(LayoutInflater inflater) {
        width= Window.toDp(Window.getWith());

        // With a null root, inflate returns the layout's own root view, so that root must be a
        // LinearLayout or this cast throws.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.guide_ts2, null);
        imageView=ll.findViewById(R.id.next);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The field is read when the tap happens, so setListener may run before or after
                // getView; a tap before any setListener call throws NullPointerException.
                listener.click();
            }
        });

        return ll;
    }
    public void setListener(idListener listener) {
        this.listener = listener;
    }

    public interface idListener{
        void click();
    }
}
