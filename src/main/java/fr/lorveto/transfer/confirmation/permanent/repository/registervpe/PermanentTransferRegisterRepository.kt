/*
 * Sends a registration configuration through the cached repository's fetch-and-transform path and
 * maps the reply to a PermanentTransferRegisterResult. register hands the configuration to
 * fetchAndTransform, whose transform passes the response's return code and data to handleResponse.
 * handleResponse yields Success only for return code "0" with a creation date present,
 * FailureWithError carrying any other code, and Empty when the date is missing.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registervpe

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.confirmation.permanent.domain.PermanentTransferRegister

class PermanentTransferRegisterRepository(
        dataSource: DataSource<PermanentTransferRegisterConfiguration, JsonPermanentTransferRegisterResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        private val dateFormatter: DateFormatter
    ) : CachedRepository<PermanentTransferRegisterConfiguration, JsonPermanentTransferRegisterResponse>(
        dataSource,
        cacheManager,
        exceptionLogger
) {

    fun register(
        registerConfiguration: PermanentTransferRegisterConfiguration
    ): PermanentTransferRegisterResult = try {
        fetchAndTransform(registerConfiguration, null) {
            handleResponse(
                returnCode = it.returnCode,
                data = it.data
            )
        }
    } catch (exception: BnpNetworkException) {
        // A network exception is not rethrown, so callers get the same Empty result as for a "0"
        // reply without a creation date and cannot tell the two cases apart.
        PermanentTransferRegisterResult.Empty
    }

    private fun handleResponse(
        returnCode: String,
        data: JsonPermanentTransferRegisterResponse.Data?
    ): PermanentTransferRegisterResult = when (returnCode) {
        "0" ->
            data?.validationVPE?.createdDate?.let {
                // Drop the "##" separator and any trailing " (...)" suffix before parsing
                val dateTime = it.replace("##", " ").substringBefore(" (")
                // Inside the let, data and validationVPE are already known to be non-null, so
                // numDossier is read without safe calls and pairs with the date just cleaned.
                PermanentTransferRegisterResult.Success(
                    PermanentTransferRegister(
                        transferReference = data.validationVPE.numDossier,
                        createdDate = dateFormatter.parseDateTime(dateTime)
                    )
                )
            } ?: PermanentTransferRegisterResult.Empty
        else -> PermanentTransferRegisterResult.FailureWithError(returnCode)
    }

    companion object
}
