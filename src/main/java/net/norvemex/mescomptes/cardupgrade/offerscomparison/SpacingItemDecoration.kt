/*
 * Adds a fixed left inset before every carousel item and no inset on the other sides.
 */
package net.norvemex.mescomptes.cardupgrade.offerscomparison

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.R

internal class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * getDimension returns pixels as a float, and toInt truncates any fraction.
     */
    private val spacing = context.resources.getDimension(R.dimen.dimen_12dp).toInt()

    /**
     * Only the left side is offset, so the first item is also indented.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        outRect.right = 0
        outRect.top = 0
        outRect.bottom = 0
    }
}
