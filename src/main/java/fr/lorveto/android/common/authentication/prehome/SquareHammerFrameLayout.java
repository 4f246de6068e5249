/*
 * Frame layout that always reports itself as a square whose side is the larger of the width and
 * height produced by the normal FrameLayout measurement.
 */
package fr.lorveto.android.common.authentication.prehome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareHammerFrameLayout extends FrameLayout {
    public SquareHammerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareHammerFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // For example, a measured 300 by 500 becomes 500 by 500, and 600 by 400 becomes 600 by
        // 600; the children keep the sizes super.onMeasure gave them.
        if (width <= height) {
            width = height;
        }
        setMeasuredDimension(width, width);
    }
}
