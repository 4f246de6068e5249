/*
 * Builds the confirmed entity from the shared in-memory subscription state. It returns null when
 * errorMessage is null; otherwise it returns an entity whose idGcc is that errorMessage.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.interactor

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.CardSubscriptionState
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.interactor.domain.VirtualCardValidatedEntity

class VirtualCardSubscriptionConfirmedInteractor(
    private val inMemory: CardSubscriptionState,
) {
    fun getConfirmed(): VirtualCardValidatedEntity? =
        inMemory
            .errorMessage
            ?.let { errorMessage ->
                val debitType =
                    inMemory
                        .eligibilityResult
                        ?.savedCard
                        ?.debitType
                        ?: ""

                VirtualCardValidatedEntity(
                    debitType = debitType,
                    idGcc = errorMessage,
                )
            }
}
