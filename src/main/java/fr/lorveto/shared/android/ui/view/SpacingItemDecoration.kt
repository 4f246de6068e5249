/*
 * Spaces the items of a two-column grid, with even adapter positions in the left column.
 */
package fr.lorveto.shared.android.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(context: Context, @DimenRes outerSpaceRes: Int, @DimenRes middleSpaceRes: Int) : RecyclerView.ItemDecoration() {

    /**
     * Dimensions are truncated to whole pixels.
     */
    val outerSpacing: Int = context.resources.getDimension(outerSpaceRes).toInt()
    val middleSpacing: Int = context.resources.getDimension(middleSpaceRes).toInt()

    companion object {}

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)

        // With outer 16 and middle 8, an even item gets 16 left and 4 right, and an odd one gets 4
        // left and 16 right, so the columns sit 8 apart.
        if (itemPosition % 2 == 0) {
            outRect.left = outerSpacing
            outRect.right = middleSpacing / 2
        } else {
            outRect.left = middleSpacing / 2
            outRect.right = outerSpacing
        }

        // Only positions 0 and 1 get the outer top spacing. No bottom offset is ever set.
        if (itemPosition < 2) {
            outRect.top = outerSpacing
        } else {
            outRect.top = middleSpacing
        }
    }
}
