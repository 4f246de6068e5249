/*
 * Adds a vertical-list divider decoration to a RecyclerView, drawing only under items whose
 * adapter position passes a caller-supplied predicate. The drawable is resolved once, when the
 * decoration is added. Each call adds another decoration.
 */
package fr.lorveto.shared.android.ui.view

import android.graphics.Canvas
import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addDividerDecoration(
    @DrawableRes drawableRes: Int,
    shouldItemBeDecorated: (position: Int) -> Boolean,
) {
    // Set the layout manager before calling. With none, or with one that is not a
    // LinearLayoutManager, nothing is added.
    if (layoutManager !is LinearLayoutManager) return

    // If the drawable resource does not resolve, nothing is added.
    ContextCompat.getDrawable(context, drawableRes)?.let { dividerDrawable ->
        val dividerItemDecoration = object : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.adapter == null) return

                parent.children.forEach { view ->
                    val position = parent.getChildAdapterPosition(view)
                    // A child with no position is skipped; the children after it still get their
                    // divider.
                    if (position == RecyclerView.NO_POSITION) return@forEach
                    val params = view.layoutParams as RecyclerView.LayoutParams

                    // The predicate runs on every draw for each visible child. The divider spans
                    // the full canvas width and ignores parent padding.
                    if (shouldItemBeDecorated(position)) {
                        val top = view.bottom + params.bottomMargin
                        val right = c.width
                        val bottom = top + dividerDrawable.intrinsicHeight
                        dividerDrawable.bounds = Rect(0, top, right, bottom)
                        dividerDrawable.draw(c)
                    }
                }
            }
        }
        addItemDecoration(dividerItemDecoration)
    }
}
