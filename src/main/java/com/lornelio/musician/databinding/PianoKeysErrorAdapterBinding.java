/*
 * Gives typed access to the piano_keys_error_adapter layout: a LinearLayout root holding four
 * TextViews. Both inflate overloads inflate the layout without letting the inflater attach it,
 * then pass the root to bind. bind resolves the four ids in order and throws NullPointerException
 * naming the first one it cannot find. A finished binding keeps final references, so each view is
 * looked up once per binding.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class PianoKeysErrorAdapterBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pianoKeysErrorAdapterKeyLetter;

  @NonNull
  public final TextView pianoKeysErrorAdapterStandardValue;

  @NonNull
  public final TextView pianoKeysErrorAdapterStatus;

  @NonNull
  public final TextView pianoKeysErrorAdapterTextValue;

  /**
   * Called only from bind, once all four TextViews are known to be non-null.
   */
  private PianoKeysErrorAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pianoKeysErrorAdapterKeyLetter,
      @NonNull TextView pianoKeysErrorAdapterStandardValue,
      @NonNull TextView pianoKeysErrorAdapterStatus,
      @NonNull TextView pianoKeysErrorAdapterTextValue) {
    this.rootView = rootView;
    this.pianoKeysErrorAdapterKeyLetter = pianoKeysErrorAdapterKeyLetter;
    this.pianoKeysErrorAdapterStandardValue = pianoKeysErrorAdapterStandardValue;
    this.pianoKeysErrorAdapterStatus = pianoKeysErrorAdapterStatus;
    this.pianoKeysErrorAdapterTextValue = pianoKeysErrorAdapterTextValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PianoKeysErrorAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PianoKeysErrorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that root is the inflated layout; attaching is done
    // separately below, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.piano_keys_error_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, or the final cast throws ClassCastException;
   * children are searched beneath it.
   */
  @NonNull
  public static PianoKeysErrorAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and leaving id set to the
    // missing view's id.
    missingId: {
      id = R.id.piano_keys_error_adapter_key_letter;
      TextView pianoKeysErrorAdapterKeyLetter = ViewBindings.findChildViewById(rootView, id);
      if (pianoKeysErrorAdapterKeyLetter == null) {
        break missingId;
      }

      id = R.id.piano_keys_error_adapter_standard_value;
      TextView pianoKeysErrorAdapterStandardValue = ViewBindings.findChildViewById(rootView, id);
      if (pianoKeysErrorAdapterStandardValue == null) {
        break missingId;
      }

      id = R.id.piano_keys_error_adapter_status;
      TextView pianoKeysErrorAdapterStatus = ViewBindings.findChildViewById(rootView, id);
      if (pianoKeysErrorAdapterStatus == null) {
        break missingId;
      }

      id = R.id.piano_keys_error_adapter_text_value;
      TextView pianoKeysErrorAdapterTextValue = ViewBindings.findChildViewById(rootView, id);
      if (pianoKeysErrorAdapterTextValue == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded.
      return new PianoKeysErrorAdapterBinding((LinearLayout) rootView,
          pianoKeysErrorAdapterKeyLetter, pianoKeysErrorAdapterStandardValue,
          pianoKeysErrorAdapterStatus, pianoKeysErrorAdapterTextValue);
    }
    // Converts the failing id to its resource name so the exception says which view the layout
    // lacks, for example one ending in id/piano_keys_error_adapter_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
