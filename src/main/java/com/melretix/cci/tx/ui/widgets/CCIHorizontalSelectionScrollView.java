package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.brataza.cci.tx.service.logger.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Horizontal strip that inflates every adapter item once and, after scrolling stops, rebinds only
 * the items on screen plus one.
 */
public class CCIHorizontalSelectionScrollView extends HorizontalScrollView implements View.OnClickListener, View.OnTouchListener {
    public static final int ANIMATION_DELAY = 100;

    public final String TAG = CCIHorizontalSelectionScrollView.class.getSimpleName();
    public ListAdapter mAdapter;
    public LinearLayout parentContainer;
    /**
     * The number of items per screen.
     */
    public int mItemsPerPage = 2;
    public int defaultVisibleItemsTablet = 4;
    public int defaultVisibleItemsPhone = 2;

    public int parentWidth = 0;
    /**
     * Extra fraction of an item added to the page width when there are more items than fit on the page,
     * so the next item is shown partially.
     */
    public float MARGIN_OFFSET = 0.1f;
    public int ITEM_RIGHT_MARGIN = 10;
    /**
     * Initial scroll state, used to determine if has started scrolling or stopped based on the initial x position.
     */
    public int initialPosition;
    /**
     * Flag to determine if is scrolling
     */
    public boolean isScrolling;
    /**
     * Flag to determine if data is pending to be bound to the adapter.
     */
    public boolean bindDataPending;
    /**
     * Flag to stop updating content
     */
    public boolean stopUpdate;
    public OnScrollListener mOnScrollListener;
    public OnItemClickListener mOnItemClick;
    public OnItemChangeListener onItemChangeListener;
    /**
     * Adapter changes either do the first bind, if the last bind saw no items, or rebind the
     * visible cells in place.
     */
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (bindDataPending) {
                bindData();
            } else {
                reloadVisibleCells();
            }
        }
    };
    /**
     * Runnable used to track scrolling end.
     */
    public Runnable scrollEndListener = new Runnable() {
        // Polls every ANIMATION_DELAY ms until getScrollX() is unchanged between two runs, then
        // treats the scroll as stopped.
        @Override
        public void run() {
            int scrollPosition = getScrollX();

            float size = mAdapter != null
                    ? mAdapter.getCount() > mItemsPerPage
                    ? MARGIN_OFFSET
                    : 0
                    : 0;
            // With 2 items per page and more than 2 items, the page holds 2.1 items; on a 1080 px
            // display that gives 514 px per item.
            Float itemsPerPageDouble = mItemsPerPage + size;
            int width = (int) (getDisplayWidth() / itemsPerPageDouble);
            // Equal positions mean the view did not move during the last delay, so scrolling is
            // taken as finished.
            if (initialPosition - scrollPosition == 0) {
                int position = getScrollX() / width;
                View firstVisibleItem = parentContainer.getChildAt(position);//Get the first visible child
                // Must be cleared before reloadVisibleCells, which returns early while scrolling.
                isScrolling = false;
                // No child at the computed index means nothing to rebind, and no stop is reported.
                if (firstVisibleItem == null) return;
                int childWidth = firstVisibleItem.getLeft();//Get the left position of that child
                reloadVisibleCells();
                //Reset the changed state flag
                scrollChangeNotified.set(false);
                if (mOnScrollListener != null)
                    mOnScrollListener.onScrollChanged(OnScrollListener.SCROLL_STATE_STOPPED, CCIHorizontalSelectionScrollView.this);
            } else {
                // Still moving: remember this position and check again after the delay.
                initialPosition = getScrollX();
                postDelayed(scrollEndListener, ANIMATION_DELAY);
            }
        }
    };
    public AtomicBoolean scrollChangeNotified = new AtomicBoolean(false);

    public CCIHorizontalSelectionScrollView(Context context) {
        super(context);
        initialize(context);
    }

    public CCIHorizontalSelectionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CCIHorizontalSelectionScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Every constructor comes here, so parentContainer is never null after construction.
     */
    private void initialize(Context context) {
        setHorizontalScrollBarEnabled(false);
        //Parent container configuration
        parentContainer = new LinearLayout(context);
        parentContainer.setOrientation(LinearLayout.HORIZONTAL);
        parentContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        addView(parentContainer);//init scrollcontainers
        // Goes to super because this class's own setOnTouchListener is final and only logs.
        super.setOnTouchListener(this);

        setSmoothScrollingEnabled(true);
    }

    /**
     * Passing null clears the items and detaches the old adapter without binding anything.
     */
    public void setAdapter(ListAdapter mAdapter) {
        // Old children are removed first, so setting the same adapter twice does not duplicate
        // items.
        reset();

        if (this.mAdapter != null) {
            this.mAdapter.unregisterDataSetObserver(observer);
        }

        this.mAdapter = mAdapter;

        if (this.mAdapter == null) {
            return;
        }

        this.mAdapter.registerDataSetObserver(observer);
        bindData();
    }

    private void reset() {
        parentContainer.removeAllViews();
    }

    /**
     * Call the ListAdapter.getView() method to populate the parentView items.
     */
    private void bindData() {

        int width;
        int childCount = 0;
        if (CCConfig.isTablet()) {
            width = (getDisplayWidth() / getDefaultVisibleItemsTablet()) - ITEM_RIGHT_MARGIN;
        } else {
            width = (getDisplayWidth() / getDefaultVisibleItemsPhone()) - ITEM_RIGHT_MARGIN;
        }

        childCount = mAdapter.getCount();
        // An empty adapter leaves the bind pending, so the next data change inflates the items
        // instead of rebinding.
        bindDataPending = childCount <= 0;
        View childView;
        LinearLayout.LayoutParams lp;
        for (int i = 0; i < childCount; i++) {
            childView = mAdapter.getView(i, null, null);
            if (childView != null) {
                lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The last item gets no right margin so the strip ends flush.
                if (i != childCount - 1) {
                    lp.rightMargin = ITEM_RIGHT_MARGIN;
                }
                childView.setLayoutParams(lp);
                childView.setOnClickListener(this);
                parentContainer.addView(childView);
            } else {
                // A null view for any index aborts the whole bind.
                throw new IllegalArgumentException("getView can not be null");
            }
        }

    }

    /**
     * Based on the scroll position only the visible items are rebound through the adapter.
     */
    private void reloadVisibleCells() {
        // Rebinding is skipped during a scroll or while updates are stopped; the scroll-end
        // runnable calls this again.
        if (isScrolling || stopUpdate)
            return;
        int position = getScrollX();
        int width = 0;
        float size = mAdapter != null
                ? mAdapter.getCount() > mItemsPerPage
                ? MARGIN_OFFSET
                : 0
                : 0;

        Float itemsPerPageDouble = mItemsPerPage + size;
        width = (int) (getDisplayWidth() / itemsPerPageDouble);
        // Index of the first visible item, e.g. scrollX 1028 / 514 px gives item 2.
        int initPosition = position / width;
        if (onItemChangeListener != null)
            onItemChangeListener.onItemChange(initPosition);
        View childView;
        // Rebinds one item more than a page so that the partly shown next item is updated too.
        for (int i = initPosition; i < initPosition + mItemsPerPage + 1; i++) {
            childView = parentContainer.getChildAt(i);
            if (childView != null) {
                if (i < mAdapter.getCount()) {
                    // Reuses the existing child as convertView; the returned view is not added, so
                    // the adapter must update the child in place.
                    mAdapter.getView(i, childView, null);
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Uses the full display width, not this view's width, so all item math assumes the strip spans
     * the screen.
     */
    private int getDisplayWidth() {
        Display display = ((WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return width;
    }

    @Override
    public final void setOnTouchListener(OnTouchListener l) {
        Logger.e(TAG, "setOnTouchListener not implemented in " + TAG, new UnsupportedOperationException("setOnTouchListener not implemented in " + TAG));
    }

    public int getDefaultVisibleItemsPhone() {
        return defaultVisibleItemsPhone;
    }

    public void setDefaultVisibleItemsPhone(int defaultVisibleItemsPhone) {
        this.defaultVisibleItemsPhone = defaultVisibleItemsPhone;
    }

    public int getDefaultVisibleItemsTablet() {
        return defaultVisibleItemsTablet;
    }

    public void setDefaultVisibleItemsTablet(int defaultVisibleItemsTablet) {
        this.defaultVisibleItemsTablet = defaultVisibleItemsTablet;
    }

    /**
     * Extra fraction of an item added to the page width when there are more items than fit on the page,
     * so the next item is shown partially.
     *
     * @param offsetMargin fraction of an item
     */
    public void setMarginOffset(float offsetMargin) {
        MARGIN_OFFSET = offsetMargin;
    }

    public void setItemRightMargin(int margin) {
        ITEM_RIGHT_MARGIN = margin;
    }

    /**
     * Set number of items displayed at the time.
     *
     * @param itemsPerPage number of items per page
     */
    public void setItemsPerPage(int itemsPerPage) {
        mItemsPerPage = itemsPerPage;
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);
        // A fling also counts as scrolling, so rebinding waits for the scroll-end check.
        isScrolling = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Lifting the finger starts polling for the scroll end, then falls through to mark
            // scrolling.
            case MotionEvent.ACTION_UP:
                startScrollingDetector();
                // falls through
            case MotionEvent.ACTION_MOVE:
                isScrolling = true;
                // STARTED is sent once per gesture; the scroll-end runnable resets the flag.
                if (!scrollChangeNotified.get()) {
                    if (mOnScrollListener != null)
                        mOnScrollListener.onScrollChanged(OnScrollListener.SCROLL_STATE_STARTED, this);
                    scrollChangeNotified.set(true);
                }
                break;
        }
        // Returns false so HorizontalScrollView still handles the touch and scrolls.
        return false;
    }

    /**
     * Used to track scrolling end.
     */
    private void startScrollingDetector() {
        initialPosition = getScrollX();
        postDelayed(scrollEndListener, ANIMATION_DELAY);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClick != null) {

            float size = mAdapter != null
                    ? mAdapter.getCount() > mItemsPerPage
                    ? MARGIN_OFFSET
                    : 0
                    : 0;
            Float itemsPerPageDouble = mItemsPerPage + size;
            int width = (int) (getDisplayWidth() / itemsPerPageDouble);
            // The item index is the child's position in the container, which matches the
            // adapter position.
            int position = parentContainer.indexOfChild(v);
            // The listener receives null instead of this view as its first argument.
            mOnItemClick.onItemClick(null, v, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    public void stopUpdate(boolean stopUpdate) {
        this.stopUpdate = stopUpdate;
    }

    public void setOnScrollListener(OnScrollListener mOnScrollListener) {
        this.mOnScrollListener = mOnScrollListener;
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    /**
     * Logger. Not in use at the moment.
     */
    public void log(String message) {
    }

    public interface OnScrollListener {
        int SCROLL_STATE_STARTED = -1;
        int SCROLL_STATE_STOPPED = -2;

        void onScrollChanged(int state, View childView);
    }

    public interface OnItemClickListener {
        void onItemClick(CCIHorizontalSelectionScrollView arg0, View arg1,
                         int arg2);
    }

    public interface OnItemChangeListener {
        void onItemChange(int position);
    }
}
