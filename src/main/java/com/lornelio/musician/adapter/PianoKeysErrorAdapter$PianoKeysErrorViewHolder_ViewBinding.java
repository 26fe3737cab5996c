/*
 * Links the four TextView fields of a PianoKeysErrorViewHolder to views in its row, and later
 * releases them. The constructor fills the fields from the source view, and unbind nulls them;
 * unbind may run only once per binding.
 */
package com.lornelio.musician.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class PianoKeysErrorAdapter$PianoKeysErrorViewHolder_ViewBinding implements Unbinder {
    private PianoKeysErrorAdapter.PianoKeysErrorViewHolder target;

    @UiThread
    public PianoKeysErrorAdapter$PianoKeysErrorViewHolder_ViewBinding(PianoKeysErrorAdapter.PianoKeysErrorViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or is not a TextView. The
        // quoted field name is used in that error message.
        target.piano_keys_error_adapter_key_letter = Utils.findRequiredViewAsType(source, R.id.piano_keys_error_adapter_key_letter, "field 'piano_keys_error_adapter_key_letter'", TextView.class);
        target.piano_keys_error_adapter_text_value = Utils.findRequiredViewAsType(source, R.id.piano_keys_error_adapter_text_value, "field 'piano_keys_error_adapter_text_value'", TextView.class);
        target.piano_keys_error_adapter_standard_value = Utils.findRequiredViewAsType(source, R.id.piano_keys_error_adapter_standard_value, "field 'piano_keys_error_adapter_standard_value'", TextView.class);
        target.piano_keys_error_adapter_status = Utils.findRequiredViewAsType(source, R.id.piano_keys_error_adapter_status, "field 'piano_keys_error_adapter_status'", TextView.class);
    }

    @Override
    public void unbind() {
        PianoKeysErrorAdapter.PianoKeysErrorViewHolder target = this.target;
        // Nulling target first makes a second unbind throw rather than repeat. The holder's fields
        // are then cleared so they stop referencing the row's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.piano_keys_error_adapter_key_letter = null;
        target.piano_keys_error_adapter_text_value = null;
        target.piano_keys_error_adapter_standard_value = null;
        target.piano_keys_error_adapter_status = null;
    }
}
