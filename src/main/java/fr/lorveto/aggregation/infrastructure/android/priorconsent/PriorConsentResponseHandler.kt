/*
 * Turns prior-consent results and statuses into calls on a PriorConsentView. A successful result
 * becomes a list of AccountDisplayModel built from the returned accounts. A
 * redirect-authentication failure becomes an error carrying only the bank id. Cancellations show
 * the cancelled state.
 */
package fr.lorveto.aggregation.infrastructure.android.priorconsent

import fr.lorveto.aggregation.infrastructure.android.connection.AggregationBankDataHolder
import fr.lorveto.aggregation.interactor.connection.displaymodel.AccountDisplayModel
import fr.lorveto.aggregation.interactor.priorconsent.PriorConsentResult
import fr.lorveto.aggregation.interactor.priorconsent.PriorConsentStatus

class PriorConsentResponseHandler(private val view: PriorConsentView) {

    /**
     * Any PriorConsentResult subtype other than the three checked here falls through without
     * touching the view.
     */
    fun handleResponse(response: PriorConsentResult) {
        if (response is PriorConsentResult.Success) {
            // The last display model property keeps its default value
            val accounts = response.accountList.map {
                AccountDisplayModel(it.id, it.label, it.number, it.balance)
            }
            view.showAccounts(accounts)
        } else if (response is PriorConsentResult.RedirectAuthenticationRequiredFailure) {
            // Only the bank id comes from the failure; the remaining holder arguments are an empty
            // string and two nulls.
            view.showError(AggregationBankDataHolder(response.bankId, "", null, null))
        } else if (response is PriorConsentResult.Cancelled) {
            view.showCancelled()
        }
    }

    /**
     * A SuccessStatus reports the bank as unavailable under bankName, and a FailureStatus shows
     * the cancelled state. Any other status leaves the view untouched.
     */
    fun handleFailure(response: PriorConsentStatus, bankName: String) {
        if (response is PriorConsentStatus.SuccessStatus) {
            view.showBankUnavailable(bankName)
        } else if (response is PriorConsentStatus.FailureStatus) {
            view.showCancelled()
        }
    }

    /**
     * Passes straight to the view; hasExpired arrives there as hasSessionExpired.
     */
    fun showBankConsent(hasExpired: Boolean, bankName: String) {
        view.showConsentPrompt(hasExpired, bankName)
    }
}
