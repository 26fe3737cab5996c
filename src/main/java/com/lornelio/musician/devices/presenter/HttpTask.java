/*
 * Runs one HTTP request off the main thread and hands the response text to a callback on the main
 * thread. A Builder fills a Params object with defaults (GET, SystemHttpCommand,
 * SystemRequestParam) that its setters can replace, and create() wraps it in a task. build()
 * checks connectivity and starts the task only when a network is reported; otherwise it shows a
 * toast. doInBackground delegates to the configured IHttpCommand, and onPostExecute routes the
 * result.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

public class HttpTask extends AsyncTask<String, Void, String> {
    private Builder.Params params;

    public interface CallBack {
        void onResult(String result);
    }
    protected HttpTask(Builder.Params params) {
        this.params = params;
    }

    @Override
    protected String doInBackground(String... voids) {
        String result = null;
        try {
            // Any exception from the command is printed and leaves result null, so a failure
            // reaches onPostExecute as an empty result.
            result =params.httpCommand.execute(params.context, params.url,
                    params.requestType, params.requestParam);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        // A non-empty result goes to the callback; with no callback, a toast is shown instead.
        if(!TextUtils.isEmpty(result)){
            if(params.callBack != null) {
                params.callBack.onResult(result);
            }else {
                ConstantInfo.getInstance().showToast(params.context,"检查网络");
            }
        }else {
            // A null or empty result is still passed to the callback, followed by a toast; with no
            // callback, nothing happens.
            if(params.callBack != null) {
                params.callBack.onResult(result);
                ConstantInfo.getInstance().showToast(params.context,"网络不给力");
            }
        }

    }


    /**
     * An AsyncTask instance may be executed only once, so calling build() twice on the same task
     * throws IllegalStateException.
     */
    public void build(){

        if(IsInternet.isNetworkAvalible(params.context)) {
            this.execute();
        }else {

            ConstantInfo.getInstance().showSafeToast(params.context,"没有网络");
        }
    }

    public static class Builder{

        public static class Params {
            public Context context;
            public String url;
            public IHttpCommand.RequestType requestType;
            public IHttpCommand httpCommand;
            public IRequestParam requestParam;
            public CallBack callBack;

            public Params(Context context, String url, CallBack callBack) {
                this.context = context;
                this.url = url;
                this.requestType = IHttpCommand.RequestType.Get;
                this.httpCommand = new SystemHttpCommand();
                this.requestParam = new SystemRequestParam();
                this.callBack = callBack;
            }
        }

        /**
         * Setters mutate this one Params, and create() hands the same object to the task, so
         * setter calls made after create() still affect that task.
         */
        private Params params;

        public Builder(Context context, String url, CallBack callBack){
            params = new Params(context,url,callBack);
        }

        public Builder setRequestType(IHttpCommand.RequestType requestType){
            params.requestType = requestType;
            return this;
        }

        public Builder setRequestParam(IRequestParam requestParam){
            params.requestParam = requestParam;
            return this;
        }


        public Builder setHttpCommand(IHttpCommand httpCommand){
            params.httpCommand = httpCommand;
            return this;
        }

        public HttpTask create(){
            return new HttpTask(params);
        }
    }
}
