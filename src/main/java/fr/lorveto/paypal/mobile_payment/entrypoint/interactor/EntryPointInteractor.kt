/*
 * Decides whether the PayPal entry is shown, shown inactive or hidden, and passes that state to
 * FeatureStatePresenter. Both methods check the session first, so an expired session always gives
 * HIDDEN; otherwise the PAYPAL flag state is used, and updateForCard also needs the card type to
 * be in the allow-list.
 */
package fr.lorveto.paypal.mobile_payment.entrypoint.interactor

import fr.lorveto.card.domain.CardType
import fr.lorveto.card.repository.CardTypeResolver
import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.FeatureStatePresenter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.session.SessionStore

class EntryPointInteractor(
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore,
    private val presenter: FeatureStatePresenter,
    private val cardTypeMapper: CardTypeResolver
) {
    fun refresh() {
        // An expired session hides the entry point whatever the feature flag says, so the flag is
        // not read.
        if (sessionRepository.isExpired) {
            presenter.present(FeatureState.HIDDEN)
        } else {
            presenter.present(featureFlipper.resolveState(FeatureFlag.PAYPAL))
        }
    }

    fun updateForCard(cardName: String) {
        // The name is upper-cased before parsing, so "premier" and "PREMIER" resolve alike; what
        // an unknown name maps to is up to CardTypeResolver.
        val cardType = cardTypeMapper.parseCardType(cardName.uppercase())
        // The session check comes first, so an expired session hides the entry even for a
        // supported card.
        if (sessionRepository.isExpired || cardType !in SUPPORTED_CARD_TYPES) {
            presenter.present(FeatureState.HIDDEN)
        } else {
            presenter.present(featureFlipper.resolveState(FeatureFlag.PAYPAL))
        }
    }

    companion object {
        /**
         * Card types for which the flag is consulted; any other parsed type hides the entry.
         */
        private val SUPPORTED_CARD_TYPES = listOf(
            CardType.ELECTRON,
            CardType.ORIGIN,
            CardType.VISA_CLASSIC,
            CardType.PREMIER,
            CardType.INFINITE,
            CardType.VIRTUAL_HELLO_PRIME,
            CardType.VIRTUAL_MES_COMPTES
        )
    }
}
