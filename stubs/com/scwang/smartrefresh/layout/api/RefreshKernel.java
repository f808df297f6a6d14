/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served by any registry):
 * the members the app calls. The layout'"'"'s side that a header may drive; no member is called.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
