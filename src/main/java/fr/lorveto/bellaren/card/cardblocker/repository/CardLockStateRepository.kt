/*
 * Reads a card's ceilings response through a cached repository and maps it to lock results. Both
 * public methods send the same request body, cardId plus SERVICE_MODE. They differ only in which
 * indicator of disponibleCarte they extract and in how a failure is returned.
 */
package fr.lorveto.bellaren.card.cardblocker.repository

import fr.lorveto.bellaren.network.repository.CeilingsResponse as JsonCardCeilingsResponse
import fr.lorveto.bellaren.network.repository.JsonGetCeilingsBody
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardLockStateRepository(
    dataSource: DataSource<JsonGetCeilingsBody, JsonCardCeilingsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<JsonGetCeilingsBody, JsonCardCeilingsResponse>(
    dataSource, cacheManager, exceptionLogger
) {
    /**
     * A network failure yields CardLockResult.Error instead of throwing; the null argument is
     * passed through to fetchAndTransform unchanged.
     */
    fun getLockState(cardId: String): CardLockResult {
        return try {
            fetchAndTransform(JsonGetCeilingsBody(cardId, SERVICE_MODE), null, ::transformToEntity)
        } catch (exception: BnpNetworkException) {
            CardLockResult.Error
        }
    }

    /**
     * Works like getLockState, but reads onlineProximityPaymentIndicator and returns
     * CardLockStatus.Failure carrying the caught exception instead of a bare error value.
     */
    fun getProximityIndicator(cardId: String): CardLockStatus {
        return try {
            fetchAndTransform(
                JsonGetCeilingsBody(cardId, SERVICE_MODE),
                null,
                ::transformToCardProximityPaymentIndicatorEntity
            )
        } catch (exception: BnpNetworkException) {
            CardLockStatus.Failure(exception)
        }
    }

    private fun transformToCardProximityPaymentIndicatorEntity(
        response: JsonCardCeilingsResponse
    ): CardLockStatus = CardLockStatus.Success(
        response.data.disponibleCarte.onlineProximityPaymentIndicator
    )

    /**
     * Reads completeIndicator, which the interactor then reads back as isActivated on the Success
     * result.
     */
    private fun transformToEntity(response: JsonCardCeilingsResponse): CardLockResult = CardLockResult.Success(
        response.data.disponibleCarte.completeIndicator
    )

    companion object {
        // Sent unchanged in every request body this repository builds.
        private const val SERVICE_MODE = "66"
    }


}
