/*
 * Presenter for the zither test view that builds its own ClientZitherTestModel from the context it
 * hands to BasePresenter. It has no methods beyond the constructor.
 */
package com.lornelio.musician.practise.presenter;

import android.content.Context;

import com.lornelio.musician.devices.presenter.BasePresenter;
import com.lornelio.musician.practise.model.ClientZitherTestModel;
import com.lornelio.musician.practise.view.ClientZitherTestView;

public class ClientZitherTestPresenter extends BasePresenter<ClientZitherTestView> {

    private ClientZitherTestModel clientZitherTestModel;

    public ClientZitherTestPresenter(Context context) {
        super(context);
        clientZitherTestModel = new ClientZitherTestModel(context);
    }

}
