/*
 * Binds the activity_testorderlist layout, a ConstraintLayout root holding three RadioButtons, a
 * RadioGroup, a RecyclerView, a TextView named empty and a nested toolbar, to typed final fields.
 * inflate builds the tree and hands it to bind, which looks up each id in order and throws on the
 * first one missing.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityTestorderlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RadioButton musicBase;

  /**
   * rgp and the three RadioButtons are looked up separately by id; nothing here ties the buttons
   * to the group, so each needs its own id in the layout.
   */
  @NonNull
  public final RadioGroup rgp;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RadioButton test;

  @NonNull
  public final BaseToolbarBinding toobar;

  private ActivityTestorderlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton all, @NonNull TextView empty, @NonNull RadioButton musicBase,
      @NonNull RadioGroup rgp, @NonNull RecyclerView rvAll, @NonNull RadioButton test,
      @NonNull BaseToolbarBinding toobar) {
    this.rootView = rootView;
    this.all = all;
    this.empty = empty;
    this.musicBase = musicBase;
    this.rgp = rgp;
    this.rvAll = rvAll;
    this.test = test;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestorderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestorderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_testorderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all seven ids beneath it; the root type is checked
   * only by the cast after the lookups.
   */
  @NonNull
  public static ActivityTestorderlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.musicBase;
      RadioButton musicBase = ViewBindings.findChildViewById(rootView, id);
      if (musicBase == null) {
        break missingId;
      }

      id = R.id.rgp;
      RadioGroup rgp = ViewBindings.findChildViewById(rootView, id);
      if (rgp == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.test;
      RadioButton test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.toobar;
      // The toolbar is located as a plain View and wrapped on the next line; because it is checked
      // last, a missing toolbar is reported only when every other view is present.
      View toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_toobar = BaseToolbarBinding.bind(toobar);

      // The nested binding, not the raw View, is stored in toobar.
      return new ActivityTestorderlistBinding((ConstraintLayout) rootView, all, empty, musicBase,
          rgp, rvAll, test, binding_toobar);
    }
    // Example: if rv_all is absent, id equals R.id.rv_all here and the NullPointerException
    // message ends with "<package>:id/rv_all".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
