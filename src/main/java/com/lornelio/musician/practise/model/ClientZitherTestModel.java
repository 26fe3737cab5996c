/*
 * Model for the zither test that only passes its context up to BaseModel.
 */
package com.lornelio.musician.practise.model;

import android.content.Context;

import com.lornelio.musician.devices.presenter.BaseModel;

public class ClientZitherTestModel extends BaseModel {

    public ClientZitherTestModel(Context context) {
        super(context);
    }
}
