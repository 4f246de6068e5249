/*
 * Lays out every adapter item side by side in one horizontal LinearLayout, giving each item the
 * display width divided by mItemsPerPage + 0.25. Touch events mark the view as scrolling and
 * report a start event once per scroll. On ACTION_UP a runnable polls scrollX every 100 ms until
 * it stops changing, then rebinds the visible cells and reports the stop. Data changes rebind
 * visible cells in place unless scrolling or stopUpdate blocks them. Width comes from the parent
 * once a layout pass has measured it, otherwise from the display.
 */
package com.brataza.cci.mobile.module.marketoverview.ui.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This scroll view adds poor functionality of {@link android.widget.AdapterView} to manage
 * more items in horizontal scrolling.
 * <p/>
 * All adapter views are laid out side by side, mItemsPerPage of them (plus a margin) per width.
 * When a scroll has come to rest, the visible item views are rebound through the adapter.
 */
public class MarketOverviewPagingScrollView extends HorizontalScrollView implements  View.OnClickListener, View.OnTouchListener {

    /**
     * Fields
     */
    public final String TAG = MarketOverviewPagingScrollView.class.getSimpleName();
    /**
     * Milliseconds between scroll-position polls in scrollEndListener.
     */
    public static final int ANIMATION_DELAY = 100;
    /**
     * Extra fraction of an item per page: with 2 items a page holds 2.25 item widths, so on a 1080
     * px width each item is 1080 / 2.25 = 480 px and part of the next item shows.
     */
    public final float MARGIN_OFFSET = 0.25f;

    public LinearLayout parentContainer;
    public OnItemClickListener mOnItemClick;
    public OnScrollListener mOnScrollListener;
    public ListAdapter mAdapter;
    /**
     * Read on every width computation, while item views keep the width they got when bindData
     * added them.
     */
    public int mItemsPerPage = 2;
    /**
     * Zero means not yet known; the one-shot layout listener from onMeasure sets it, after which
     * getDisplayWidth returns it.
     */
    public int parentWidth = 0;
    /**
     * scrollX seen at the previous poll; an unchanged value means the scroll has come to rest.
     */
    public int initialPosition;
    /**
     * bindDataPending is true when the last bind found no items, so the next data change builds
     * views instead of rebinding; isScrolling is set by touch and fling and cleared when the
     * scroll settles.
     */
    public boolean stopUpdate, bindDataPending, isScrolling;

    /**
     * Interfaces
     */
    public interface OnItemClickListener {
        /**
         * This class passes null as parent when it calls this.
         */
        void onItemClick(MarketOverviewPagingScrollView parent, View itemView, int position);
    }

    public interface OnScrollListener {
        /**
         * These two negative constants are the only values this class passes as newScrollPosition.
         */
        int SCROLL_STATE_STARTED = -1;
        int SCROLL_STATE_STOPPED = -2;

        void onScrollChanged(int newScrollPosition, View v);

    }

    public MarketOverviewPagingScrollView(Context context) {
        super(context);
        initialize(context);
    }

