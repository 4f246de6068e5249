/*
 * Builds a ceiling configuration for a card, picking the tablet or smartphone channel from the
 * device flag, and submits it to the configurer to get the card's ceilings back. Network errors
 * propagate to the caller.
 */
package fr.lorveto.core.interactors.card

import fr.lorveto.core.entity.card.ceiling.CardCeilings
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration.Canal
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer
import fr.lorveto.shared.network.exception.BnpNetworkException

open class CardCeilingInteractor(
    private val repository: CardCeilingConfigurer
) {
    @Throws(BnpNetworkException::class)
    open fun getCardCeiling(cardId: String, isTablet: Boolean): CardCeilings {
        val configuration = CardCeilingsConfiguration(
            cardId,
            when (isTablet) {
                true -> Canal.TABLET
                false -> Canal.SMARTPHONE
            }
        )

        return repository.submitCeilingConfiguration(configuration)
    }
}
