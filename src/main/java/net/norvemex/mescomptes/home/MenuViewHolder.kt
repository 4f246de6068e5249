/*
 * Base holder for drawer menu rows, giving each one a common bind entry point.
 */
package net.norvemex.mescomptes.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.home.displaymodel.CommonDrawerMenuItemDisplayModel

/**
 * Mother class of Dashboard view Holder
 */
abstract class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Empty by default, so a subclass that does not override it binds nothing.
     */
    open fun bind(
        drawerMenuItemDisplayModel: CommonDrawerMenuItemDisplayModel,
        selected: Boolean,
        listener: MenuAdapter.MenuListener
    ) {
    }
}
