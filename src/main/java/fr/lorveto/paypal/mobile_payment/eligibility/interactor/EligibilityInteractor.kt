/*
 * Runs one eligibility check and stores an eligible result for card selection. If no customer type
 * can be resolved, it shows Loading and never calls the repository. Otherwise it fetches
 * eligibility, saves the card id, payment data and authorization code to shared state when
 * eligible, and then presents the result. CardSelectionInteractor later reads that shared state.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.interactor

import fr.lorveto.paypal.mobile_payment.EligibilityState as InMemoryRepository
import fr.lorveto.paypal.mobile_payment.eligibility.infrastructure.EligibilityResponsePresenter
import fr.lorveto.paypal.mobile_payment.eligibility.repository.EligibilityState
import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalCustomerTypeResolver
import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalEligibilityRepository

class EligibilityInteractor(
    private val repository: PaypalEligibilityRepository,
    private val inMemoryRepository: InMemoryRepository,
    private val presenter: EligibilityResponsePresenter,
    private val customerTypeBuilder: PaypalCustomerTypeResolver
) {
    fun checkEligibility(cardId: String?, partnerAuthorizationCode: String?) {
        val customerType = customerTypeBuilder.resolveCustomerType()
        if (customerType != null) {
            // A null authorization code is sent to the repository as an empty string.
            val eligibilityState = repository.fetchEligibility(customerType = customerType, partnerAuthorizationCode = partnerAuthorizationCode ?: "")
            if (eligibilityState is EligibilityState.Eligible){
                inMemoryRepository.selectedCardId = cardId
                inMemoryRepository.card = eligibilityState.data
                // The raw code is stored, possibly null; card selection later uses it to choose
                // the origin it shows.
                inMemoryRepository.cardNumber = partnerAuthorizationCode
            }
            // A null code marks the flow as BNPP-initiated.
            presenter.showResponse(eligibilityState,isBnppInitiated = partnerAuthorizationCode == null)
        } else {
            presenter.showResponse(EligibilityState.Loading)
        }
    }
}
