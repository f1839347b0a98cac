// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh): the layout handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
