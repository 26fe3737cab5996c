/*
 * Base for dialogs that sets up the window in the constructor: a transparent background, the
 * DialogAnimCenter animation style, centred gravity and a 0.4 dim behind it. Subclasses can call
 * the protected setters later to change any of these.
 */
package com.lornelio.musician.devices.presenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import com.lornelio.musician.R;

public abstract class BaseDialog extends Dialog {

    private Context context;

    public BaseDialog(Context context) {
        super(context);
        // Swapping in a transparent background lets the layout's own drawing show instead of the
        // default dialog window background.
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        this.context = context;
        setAnimations(R.style.DialogAnimCenter);
        setGravity(Gravity.CENTER);
        setDimAmount(0.4f);

    }

    protected void setDimAmount(float dimAmount) {
        getWindow().setDimAmount(dimAmount);
    }

    protected void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    protected void setAnimations(int animationRes) {
        getWindow().setWindowAnimations(animationRes);
    }
}
