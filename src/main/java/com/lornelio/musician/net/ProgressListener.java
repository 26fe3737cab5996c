/*
 * Callback that reports bytes read against the content length for a URL, plus a done flag.
 */
package com.lornelio.musician.net;

public interface ProgressListener {
    void update(String url, long bytesRead, long contentLength, boolean done);
}
