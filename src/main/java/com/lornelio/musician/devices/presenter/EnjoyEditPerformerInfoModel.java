/*
 * Sends a device's performer name, picture and instrument type through HttpTask as a PUT handled
 * by SystemHttpCommand. The reply is parsed as BookBaseBean and passed to the listener, and an
 * empty reply never reaches it.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;
import android.text.TextUtils;

public class EnjoyEditPerformerInfoModel extends BaseModel {

    public EnjoyEditPerformerInfoModel(Context context) {
        super(context);
    }

    public void updatePerformerInfo(String deviceId, String token_id, String performerName, String performerPicture, int instrumentsType, final HttpUtils.OnHttpResultListener<BookBaseBean> onHttpResultListener) {
        // The endpoint is written out in full here, not built from a configurable host, so it does
        // not follow the system properties that DeviceAddHttp reads.
        HttpTask.Builder builder = new HttpTask.Builder(getContext(), "https://api.instrument-service.example/lcp/devicematching/updatePerformerInfo", new HttpTask.CallBack() {
            @Override
            public void onResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    BookBaseBean deviceBean = getGson().fromJson(result, BookBaseBean.class);
                    onHttpResultListener.onResult(deviceBean);
                }
            }
        });

        SystemRequestParam httpRequestParam = new SystemRequestParam();
        httpRequestParam.put("deviceId", deviceId);
        httpRequestParam.put("tokenId", token_id);
        httpRequestParam.put("performerName", performerName);
        httpRequestParam.put("performerPicture", performerPicture);
        // instrumentsType is sent as its decimal string, so 3 becomes "3".
        httpRequestParam.put("instrumentsType", String.valueOf(instrumentsType));

        builder.setRequestParam(httpRequestParam)
                .setRequestType(IHttpCommand.RequestType.Put)
                .setHttpCommand(new SystemHttpCommand())
                .create().build();
    }
}
