/*
 * Decides how a card's NFC option should appear and reports the outcome through the presenter.
 * openNfcSettings loads the card list, finds the card by id, and ends in exactly one presenter
 * callback.
 */
package net.norvemex.mescomptes.card.nfc.interactor

import fr.lorveto.card.repository.CardListSource
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.network.exception.NetworkException
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcPresenter

class CardNfcInteractor(
    private val presenterDetail: CardNfcPresenter,
    private val featureFlipper: FeatureFlipper,
    private val cardListRepository: CardListSource
) {
    private companion object

    /**
     * public API
     * **********/

    fun openNfcSettings(cardId: String) {
        try {
            val card = cardListRepository.loadCards().find { it.cardId == cardId }
            if (card != null) {
                // Any card whose type is not exactly "CARTE ORIGIN" is hidden without consulting
                // the feature flag.
                if (card.type != "CARTE ORIGIN") {
                    presenterDetail.onHidden()
                } else {
                    val nfcOriginFeature = featureFlipper.resolveState(FeatureFlag.NFC_ORIGIN)
                    // For an origin card, each feature state maps to the presenter call of the
                    // same name.
                    when (nfcOriginFeature) {
                        FeatureState.ENABLED -> presenterDetail.onEnabled()
                        FeatureState.DISABLED -> presenterDetail.onDisabled()
                        FeatureState.HIDDEN -> presenterDetail.onHidden()
                    }.exhaustive
                }
            } else {
                // A card id absent from the loaded list is reported the same way as a network
                // failure.
                presenterDetail.onError()
            }
        } catch (e: NetworkException) {
            // Only NetworkException is caught; any other exception from loading cards or resolving
            // the flag propagates to the caller.
            presenterDetail.onError()
        }
    }
}
