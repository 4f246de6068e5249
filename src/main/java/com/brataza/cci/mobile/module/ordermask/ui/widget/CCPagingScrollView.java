/*
 * Lays out every adapter item as a child of one horizontal LinearLayout inside a
 * HorizontalScrollView, and snaps to a cell once scrolling stops. setAdapter clears the row,
 * registers the observer and calls bindData, which sizes each item from the display width and
 * mItemsPerPage. A touch release starts scrollEndListener, which polls every 100 ms until the
 * offset stops changing, then snaps, refreshes the visible cells and reports SCROLL_STATE_STOPPED.
 * The isScrolling and stopUpdate flags gate reloadVisibleCells, and scrollChangeNotified limits
 * the started event to one per gesture.
 */
package com.brataza.cci.mobile.module.ordermask.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.brataza.cci.tx.service.logger.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class CCPagingScrollView extends HorizontalScrollView implements View.OnClickListener, View.OnTouchListener {
    public static final int ANIMATION_DELAY = 100;
    public final String TAG = CCPagingScrollView.class.getSimpleName();
    public boolean bindDataPending;
    public LinearLayout parentContainer;
    /**
     * Cleared only after a snap, so a gesture that ends with no child to snap to does not re-arm
     * the started event.
     */
    public AtomicBoolean scrollChangeNotified;
    /**
     * An itemWidth or layoutHeight of 0 means that size is derived from the display. mItemsPerPage
     * is both the divisor for the cell width and the number of cells reloadVisibleCells refreshes,
     * so it must not be 0.
     */
    public int itemWidth = 0, initialPosition, mItemsPerPage = 4, defaultSpacing = 0, layoutHeight = 0;
    public String parentTag;
    public ListAdapter mAdapter;
    public OnItemClickListener mOnItemClick;
    public OnScrollListener mOnScrollListener;
    public boolean isScrolling, stopUpdate;
    /**
     * While bindDataPending is set (the last bind saw an empty adapter), or when the item count no
     * longer matches the child count, a data change does a full bind. Otherwise it only refreshes
     * the cells currently shown.
     */
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (CCPagingScrollView.this.bindDataPending
                    || CCPagingScrollView.this.parentContainer.getChildCount() != CCPagingScrollView.this.mAdapter.getCount()) {
                CCPagingScrollView.this.reset();
                CCPagingScrollView.this.bindData();
            } else {
                CCPagingScrollView.this.reloadVisibleCells();
            }
        }
    };

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public interface OnItemChangeListener {
        void onItemChange(int i);
    }

    public interface OnScrollListener {
        int SCROLL_STATE_STARTED = -1;
        int SCROLL_STATE_STOPPED = -2;

        void onScrollChanged(int i, View view);
    }

    // Polls the scroll position until it settles, then snaps to the nearest cell.
    public Runnable scrollEndListener = new Runnable() {
        @Override
        public void run() {
            int x = getScrollX();

            // initialPosition holds the offset from the previous poll, so equal values mean the
            // view did not move for 100 ms. Otherwise the current offset is stored and the check
            // is posted again.
            if (initialPosition - x == 0) {
                // Cleared before the child lookup, so later data changes still rebind the cells.
                CCPagingScrollView.this.isScrolling = false;
                // The child index is that of the first child whose right edge lies past the scroll
                // offset. If there is no child, nothing is snapped and no stop event is sent.
                int cellNumber = 0;
                // With 200-pixel items and 10-pixel margins, child 0 spans 10 to 210 and child 1
                // spans 230 to 430. At offset 350 the loop stops at child 1 and the view snaps to
                // 230. The count-minus-one bound picks the last child when the offset is past all
                // the others.
                while (cellNumber < CCPagingScrollView.this.parentContainer.getChildCount() - 1
                        && CCPagingScrollView.this.parentContainer.getChildAt(cellNumber).getRight() <= CCPagingScrollView.this.getScrollX()) {
                    cellNumber++;
                }
                View v = CCPagingScrollView.this.parentContainer.getChildAt(cellNumber);
                if (v != null) {
                    int childLeft = v.getLeft();
                    CCPagingScrollView.this.smoothScrollTo(childLeft, 0);
                    CCPagingScrollView.this.reloadVisibleCells();
                    CCPagingScrollView.this.scrollChangeNotified.set(false);
                    if (CCPagingScrollView.this.mOnScrollListener != null) {
                        // -2 equals OnScrollListener.SCROLL_STATE_STOPPED.
                        CCPagingScrollView.this.mOnScrollListener.onScrollChanged(-2, CCPagingScrollView.this);
                        return;
                    }
                    return;
                }
                return;
            }
            CCPagingScrollView.this.initialPosition = CCPagingScrollView.this.getScrollX();
            CCPagingScrollView.this.postDelayed(scrollEndListener, 100L);
        }
    };

    public CCPagingScrollView(Context context) {
        super(context);
        this.scrollChangeNotified = new AtomicBoolean(false);
        initialize(context);
    }

    public CCPagingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.scrollChangeNotified = new AtomicBoolean(false);
        initialize(context);
    }

    public CCPagingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollChangeNotified = new AtomicBoolean(false);
        initialize(context);
    }

    private void bindData() {
        // This is integer division of the full display width. A 1080-pixel display with 4 items
        // per page gives 270, so a phone cell is 270 - 40 - 50 = 180 pixels wide and a tablet cell
        // 270 - 40 + 15 = 245, unless itemWidth overrides it.
        int cellWidth = getDisplayWidth() / mItemsPerPage;
        int count = mAdapter.getCount();
        // An empty adapter leaves bindDataPending set, so the next onChanged does a full bind even
        // if the child count already matches.
        bindDataPending = count <= 0;
        int i = 0;
        while (i < count) {
            // Each item is built with no convertView. A null view throws after the earlier items
            // have already been added to the row.
            View v = mAdapter.getView(i, null, this);
            LinearLayout.LayoutParams linearLayoutParams;
            if (v != null) {
                if (!CCConfig.isTablet()) {
                    // -2 is WRAP_CONTENT, used when no layoutHeight is set.
                    linearLayoutParams = new LinearLayout.LayoutParams(getItemWidth() != 0 ? getItemWidth() : (cellWidth - (mItemsPerPage * 10)) - 50, getLayoutHeight() != 0 ? getLayoutHeight() : -2);
                    if (defaultSpacing == 0) {
                        linearLayoutParams.setMargins(10, 10, 10, 10);

                    } else {
                        // On phones a non-zero defaultSpacing replaces only the right margin;
                        // tablets ignore it.
                        linearLayoutParams.setMargins(10, 10, defaultSpacing, 10);
                    }
                    v.setLayoutParams(linearLayoutParams);
                } else {
                    linearLayoutParams = new LinearLayout.LayoutParams(getItemWidth() != 0 ? getItemWidth() : (cellWidth - (mItemsPerPage * 10)) + 15, getLayoutHeight() != 0 ? getLayoutHeight() : -2);
                    linearLayoutParams.setMargins(10, 10, 10, 10);
                    v.setLayoutParams(linearLayoutParams);
                }
                v.setOnClickListener(this);
                parentContainer.addView(v);
                i++;
            } else {
                throw new IllegalArgumentException("getView can not be null");
            }
        }
    }

    private int getDisplayWidth() {
        // Uses the default display's width, not this view's own width, so cells are sized the same
        // whatever space the view is given.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    private int getItemWidth() {
        return itemWidth;
    }

    private int getLayoutHeight() {
        return layoutHeight;
    }

    private String getParentTag() {
        return parentTag;
    }

    private void initialize(Context context) {
        setHorizontalScrollBarEnabled(false);
        parentContainer = new LinearLayout(context);
        parentContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The row wraps its width so it can grow past the screen, and fills the scroll view's
        // height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -1);
        parentContainer.setLayoutParams(params);
        addView(parentContainer);
        // Goes through super because this class's own setOnTouchListener refuses listeners.
        super.setOnTouchListener(this);
        setSmoothScrollingEnabled(true);
    }

    private void reloadVisibleCells() {
        if (isScrolling || stopUpdate) {
            return;
        }
        int x = getScrollX();
        LinearLayout parentContainer = this.parentContainer;
        // The first visible index is that of the first child whose right edge is not before the
        // scroll offset. Rebinding stops at the first missing child or past the adapter count.
        int startItem = 0;
        // The comparison is strict, unlike in the snap loop, so a child whose right edge equals
        // the offset still counts as visible.
        while (startItem < parentContainer.getChildCount() - 1
                && parentContainer.getChildAt(startItem).getRight() < x) {
            startItem++;
        }
        for (int i = startItem; i < mItemsPerPage + startItem; i++) {
            View view = parentContainer.getChildAt(i);
            if (view != null && i < mAdapter.getCount()) {
                // The passed view is rebound in place and the returned view is discarded, so the
                // adapter must update convertView rather than return a new one.
                mAdapter.getView(i, view, null);
            } else {
                return;
            }
        }
    }

    private void reset() {
        parentContainer.removeAllViews();
    }

    private void startScrollingDetector() {
        this.initialPosition = getScrollX();
        postDelayed(this.scrollEndListener, 100);
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);
        // Marks scrolling so data-change refreshes skip reloadVisibleCells until the poll has seen
        // the view settle.
        isScrolling = true;
    }

    @Override
    public void onClick(View v) {
        if (this.mOnItemClick != null) {
            // The clicked position is the child's index, since children are added in adapter
            // order.
            mOnItemClick.onItemClick(v, parentContainer.indexOfChild(v));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 1 (ACTION_UP) starts the settle poll and then falls into the ACTION_MOVE
            // branch, so a release also marks scrolling and can send the started event.
            case 1:
                startScrollingDetector();
            case 2:
                isScrolling = true;
                if (!scrollChangeNotified.get()) {
                    if (mOnScrollListener != null) {
                        mOnScrollListener.onScrollChanged(-1, this);
                    }
                    scrollChangeNotified.set(true);
                }
                break;
        }
        // Returning false leaves the event to HorizontalScrollView's own scrolling.
        return false;
    }

    public void setAdapter(ListAdapter adapter) {
        // Old children are removed before the adapter is swapped; a null adapter leaves an empty
        // row with no observer registered.
        reset();
        if(mAdapter != null){
            mAdapter.unregisterDataSetObserver(observer);
        }
        mAdapter = adapter;
        if (mAdapter == null) {
            return;
        }
        mAdapter.registerDataSetObserver(observer);
        bindData();
    }



    public void setDefaultSpacing(int defaultSpacing) {
        this.defaultSpacing = defaultSpacing;
    }

    /**
     * @param itemWidth in Pixel to set width for view item in pagingscrollview
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setItemsPerPage(int itemsPerPage) {
        mItemsPerPage = itemsPerPage;
    }

    public void setLayoutHeight(int height) {
        layoutHeight = height;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClick = itemClickListener;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {

    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.mOnScrollListener = scrollListener;
    }

    // Touch handling is reserved for paging; external listeners are rejected.
    @Override
    public final void setOnTouchListener(View.OnTouchListener l) {
        // The listener is dropped, and the exception is only logged, not thrown.
        Logger.e(TAG, new StringBuilder("setOnTouchListener not implemented in ").append(TAG).toString(), new UnsupportedOperationException(new StringBuilder("setOnTouchListener not implemented in ").append(TAG).toString()));
    }

    public void setParentTag(String parentTag) {
        this.parentTag = parentTag;
    }


    /**
     * While this is true, reloadVisibleCells does nothing, but data changes that need a full bind
     * still rebuild the row.
     */
    public void stopUpdate(boolean stopUpdate) {
        this.stopUpdate = stopUpdate;
    }
}
