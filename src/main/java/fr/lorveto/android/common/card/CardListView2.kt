/*
 * Screen contract that card list presenters drive: card rows, empty state, errors, learn-more
 * link, session-card change notices, owner selector and progress. showOwnerSelector takes display
 * labels, matching ids and the preselected index.
 */
package fr.lorveto.android.common.card

import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel

interface CardListView2 {
    fun showCardItems(cards: List<CardDisplayModel>)
    fun showEmptyState()
    fun onError(error: ErrorDisplayModel)
    fun showLearnMore(isVisible: Boolean, url: ServiceEndpoint)
    fun showCardsChanged()
    fun onCardsReloaded()
    fun showOwnerSelector(owners: Array<String>, ids: List<String>, position: Int)
    fun hideOwnerSelector()
    fun hideProgress()
}
