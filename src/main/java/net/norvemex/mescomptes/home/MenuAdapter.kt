/*
 * Holds the menu rows that subclasses display and the index of the highlighted row. setItems
 * replaces the whole list only when given a non-empty list, so null or empty input keeps the
 * current rows.
 */
package net.norvemex.mescomptes.home

import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.home.displaymodel.CommonDrawerMenuItemDisplayModel

/**
 * Mother class of Dashboard Adapter
 */
abstract class MenuAdapter<E : MenuViewHolder> : RecyclerView.Adapter<E>() {

    var selectedIndex: Int = 0
        set(value) {
            val old = field
            // Assigning the same index does nothing; otherwise both the old and the new rows are
            // redrawn.
            if (old != value) {
                field = value
                notifyItemChanged(old)
                notifyItemChanged(field)
            }
        }

    val items = mutableListOf<CommonDrawerMenuItemDisplayModel>()
    lateinit var listener: MenuListener

    fun setItems(items: List<CommonDrawerMenuItemDisplayModel>?) {
        if (!items.isNullOrEmpty()) {
            this.items.clear()
            this.items.addAll(items)
            this.notifyDataSetChanged()
        }
    }

    fun selectItem(item: CommonDrawerMenuItemDisplayModel) {
        // An item absent from items gives -1, which matches no row position.
        selectedIndex = items.indexOf(item)
    }

    fun attachListener(listener: MenuListener) {
        this.listener = listener
    }

    interface MenuListener
}
