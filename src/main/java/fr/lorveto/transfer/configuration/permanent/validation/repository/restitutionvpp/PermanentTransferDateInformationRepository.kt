/*
 * Fetches the periodicities and the earliest start date allowed for a permanent transfer between
 * two accounts. requestDateInformation builds the JSON request from the account ids, the mode id
 * and the VPP type value, then runs it through the inherited fetchAndTransform. mapResponse turns
 * the reply into a DateInformationResult, and a BnpNetworkException is caught and reported as
 * Empty.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity
import fr.lorveto.transfer.configuration.permanent.repository.JsonPermanentTransferDateInformationRequest
import fr.lorveto.transfer.configuration.permanent.repository.JsonPermanentTransferDateInformationResponse

class PermanentTransferDateInformationRepository(
    dataSource: DataSource<JsonPermanentTransferDateInformationRequest, JsonPermanentTransferDateInformationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val dateFormatter: DateFormatter
) : CachedRepository<JsonPermanentTransferDateInformationRequest, JsonPermanentTransferDateInformationResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun requestDateInformation(
        debitAccountId: String,
        creditAccountId: String,
        mode: ValidationMode,
        typeVpp: VppType
    ): DateInformationResult {
        // For example, CREATE with VppType.VPP sends "creation" and "1" alongside the two account
        // ids.
        val request = JsonPermanentTransferDateInformationRequest(debitAccountId, creditAccountId, mode.id, typeVpp.value)
        return try {
            fetchAndTransform(request, null) { jsonResponse ->
                mapResponse(jsonResponse.returnCode, jsonResponse.data)
            }
        } catch (ignore: BnpNetworkException) {
            DateInformationResult.Empty
        }
    }

    private fun mapResponse(returnCode: String, data: JsonPermanentTransferDateInformationResponse.Data?): DateInformationResult {
        return if (returnCode == "0") {
            // A "0" reply counts as Success only when data is present and lists at least one
            // periodicity; an empty list gives Empty, and any code other than "0" is returned as
            // FailureWithError.
            if (data != null && data.particularities.periodicityList.isNotEmpty()) {
                DateInformationResult.Success(
                    periodicityList = data.particularities.periodicityList.map {
                        // Labels are lowercased before capitalizeFirstLetter is applied, so a
                        // label such as "MENSUEL" becomes "mensuel" first; the code is kept as
                        // sent.
                        PermanentTransferPeriodicity(it.code, it.label.lowercase().capitalizeFirstLetter())
                    },
                    minStartDate = dateFormatter.parseSmallDate(data.particularities.minStartDate),
                    type = data.particularities.particularitiesType
                )
            } else DateInformationResult.Empty
        } else DateInformationResult.FailureWithError(returnCode)
    }

    companion object
}
