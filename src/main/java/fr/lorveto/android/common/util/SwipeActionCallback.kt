/*
 * Draws a colored strip, an icon and a label in the area an item uncovers while it is swiped left,
 * and hands the swiped item's adapter position to a callback; dragging is disabled. The strip
 * follows dX, the icon is kept near the right edge, and the label grows to full size as the strip
 * widens.
 */
package fr.lorveto.android.common.util

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeActionCallback(
    private val backgroundColor: Int,
    private val iconRes: Int,
    private val text: String,
    private val callback: (Int) -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    private val paint = Paint()

    override fun onChildDraw(
        canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean,
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top

        // With the item at rest and no gesture in progress, none of the background, icon or label
        // is drawn and only the base drawing runs.
        if (dX == 0f && isCurrentlyActive.not()) {
            val left = itemView.right + dX
            val top = itemView.top.toFloat()
            val right = itemView.right.toFloat()
            val bottom = itemView.bottom.toFloat()
            val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
            canvas.drawRect(left, top, right, bottom, clearPaint)
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        // Draw background color
        val background = ColorDrawable()
        val icon = ContextCompat.getDrawable(itemView.context, iconRes)
        background.color = ContextCompat.getColor(itemView.context, backgroundColor)
        // dX is negative for a left swipe, so the strip runs from right + dX to the item's right
        // edge.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(canvas)

        // Set icon bounds
        val iconTop = itemView.top + (itemHeight - dpToPx(24)) / 2
        val iconMargin = (itemHeight - dpToPx(24)) / 2
        // Example at density 420 with a 200 px tall item: 24 dp is 63 px and the margin is (200 -
        // 63) / 2 = 68, so at dX = -200 with a right edge of 1000 the icon spans 869 to 932.
        val iconLeft = maxOf(itemView.right + dX.toInt(), itemView.right - iconMargin - dpToPx(24))
        val iconRight = itemView.right - iconMargin
        val iconBottom = iconTop + dpToPx(24)
        icon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)

        // Draw the icon
        icon?.draw(canvas)

        // Set the text width and position
        val startX = iconLeft.toFloat() - dpToPx(4)
        val endX = startX - (dpToPx(6) * text.length)
        val textX = (itemView.right + dX.toInt() + dpToPx(4)).toFloat()
        // Continuing with the label "Delete": startX is 858, endX is 858 - 6 * 16 = 762 and textX
        // is 800 + 11 = 811, so the ratio is 47 / 96 ≈ 0.49 and the size is about 15.7 px; past
        // endX the ratio caps at 1, giving 32 px.
        val textWidth = minOf(1.0f, (textX - startX) / (endX - startX))
        val textSize = maxOf(0.1f, dpToPx(12) * textWidth)

        // Draw the text
        paint.color = ContextCompat.getColor(itemView.context, android.R.color.white)
        paint.textSize = textSize
        // The label starts at the strip's left edge until that edge passes endX, after which it
        // stays fixed at endX.
        val textStartX = maxOf(endX, textX)
        val textY = (iconTop + iconBottom + textSize) / 2
        canvas.drawText(text, textStartX, textY, paint)

        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        return false // Do not handle move events
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // adapterPosition is RecyclerView.NO_POSITION when the item no longer has a position in
        // the adapter.
        callback(viewHolder.adapterPosition)
    }

    private fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.densityDpi
        // The density ratio keeps its fraction: density 420 gives 420/160 = 2.625, so 24 dp
        // becomes 63 px.
        return Math.round(dp * density / DisplayMetrics.DENSITY_DEFAULT.toFloat())
    }
}
