/*
 * Builds the repository that checks whether a beneficiary activation has been verified, in the
 * same way as the other factories in this package. The factory's enabled flag picks the data
 * source, which is then wrapped with the cache manager and error reporter in a
 * VerifyHelloSecureRepository.
 */
package fr.lorveto.transfer.beneficiary.add

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.beneficiary.add.repository.keypass.KeyPassRepository
import fr.lorveto.transfer.beneficiary.add.repository.keypass.TransferVerifyHelloSecureResponse
import fr.lorveto.transfer.beneficiary.add.repository.keypass.VerifyHelloSecureRepository
import fr.lorveto.transfer.beneficiary.add.repository.keypass.VerifyKeyPassDataSource
import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation

class KeyPassActivationRepositoryFactory {


    /**
     * Creates a [VerifyHelloSecureRepository]; a [MockDataSource] is used when
     * [DataSourceFactory.isEnabled] is set.
     *
     * @return A [KeyPassRepository].
     */
    fun createVerifyKeyPassActivationRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): KeyPassRepository {
        val isEnabled = factory.enabled
        val dataSource = VerifyKeyPassDataSource()
        val version = ServiceEndpoint.VERIFY_KEYPASS_ACTIVATION
        // The MockDataSource takes BeneficiaryActivation as its request and
        // TransferVerifyHelloSecureResponse as its response. The other branch initializes the new
        // VerifyKeyPassDataSource for VERIFY_KEYPASS_ACTIVATION, so both branches target the same
        // endpoint.
        return VerifyHelloSecureRepository(
            if (isEnabled)
                MockDataSource.forVersion<BeneficiaryActivation, TransferVerifyHelloSecureResponse>(
                    version,
                    TransferVerifyHelloSecureResponse::class.java
                ) else
                factory.initForEndpoint<VerifyKeyPassDataSource>(
                    dataSource,
                    version
                ), cacheManager, exceptionLogger
        )
    }
}
