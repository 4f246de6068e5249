/*
 * Paints the optional drawable along the inside bottom edge of each visible child, except the
 * child showing the adapter's last item. A null drawable makes the decoration draw nothing.
 */
package net.norvemex.mescomptes.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class SeparatorItemDecoration(val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider != null) {
            val count = parent.childCount
            for (i in 0 until count) {
                val child = parent.getChildAt(i)
                // The adapter is needed for its item count; without one, drawing throws.
                val adapter = parent.adapter ?: throw IllegalStateException()
                val position = parent.getChildAdapterPosition(child)
                //don't draw dividers for last item
                if (position != adapter.itemCount - 1) {
                    // The line sits inside the child: for a bottom of 300 px and a 2 px drawable,
                    // it covers 298 to 300.
                    divider.setBounds(child.left,
                        child.bottom - divider.intrinsicHeight,
                        child.right,
                        child.bottom)
                    divider.draw(canvas)
                }
            }
        }
    }
}
