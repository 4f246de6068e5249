/*
 * Loads cashback statistics for the dashboard and sends the outcome to the presenter. A disabled
 * cashback flag or enabled biometrics leads straight to an error, and the repository is never
 * called. Otherwise the repository's result decides between statistics and error.
 */
package fr.lorveto.cashback.enlisted.dashboard.interactor

import fr.lorveto.cashback.core.statistics.domain.CashbackStatisticsResult
import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.DashboardPresenter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class DashboardInteractor(private val repository: StatisticsRepository,
                          private val presenter: DashboardPresenter,
                          private val sessionRepository: SessionStore,
                          private val featureFlipper: FeatureFlipper) {

    fun execute() {
        // Either condition alone is enough to show the error.
        if (!featureFlipper.isEnabled(FeatureFlag.CASHBACK)
                || sessionRepository.isBiometricEnabled) {
            presenter.presentError()
        } else {
            when (val entity = repository.getStatistics(false)) {
                is CashbackStatisticsResult.CashbackStatistics -> presenter.presentStatistics(entity)
                // An Empty result gives the view the same showError as a disabled feature, so the
                // view cannot tell them apart.
                CashbackStatisticsResult.Empty -> presenter.presentError()
            }
        }
    }
}
