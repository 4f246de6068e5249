/*
 * Confirms a contract signature by loading the confirmation data through the shared response
 * repository, where checkResponse turns bad return codes into exceptions. It then drops the cached
 * consultation entry for that contract.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.interactors.demat.waitingcontracts.SignatureConfirmationRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.SignatureConfirmationRepository.Data as ConfirmationData
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ValidateOtpResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

internal class ContractConsultRepository(
    dataSource: DataSource<ConfirmationData, ValidateOtpResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    ResponseRepository<ConfirmationData, ValidateOtpResponse, Unit>(dataSource, cacheManager, exceptionLogger),
    SignatureConfirmationRepository {
    /**
     * Every confirmation gets a null cache key.
     */
    override fun buildCacheKey(param: ConfirmationData) = null

    override fun transformResponse(response: ValidateOtpResponse) = checkResponse(response)

    override fun confirmSignature(data: ConfirmationData) {
        // The cache entry is removed only after load returns; if checkResponse throws, the entry
        // is kept.
        load(data).also { cacheManager.remove("consultContract : ${data.id}") }
    }

    private fun checkResponse(response: ValidateOtpResponse) {
        if (response.data.codeRetour != 0) {
            // Return code -4 with error 401014 maps to GenericOtpException. Any other nonzero
            // code, such as -4 with a different error code, becomes ContractCheckBoxException.
            if (response.data.codeRetour == -4 && response.data.codeErreur == "401014") {
                throw GenericOtpException()
            } else {
                throw ContractCheckBoxException()
            }
        }
    }
}
