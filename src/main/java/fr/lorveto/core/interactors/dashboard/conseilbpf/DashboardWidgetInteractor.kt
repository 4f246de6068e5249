/*
 * Builds the dashboard recommendations widget by asking the repository for its entries and keeping
 * only their count. A network failure during the fetch is rethrown as a DashboardException, so
 * callers of loadWidget deal with one dashboard error type.
 */
package fr.lorveto.core.interactors.dashboard.conseilbpf

import fr.lorveto.core.entity.widget.RecommendationsWidget
import fr.lorveto.core.entity.widget.Widget
import fr.lorveto.core.interactors.dashboard.DashboardException
import fr.lorveto.core.interactors.dashboard.DashboardInteractor
import fr.lorveto.core.repository.conseilbpf.ConseilRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

open class DashboardWidgetInteractor(
    private val repository: ConseilRepository,
) : DashboardInteractor {

    @Throws(DashboardException::class)
    override fun loadWidget(param: String): Widget =
        try {
            RecommendationsWidget(
                repository.fetchEntries().size
            )
        } catch (bnpNetworkException: BnpNetworkException) {
            throw DashboardException(bnpNetworkException)
        }
}
