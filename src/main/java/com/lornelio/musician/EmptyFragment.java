/*
 * A placeholder fragment with no custom view, whose onFocused callback does nothing when focus
 * arrives.
 */
package com.lornelio.musician;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class EmptyFragment extends Fragment implements FocusChangeListener {

    public static EmptyFragment newInstance() {
        return new EmptyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFocused() {

    }
}
