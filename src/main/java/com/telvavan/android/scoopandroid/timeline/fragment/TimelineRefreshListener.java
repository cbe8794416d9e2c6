/*
 * Serves as both the swipe-to-refresh listener and the LoadingErrorView reload listener,
 * forwarding each event to a static TimelineFragment handler.
 */
package com.telvavan.android.scoopandroid.timeline.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvavan.android.scoopandroid.widget.view.LoadingErrorView;

public final class TimelineRefreshListener implements SwipeRefreshLayout.OnRefreshListener, LoadingErrorView.ReloadListener {
    public final int kind;
    public final TimelineFragment fragment;

    public TimelineRefreshListener(TimelineFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Swipe refresh ignores kind and always calls onSwipeRefresh.
        TimelineFragment.onSwipeRefresh(fragment);
    }

    @Override
    public final void reloadClicked() {
        // Kind 1 counts as a retry; any other kind is treated as a reload.
        switch (kind) {
            case 1:
                TimelineFragment.onRetryClicked(fragment);
                break;
            default:
                TimelineFragment.onReloadClicked(fragment);
                break;
        }
    }
}
