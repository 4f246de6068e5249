/*
 * Display callbacks driven by the presenter; it hides the selector when exactly one account comes
 * back.
 */
package fr.lorveto.mobileo.account.infrastructure

import fr.lorveto.mobileo.infrastructure.MobileoAccountViewModel

interface AccountView {
    fun showAccountList(accounts: List<MobileoAccountViewModel>)
    fun showAccount(account: MobileoAccountViewModel)
    fun showError()
    fun hideAccountSelector()
}
