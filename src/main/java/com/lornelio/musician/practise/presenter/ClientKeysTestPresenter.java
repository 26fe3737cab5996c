/*
 * Forwards a keys-test audio request to its model and hands the resulting PianoBean to the
 * attached view.
 */
package com.lornelio.musician.practise.presenter;

import android.app.Activity;
import android.content.Context;

import com.lornelio.musician.devices.Bean.PianoBean;
import com.lornelio.musician.devices.presenter.BasePresenter;
import com.lornelio.musician.devices.presenter.HttpUtils;
import com.lornelio.musician.practise.model.ClientKeysTestModel;
import com.lornelio.musician.practise.view.ClientKeysTestView;

public class ClientKeysTestPresenter extends BasePresenter<ClientKeysTestView> {

    private ClientKeysTestModel clientKeysTestModel;

    public ClientKeysTestPresenter(Context context) {
        super(context);
        clientKeysTestModel = new ClientKeysTestModel(context);
    }

    /**
     * The activity is passed on so the model can show toasts, and it is checked again before the
     * view is touched.
     */
    public void sendPostToAudio(final Activity activity, String audioPath, int keyids){
        clientKeysTestModel.sendPostToAudio(activity, audioPath, keyids, new HttpUtils.OnHttpResultListener<PianoBean>() {
            @Override
            public void onResult(PianoBean pianoBean) {
                // Results that arrive after the activity is finishing or destroyed are dropped.
                // Both branches below pass the bean unchanged, so a null bean reaches the view as
                // null.
                if (!activity.isFinishing()&&!activity.isDestroyed()) {
                    if (pianoBean!=null){
                        getView().onKeysResult(pianoBean);
                    }else {
                        getView().onKeysResult(null);
                    }
                }
            }
        });
    }
}
