/*
 * Adds a divider under each row of a linearly laid out RecyclerView except the last, drawn from
 * the given drawable and inset 16dp from the left.
 */
package net.norvemex.mescomptes.cashback.enlisted.details

import android.graphics.Canvas
import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.shared.android.ui.view.dpToPxInt

fun RecyclerView.addDivider(@DrawableRes divider: Int) {
    val lm = layoutManager
    // Without a LinearLayoutManager, including when none is set yet, no decoration is added.
    if (lm !is LinearLayoutManager) return

    val drawable = ContextCompat.getDrawable(context, divider)
    // A resource that cannot be resolved also leaves the list without a divider. Only onDraw is
    // overridden, so the spacing between rows still comes from DividerItemDecoration's own
    // drawable, since setDrawable is never called.
    if (drawable != null)
        addItemDecoration(object : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // Without an adapter there is no item count to find the last row, so nothing is
                // drawn.
                val adapter = parent.adapter ?: return

                for (view in parent.children) {
                    val position = parent.getChildAdapterPosition(view)
                    // Stops at the last item or at a child without adapter position
                    if (position == RecyclerView.NO_POSITION || position == adapter.itemCount - 1) return

                    val params = view.layoutParams as RecyclerView.LayoutParams

                    // The divider starts just below the row's bottom margin and is as tall as the
                    // drawable's intrinsic height: a bottom of 300, a margin of 8 and a height of
                    // 2 give top 308 and bottom 310, spanning from the 16dp inset to the canvas's
                    // right edge.
                    val top = view.bottom + params.bottomMargin
                    val bottom = top + drawable.intrinsicHeight
                    drawable.bounds = Rect(16.dpToPxInt(), top, c.width, bottom)
                    drawable.draw(c)
                }
            }
        })
}
