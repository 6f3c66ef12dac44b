// Stand-in for Android-PullToRefresh's refresh listener under its obfuscated name (com.handmark.pulltorefresh.library
// .q_2 = PullToRefreshBase.OnRefreshListener2): a() is onPullDownToRefresh, b() onPullUpToRefresh.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface q_2<V extends View> {
    void a(PullToRefreshBase<V> refreshView);

    void b(PullToRefreshBase<V> refreshView);
}
