/*
 * Binds the activity_musicbasepaydetail layout to typed fields, which are mostly TextViews plus
 * images, a plain divider View and a LinearLayout group. inflate creates the tree and calls bind.
 * bind resolves all sixteen child ids in order and builds the binding only when every one is
 * present, throwing a NullPointerException that names the first absent id. Callers then read views
 * straight from the fields without further lookups.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityMusicbasepaydetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This field is held only as a plain View, so no widget-specific methods are available on it
   * without a cast.
   */
  @NonNull
  public final View line;

  /**
   * The mv id is an ImageView in this layout, whereas activity_musicbasedetail declares the same
   * id as a CoordinatorLayout.
   */
  @NonNull
  public final ImageView mv;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView payFail;

  @NonNull
  public final TextView payStr;

  /**
   * paySuccess is a LinearLayout, so its children are not fields here and must be found through
   * it.
   */
  @NonNull
  public final LinearLayout paySuccess;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvFz;

  @NonNull
  public final TextView tvMa;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView typeState;

  @NonNull
  public final TextView wechat;

  private ActivityMusicbasepaydetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull View line, @NonNull ImageView mv, @NonNull TextView next,
      @NonNull TextView payFail, @NonNull TextView payStr, @NonNull LinearLayout paySuccess,
      @NonNull TextView tv, @NonNull TextView tv3, @NonNull TextView tvFz, @NonNull TextView tvMa,
      @NonNull TextView tvNum, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView typeState, @NonNull TextView wechat) {
    this.rootView = rootView;
    this.back = back;
    this.line = line;
    this.mv = mv;
    this.next = next;
    this.payFail = payFail;
    this.payStr = payStr;
    this.paySuccess = paySuccess;
    this.tv = tv;
    this.tv3 = tv3;
    this.tvFz = tvFz;
    this.tvMa = tvMa;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.typeState = typeState;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicbasepaydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicbasepaydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching it, and then added manually only
    // when requested. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_musicbasepaydetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicbasepaydetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup is what lets the code after the block report which view was
    // missing. Reordering the lookups changes which id is named when several are absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mv;
      ImageView mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.payFail;
      TextView payFail = ViewBindings.findChildViewById(rootView, id);
      if (payFail == null) {
        break missingId;
      }

      id = R.id.payStr;
      TextView payStr = ViewBindings.findChildViewById(rootView, id);
      if (payStr == null) {
        break missingId;
      }

      id = R.id.paySuccess;
      // If the view with this id is not a LinearLayout, the implicit cast throws
      // ClassCastException instead of breaking out of the block.
      LinearLayout paySuccess = ViewBindings.findChildViewById(rootView, id);
      if (paySuccess == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_fz;
      TextView tvFz = ViewBindings.findChildViewById(rootView, id);
      if (tvFz == null) {
        break missingId;
      }

      id = R.id.tv_ma;
      TextView tvMa = ViewBindings.findChildViewById(rootView, id);
      if (tvMa == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The mixed-case id type_State still becomes the field typeState, with the underscore
      // dropped and the next letter kept upper case.
      id = R.id.type_State;
      TextView typeState = ViewBindings.findChildViewById(rootView, id);
      if (typeState == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Several arguments are TextViews in a row, so a change to their order here or in the
      // constructor compiles silently but wires the wrong views.
      return new ActivityMusicbasepaydetailBinding((ConstraintLayout) rootView, back, line, mv,
          next, payFail, payStr, paySuccess, tv, tv3, tvFz, tvMa, tvNum, tvTime, tvType, typeState,
          wechat);
    }
    // getResourceName turns the failing numeric id back into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
