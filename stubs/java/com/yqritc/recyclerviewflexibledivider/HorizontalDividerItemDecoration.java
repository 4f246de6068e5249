// Stand-in for com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
// (recyclerview-flexibledivider 1.4, not served by the registry): a one-pixel line of a colour
// under each item, inset by left and right margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The divider is always one pixel thick. The library's builder also offers a size, a drawable and
 * a visibility provider, which this stub lacks. Without colorResId the colour stays 0, which is
 * fully transparent, where the library falls back to the theme's list divider drawable.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int leftMargin;
    private final int rightMargin;
    private final boolean showLastDivider;

    HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
        showLastDivider = builder.showLastDivider;
    }

    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent, state) ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent, state)) {
                int top = child.getBottom();
                canvas.drawRect(parent.getPaddingLeft() + leftMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - rightMargin, top + 1, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int leftMargin;
        private int rightMargin;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return this;
        }

        public Builder showLastDivider() {
            showLastDivider = true;
            return this;
        }

        public Builder marginResId(int leftMarginId, int rightMarginId) {
            leftMargin = context.getResources().getDimensionPixelSize(leftMarginId);
            rightMargin = context.getResources().getDimensionPixelSize(rightMarginId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
