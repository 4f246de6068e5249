/*
 * RecyclerView decoration that paints a drawable line over every visible child except the first,
 * inset 16 dp on both sides. The factory returns null when the drawable cannot be loaded, so
 * callers must handle a missing decoration.
 */
package net.norvemex.mescomptes.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.shared.android.ui.view.dpToPxInt
import net.norvemex.mescomptes.R

/**
 * Draws a divider above every visible item except the first one.
 */
class HorizontalDividerItemDecoration private constructor(val divider: Drawable) :
    RecyclerView.ItemDecoration() {

    companion object {
        @JvmStatic
        fun createDivider(context: Context): HorizontalDividerItemDecoration? {
            val drawable = ContextCompat.getDrawable(context,
                R.drawable.divider_darken)

            return if (drawable != null) HorizontalDividerItemDecoration(
                drawable) else null
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val horizontalPadding = 16.dpToPxInt()
        val left = horizontalPadding
        val right = parent.width - horizontalPadding
        val childCount = parent.childCount
        // Starting at 1 skips the topmost child on screen, which after scrolling is not
        // necessarily adapter position 0.
        for (i in 1 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The line starts at the child's top, pushed down by its bottom margin, and is as tall
            // as the drawable. For example, top 200 px, margin 0 and intrinsic height 2 px give
            // bounds 200 to 202.
            val top = child.top + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
