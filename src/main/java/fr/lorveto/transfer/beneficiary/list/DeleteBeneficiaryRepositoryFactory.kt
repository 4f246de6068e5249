/*
 * Chooses the delete-beneficiary repository: a stub when the data source factory's enabled flag is
 * set, otherwise a network repository bound to the delete endpoint.
 */
package fr.lorveto.transfer.beneficiary.list

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryDataSource
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryNetworkRepository
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryRepository
import fr.lorveto.transfer.beneficiary.list.repository.StubBeneficiaryListRepository

class DeleteBeneficiaryRepositoryFactory {
    fun createDeleteBeneficiaryRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): DeleteBeneficiaryRepository {
        // In the stub branch no data source is set up, and the cache manager and error reporter go
        // unused.
        if (factory.enabled) {
            return StubBeneficiaryListRepository()
        }
        val dataSource = factory.initForEndpoint(DeleteBeneficiaryDataSource(), ServiceEndpoint.TRANSFER_DELETE_BENEFICIARY)
        return DeleteBeneficiaryNetworkRepository(dataSource, cacheManager, exceptionLogger)
    }
}
