/*
 * Contract for the keys-test screen, whose presenter calls onKeysResult with a parsed PianoBean or
 * null.
 */
package com.lornelio.musician.practise.view;

import com.lornelio.musician.devices.Bean.PianoBean;
import com.lornelio.musician.devices.presenter.BaseView;

public interface ClientKeysTestView extends BaseView {

    void onKeysResult(PianoBean pianoBean);
}
