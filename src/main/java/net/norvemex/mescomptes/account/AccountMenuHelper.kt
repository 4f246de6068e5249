/*
 * Builds the account screen's overflow menu from a list of operation entries and routes selections
 * back to them. setOperations must run before populateMenu, which otherwise leaves the menu
 * untouched; onMenuItemSelected handles the rename action itself and hands other ids to the
 * matching entry.
 */
package net.norvemex.mescomptes.account

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import fr.lorveto.android.common.DrawableTints
import fr.lorveto.android.common.account.operation.OperationEntry
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.displaymodel.AccountMenuItem

class AccountMenuHelper {

    internal var operations: List<OperationEntry>? = null

    fun populateMenu(menu: Menu, context: Context) {
        // With no operations set the menu is not cleared, so whatever it held before stays.
        if (operations == null) {
            return
        }
        menu.clear()

        val subMenu = menu.addSubMenu(null)
        subMenu.setIcon(R.drawable.ic_more_vertical_24px)
        subMenu.item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        subMenu.item.setTitle(R.string.accessibility_more_options_menu)
        operations?.let {
            // For example, entries with ids SEARCH and MODIFY_ACCOUNT_NAME yield only the rename
            // item, because SEARCH is in HIDDEN_OPERATION_IDS.
            it.filterNot { HIDDEN_OPERATION_IDS.contains(it.id()) }.forEach {
                subMenu.add(0, it.id(), 0, it.position)
                    .setIcon(DrawableTints.loadThemedDrawable(context, it.flag))
            }
        }
        subMenu.add(0, R.id.action_logout, 0, R.string.logout_title)
            .setIcon(DrawableTints.loadThemedDrawable(context, R.drawable.ic_menu_logout))
    }

    fun onMenuItemSelected(item: MenuItem?, activity: FragmentActivity): Boolean {
        val itemId = item?.itemId
        val operationItemId = AccountMenuItem.MODIFY_ACCOUNT_NAME.id()
        // The activity must be an AccountActivity here, or the cast throws.
        if (itemId != null && itemId == operationItemId) {
            (activity as AccountActivity).onEditAccountName()
            return true
        } else {
            // Hidden ids are only filtered from the menu, so they still match here; refresh runs
            // on the first match, and a null item or no match gives false.
            return operations?.firstOrNull { itemId != null && it.id() == itemId }
                ?.apply { refresh() }
                ?.let { true } ?: false
        }
    }

    fun setOperations(menu: List<OperationEntry>) {
        this.operations = menu
    }

    companion object {
        val HIDDEN_OPERATION_IDS = listOf(
            AccountMenuItem.SEARCH.id(),
            AccountMenuItem.CHECK_OPERATION.id(),
            AccountMenuItem.CATEGORIZE_OPERATION.id(),
            AccountMenuItem.ORDER.id(),
            AccountMenuItem.TRANSFER.id()
        )
    }
}
