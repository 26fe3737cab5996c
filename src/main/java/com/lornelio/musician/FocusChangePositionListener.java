/*
 * A focus callback that receives the position gaining focus.
 */
package com.lornelio.musician;

public interface FocusChangePositionListener {

    void onFocused(int position);

}
