/*
 * Wraps the svg_explain layout: a ConstraintLayout root holding three icon views, three tip
 * TextViews and a close TextView. inflate inflates the layout and defers to bind, which resolves
 * all seven children by id in a fixed order. bind then either builds the instance or throws,
 * naming the first absent id. The fields are final and set once, so a binding stays tied to the
 * view tree it was built from.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class SvgExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rightTips;

  /**
   * The icon fields are typed as plain View, so any view class declared for these ids satisfies
   * bind.
   */
  @NonNull
  public final View rightgIcon;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final View unfamilarIcon;

  @NonNull
  public final TextView unfamilarTips;

  @NonNull
  public final View wrongIcon;

  @NonNull
  public final TextView wrongTips;

  private SvgExplainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rightTips,
      @NonNull View rightgIcon, @NonNull TextView tvClose, @NonNull View unfamilarIcon,
      @NonNull TextView unfamilarTips, @NonNull View wrongIcon, @NonNull TextView wrongTips) {
    this.rootView = rootView;
    this.rightTips = rightTips;
    this.rightgIcon = rightgIcon;
    this.tvClose = tvClose;
    this.unfamilarIcon = unfamilarIcon;
    this.unfamilarTips = unfamilarTips;
    this.wrongIcon = wrongIcon;
    this.wrongTips = wrongTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvgExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the root detached while still taking its layout params
    // from parent. A true attachToParent then adds it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.svg_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgExplainBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set. For example, a missing wrong_icon means
    // wrong_tips is never searched and the exception names wrong_icon.
    missingId: {
      id = R.id.right_tips;
      TextView rightTips = ViewBindings.findChildViewById(rootView, id);
      if (rightTips == null) {
        break missingId;
      }

      id = R.id.rightg_icon;
      View rightgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightgIcon == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.unfamilar_icon;
      View unfamilarIcon = ViewBindings.findChildViewById(rootView, id);
      if (unfamilarIcon == null) {
        break missingId;
      }

      id = R.id.unfamilar_tips;
      TextView unfamilarTips = ViewBindings.findChildViewById(rootView, id);
      if (unfamilarTips == null) {
        break missingId;
      }

      id = R.id.wrong_icon;
      View wrongIcon = ViewBindings.findChildViewById(rootView, id);
      if (wrongIcon == null) {
        break missingId;
      }

      id = R.id.wrong_tips;
      TextView wrongTips = ViewBindings.findChildViewById(rootView, id);
      if (wrongTips == null) {
        break missingId;
      }

      return new SvgExplainBinding((ConstraintLayout) rootView, rightTips, rightgIcon, tvClose,
          unfamilarIcon, unfamilarTips, wrongIcon, wrongTips);
    }
    // The exception uses the resource name rather than the int, so the message identifies the view
    // by its declared name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
