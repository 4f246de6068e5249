package com.brataza.cci.mobile.module.watchlist.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melretix.cci.mobile.module.core.widgets.CCPagingScrollView;

public class WatchlistSelectorWidget extends CCPagingScrollView {
    public WatchlistSelectorWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WatchlistSelectorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WatchlistSelectorWidget(Context context) {
        super(context);
    }

    /**
     * While scrolling, or while updates are stopped, the cells are left unchanged.
     */
    @Override
    public void reloadVisibleCells() {
        if (isScrolling || stopUpdate)
            return;

        // First take care of the items' width
        int itemWidth = getDisplayWidth() / mItemsPerPage;

        // Get a reference to the parent container
        ViewGroup parentContainer = this.parentContainer;

        // Add cells or update existing ones
        for (int i = 0; i < mAdapter.getCount(); ++i) {
            // See if a cell for this item was already created
            View cell = parentContainer.getChildAt(i);
            if (cell == null) {
                // Cell doesn't exist - create a new one
                if (i >= mAdapter.getCount())
                    break;
                // New cells are created without a parent, then sized to one page slot and made
                // clickable through this view.
                cell = mAdapter.getView(i, null, null);

                // Update cell's parameters
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        itemWidth,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                cell.setLayoutParams(params);
                cell.setOnClickListener(this);

                parentContainer.addView(cell);
            } else {
                // Cell exists - update it
                if (i >= mAdapter.getCount())
                    break;
                // An existing cell at this index is passed to the adapter to rebind in place, so
                // no new view is created.
                mAdapter.getView(i, cell, null);
            }
        }

        // Remove other cells if necessary
        int childCount = parentContainer.getChildCount();
        // Only cells at indices beyond the adapter count are removed, so existing cells are reused
        // when the count shrinks.
        if (childCount > mAdapter.getCount()) {
            for (int i = childCount - 1; i >= mAdapter.getCount(); --i) {
                View cell = parentContainer.getChildAt(i);
                if (cell != null)
                    parentContainer.removeView(cell);
            }
        }
    }
}
