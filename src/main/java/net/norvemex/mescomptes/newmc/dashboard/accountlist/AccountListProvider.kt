package net.norvemex.mescomptes.newmc.dashboard.accountlist

import fr.lorveto.dashboard.accountlist.infrastructure.AccountListViewModel

/**
 * Supplies the account list view model.
 */
interface AccountListProvider {
    /**
     * Account list view model handed to the screens that need it.
     */
    val accountList: AccountListViewModel
}
