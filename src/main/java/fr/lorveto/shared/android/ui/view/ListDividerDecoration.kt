/*
 * Draws a divider drawable under each visible RecyclerView child and can leave out the last
 * adapter item. Only drawing is overridden: the space reserved for each item still comes from the
 * inherited DividerItemDecoration offsets.
 */
package fr.lorveto.shared.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(
    context: Context,
    orientation: Int = LinearLayout.VERTICAL,
    val dividerDrawable: Drawable,
    val showFooterDivider: Boolean = true
) : DividerItemDecoration(context, orientation) {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        parent.children.forEach { view ->
            val position = parent.getChildAdapterPosition(view)
            // A child with no position is skipped; the children after it still get their divider.
            if (position == RecyclerView.NO_POSITION) return@forEach
            if (!showFooterDivider && position == adapter.itemCount - 1) return@forEach

            val params = view.layoutParams as RecyclerView.LayoutParams
            // The divider spans from the parent's left padding to the canvas's right edge.
            val left = parent.paddingLeft
            // The divider starts below the child's bottom margin. A child ending at 200 with an 8
            // px margin and a 2 px high drawable gets bounds from 208 to 210.
            val top = view.bottom + params.bottomMargin
            val right = c.width
            val bottom = top + dividerDrawable.intrinsicHeight
            dividerDrawable.bounds = Rect(left, top, right, bottom)
            dividerDrawable.draw(c)
        }
    }
}
