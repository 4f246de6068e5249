/*
 * Screen contract that PriorConsentResponseHandler drives: the consent prompt, the account list,
 * an error, an unavailable bank or a cancellation.
 */
package fr.lorveto.aggregation.infrastructure.android.priorconsent

import fr.lorveto.aggregation.infrastructure.android.connection.AggregationBankDataHolder
import fr.lorveto.aggregation.interactor.connection.displaymodel.AccountDisplayModel

interface PriorConsentView {
    fun showConsentPrompt(hasSessionExpired: Boolean, bankName: String)

    fun showError(dataHolder: AggregationBankDataHolder)

    fun showBankUnavailable(label: String)

    fun showAccounts(accounts: List<AccountDisplayModel>)

    fun showCancelled()
}
