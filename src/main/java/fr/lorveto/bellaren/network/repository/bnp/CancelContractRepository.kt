/*
 * Sends a contract cancellation request through the inherited load call and turns a non-zero
 * return code from the service into a ServiceErrorException, so callers of sendContract get either
 * a normal return or an exception, with no response value.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.waitingcontracts.CancelContractInformation
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSender
import fr.lorveto.core.interactors.demat.waitingcontracts.ServiceErrorException
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.network.exception.NetworkException

class CancelContractRepository(
        dataSource: DataSource<CancelContractInformation, DummyResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : ResponseRepository<CancelContractInformation, DummyResponse, Unit>(dataSource, cacheManager, exceptionLogger), ContractSender {

    /**
     * No cache key is produced for any cancellation, whatever the parameter.
     */
    override fun buildCacheKey(param: CancelContractInformation): String? {
        return null
    }

    /**
     * Any codeRetour other than zero is an error: a response with codeRetour 3, for example,
     * throws ServiceErrorException carrying 3 and the operation name "cancelContract".
     */
    override fun validateResponse(response: DummyResponse, param: CancelContractInformation) {
        if (response.codeRetour != 0) {
            throw ServiceErrorException(response.codeRetour, "cancelContract")
        }
    }

    override fun transformResponse(response: DummyResponse) {
        checkCancelResponse(response)
    }

    @Throws(NetworkException::class, ServiceErrorException::class)
    override fun sendContract(cancelContractInformation: CancelContractInformation) {
        return load(cancelContractInformation)
    }

    fun checkCancelResponse(dummyResponse: DummyResponse) {
    }
}
