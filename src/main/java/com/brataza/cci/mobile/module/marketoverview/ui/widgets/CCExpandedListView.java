package com.brataza.cci.mobile.module.marketoverview.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A non-focusable ListView that measures itself with an unbounded height, so
 * that all of its rows are laid out when it is placed inside another scrolling container.
 */
public class CCExpandedListView extends ListView {

    @SuppressWarnings("unused")
    public CCExpandedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the list and its rows from taking focus, so taps and scrolling stay with the
        // enclosing container.
        setFocusable(false);
        setItemsCanFocus(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec; AT_MOST with it lets
        // the list report the full height of all rows.
        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
    }

}
