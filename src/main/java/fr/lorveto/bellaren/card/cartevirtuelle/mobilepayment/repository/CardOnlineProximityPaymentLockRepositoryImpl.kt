/*
 * Sends the online proximity payment lock change to the remote service and converts its reply into
 * a RepositoryResult. setOnlineProximityPaymentLock builds the request and lets the inherited
 * fetchAndTransform run it with transformToEntity as the converter. A thrown BnpNetworkException
 * becomes a Failure.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardOnlineProximityPaymentLockRepositoryImpl(
    dataSource: DataSource<JsonCardOnlineProximityPaymentLockParameters, JsonCardOnlineProximityPaymentLockResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    CachedRepository<JsonCardOnlineProximityPaymentLockParameters, JsonCardOnlineProximityPaymentLockResponse>(
        dataSource,
        cacheManager,
        exceptionLogger
    ),
    OnlineProximityPaymentLockRepository {

    companion object {}
    override fun setOnlineProximityPaymentLock(cardId: String, isActivated: Boolean): RepositoryResult {
        return try {
            // The canal field is always the constant "66". A null result from fetchAndTransform
            // makes !! throw a NullPointerException, which this catch does not handle.
            fetchAndTransform(
                JsonCardOnlineProximityPaymentLockParameters(
                    cardId,
                    "66",
                    isActivated
                ),
                null,
                ::transformToEntity
            )!!
        } catch (e: BnpNetworkException) {
            RepositoryResult.Failure(e)
        }
    }

    private fun transformToEntity(
        response: JsonCardOnlineProximityPaymentLockResponse
    ): RepositoryResult {
        return response.data.modifierTemporaryCardLocks.run {
            // code retour "00000" : succès
            if (codeRetour == "00000") {
                RepositoryResult.Success(onlineProximityPaymentIndicator)
            } else {
                // Any other code, such as "00001", yields a Failure that carries libelleRetour as
                // its message, and the returned indicator is ignored.
                RepositoryResult.Failure(CardOnlineProximityPaymentLockRepositoryException(libelleRetour))
            }
        }
    }

}
