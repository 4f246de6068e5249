/*
 * Confirms an international transfer by converting the interactor request to its JSON form and
 * handing it to load from the DataRepository base. The overrides supply the hooks that base uses:
 * no cache key, response checking through throwIfError, and conversion through the mapper. A
 * BnpNetworkException is caught and returned as a Failure, so that kind of error reaches callers
 * as a result rather than a throw.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.confirmation.unit.international.interactor.UnitInternationalTransferConfirmationRequest

class UnitInternationalTransferConfirmationRepository(
    dataSource: DataSource<JsonUnitInternationalTransferConfirmationRequest,
        JsonUnitInternationalTransferConfirmationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val responseBuilder: UnitInternationalTransferConfirmationMapper
) : DataRepository<JsonUnitInternationalTransferConfirmationRequest,
    JsonUnitInternationalTransferConfirmationResponse,
    UnitInternationalTransferConfirmationResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Every request gets a null key; nothing from the parameter goes into it.
     */
    override fun buildCacheKey(param: JsonUnitInternationalTransferConfirmationRequest): String? = null

    override fun transformResponse(response: JsonUnitInternationalTransferConfirmationResponse):
            UnitInternationalTransferConfirmationResult = responseBuilder.map(response)

    fun confirm(request: UnitInternationalTransferConfirmationRequest):
            UnitInternationalTransferConfirmationResult = try {
        load(request.toDataRequest())
    } catch (e: BnpNetworkException) {
        UnitInternationalTransferConfirmationResult.Failure(e)
    }

    override fun validateResponse(
        response: JsonUnitInternationalTransferConfirmationResponse,
        param: JsonUnitInternationalTransferConfirmationRequest
    ) {
        throwIfError(response, param)
    }

    /**
     * Each domain rule becomes one JsonRules with the same three values, in the same order; an
     * empty rules list sends an empty list.
     */
    private fun UnitInternationalTransferConfirmationRequest.toDataRequest() = JsonUnitInternationalTransferConfirmationRequest(
        idBenef = idBenef,
        remittanceInformation = remittanceInformation,
        rules = rules.map {
            JsonRules(
                constraint = it.constraint,
                mapping = it.mapping,
                value = it.value
            )
        }
    )
}
