/*
 * Runs the virtual card subscription flow: it checks eligibility through one repository, then
 * sends the save request through another, and keeps state between the two calls in the shared
 * CardSubscriptionState. The journey id that saveVirtualCard sends comes from the data that
 * checkEligibility caches, so an Eligible check must come first. A refused save updates that
 * cached data so the caller can retry with another account.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.CardSubscriptionState
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository.VirtualCardSubscriptionEligibilityRepository
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository.VirtualCardSavesRepository
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository.VirtualCardSavesRequest

class CardSubscriptionInteractor(
    private val eligibilityRepository: VirtualCardSubscriptionEligibilityRepository,
    private val savesRepository: VirtualCardSavesRepository,
    private val inMemory: CardSubscriptionState
) {

    /**
     * Caches the data only for Eligible; any other result leaves the stored data as it was.
     */
    fun checkEligibility(): EligibilityResult {
        val result = eligibilityRepository.checkEligibility()
        if (result is EligibilityResult.Eligible) {
            inMemory.eligibleData = result.data
        }
        return result
    }

    fun saveVirtualCard(accountId: String, debitType: String): SubscriptionResult {
        var result = savesRepository.requestSaves(
            VirtualCardSavesRequest(
                idJourney = inMemory.eligibleData.journeyId,
                accountId = accountId,
                debitType = debitType
            )
        )
        // Stores the saved card details in the shared state under eligibilityResult.
        if (result is SubscriptionResult.Success) {
            inMemory.eligibilityResult = result.virtualCardSavesData
        }
        if (result is SubscriptionResult.Ineligible) {
            // Mark the refused account as no longer eligible
            val eligibleData = inMemory.eligibleData.copy(
                eligibleAccounts = inMemory.eligibleData.eligibleAccounts.map { account ->
                    if (account.accountId == accountId) {
                        account.copy(isEligible = false)
                    } else {
                        account
                    }
                }
            )
            // Example: accounts A and B are both eligible and A is refused, so B is still eligible
            // and TryOtherAccount is returned. If A is the only account, the original Ineligible
            // is returned, but the stored list still shows A as ineligible.
            val thereIsOtherEligibleAccount = eligibleData.eligibleAccounts.any { it.isEligible }
            inMemory.eligibleData = eligibleData
            if (thereIsOtherEligibleAccount) {
                // May be, it is possible to try other account
                result = SubscriptionResult.TryOtherAccount(eligibleData)
            }
        }
        return result
    }
}
