/*
 * Lists the three step-one actions a controller accepts: loading accounts, loading the CGU PDF and
 * submitting accounts.
 */
package fr.lorveto.demat.subscription.step1.infrastructure

import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel

interface Step1Controller {
    fun load()
    fun loadCguPdf()
    fun submitUserAccounts(userAccountsViewModel: List<UserAccountsViewModel>)
}
