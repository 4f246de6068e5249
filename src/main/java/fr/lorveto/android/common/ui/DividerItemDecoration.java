/*
 * Draws a horizontal divider drawable under every child view currently attached to the
 * RecyclerView. The drawable is loaded once in the constructor.
 */
package fr.lorveto.android.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.android.common.AccountTitleStrings;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public DividerItemDecoration(Context context) {

        divider = androidx.core.content.ContextCompat.getDrawable(context, AccountTitleStrings.DIVIDER);
    }

    // Draws the divider below each child
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int childViewIndex = 0; childViewIndex < parent.getChildCount(); childViewIndex++) {
            View childView = parent.getChildAt(childViewIndex);

            // The divider runs from the child's left padding to its width minus its right padding.
            // For example, a width of 400 with 16 padding on each side gives 16 to 384.
            int left = childView.getPaddingLeft();
            int right = childView.getWidth() - childView.getPaddingRight();
            int top = childView.getBottom();
            // With a child bottom of 200 and an intrinsic height of 2, the divider covers 200 to
            // 202.
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
