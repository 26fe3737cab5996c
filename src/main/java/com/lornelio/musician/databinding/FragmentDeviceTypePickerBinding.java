/*
 * Wraps the fragment_device_type_picker layout in a holder for its LinearLayout root and seven
 * descendants. These are four RelativeLayouts named deviceT to deviceTxs, the RelativeLayout
 * layoutG, the app's TitleBar myheader and the LinearLayout top. inflate creates the tree and
 * passes its root to bind, which looks up each view by id in a fixed order. A holder exists only
 * once all seven are found, so every public field is non-null.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.lornelio.musician.TitleBar;

public final class FragmentDeviceTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deviceT;

  @NonNull
  public final RelativeLayout deviceTs;

  @NonNull
  public final RelativeLayout deviceTx;

  @NonNull
  public final RelativeLayout deviceTxs;

  @NonNull
  public final RelativeLayout layoutG;

  /**
   * Because the field is typed as the app's TitleBar, the myheader element in the layout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBar myheader;

  @NonNull
  public final LinearLayout top;

  private FragmentDeviceTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deviceT, @NonNull RelativeLayout deviceTs,
      @NonNull RelativeLayout deviceTx, @NonNull RelativeLayout deviceTxs,
      @NonNull RelativeLayout layoutG, @NonNull TitleBar myheader, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.deviceT = deviceT;
    this.deviceTs = deviceTs;
    this.deviceTx = deviceTx;
    this.deviceTxs = deviceTxs;
    this.layoutG = layoutG;
    this.myheader = myheader;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind expects. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_device_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceTypePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup runs only after the previous one succeeded. When several views are missing, only
    // the earliest in this order, starting at device_t, appears in the exception.
    missingId: {
      id = R.id.device_t;
      RelativeLayout deviceT = ViewBindings.findChildViewById(rootView, id);
      if (deviceT == null) {
        break missingId;
      }

      id = R.id.device_ts;
      RelativeLayout deviceTs = ViewBindings.findChildViewById(rootView, id);
      if (deviceTs == null) {
        break missingId;
      }

      id = R.id.device_tx;
      RelativeLayout deviceTx = ViewBindings.findChildViewById(rootView, id);
      if (deviceTx == null) {
        break missingId;
      }

      id = R.id.device_txs;
      RelativeLayout deviceTxs = ViewBindings.findChildViewById(rootView, id);
      if (deviceTxs == null) {
        break missingId;
      }

      id = R.id.layout_g;
      RelativeLayout layoutG = ViewBindings.findChildViewById(rootView, id);
      if (layoutG == null) {
        break missingId;
      }

      id = R.id.myheader;
      TitleBar myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new FragmentDeviceTypePickerBinding((LinearLayout) rootView, deviceT, deviceTs,
          deviceTx, deviceTxs, layoutG, myheader, top);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
