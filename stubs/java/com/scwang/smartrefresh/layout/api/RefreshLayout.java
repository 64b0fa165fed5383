/* Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout 1.1.0), which no registry serves. */
package com.scwang.smartrefresh.layout.api;

/** What the refresh listeners are handed: the layout that fired them. */
public interface RefreshLayout {
}
