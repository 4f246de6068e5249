/*
 * Handles the cashback detail screen's two actions. loadStatus opens the product sheet, then maps
 * the state from CashbackStatusInteractor to exactly one presenter call. deleteSubscription asks
 * the delete repository to remove the client and reports the outcome. After a successful delete,
 * the statistics cache is cleared before success is shown.
 */
package fr.lorveto.extrabankingservices.details.cashback.interactor

import fr.lorveto.cashback.core.client.repository.delete.DeleteClientRepository
import fr.lorveto.cashback.core.client.repository.delete.DeleteClientResult
import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository
import fr.lorveto.extrabankingservices.details.cashback.domain.CashbackStatus.Active
import fr.lorveto.extrabankingservices.details.cashback.domain.CashbackStatus.ConsentMissing
import fr.lorveto.extrabankingservices.details.cashback.domain.CashbackStatus.Disabled
import fr.lorveto.extrabankingservices.details.cashback.domain.CashbackStatus.NotEligible
import fr.lorveto.extrabankingservices.details.cashback.domain.ConsentPending
import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackDetailPresenter

class CashbackSubscriptionInteractor(
    private val presenter: CashbackDetailPresenter,
    private val statusInteractor: CashbackStatusInteractor,
    private val deleteSubscriptionRepository: DeleteClientRepository,
    private val statisticsRepository: StatisticsRepository
) {

    fun loadStatus() {
        // The product sheet is requested before the status lookup, so it opens whatever status
        // comes back.
        presenter.loadProductSheet()

        when (statusInteractor.getStatus()) {
            // NotEligible and Active both end in the same presenter call.
            NotEligible -> presenter.showActiveState()

            Disabled -> presenter.hideSpinner()

            ConsentMissing -> presenter.showSpinner()

            ConsentPending -> presenter.showSpinnerAndBlock()

            Active -> presenter.showActiveState()
        }
    }

    fun deleteSubscription() {
        when (deleteSubscriptionRepository.deleteClient()) {
            DeleteClientResult.Success -> {
                // Cleared only on success; a failed delete leaves the statistics cache as it was.
                statisticsRepository.clearCache()
                presenter.showDeleteSuccess()
            }
            DeleteClientResult.Failure -> presenter.showDeleteError()
        }
    }

}
