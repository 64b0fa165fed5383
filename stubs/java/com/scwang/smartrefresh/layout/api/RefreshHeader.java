/* Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh.layout 1.1.0), which no registry serves. */
package com.scwang.smartrefresh.layout.api;

/** A view shown at the top while the layout refreshes. */
public interface RefreshHeader {
}
