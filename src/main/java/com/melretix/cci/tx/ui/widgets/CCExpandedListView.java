package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that measures itself with an unbounded height so that all of its items are laid out.
 */
public class CCExpandedListView extends ListView {

    public CCExpandedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No dividers and no focus, so the list acts as a static block inside a scrolling parent.
        setDividerHeight(0);
        setFocusable(false);
        setItemsCanFocus(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with MAX_VALUE >> 2 lets the list report the full height of all rows; the shift
        // keeps the size inside the bits a MeasureSpec can hold next to its mode.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
