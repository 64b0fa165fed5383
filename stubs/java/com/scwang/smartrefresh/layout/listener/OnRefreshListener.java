/* Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout 1.1.0), which no registry serves. */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
