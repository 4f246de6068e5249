/*
 * Tracks which item positions of a RecyclerView are on screen and reports a new range only while
 * scrolling is idle and the visible items reach outside the last reported range. Both scroll
 * callbacks lead to notifyWindowChanged, which compares the first and last visible positions with
 * windowStart and windowEnd.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

public class VisibleWindowScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public int windowStart = 0;
    public int windowEnd = 0;

    public WindowChangeListener listener;

    /**
     * current scroll state
     */
    public int scrollState;

    public VisibleWindowScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.scrollState = RecyclerView.SCROLL_STATE_IDLE;
    }

    public final void notifyWindowChanged() {
        // the visible window is only checked once scrolling has settled
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // Only reaching outside the stored range counts: with a stored window [5;10], seeing [6;9]
        // keeps it, while [4;9] replaces it. An empty list yields -1 for both positions, which is
        // below the initial 0 and so is reported once.
        if (first < windowStart || last > windowEnd) {
            Timber.d("window has changed ! old window: [%d;%d], new window: [%d;%d]", windowStart, windowEnd, first, last);
            windowStart = first;
            windowEnd = last;
            if (listener != null) {
                listener.onWindowChanged(windowStart, windowEnd);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The state is stored before the check, so reaching idle triggers one last comparison.
        this.scrollState = newState;
        notifyWindowChanged();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        notifyWindowChanged();
    }

    public void setListener(WindowChangeListener listener) {
        this.listener = listener;
    }

    public interface WindowChangeListener {
        void onWindowChanged(int start, int end);
    }
}
