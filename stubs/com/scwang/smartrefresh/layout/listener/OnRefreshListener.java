/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout:1.1.x), which no registry
 * reachable here serves (it was published on jcenter; Central has only 2.x, whose package is
 * com.scwang.smart.refresh.layout). Holds only the members the app calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** The user pulled the content down far enough; call finishRefresh() when the new data is in. */
    void onRefresh(RefreshLayout refreshLayout);
}
