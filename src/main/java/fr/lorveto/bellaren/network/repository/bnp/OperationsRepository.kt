/*
 * Sends the checked state of past operations to the save service and then mirrors that state in
 * cached PastRop data. submitOperation calls load, which runs the data source and
 * transformResponse, and transformResponse hands the response to validateSaveResponse, whose body
 * is empty. Only after load returns does submitOperation rewrite the cached entries whose keys
 * start with the account's legacy instant-position key. When load throws BnpNetworkException, the
 * cache is left as it was.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.rop.SaveCheckingResponse
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.OperationCheckingConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.OperationRepository

class OperationsRepository(dataSource: DataSource<OperationCheckingConfiguration, SaveCheckingResponse>,
                           cacheManager: CacheManager,
                           exceptionLogger: ErrorReporter) :
        ResponseRepository<OperationCheckingConfiguration, SaveCheckingResponse, Unit>(dataSource, cacheManager, exceptionLogger), OperationRepository {

    override fun buildCacheKey(param: OperationCheckingConfiguration): String? {
        return null
    }

    override fun transformResponse(response: SaveCheckingResponse) {
        validateSaveResponse(response)
    }

    @Throws(BnpNetworkException::class)
    override fun submitOperation(configuration: OperationCheckingConfiguration) {
        // This call must come before the cache update, so the cache changes only after the save
        // call has returned without an exception.
        load(configuration)

        // Copy the submitted checked states into the cached past operations; unmatched ones keep theirs
        cacheManager.transformByPrefix(InstantPositionRepository.InstantPositionKeys.legacyKey(configuration.accountId)) { pastRop: PastRop ->
            val updatedOperations: List<Operation> =
                    pastRop.pastOperations
                            .map { operation: Operation ->
                                val operationChecked = configuration.listPastOperation.firstOrNull { it.id == operation.id }
                                // Example: a cached operation "A" has isChecked false and the
                                // configuration lists "A" with true, so the copy gets true. If the
                                // configuration lists the same id twice, firstOrNull makes the
                                // first entry win.
                                operation.copy(isChecked = operationChecked?.isChecked ?: operation.isChecked)
                            }
            pastRop.copy(pastOperations = updatedOperations)
        }
    }

    @Throws(BnpNetworkException::class)
    fun validateSaveResponse(response: SaveCheckingResponse) {}
}
