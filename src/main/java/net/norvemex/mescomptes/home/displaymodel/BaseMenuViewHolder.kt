/*
 * Base for drawer rows: isFooter marks footer rows, and bind is a no-op until a subclass overrides
 * it.
 */
package net.norvemex.mescomptes.home.displaymodel

import android.view.View
import net.norvemex.mescomptes.home.MenuAdapter
import net.norvemex.mescomptes.home.MenuViewHolder

abstract class BaseMenuViewHolder(itemView: View, var isFooter: Boolean) : MenuViewHolder(itemView) {
    open fun bind(listener: MenuAdapter.MenuListener) {
    }

}
