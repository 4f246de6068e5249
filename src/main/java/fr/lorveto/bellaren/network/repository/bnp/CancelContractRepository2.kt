/*
 * Sends a contract cancellation through the `load` it inherits from `ResponseRepository`, and
 * produces no result. The overrides give that pipeline a return-code check, a null cache key and
 * an empty transform. `submitAbandon` is the only entry point here, and it passes the
 * `CancelContractInformation` unchanged to `load`.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.waitingcontracts.CancelContractInformation
import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ServiceErrorException
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.network.exception.BnpNetworkException

internal class CancelContractRepository2(
    dataSource: DataSource<CancelContractInformation, DummyResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    ResponseRepository<CancelContractInformation, DummyResponse, Unit>(
        dataSource,
        cacheManager,
        exceptionLogger
    ), AbandonContractRepository {
    /**
     * The check depends only on the reply's return code, so `param` is ignored.
     */
    override fun validateResponse(response: DummyResponse, param : CancelContractInformation) {
        // Zero is the only accepted code. For example, a reply with `codeRetour` 12 throws
        // `ServiceErrorException(12, "annulerContract")`.
        if (response.codeRetour != 0) {
            throw ServiceErrorException(response.codeRetour, "annulerContract")
        }
    }

    /**
     * Cancellations get no cache key, whatever their parameters.
     */
    override fun buildCacheKey(param: CancelContractInformation): String? = null

    /**
     * The result type is `Unit`, so there is nothing to convert.
     */
    override fun transformResponse(response: DummyResponse) {
    }

    /**
     * Declares `BnpNetworkException` for Java callers, since Kotlin has no checked exceptions.
     */
    @Throws(BnpNetworkException::class)
    override fun submitAbandon(cancelContractInformation: CancelContractInformation) {
        load(cancelContractInformation)
    }

}
