/*
 * Menu entries for the division screen: filtering by bank, filtering by balance, and logout. Each
 * entry has a private order value plus its menu id, icon and title resources.
 */
package net.norvemex.mescomptes.hubsavings.division

import net.norvemex.mescomptes.R

enum class DivisionMenuItem(private val order: Int, val id: Int, val icon: Int, val title: Int) {
    FILTER_BY_BANK(0,R.id.menu_account_list_filter_by_bank, R.drawable.ic_sort_accent_24dp, R.string.menu_account_list_filter_by_bank),
    FILTER_BY_BALANCE(1,R.id.menu_account_list_filter_by_balance, R.drawable.ic_sort_accent_24dp, R.string.menu_account_list_filter_by_balance),
    LOGOUT(2,R.id.action_logout, R.drawable.ic_menu_logout, R.string.logout_title);
}
