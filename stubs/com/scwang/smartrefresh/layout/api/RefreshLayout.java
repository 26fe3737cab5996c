/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout:1.1.x), which no registry
 * reachable here serves (it was published on jcenter; Central has only 2.x, whose package is
 * com.scwang.smart.refresh.layout). Holds only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh in progress and lets the content slide back. */
    void finishRefresh();
}
