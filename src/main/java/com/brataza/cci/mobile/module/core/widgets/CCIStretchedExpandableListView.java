/*
 * An ExpandableListView that measures itself tall enough to show all of its rows, rather than a
 * scrolling window.
 */
package com.brataza.cci.mobile.module.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CCIStretchedExpandableListView extends ExpandableListView {

	public CCIStretchedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, so AT_MOST lets the rows
	 * decide the height.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// a hack to force wrap content in Expandable List View
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
	
}
