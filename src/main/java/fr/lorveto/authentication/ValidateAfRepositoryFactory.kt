/*
 * Builds the two repositories that talk to the AUTHENTFORTE_VALIDATEAF endpoint. Both methods
 * follow the same rule: when factory.enabled is true, they return a Mock* object and build no data
 * source. When it is false, createValidateAfRepository pairs ValidateAuthentForteDataSource2 with
 * OtpSmsValidationRepositoryImpl. Under the same flag, createValidateAfFallbackRepository pairs
 * ValidateAuthentForteDataSource with ValidateAuthentForteStateRepository. The two results have
 * different types, OtpSmsValidationRepository and ValidationStateProvider, so callers cannot swap
 * one for the other. Neither method keeps state between calls.
 */
package fr.lorveto.authentication

import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.OtpSmsValidationRepository
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.OtpSmsValidationRepositoryImpl
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidateAuthentForteDataSource
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidateAuthentForteDataSource2
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidateAuthentForteStateRepository
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidationStateProvider
import fr.lorveto.authentication.mock.MockValidateAuthentForteProvider
import fr.lorveto.authentication.mock.MockValidateStateLoader
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ValidateAfRepositoryFactory {

    fun createValidateAfRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): OtpSmsValidationRepository {
        return if (factory.enabled)
            MockValidateAuthentForteProvider()
        else {
            // This path uses the second data source class; the other method uses the first class
            // against the same endpoint.
            val dataSource = factory.initForEndpoint(ValidateAuthentForteDataSource2(), ServiceEndpoint.AUTHENTFORTE_VALIDATEAF)
            OtpSmsValidationRepositoryImpl(dataSource, cacheManager, exceptionLogger)
        }

    }

    fun createValidateAfFallbackRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): ValidationStateProvider {
        return if (factory.enabled)
            MockValidateStateLoader()
        else {
            // A separate data source instance is bound here, so the two repositories share nothing
            // but the endpoint and the passed-in cache and reporter.
            val dataSource = factory.initForEndpoint(ValidateAuthentForteDataSource(), ServiceEndpoint.AUTHENTFORTE_VALIDATEAF)
            ValidateAuthentForteStateRepository(dataSource, cacheManager, exceptionLogger)
        }
    }

}
