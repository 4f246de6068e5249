/*
 * Base presenter for card opposition. Loading shows a card's title, then its details built
 * together with the opposition reasons. Submitting opposes the card, builds a confirmation model,
 * refreshes the card list and shows the confirmation. Subclasses supply every text and the card
 * display model through the abstract hooks. Each flow catches only BnpNetworkException: load
 * failures go to showError and submit failures to showOppositionError.
 */
package fr.lorveto.android.common.card.opposition

import android.content.res.Resources
import fr.lorveto.android.common.card.displaymodel.CardDisplayModel
import fr.lorveto.android.common.card.displaymodel.CardOppositionValidateDisplayModel
import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.domain.opposition.OppositionReason
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.R
import fr.lorveto.shared.network.exception.BnpNetworkException

abstract class OppositionPresenter(private val view: OppositionView,
                                   private val cardListInteractor: CardInteractor,
                                   private val errorPresenter: ErrorProvider,
                                   protected val resources: Resources) : OppositionContract {

    override fun loadCard(cardId: String) {
        try {

            val card = cardListInteractor.findCardById(cardId)
            view.showTitle(getCardTitle(card))
            // The title is shown before the reasons are fetched. If getOppositionReasons throws,
            // the title stays on screen and showError follows without any details.
            view.showDetails(buildCardDisplayModel(cardListInteractor.getOppositionReasons(), card))


        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    protected abstract fun buildCardDisplayModel(reasonCards: List<OppositionReason>, card: Card): CardDisplayModel
    protected abstract fun getCardTitle(card: Card): String

    override fun submitOpposition(cardId: String, reason: String) {
        try {
            // The card is looked up before opposeCard runs, because its type and number are needed
            // for the confirmation. If the lookup throws, opposeCard is never called.
            val card = cardListInteractor.findCardById(cardId)
            val reference = cardListInteractor.opposeCard(cardId, reason).reference
            // A card counts as virtual only for these two types, and every other type is treated
            // as physical. The flag selects the title and help texts and is also stored in the
            // model.
            val isVirtualCard = listOf(CardType.VIRTUAL_HELLO_PRIME, CardType.VIRTUAL_MES_COMPTES).contains(card.cardType)
            val titleText = getTitleText(isVirtualCard)
            val helpText = getHelpText(isVirtualCard)
            val referenceText = getReferenceText(reference)
            // The accessibility label is formatted from card.type and card.number, not from the
            // subtitle the subclass provides.
            val cardTypeAccessibility = resources.getString(R.string.bnp_card_number_accessibility, card.type, card.number)
            val cardSubtitle = getCardSubtitle(card)

            val model = CardOppositionValidateDisplayModel(titleText, helpText, referenceText, cardSubtitle, cardTypeAccessibility, isVirtualCard)

            // The list is refreshed before the confirmation is shown. A BnpNetworkException thrown
            // here also goes to showOppositionError.
            cardListInteractor.refresh()
            view.showConfirmation(model)

        } catch (e: BnpNetworkException) {
            view.showOppositionError(errorPresenter.toError(e))
        }

    }

    protected abstract fun getCardSubtitle(card: Card): String
    protected abstract fun getReferenceText(reference: String): String
    protected abstract fun getHelpText(isVirtualCard: Boolean): String
    protected abstract fun getTitleText(isVirtualCard: Boolean): String
}
