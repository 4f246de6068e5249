/*
 * Header presenter for the pro card list. It builds a model holding the pro and private title
 * resources, plus a flag that is true when at least one inactive card exists. It then shows that
 * model, or an error if the network call fails.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header

import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.network.exception.BnpNetworkException
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.cards.pro.ProCardsView
import net.norvemex.mescomptes.accountlist.displaymodel.CardListProDisplayModel

class CardListProHeaderPresenter(private val view: ProCardsView,
                                 private val interactor: CardInteractor,
                                 private val errorPresenter: ErrorProvider) : CardsLoader {

    override fun load() {
        // Loading is hidden before the blocking call, so it is already off when either the model
        // or the error appears.
        view.hideLoading()

        try {
            val cardModel = CardListProDisplayModel(
                    R.string.card_list_pro,
                    R.string.card_list_private,
                    !interactor.loadInactiveCards().isEmpty())
            view.showAccounts(cardModel)
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }
}
