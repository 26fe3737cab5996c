/*
 * OkHttp interceptor that reports download progress to a ProgressListener. Once the call proceeds,
 * it swaps the response body for a wrapper whose source counts bytes as the consumer reads them.
 * Each read passes the request URL, the running total, the declared length and a done flag to the
 * listener. Nothing is read here, so progress advances only as fast as the caller consumes the
 * body.
 */
package com.lornelio.musician.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载进度拦截器：包装响应体，每读到一段数据就通过 ProgressListener 回报已读字节数
 */
public class ProgressInterceptor implements Interceptor {

    private final ProgressListener mListener;

    public ProgressInterceptor(ProgressListener listener) {
        mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Responses without a body pass through untouched.
        if (response.body() == null) {
            return response;
        }
        String url = chain.request().url().toString();
        return response.newBuilder()
                .body(new ProgressResponseBody(url, response.body(), mListener))
                .build();
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final String mUrl;
        private final ResponseBody mResponseBody;
        private final ProgressListener mListener;
        private BufferedSource mBufferedSource;

        ProgressResponseBody(String url, ResponseBody responseBody, ProgressListener listener) {
            mUrl = url;
            mResponseBody = responseBody;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mResponseBody.contentType();
        }

        @Override
        public long contentLength() {
            return mResponseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The source is created once and cached, so repeated source() calls share one counter
            // instead of starting again at zero.
            if (mBufferedSource == null) {
                mBufferedSource = Okio.buffer(source(mResponseBody.source()));
            }
            return mBufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read returns -1 at the end of the stream, and that value is not added, so
                    // the total stays at the byte count. E.g. a 10-byte body read as 4, then 6,
                    // then -1 reports (4,10,false), (10,10,false), (10,10,true).
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // contentLength() is -1 when the server declared no length, so listeners
                    // cannot always compute a percentage.
                    mListener.update(mUrl, totalBytesRead, mResponseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }
}
