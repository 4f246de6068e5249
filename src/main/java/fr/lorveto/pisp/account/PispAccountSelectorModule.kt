package fr.lorveto.pisp.account

import fr.lorveto.pisp.account.infrastructure.AccountListView

/**
 * Module of the debtor account selector screen: the view its account list presenter drives.
 */
class PispAccountSelectorModule(private val view: AccountListView) {

    fun getView(): AccountListView = view
}
