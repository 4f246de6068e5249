/*
 * Lists the four actions of the account list menu. Each one carries a display order, a menu item
 * id, an icon and a title resource, all exposed through the AccountDisplayModel accessors.
 */
package net.norvemex.mescomptes.account.displaymodel

import fr.lorveto.android.common.account.displaymodel.AccountDisplayModel
import net.norvemex.mescomptes.R

enum class AccountListMenuAction(
    private val order: Int,
    private val id: Int,
    private val icon: Int,
    private val title: Int
) : AccountDisplayModel {

    ADD_ACCOUNT(0, R.id.menu_account_list_add_account, R.drawable.ic_aggregation_icon, R.string.menu_account_list_add_account),
    FILTER_BY_BANK(1, R.id.menu_account_list_filter_by_bank, R.drawable.ic_sort_accent_24dp, R.string.menu_account_list_filter_by_bank),
    FILTER_BY_FAMILY(2, R.id.menu_account_list_filter_by_family, R.drawable.ic_sort_accent_24dp, R.string.menu_account_list_filter_by_family),
    LOGOUT(3, R.id.action_logout, R.drawable.ic_menu_logout, R.string.logout_title);

    /**
     * Orders run from 0 to 3, with no duplicates.
     */
    override fun getCode(): Int = order

    /**
     * getPosition returns the title string resource, and getFlag returns the icon drawable.
     */
    override fun getPosition(): Int = title

    override fun getFlag(): Int = icon

    override fun id(): Int = id
}
