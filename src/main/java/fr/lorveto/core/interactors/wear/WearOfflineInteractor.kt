/*
 * Collects offline data for a watch from an optional OfflineBalanceService. Balance, weather and
 * temperature are each read on their own, and a failure leaves that part null. The call fails when
 * there is no service. It also fails when both balance and weather are missing; temperature alone
 * does not prevent this.
 */
package fr.lorveto.core.interactors.wear

import fr.lorveto.offline.OfflineBalanceService
import fr.lorveto.offline.OfflineException
import fr.lorveto.offline.repository.OfflineRepositoryException
import fr.lorveto.shared.entity.offline.OfflineWearBalance
import fr.lorveto.shared.entity.offline.OfflineWearInfo

open class WearOfflineInteractor(private val offlineInteractor: OfflineBalanceService?) {

    /**
     * Récupère les infos du mode offline de l'utilisateur Connecté
     *
     * @return {@link OfflineWearInfo}
     */
    @Throws(OfflineException::class, OfflineRepositoryException::class)
    open fun getOfflineInfo(): OfflineWearInfo {
        val service = offlineInteractor ?: throw OfflineRepositoryException("No enrolled user.")
        // runCatching catches any Throwable, so every failure type becomes null instead of
        // propagating.
        val balance = runCatching { service.getOfflineAccountInfo() }.getOrNull()
        val weather = runCatching { service.getWeatherResult() }.getOrNull()
        if (balance == null && weather == null) {
            throw OfflineRepositoryException("No offline info available for the watch.")
        }
        val temperature = runCatching { service.getTemperature() }.getOrNull()

        return OfflineWearInfo(
            weatherState = weather?.balanceWeatherState,
            balance = balance?.let {
                OfflineWearBalance(it.balanceDate, it.balance, it.operationToCome)
            },
            operations = balance?.lastOperations,
            inboxInfos = temperature,
        )
    }

}
