/*
 * Stand-in for AgentWeb 1.x/2.x (com.just.agentweb:agentweb, package com.just.library), which no registry
 * reachable here serves (it was published on jcenter; what Central has uses the com.just.agentweb package).
 * Holds only the members the app calls.
 */
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
