/*
 * Text view that shows an arrow at its right edge for ascending or descending order and no arrow
 * otherwise. The starting mode comes from an XML attribute and later from setSortMode. setSortMode
 * records the mode at once but queues the drawable changes on a Handler tied to the constructing
 * thread's looper.
 */
package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;

import fr.lorveto.android.common.cci.R;

public class CCISortingSelector extends CCITextView {

    public enum SORT_MODES {
        ASC, DESC, NONE
    }

    public int ascDrawable, descDrawable;
    public SORT_MODES sortMode = SORT_MODES.NONE;
    public Handler handler;

    public CCISortingSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Only the attribute constructors create the handler; the one-argument constructor leaves
        // it null, so setSortMode would then throw.
        this.handler = new Handler();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CCISortingSelector);
        // Defaults to 2 when the attribute is absent: 0 selects ASC, 1 selects DESC, and any other
        // value selects NONE.
        int selectedIndex = a.getInt(R.styleable.CCISortingSelector_cciDefaultSortOrder, 2);
        // Falls back to the library's small up and down arrows when no drawable is given.
        ascDrawable = a.getResourceId(R.styleable.CCISortingSelector_ascDrawable, R.drawable.cci_tx_overview_arrow_sort_up_small);
        descDrawable = a.getResourceId(R.styleable.CCISortingSelector_descDrawable, R.drawable.cci_tx_overview_arrow_sort_down_small);
        a.recycle();
        if (selectedIndex == 0) {
            setSortMode(SORT_MODES.ASC);
        } else if (selectedIndex == 1) {
            setSortMode(SORT_MODES.DESC);
        } else {
            setSortMode(SORT_MODES.NONE);
        }
    }

    public CCISortingSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public CCISortingSelector(Context context) {
        super(context);
    }

    /**
     * Posts a clear followed by the up arrow; the handler runs them in posting order, so the arrow
     * is what remains.
     */
    private void addAscendingIndicator() {
        removeAllSortIndicators();//remove all indicators
        handler.post(new Runnable() {
            @Override
            public void run() {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, ascDrawable, 0);

            }
        });

    }

    private void addDescendingIndicator() {
        removeAllSortIndicators();
        handler.post(new Runnable() {
            @Override
            public void run() {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, descDrawable, 0);

            }
        });
    }

    /**
     * The change is posted, so it happens only when the handler's looper runs it, not during the
     * calling method.
     */
    private void removeAllSortIndicators() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        });
    }

    public SORT_MODES getSortMode() {
        return sortMode;
    }

    /**
     * The field changes immediately while the arrow changes later, so getSortMode can return the
     * new mode before the drawable updates. A null argument throws when switched on.
     */
    public void setSortMode(SORT_MODES sortMode) {
        switch (sortMode) {
            case ASC:
                addAscendingIndicator();
                break;
            case DESC:
                addDescendingIndicator();
                break;
            default:
                removeAllSortIndicators();
                break;
        }
        this.sortMode = sortMode;
    }
}
