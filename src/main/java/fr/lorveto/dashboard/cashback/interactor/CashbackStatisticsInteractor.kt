/*
 * Returns cashback statistics only when the cashback feature flag is on and biometric login is
 * off. It returns null otherwise, or when the repository reports no data.
 */
package fr.lorveto.dashboard.cashback.interactor

import fr.lorveto.cashback.core.statistics.domain.CashbackStatisticsResult
import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class CashbackStatisticsInteractor(
    private val repository: StatisticsRepository,
    private val sessionRepository: SessionStore,
    private val featureFlipper: FeatureFlipper
) {

    fun fetchCashbackStatistics(): CashbackStatisticsResult.CashbackStatistics? =

        if (featureFlipper.isEnabled(FeatureFlag.CASHBACK)
            && !sessionRepository.isBiometricEnabled
        ) {
            // Short-circuiting means the session is read only if the flag is on, and the
            // repository only if both checks pass.
            when (val statistics = repository.getStatistics(false)) {
                is CashbackStatisticsResult.CashbackStatistics -> statistics
                CashbackStatisticsResult.Empty -> null
            }
        } else null
}
