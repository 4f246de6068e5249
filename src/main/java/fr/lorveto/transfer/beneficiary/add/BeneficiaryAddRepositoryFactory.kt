/*
 * Builds the repository that sends a beneficiary-add request. The factory's enabled flag picks the
 * data source, which is then wrapped with the cache manager and error reporter in a
 * BeneficiaryAddRepositoryImpl.
 */
package fr.lorveto.transfer.beneficiary.add

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddConfiguration
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddDataSource
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddRepository
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddRepositoryImpl
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddResponse

class BeneficiaryAddRepositoryFactory {


    /**
     * Each call builds and returns a new repository.
     */
    fun createBeneficiaryAddRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): BeneficiaryAddRepository {
        val isEnabled = factory.enabled
        val dataSource = BeneficiaryAddDataSource()
        val version = ServiceEndpoint.TRANSFER_ADD_BENEFICIARY
        // When enabled is true, the repository gets a MockDataSource built for the
        // TRANSFER_ADD_BENEFICIARY endpoint that yields BeneficiaryAddResponse objects. Otherwise
        // the factory initializes the new BeneficiaryAddDataSource for that same endpoint.
        return BeneficiaryAddRepositoryImpl(
            if (isEnabled)    MockDataSource.forVersion<BeneficiaryAddConfiguration, BeneficiaryAddResponse>(
                        version,
                        BeneficiaryAddResponse::class.java
                    ) else
                                factory.initForEndpoint<BeneficiaryAddDataSource>(
                                    dataSource,
                                    version)
            ,
            cacheManager, exceptionLogger
        )
    }
}
