/*
 * Turns an advisor's retail point into a display choice. Each update method fetches the retail
 * from RetailRepository by the advisor's retailId, switches on the retail's type and calls one
 * StockInTradePresenter method. The two methods use the same repository and presenter but map the
 * types to different views. A null retailId throws ContactFailureException before any fetch.
 */
package fr.lorveto.core.interactors.contact.stockintrade

import fr.lorveto.core.entity.contact.FullAdvisor
import fr.lorveto.core.entity.contact.RetailType
import fr.lorveto.core.repository.contact.ContactFailureException
import fr.lorveto.core.repository.contact.RetailRepository
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.network.exception.BnpNetworkException

class StockInTradeInteractor(
    private val retailRepository: RetailRepository,
    private val presenter: StockInTradePresenter
) {

    @Throws(BnpNetworkException::class)
    fun updateAdvisorSharing(advisor: FullAdvisor) {
        val done: Unit = advisor.retailId?.let {
            val retail = retailRepository.fetchRetail(it)
            return@let when (retail.type) {
                RetailType.SHARED_WITH_EMPTY -> presenter.showEmptySharing(advisor)
                // For dedicated types the inner when yields null when uid is null, so the elvis
                // falls back to showEmptySharing. For example, a DEDICATED retail with uid null
                // shows empty sharing, and with uid set shows the dedicated advisor.
                RetailType.DEDICATED, RetailType.DEDICATED_WITH_ONLINE_AGENCY -> when {
                    advisor.uid != null -> presenter.showDedicatedAdvisor(advisor)
                    else -> null
                } ?: presenter.showEmptySharing(advisor)
                RetailType.SHARED_WITH_MORE_THAN_ONE -> presenter.showRetailId(advisor.agency)
                // Passes the advisor's agency and the first adviser listed on the retail.
                RetailType.SHARED_WITH_ONLY_ONE -> presenter.showSingleSharedAdvisor(advisor.agency, retail.advisers[0])
            }.exhaustive
        } ?: throw ContactFailureException("retailId must be not null")
        return done
    }

    @Throws(BnpNetworkException::class)
    fun updateAdvisorAssignment(advisor: FullAdvisor) {
        val done: Unit = advisor.retailId?.let {
            val retail = retailRepository.fetchRetail(it)
            return@let when (retail.type) {
                RetailType.SHARED_WITH_EMPTY -> presenter.showAdvisor(advisor)
                RetailType.DEDICATED -> when {
                    advisor.uid != null -> presenter.showDedicatedAdvisorAlt(advisor)
                    else -> null
                } ?: presenter.showAdvisor(advisor)
                // Unlike updateAdvisorSharing, the two dedicated types split here. With uid null,
                // an online agency retail falls back to showOnlineAgencyAdvisor, while plain
                // DEDICATED falls back to showAdvisor.
                RetailType.DEDICATED_WITH_ONLINE_AGENCY -> when {
                    advisor.uid != null -> presenter.showDedicatedOnlineAgency(advisor)
                    else -> null
                } ?: presenter.showOnlineAgencyAdvisor(advisor)
                RetailType.SHARED_WITH_MORE_THAN_ONE, RetailType.SHARED_WITH_ONLY_ONE -> presenter.showSharedAdvisors(advisor, retail.advisers)
            }.exhaustive
        } ?: throw ContactFailureException("retailId must be not null")
        return done
    }
}
