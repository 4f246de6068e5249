/*
 * Turns a strong-authentication save configuration into a StrongAuthenticationResult. load is
 * inherited from ResponseRepository, which receives the data source, cache manager and error
 * reporter. transformResponse accepts the reply only when authentForteDone equals 1. In that case
 * it builds a TransferConfirmation from the reply's dates, reference and amount flags; otherwise
 * it throws BadResponseException. confirmSafely wraps load so that a BnpNetworkException becomes a
 * Failure value instead of propagating.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.confirmation.domain.TransferConfirmation

class TransferStrongAuthenticationRepository(
    private val localDateConverter: LocalDateConverter,
    dataSource: DataSource<TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
): ResponseRepository<TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse, StrongAuthenticationResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Exceptions of any other type are not caught here and still reach the caller.
     */
    fun confirmSafely(configuration: TransferSaveStrongAuthenticationConfiguration): StrongAuthenticationResult {
        return try {
            load(configuration)
        } catch (exception: BnpNetworkException) {
            StrongAuthenticationResult.Failure(exception)
        }
    }

    override fun transformResponse(response: JsonTransferSaveStrongAuthenticationResponse): StrongAuthenticationResult {
        return with(response.data.property!!) {
            // For example, authentForteDone = 1 gives Success, while 0 or a missing value gives
            // BadResponseException carrying the field name.
            if (authentForteDone != null && authentForteDone == 1) {

                StrongAuthenticationResult.Success(
                    confirmation = TransferConfirmation(
                        executionDate = localDateConverter.parse(dateExecution),
                        saveDateTime = localDateConverter.parseDateTime(dateEnregistrement)!!,
                        reference = reference!!,
                        exceedsCumulatedAmount = montantCumule,
                        exceedsCeiling = montantPlafond
                    )
                )

            } else {
                throw BadResponseException("authentForteDone")
            }
        }
    }

    /**
     * The same key, null, is returned for every configuration, whatever its reference or amount.
     */
    override fun buildCacheKey(param: TransferSaveStrongAuthenticationConfiguration): String? {
        return null
    }

    companion object
}
