/*
 * Submits an id through the inherited load call and inspects the returned CreateOtpResponse only
 * for error codes. A codeRetour of -4 becomes an exception; in every other case nothing reaches
 * the caller.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSubmitter
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.CreateOtpResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

/**
 * The response of this endpoint only carries a success/failure status, so it is mapped to Unit.
 */
class OtpErrorCheckRepository(
    dataSource: DataSource<String, CreateOtpResponse>,
    cacheManager: CacheManager, exceptionLogger: ErrorReporter)
    : ResponseRepository<String, CreateOtpResponse, Unit>(dataSource, cacheManager, exceptionLogger),
        ContractSubmitter {

    /**
     * Failures are only reported through the exceptions thrown while loading.
     */
    override fun submit(id: String) {
         load(id)
    }

    override fun transformResponse(response: CreateOtpResponse) {
        checkResponseErrors(response)
        return Unit
    }

    /**
     * Only codeRetour -4 is checked. A codeErreur of "409014" gives DuplicateOtpException and any
     * other codeErreur gives GenericOtpException. Every other codeRetour, nonzero ones included,
     * passes without error.
     */
    private fun checkResponseErrors(response: CreateOtpResponse) {
        if (response.data.codeRetour == -4) {

            if (response.data.codeErreur == "409014") {
                throw DuplicateOtpException()
            } else {
                throw GenericOtpException()
            }
        }
    }

    override fun buildCacheKey(param: String): String? = null

    companion object
}
