/*
 * A callback with no arguments, run when its implementer gains focus.
 */
package com.lornelio.musician;

public interface FocusChangeListener {

    void onFocused();

}
