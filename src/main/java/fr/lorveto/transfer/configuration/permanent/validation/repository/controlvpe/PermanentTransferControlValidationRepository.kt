/*
 * Asks the control validation service about a permanent transfer configuration and turns its JSON
 * reply into a ControlValidationResult. checkControlValidation sends the configuration through the
 * inherited fetchAndTransform. toResult then maps the return code and data to Success,
 * FailureWithError or Empty. A BnpNetworkException also becomes Empty.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.configuration.permanent.validation.domain.PermanentTransferValidation

class PermanentTransferControlValidationRepository(
        dataSource: DataSource<PermanentTransferValidationConfiguration, JsonPermanentTransferControlValidationResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        private val dateFormatter: DateFormatter
) : CachedRepository<PermanentTransferValidationConfiguration, JsonPermanentTransferControlValidationResponse>(dataSource, cacheManager, exceptionLogger) {

    fun checkControlValidation(permanentTransferConfiguration: PermanentTransferValidationConfiguration): ControlValidationResult {
        return try {
            // Both a BnpNetworkException and a "0" reply without data end as Empty, so callers
            // cannot tell the two apart.
            fetchAndTransform(permanentTransferConfiguration, null) { jsonPermanentTransferValidationResponse ->
                toResult(jsonPermanentTransferValidationResponse.returnCode, jsonPermanentTransferValidationResponse.data)
            }
        } catch (ignored: BnpNetworkException) {
            ControlValidationResult.Empty
        }
    }

    private fun toResult(returnCode: String, data: JsonPermanentTransferControlValidationResponse.Data?): ControlValidationResult {
        // Only the code "0" counts as success; any other code, for example "E12", is passed on
        // unchanged as FailureWithError("E12").
        return if (returnCode == "0") {
            if (data != null) {
                // The next date text is parsed with parseSmallDate and paired with the reference
                // from the same preparationVPE block.
                ControlValidationResult.Success(
                        PermanentTransferValidation(
                                nextDate = dateFormatter.parseSmallDate(data.preparationVPE.nextDate),
                                transferReference = data.preparationVPE.reference
                        )
                )
            } else {
                ControlValidationResult.Empty
            }
        } else ControlValidationResult.FailureWithError(returnCode)
    }

    companion object
}
