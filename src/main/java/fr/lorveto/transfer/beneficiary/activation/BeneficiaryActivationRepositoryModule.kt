/*
 * Chooses the beneficiary code activation repository according to the factory flag and the session
 * identifier. Unless an error repository is returned early, the chosen data source is wrapped with
 * the cache manager and the error reporter.
 */
package fr.lorveto.transfer.beneficiary.activation

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivationDataSource
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivationRepository
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivationResponse
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryActivationRepository
import fr.lorveto.transfer.beneficiary.activation.repository.ErrorActivationRepository

/**
 * Provides the beneficiary code activation repository
 */
class BeneficiaryActivationRepositoryModule {

    fun provideActivationRepository(repositoryFactory: DataSourceFactory,
                                    sessionRepository: SessionStore,
                                    cacheManager: CacheManager,
                                    exceptionLogger: ErrorReporter): BeneficiaryCodeActivationRepository {
        // The value of this if is the data source. Inside the enabled branch, the try block can
        // only end the whole method early; otherwise control falls through to createForEndpoint.
        val dataSource = if (repositoryFactory.enabled) {
            try {
                // Reading the profile may throw SessionException; the catch below lets execution
                // reach the factory-created source instead of failing.
                val phoneNumber = sessionRepository.profile.identifier
                // a 10-character number with the 8888888 prefix selects the error repository
                if (phoneNumber.startsWith("8888888") && phoneNumber.length == 10) {
                    // substring(7) keeps the last three characters, so the identifier 8888888123
                    // gives ErrorActivationRepository("123"). This return skips the wrapping at
                    // the end of the method.
                    return ErrorActivationRepository(phoneNumber.substring(7))
                }
            } catch (e: SessionStore.SessionException) {
                // ignored, falls back to the mock data source
            }
            // init mock data source
            repositoryFactory.createForEndpoint(ServiceEndpoint.BENEFICIARY_CODE_ACTIVATION,
                    BeneficiaryCodeActivationResponse::class.java)
        } else {
            // init real data source
            repositoryFactory.initForEndpoint(BeneficiaryCodeActivationDataSource(),
                    ServiceEndpoint.BENEFICIARY_CODE_ACTIVATION)
        }
        // Both the factory-created source and the real source reach this line and get the same
        // cache manager and error reporter.
        return BeneficiaryActivationRepository(dataSource, cacheManager, exceptionLogger)
    }

}
