// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase): a view wrapping a
// refreshable view. There is no touch dragging: pullDown()/pullUp() stand for the user's pull and call the refresh
// listener when the mode allows it and no refresh is running; f() (onRefreshComplete) ends the refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode { PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The loading line, shown while a refresh runs. */
    protected final TextView header;
    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private q_2<T> listener;
    private boolean refreshing;
    private CharSequence lastUpdatedLabel = "";

    protected PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setPadding(0, 16, 0, 16);
        header.setGravity(android.view.Gravity.CENTER);
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showState();
    }

    protected abstract T createRefreshableView(Context context);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(q_2<T> listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(final OnRefreshListener2<T> listener) {
        this.listener = new q_2<T>() {
            @Override
            public void a(PullToRefreshBase<T> refreshView) {
                listener.onPullDownToRefresh(refreshView);
            }

            @Override
            public void b(PullToRefreshBase<T> refreshView) {
                listener.onPullUpToRefresh(refreshView);
            }
        };
    }

    /** The user pulls down at the start; returns whether a refresh began. */
    public boolean pullDown() {
        if (refreshing || listener == null || mode == Mode.PULL_FROM_END)
            return false;
        setRefreshing(true);
        listener.a(this);
        return true;
    }

    /** The user pulls up at the end; returns whether a refresh began. */
    public boolean pullUp() {
        if (refreshing || listener == null || mode == Mode.PULL_FROM_START)
            return false;
        setRefreshing(true);
        listener.b(this);
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** onRefreshComplete. */
    public void f() {
        setRefreshing(false);
    }

    public PullToRefreshBase<T> getLoadingLayoutProxy() {
        return this;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
        showState();
    }

    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        showState();
    }

    private void showState() {
        header.setText(lastUpdatedLabel.length() == 0 ? "正在加载…" : "正在加载…\n" + lastUpdatedLabel);
        header.setVisibility(refreshing ? VISIBLE : GONE);
    }
}
