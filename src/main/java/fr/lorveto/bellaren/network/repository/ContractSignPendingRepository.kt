/*
 * Polls the signing status of a contract by id through the shared response repository. It maps the
 * raw reply to a pending, success or failure result.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository.KeypassContractSignResponse
import fr.lorveto.bellaren.network.model.bnp.pending.ContractSignPendingResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ContractSignPendingRepository(
    dataSource:
    DataSource<String, ContractSignPendingResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : ResponseRepository<String, ContractSignPendingResponse, KeypassContractSignResponse>(
    dataSource,
    cacheManager,
    exceptionLogger,
),
    fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository {

    override fun transformResponse(response: ContractSignPendingResponse): KeypassContractSignResponse {
        // Only return code 0 can give anything but Failure. Status Pending or OK gives Pending
        // even when succes is true. Otherwise succes true gives Success. For example, codeRetour
        // 0, status OK and succes true yields Pending, while codeRetour 0, another status and
        // succes true yields Success.
        return if (response.data.codeRetour == 0) {
            when {
                response.data.status == STATUS_PENDING ||
                    response.data.status == STATUS_OK ->
                    KeypassContractSignResponse.Pending

                response.data.succes -> KeypassContractSignResponse.Success(response.data.status, response.data.succes)

                else -> KeypassContractSignResponse.Failure(response.data.codeRetour, response.data.status)
            }
        } else {
            // With a nonzero return code, Failure carries the code and status whatever the status
            // text says.
            KeypassContractSignResponse.Failure(response.data.codeRetour, response.data.status)
        }
    }

    /**
     * Every contract id gets a null cache key.
     */
    override fun buildCacheKey(param: String): String? = null

    @Throws(BnpNetworkException::class)
    override fun fetchContractStatus(idContract: String): KeypassContractSignResponse = load(idContract)

    companion object {
        private const val STATUS_PENDING = "Pending"
        private const val STATUS_OK = "OK"
    }
}
