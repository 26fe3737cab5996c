/*
 * Callback that receives an AddressSelector, the chosen CityInterface item and that item's index.
 */
package com.lornelio.musician.bean;

import com.lornelio.musician.ui.AddressSelector;

public interface OnItemClickListener {
    void itemClick(AddressSelector selector, CityInterface item, int selectedIndex);
}
