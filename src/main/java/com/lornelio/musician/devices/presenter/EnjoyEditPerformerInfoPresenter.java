/*
 * Sends a performer-profile update through the model and hands the server's reply to the attached
 * view. The reply reaches the view only when the calling activity is still alive and the reply
 * bean is non-null; otherwise it is dropped without notice.
 */
package com.lornelio.musician.devices.presenter;

import android.app.Activity;
import android.content.Context;

/**
 * description：演奏者修改简介接口
 */
public class EnjoyEditPerformerInfoPresenter extends BasePresenter<EnjoyEditPerformerInfoView> {
    private EnjoyEditPerformerInfoModel enjoyEditPerformerInfoModel;

    public EnjoyEditPerformerInfoPresenter(Context context) {
        super(context);
        enjoyEditPerformerInfoModel = new EnjoyEditPerformerInfoModel(context);
    }

    public void updatePerformerInfo(final Activity activity,String perriod,String perInfo,String perId,String expertise,int play_year) {
        enjoyEditPerformerInfoModel.updatePerformerInfo(perriod,perInfo,perId,expertise,play_year, new HttpUtils.OnHttpResultListener<BookBaseBean>() {
            @Override
            public void onResult(BookBaseBean bean) {
                // Skips delivery once the activity is finishing or destroyed, so a reply that
                // arrives after the screen closes touches no view.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    if (bean != null) {
                        getView().updataResult(bean);
                    }
                }
            }
        });
    }
}
