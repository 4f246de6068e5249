/*
 * Screen operations the presenter drives: showing the CGU PDF link, an error display model, or the
 * list of account view models.
 */
package fr.lorveto.demat.subscription.step1.infrastructure

import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface Step1View {
    fun showCguPdf(url: String)
    fun showError(errorDisplayModel: ErrorDisplayModel)
    fun showUserAccounts(userAccounts: List<UserAccountsViewModel>)
}
