/*
 * Element inspector that lets a RecyclerView row supply its tracked text through a String tag on
 * its item view. It also turns adapter item-text exceptions into an empty string.
 */
package fr.lorveto.celebrus

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.ixmefen.android.AndroidElementInspector

internal class CelebrusViewTextProvider : AndroidElementInspector() {
    override fun getValue(view: View): CharSequence? {
        var viewElem: View = view
        var parent = viewElem.parent
        // Climbs from the view to the direct child of the nearest enclosing RecyclerView. If no
        // RecyclerView is reached, or the row's tag is not a String, the inherited value is
        // returned.
        while (parent is View && parent !is RecyclerView) {
            viewElem = parent
            parent = viewElem.parent
        }
        val viewHolder = (parent as? RecyclerView ?: return super.getValue(view)).getChildViewHolder(viewElem)
        return when (val tag = viewHolder.itemView.tag) {
            is String -> tag
            else -> super.getValue(view)
        }
    }
    override fun getItemText(adapterView: AdapterView<*>, view: View?, position: Int, id: Long): String {
        return try {
            super.getItemText(adapterView, view, position, id)
        } catch (e: Exception) {
            ""
        }
    }

    companion object
}
