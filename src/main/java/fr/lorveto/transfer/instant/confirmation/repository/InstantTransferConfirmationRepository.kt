/*
 * Fetches the server's confirmation of a saved instant transfer by its reference, through the
 * cached repository base and the data source it is given, and converts the raw JSON into a domain
 * confirmation. fetchConfirmation folds every outcome into an InstantTransferResult: a converted
 * confirmation becomes Success after two cache entries are dropped, a null conversion or a network
 * failure becomes Empty, and business rule exceptions become Rejected or BusinessFailure depending
 * on their code.
 */
package fr.lorveto.transfer.instant.confirmation.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.instant.confirmation.domain.InstantTransferConfirmation
import fr.lorveto.transfer.instant.step2.infrastructure.JsonInstantTransferSaveResponse

class InstantTransferConfirmationRepository(
    private val localDateConverter: LocalDateConverter,
    dataSource: DataSource<String, JsonInstantTransferSaveResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<String, JsonInstantTransferSaveResponse>(
    dataSource, cacheManager, exceptionLogger
) {

    companion object

    /**
     * The transform lambda runs on the raw response; a null from it, or from the fetch, ends in
     * Empty via the elvis.
     */
    fun fetchConfirmation(transferReference: String): InstantTransferResult {
        return try {
            fetchAndTransform(transferReference, null, transformToEntityLambda = ::transformToConfirmation)
                ?.let { confirmation: InstantTransferConfirmation ->
                    cacheManager.remove("WS_INIT_VIREMENT") // remove init data
                    // Both cache entries are removed only on success, so after any failure they
                    // stay available.
                    cacheManager.remove("UDC")
                    InstantTransferResult.Success(confirmation = confirmation)
                } ?: InstantTransferResult.Empty
        } catch (exception: BusinessRuleException) {
            // Code 130 alone maps to Rejected, for which the interactor presents nothing; every
            // other code is carried to the presenter as a failure.
            if (exception.code == 130) {
                InstantTransferResult.Rejected
            } else {
                InstantTransferResult.BusinessFailure(failure = exception)
            }
        } catch (exception: BnpNetworkException) {
            // A network failure gives the same Empty as a missing response, so the caller cannot
            // tell them apart and simply keeps the loader.
            InstantTransferResult.Empty
        }
    }

    /**
     * Returns null when either date fails to parse; for example, a valid execution date with an
     * unparseable save date still drops the whole confirmation.
     */
    private fun transformToConfirmation(response: JsonInstantTransferSaveResponse): InstantTransferConfirmation? {
        val savedTransfer = response.data.enregistrementVirement
        val executionDate = localDateConverter.parse(savedTransfer.dateExecution) ?: return null
        val dateEnregistrement = localDateConverter.parseDateTime(savedTransfer.dateEnregistrement)
                ?: return null
        return InstantTransferConfirmation(
                reference = savedTransfer.reference,
                executionDate = executionDate,
                dateEnregistrement = dateEnregistrement
        )
    }

}
