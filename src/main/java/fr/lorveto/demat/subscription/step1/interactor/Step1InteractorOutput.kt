/*
 * Callback contract the interactor reports to, implemented by the presenter, with one method per
 * kind of result.
 */
package fr.lorveto.demat.subscription.step1.interactor

import fr.lorveto.demat.subscription.step1.infrastructure.CguPdfRepository

interface Step1InteractorOutput {
    fun onCguPdfResult(response: CguPdfRepository.Result)
    fun onUserAccountsResult(response: UserAccountsResult)
}
