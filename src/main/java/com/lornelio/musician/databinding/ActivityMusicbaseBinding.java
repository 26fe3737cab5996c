/*
 * Binds the activity_musicbase layout to typed references: the ConstraintLayout root, a
 * RecyclerView, and an included toolbar that is wrapped in its own BaseToolbarBinding. Both
 * inflate overloads lead to bind, which finds each view by id once and stores it in a final field.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityMusicbaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final BaseToolbarBinding toolbar;

  private ActivityMusicbaseBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull BaseToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicbaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicbaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by the next step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_musicbase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicbaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first view that was not
    // found. For example, with rv present and toolbar missing, the message ends in id/toolbar.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found view is the root of the included layout, and its own children are bound from
      // there.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMusicbaseBinding((ConstraintLayout) rootView, rv, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
