/*
 * Builds the SessionValidator by wrapping a chosen data source, the cache manager and the error
 * reporter in a SessionValidationRepository.
 */
package fr.lorveto.demat.subscription.validation

import fr.lorveto.demat.subscription.validation.infrastructure.EmptySessionDataSource
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidationDataSource
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidationRepository
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidator
import fr.lorveto.demat.subscription.validation.infrastructure.ValidationView
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ValidationModule (
        val view: ValidationView

) {

    fun createRepository(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter
    ): SessionValidator {



        // When factory.isEnabled is true, EmptySessionDataSource is used and validation does no
        // network call. When it is false, a SessionValidationDataSource is configured for the
        // DEMAT_SAVE_SUBSCRIPTION endpoint.
        return SessionValidationRepository(
                if(factory.isEnabled) {
                    EmptySessionDataSource()

                } else {
                    SessionValidationDataSource().let {
                        // The let returns whatever initForEndpoint returns, and that result, not
                        // the bare instance, becomes the repository's data source.
                        factory.initForEndpoint(it, ServiceEndpoint.DEMAT_SAVE_SUBSCRIPTION)
                    }
                },
                cacheManager,
                exceptionLogger
        )
    }

}
