/*
 * Builds a grid of views from a CCITableAdapter; setAdapter stores the adapter and rebuilds the
 * whole table at once. Each row is a horizontal LinearLayout, either newly made or inflated from
 * the adapter's layout id, and holds one equal-weight cell per column. Each row is then wrapped in
 * a CCIStateSwitcherLayout, passed to the adapter's onCreateRowView and stacked in a vertical
 * LinearLayout. That column is added directly or inside a ScrollView depending on scrollable,
 * which is read only at build time, so setScrollable must be called before setAdapter to take
 * effect. Row clicks go to the OnItemClickListener together with the row index.
 */
package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brataza.cci.tx.service.logger.Logger;

/**
 * A view that shows items in two-dimensional scrolling lists.
 */
public class CCITableView extends LinearLayout {
    public static final String TAG = CCITableView.class.getName();
    /**
     * Shared by every row wrapper: full width, with height wrapping the cells.
     */
    public LinearLayout.LayoutParams rowLayoutParams;
    /**
     * One instance is shared by all cells: initViewProperties gives it width 0 and createTableView
     * gives it weight 1, so a row's width is split evenly across its columns. Example: three
     * columns in a 300-pixel row get 100 pixels each.
     */
    public LinearLayout.LayoutParams cellLayoutParams;
    public boolean scrollable;
    public CCITableAdapter adapter;
    public OnItemClickListener onItemClickListener;

    public CCITableView(Context context) {
        super(context);
        initViewProperties();
    }

    public CCITableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewProperties();
    }

    public CCITableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewProperties();
    }

    public CCITableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViewProperties();
    }

    private void addCells(LinearLayout.LayoutParams rowParams, LinearLayout.LayoutParams ll,
                          int currentRowIndex, LinearLayout rowWrapper) {
        View cell;
        // Cells are requested, given the shared params, bound and appended in column order, so
        // they appear left to right.
        for (int x = 0; x < adapter.getColumnCount(); x++) {
            cell = adapter.getCellView(currentRowIndex, x);
            cell.setLayoutParams(ll);
            adapter.bindView(cell, currentRowIndex, x);
            rowWrapper.addView(cell);
            rowWrapper.setLayoutParams(rowParams);
        }
    }

    /**
     * Wraps the vertical column of rows in a ScrollView only when scrollable is true. In either
     * case the result becomes this view's only child.
     */
    private void configureScrolling(Context context, LinearLayout ll) {
        if (scrollable) {
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(ll);
            addView(scrollView);
        } else {
            addView(ll);
        }
    }

    /**
     * Builds every row and cell at once with no view recycling, so cost grows with rows times
     * columns. Views from an earlier call are removed first, so each setAdapter call replaces the
     * table.
     */
    private void createTableView() {
        // With no adapter, the method logs and returns before removeAllViews, so a table built
        // earlier stays on screen.
        if (adapter == null) {
            Logger.e(TAG, "populateViews: adapter is null!");
            return;
        }
        removeAllViews();
        cellLayoutParams.weight = 1;
        Context context = getContext();

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout rowWrapper;

        for (int i = 0; i < adapter.getRowCount(); i++) {
            int rowContainerId = adapter.getRowContainer(i);
            // -1 means a plain new LinearLayout. Any other id is inflated without a parent and
            // must have a LinearLayout root; otherwise the exception stops the build with this
            // view already emptied.
            if (rowContainerId == -1) {
                rowWrapper = new LinearLayout(context);
            } else {
                View rowView = inflate(context, rowContainerId, null);
                if (rowView instanceof LinearLayout) {
                    rowWrapper = (LinearLayout) rowView;
                } else {
                    throw new ClassCastException("CCITableAdapter.getRowContainer(int row) " +
                            "should supply a layout with LinearLayout as parent!");
                }
            }
            // Orientation is forced to horizontal even for an inflated layout, so cells always lie
            // in one row.
            rowWrapper.setOrientation(LinearLayout.HORIZONTAL);
            addCells(rowLayoutParams, cellLayoutParams, i, rowWrapper);

            final LinearLayout rowWrapperFinal = rowWrapper;
            final int rowIndex = i;
            // The listener is set on the inner row wrapper rather than on the holder, and it keeps
            // the row index from build time.
            setRowItemClickListener(rowWrapperFinal, rowIndex);
            CCIStateSwitcherLayout rowContentHolder = new CCIStateSwitcherLayout(context);
            rowContentHolder.addView(rowWrapper);
            // Called after the cells are added, so the adapter sees a complete row when it sets
            // states on the holder.
            adapter.onCreateRowView(rowContentHolder, i);
            ll.addView(rowContentHolder);
        }
        configureScrolling(context, ll);
    }

    private LinearLayout.LayoutParams initLayoutParams(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }

    private void initViewProperties() {
        // In an editor preview the method returns early, so orientation and both layout param
        // fields stay unset.
        if (isInEditMode()) {
            return;
        }
        setOrientation(VERTICAL);
        rowLayoutParams = initLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        cellLayoutParams = initLayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private void setRowItemClickListener(final LinearLayout rowWrapper, final int rowIndex) {
        rowWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after setAdapter still receives
                // clicks. With none set, clicks are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onRowItemClicked(rowWrapper, rowIndex);
                }
            }
        });
    }

    public CCITableAdapter getAdapter() {
        return adapter;
    }

    /**
     * Sets the {@link CCITableAdapter}
     */
    public void setAdapter(CCITableAdapter adapter) {
        this.adapter = adapter;
        createTableView();
    }

    public boolean isScrollable() {
        return scrollable;
    }

    /**
     * Set a value {@code true} to be able to scroll the contents.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onRowItemClicked(View view, int index);
    }
}
