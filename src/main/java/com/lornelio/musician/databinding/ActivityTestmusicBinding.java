/*
 * Binds the views of the activity_testmusic layout, whose root must be a ConstraintLayout, to
 * typed final fields. inflate builds the layout and hands its root to bind, and bind can also be
 * called on an existing root. bind looks up eight RelativeLayout rows, nine TextViews and one
 * nested toolbar in a fixed order, and either returns a fully populated binding or throws, naming
 * the first id it could not find.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityTestmusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout music1;

  @NonNull
  public final RelativeLayout music2;

  @NonNull
  public final RelativeLayout music3;

  @NonNull
  public final RelativeLayout music4;

  @NonNull
  public final RelativeLayout music5;

  @NonNull
  public final RelativeLayout music6;

  @NonNull
  public final RelativeLayout music7;

  @NonNull
  public final RelativeLayout music8;

  @NonNull
  public final TextView next;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own child views are reached
   * through this object.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTestmusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout music1, @NonNull RelativeLayout music2,
      @NonNull RelativeLayout music3, @NonNull RelativeLayout music4,
      @NonNull RelativeLayout music5, @NonNull RelativeLayout music6,
      @NonNull RelativeLayout music7, @NonNull RelativeLayout music8, @NonNull TextView next,
      @NonNull BaseToolbarBinding toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.music1 = music1;
    this.music2 = music2;
    this.music3 = music3;
    this.music4 = music4;
    this.music5 = music5;
    this.music6 = music6;
    this.music7 = music7;
    this.music8 = music8;
    this.next = next;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvType = tvType;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast to use it as one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestmusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since parent is dereferenced when
   * attaching.
   */
  @NonNull
  public static ActivityTestmusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root and never parent; when
    // asked, attaching is done by hand before binding.
    View root = inflater.inflate(R.layout.activity_testmusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every id looked up here; its type is checked only
   * by the cast after all lookups pass.
   */
  @NonNull
  public static ActivityTestmusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.music1;
      RelativeLayout music1 = ViewBindings.findChildViewById(rootView, id);
      if (music1 == null) {
        break missingId;
      }

      id = R.id.music2;
      RelativeLayout music2 = ViewBindings.findChildViewById(rootView, id);
      if (music2 == null) {
        break missingId;
      }

      id = R.id.music3;
      RelativeLayout music3 = ViewBindings.findChildViewById(rootView, id);
      if (music3 == null) {
        break missingId;
      }

      id = R.id.music4;
      RelativeLayout music4 = ViewBindings.findChildViewById(rootView, id);
      if (music4 == null) {
        break missingId;
      }

      id = R.id.music5;
      RelativeLayout music5 = ViewBindings.findChildViewById(rootView, id);
      if (music5 == null) {
        break missingId;
      }

      id = R.id.music6;
      RelativeLayout music6 = ViewBindings.findChildViewById(rootView, id);
      if (music6 == null) {
        break missingId;
      }

      id = R.id.music7;
      RelativeLayout music7 = ViewBindings.findChildViewById(rootView, id);
      if (music7 == null) {
        break missingId;
      }

      id = R.id.music8;
      RelativeLayout music8 = ViewBindings.findChildViewById(rootView, id);
      if (music8 == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because only its presence is checked here; its
      // contents are resolved by BaseToolbarBinding.bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind propagates
      // before tv1 through tvType are checked.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Passes the nested binding, not the toolbar View found above, so the toolbar field never
      // holds that View directly.
      return new ActivityTestmusicBinding((ConstraintLayout) rootView, music1, music2, music3,
          music4, music5, music6, music7, music8, next, binding_toolbar, tv1, tv2, tv3, tv4, tv5, tv7,
          tv8, tvType);
    }
    // Example: with music1 through music8 present but next absent, id equals R.id.next here and
    // the message ends with "<package>:id/next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
