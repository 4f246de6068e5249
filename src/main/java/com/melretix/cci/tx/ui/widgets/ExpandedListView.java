/*
 * A ListView measured tall enough to lay out every row, for use inside another scrolling view; it
 * is also made non-focusable and non-clickable, with its items unable to take focus.
 */
package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ExpandedListView extends ListView {

    public ExpandedListView(final Context context, final AttributeSet attrs) {

        super(context, attrs);
        setFocusable(false);
        setItemsCanFocus(false);
        setClickable(false);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's size bits, so
        // AT_MOST with it lets every row be measured.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
