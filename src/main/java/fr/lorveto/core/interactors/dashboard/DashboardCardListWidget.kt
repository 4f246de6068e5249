/*
 * Loads the dashboard card widget by using the token as a card id, and wraps any
 * BnpNetworkException from the lookup in DashboardException.
 */
package fr.lorveto.core.interactors.dashboard

import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.entity.widget.CardWidget
import fr.lorveto.shared.network.exception.BnpNetworkException

class DashboardCardListWidget(private val cardListInteractor: CardInteractor) : DashboardInteractor {

    override fun loadWidget(token: String): CardWidget {
        return try {
            // card list information
            val card = cardListInteractor.findCardById(token)
            CardWidget(card)
        } catch (e: BnpNetworkException) {
            throw DashboardException(e)
        }
    }

}
