/*
 * Submits a strong-authentication save configuration through the inherited load and reports the
 * outcome as a StrongAuthenticationResult. submit wraps load so that a network exception comes
 * back as Failure instead of being thrown. transformResponse reads the status on the response's
 * property and picks the matching result case, building Success from the property fields only for
 * status 1. validateResponse hands each response and its configuration to the inherited
 * throwIfError.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.JsonTransferSaveStrongAuthenticationResponse
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationConfiguration

class SaveStrongAuthenticationRepository(
    dataSource: DataSource<TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    val localDateConverter: LocalDateConverter
) : DataRepository<TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse, StrongAuthenticationResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    /**
     * Only the network exception type is caught here, so any other exception is not turned into
     * Failure.
     */
    fun submit(configuration: TransferSaveStrongAuthenticationConfiguration): StrongAuthenticationResult {

        return try {
            load(configuration)
        } catch (e: BnpNetworkException) {
            StrongAuthenticationResult.Failure(e)
        }
    }

    override fun transformResponse(response: JsonTransferSaveStrongAuthenticationResponse): StrongAuthenticationResult {
        val property = response.data.property
        // A missing property also gives null here and falls to the else branch, so it yields
        // Unknown; a status of 3 gives Expired, and 7 gives Unknown.
        return when (property?.authentForteDone) {
            1 -> {
                // For status 1, reference, dateTransactionAuthentForte and dateEnregistrement must
                // be non-null, and parseDateTime must return non-null; otherwise a !! throws
                // NullPointerException.
                val reference = property?.reference!!
                val montantCumule = property.montantCumule
                val montantPlafond = property.montantPlafond
                val dateOfTransaction =
                    property.dateTransactionAuthentForte!!.run(localDateConverter::parse)
                val dateSaved = property.dateEnregistrement!!.run(localDateConverter::parseDateTime)!!


                StrongAuthenticationResult.Success(
                    reference,
                    montantCumule,
                    montantPlafond,
                    dateOfTransaction,
                    dateSaved
                )
            }
            0 -> {
                StrongAuthenticationResult.NotStarted
            }
            2 -> {
                StrongAuthenticationResult.Rejected
            }
            3 -> {
                StrongAuthenticationResult.Expired
            }
            else -> {
                StrongAuthenticationResult.Unknown
            }
        }

    }

    /**
     * No configuration produces a cache key.
     */
    override fun buildCacheKey(param: TransferSaveStrongAuthenticationConfiguration): String? = null

    override fun validateResponse(
        response: JsonTransferSaveStrongAuthenticationResponse,
        param: TransferSaveStrongAuthenticationConfiguration
    ) = throwIfError(response, param)
}
