/*
 * Row layout that alternates its background between two drawables read from XML attributes, for
 * odd and even list rows.
 */
package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import fr.lorveto.android.common.cci.R;

public class CCIListViewChild extends LinearLayout {

    public static final int ALTERNATE_ODD = 1;
    public static final int ALTERNATE_EVEN = 2;
    public Drawable oddRow, evenRow;

    public CCIListViewChild(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CCIListViewChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CCIListViewChild);
        oddRow = a.getDrawable(R.styleable.CCIListViewChild_alternateRowColorOdd);
        evenRow = a.getDrawable(R.styleable.CCIListViewChild_alternateRowColorEven);
        a.recycle();

    }

    /**
     * Only ALTERNATE_ODD picks oddRow; ALTERNATE_EVEN and any other number pick evenRow. With the
     * three-argument constructor, both are null and the background is cleared.
     */
    public void changeState(int state) {
        if (state == ALTERNATE_ODD) {
            setBackgroundDrawable(oddRow);
        } else {
            setBackgroundDrawable(evenRow);
        }
    }

}
