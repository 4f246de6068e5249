/*
 * Outcomes of connectAccounts given to the presenter: merged accounts, redirect authentication
 * needed for a bank, or cancellation.
 */
package fr.lorveto.aggregation.interactor.priorconsent

import fr.lorveto.aggregation.entity.AggregationAccount

sealed class PriorConsentResult {
    data class RedirectAuthenticationRequiredFailure(val bankId: String) : PriorConsentResult()
    data class Success(val accountList: List<AggregationAccount>) : PriorConsentResult()
    object Cancelled : PriorConsentResult()
}
