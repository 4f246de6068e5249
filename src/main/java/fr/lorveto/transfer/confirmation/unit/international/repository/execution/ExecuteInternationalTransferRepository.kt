/*
 * Runs an international transfer through the inherited DataRepository pipeline, sending the stored
 * payment id and a notification flag and getting back an ExecuteTransferResult. The pipeline
 * checks each response with throwIfError and maps it into a Success carrying the reference,
 * amounts, transaction ids and two parsed dates. A successful run then removes two cache entries,
 * and a BnpNetworkException becomes a Failure instead of being thrown.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository.execution

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails

class ExecuteInternationalTransferRepository constructor(
        localDateConverter: LocalDateConverter,
        dataSource: DataSource<JsonExecuteInternationalTransferRequest, JsonExecuteInternationalTransferResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        private val inMemoryRepository: UnitInternationalTransferConfirmationDetails)
    : DataRepository<JsonExecuteInternationalTransferRequest, JsonExecuteInternationalTransferResponse, ExecuteTransferResult>(dataSource, cacheManager, exceptionLogger){

    private val dateConverter = localDateConverter

    /**
     * The flag goes on the wire as Boolean.toString, so the request holds "true" or "false" rather
     * than a boolean.
     */
    fun executeInternationalTransfer(needNotification: Boolean): ExecuteTransferResult {
        try {
            val response =load(JsonExecuteInternationalTransferRequest(inMemoryRepository.paymentId, needNotification.toString()))
            // The removals run only when load returns without throwing, so a failed call leaves
            // both cache entries in place.
            cacheManager.remove("WS_INIT_VIREMENT")
            cacheManager.remove("UDC")
            return response


        } catch (exception: BnpNetworkException) {
            // Only BnpNetworkException is caught here; any other exception from load or the cache
            // reaches the caller.
            return ExecuteTransferResult.Failure(exception)
        }

    }


    // DataRepository<JsonExecuteInternationalTransferRequest, JsonExecuteInternationalTransferResponse, ExecuteTransferResult>:
    override fun buildCacheKey(params: JsonExecuteInternationalTransferRequest): String? {
        // Returns null for every request, so this repository never supplies a cache key.
        return null
    }

    override fun validateResponse(response: JsonExecuteInternationalTransferResponse, param: JsonExecuteInternationalTransferRequest) {
        throwIfError(response, param)
    }

    override fun transformResponse(response: JsonExecuteInternationalTransferResponse): ExecuteTransferResult.Success {
        response.data.enregistrementVirement.run{
            // The raw settlementDate and dateTransactionSMS fields are converted here, so a
            // malformed value fails inside the mapping step instead of reaching Success as text.
            val settlementDate = dateConverter.toLocalDate(settlementDate)
            val transactionSmsDate = dateConverter.parseDateTime(dateTransactionSMS)

            // A null scaContext becomes an empty string, so Success always holds a non-null value
            // there.
            return ExecuteTransferResult.Success(reference, montantPlafond, montantCumule, idTransactionAF,idTransactionSMS ,scaContext ?: "" ,  transactionSmsDate, settlementDate)
        }

    }
}
