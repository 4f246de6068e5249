package com.brataza.cci.mobile.module.ordermask.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 *
 * this non scrollable list view which measure all child view
 *
 */
public class OrderExpandedListView extends ListView {

    /**
     * Instantiating OrderExpandedListView with default attribute
     *
     * @param context application context
     * @param attrs   resource id attributes
     */
    public OrderExpandedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        setItemsCanFocus(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the height spec with AT_MOST and a very large size, so the list measures all
        // its rows and takes their full height instead of scrolling; the shift keeps the size
        // inside the bits a MeasureSpec can hold.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