    public MarketOverviewPagingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public MarketOverviewPagingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context mContext) {
        setHorizontalScrollBarEnabled(false);
        parentContainer = new LinearLayout(mContext);
        parentContainer.setOrientation(LinearLayout.HORIZONTAL);
        parentContainer.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        addView(parentContainer);

        // Calls super because this class's own setOnTouchListener only logs, so this view stays
        // its own sole touch listener.
        super.setOnTouchListener(this);
        setSmoothScrollingEnabled(true);
    }

    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Building is only safe here because a pending bind means the container is still
            // empty, and bindData never removes views.
            if (bindDataPending)
                bindData();
            else
                reloadVisibleCells();
        }
    };

    private void reset() {

        parentContainer.removeAllViews();

    }


    // polls the scroll position until it stops changing, then reports the end of the scroll
    public Runnable scrollEndListener = new Runnable() {
        @Override
        public void run() {
            int currentPosition = getScrollX();
            int itemWidth = (int) (getDisplayWidth() / (mItemsPerPage + MARGIN_OFFSET));

            if (initialPosition - currentPosition == 0) {

                // Index of the leftmost visible item; scrollX 960 with 480 px items gives 2.
                int halfpos = getScrollX() / itemWidth;
                // Cleared before the early return, so later data changes still rebind the cells.
                isScrolling = false;
                // Returns without rescheduling when no child sits at the resting offset.
                if (parentContainer.getChildAt(halfpos) == null) {
                    return;
                }
                reloadVisibleCells();
                // Cleared so the next touch reports SCROLL_STATE_STARTED again.
                scrollChangeNotified.set(false);
                if (mOnScrollListener != null)
                    mOnScrollListener.onScrollChanged(OnScrollListener.SCROLL_STATE_STOPPED, MarketOverviewPagingScrollView.this);
            } else {
                // Still moving: remember this position and poll again later.
                initialPosition = getScrollX();
                postDelayed(scrollEndListener, ANIMATION_DELAY);
            }
        }

    };

    private void startScrollingDetector() {
        initialPosition = getScrollX();
        postDelayed(scrollEndListener, ANIMATION_DELAY);
    }

    public int getDisplayWidth() {
        if (parentWidth != 0) {
            return parentWidth;
        }
        // Fallback before the parent has been measured: the full default display width.
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public void stopUpdate(boolean dontStop) {
        // Passing true suppresses reloadVisibleCells until this is called again with false.
        this.stopUpdate = dontStop;
    }

    public void setAdapter(ListAdapter adapter) {
        // Old views are cleared and the old observer dropped before the new adapter is registered
        // and bound; a null adapter leaves the container empty.
        reset();

        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(observer);
        }
        mAdapter = adapter;
        if (mAdapter == null) {
            return;
        }

        mAdapter.registerDataSetObserver(observer);
        bindData();

    }

    /**
     * Rebinds the item views that are currently visible through the adapter.
     */
    public void reloadVisibleCells() {
        // Rebinding waits until scrollEndListener sees the scroll at rest and calls this again.
        if (isScrolling || stopUpdate)
            return;
        View mItemView;
        int currentPosition = (int) getScrollX();
        int itemWidth = (int) (getDisplayWidth() / (mItemsPerPage + MARGIN_OFFSET));
        int lastPosition = currentPosition / itemWidth;
        ViewGroup mParentContainer = parentContainer;

        // Covers mItemsPerPage + 1 cells to include the partly visible one; scrollX 500 with 480
        // px items rebinds positions 1 to 3.
        for (int position = lastPosition; position <= lastPosition + mItemsPerPage; position++) {

            mItemView = mParentContainer.getChildAt(position);
            // Stops at the first missing child or at an index past the adapter's count.
            if (mItemView == null || position >= mAdapter.getCount())
                return;

            // The returned view is ignored, so the adapter must update the passed view in place.
            mAdapter.getView(position, mItemView, null);
        }
    }

    /**
     * whether SCROLL_STATE_STARTED has been reported for the current scroll
     */
    public final AtomicBoolean scrollChangeNotified = new AtomicBoolean(false);

    /**
     * Appends one view per item without removing existing ones, so callers must clear the
     * container first; requires a non-null mAdapter.
     */
    public void bindData() {
        // width of one item, so that mItemsPerPage items plus a margin fit into the display width
        int itemWidth = (int) (getDisplayWidth() / (mItemsPerPage + MARGIN_OFFSET));
        int N = mAdapter.getCount();
        bindDataPending = (N <= 0);

        for (int i = 0; i < N; i++) {
            // instantiate the view respect to actual position
            View convertView = mAdapter.getView(i, null, null);
            // A null view from the adapter aborts the bind, leaving any views already added in
            // place.
            if (convertView == null)
                throw new IllegalArgumentException("getView can not be null");

            // Width is fixed here; later changes to mItemsPerPage or parentWidth do not resize
            // views already added.
            convertView.setLayoutParams(new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));

            // add click listener
            convertView.setOnClickListener(this);
            parentContainer.addView(convertView);

        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_UP starts the rest detector and then falls through to the move handling;
        // returning false lets HorizontalScrollView still perform the scroll.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                startScrollingDetector();
                //falls through
            case MotionEvent.ACTION_MOVE:
                isScrolling = true;
                if (!scrollChangeNotified.get()) {
                    if (mOnScrollListener != null) {
                        mOnScrollListener.onScrollChanged(OnScrollListener.SCROLL_STATE_STARTED, MarketOverviewPagingScrollView.this);
                    }
                    scrollChangeNotified.set(true);
                }
                return false;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClick != null) {
            int itemWidth = v.getWidth();
            // Works because all items share one width: left 960 with width 480 gives position 2.
            int selectedPosition = v.getLeft() / itemWidth;
            mOnItemClick.onItemClick(null, v, selectedPosition);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures normally, then, while the parent width is unknown, registers a layout listener
        // that records the parent's width minus its padding, such as 1080 - 16 - 16 = 1048.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (parentWidth != 0) {
            return;
        }

        final View parent = (View) getParent();
        final ViewTreeObserver vto = parent.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removed first so the listener runs only once.
                vto.removeGlobalOnLayoutListener(this);

                int parentWidth = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                MarketOverviewPagingScrollView.this.parentWidth = parentWidth;
            }
        });
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);
        // Marks the fling as scrolling so data changes during it don't rebind cells.
        isScrolling = true;
    }

    /* Interface setters */
    public void setItemsPerPage(int value) {
        mItemsPerPage = value;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClick = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public final void setOnTouchListener(OnTouchListener l) {
        final String msgNotImplemented = "setOnTouchListener not implemented in " + TAG;
        LogProvider.logger.e(TAG, msgNotImplemented, new UnsupportedOperationException(msgNotImplemented));
    }

}
