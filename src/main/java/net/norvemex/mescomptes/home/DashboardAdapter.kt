/*
 * Shows the menu items followed by one extra footer row. getItemCount adds one, getItemViewType
 * marks the position just past the last item as the footer, and onCreateViewHolder builds a
 * version footer holder for that type and a menu item holder otherwise. Binding reads items,
 * selectedIndex and the lateinit listener from MenuAdapter, so attachListener must be called
 * before rows are bound.
 */
package net.norvemex.mescomptes.home

import android.view.ViewGroup
import net.norvemex.mescomptes.home.displaymodel.BaseMenuViewHolder
import net.norvemex.mescomptes.home.displaymodel.CommonDrawerMenuItemDisplayModel
import net.norvemex.mescomptes.home.displaymodel.MenuItemViewHolder
import net.norvemex.mescomptes.home.displaymodel.VersionFooterViewHolder

/**
 * Adapter to fill the dashboard
 */
class DashboardAdapter(
    private val onItemClicked: (CommonDrawerMenuItemDisplayModel) -> Unit,
    private val batchId: String?
) : MenuAdapter<BaseMenuViewHolder>() {

    companion object {
        /** View type for the Footer */
        private const val TYPE_FOOTER = 1
    }

    override fun getItemViewType(position: Int): Int {

        // With three items, positions 0 to 2 are menu rows and position 3 is the footer.
        if (position == items.size) {
            return TYPE_FOOTER
        }
        return super.getItemViewType(position)
    }


    override fun onBindViewHolder(holder: BaseMenuViewHolder, position: Int) {
        if (holder.isFooter) {
            holder.bind(listener)
        } else {
            // Keeps a non-footer holder from reading items[position] at the footer position, which
            // would be out of range.
            if (position != items.size) {
                holder.bind(
                    items[position],
                    selectedIndex == position,
                    listener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMenuViewHolder {
        return if (viewType == TYPE_FOOTER) {
            VersionFooterViewHolder.create(parent, batchId)
        } else {
            MenuItemViewHolder.create(
                parent,
                onItemClicked
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size + 1
    }

}
