/*
 * Builds the three loaders for the ASKAF strong-authentication step: init, keypass and OTP state.
 * Each method reads factory.enabled. When it is true, the method returns the matching Mock* loader
 * and builds no data source, so cacheManager and exceptionLogger go unused. Otherwise it binds a
 * new data source to ServiceEndpoint.AUTHENTFORTE_ASKAF through initForEndpoint and wraps it in a
 * repository with the shared cache manager and error reporter. All three real repositories target
 * that same endpoint and differ only in their data source class. The methods keep no state, so
 * they can be called in any order.
 */
package fr.lorveto.authentication

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init.AskAfInitDataSource
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init.AskAfInitLoader
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init.AskAfInitRepository
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass.AskAfKeypassDataSource
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass.AskAfKeypassLoader
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass.AskAfKeypassRepository
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp.AskAuthentForteDataSource
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp.OtpStateLoader
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp.OtpStateRepository
import fr.lorveto.authentication.mock.MockInitLoader
import fr.lorveto.authentication.mock.MockKeypassLoader
import fr.lorveto.authentication.mock.MockOtpLoader
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AskafRepositoryFactory {

    fun createAskafInitRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): AskAfInitLoader {
        // A true enabled flag selects the mock here; the same flag means mocking in every factory
        // of this package.
        return if (factory.enabled)
            MockInitLoader()
        else {
            // A new AskAfInitDataSource is made on each call, so two calls never share a data
            // source.
            val initDataSource = factory.initForEndpoint(AskAfInitDataSource(), ServiceEndpoint.AUTHENTFORTE_ASKAF)
            AskAfInitRepository(initDataSource, cacheManager, exceptionLogger)
        }

    }

    fun createAskafKeypassRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): AskAfKeypassLoader {
        return if (factory.enabled) {
            MockKeypassLoader()
        }
        else {
            // The endpoint is the same one used for init; only the data source type changes.
            val dataSource = factory.initForEndpoint(AskAfKeypassDataSource(), ServiceEndpoint.AUTHENTFORTE_ASKAF)
            AskAfKeypassRepository(dataSource, cacheManager, exceptionLogger)
        }

    }

    fun createAskafOtpRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): OtpStateLoader {
        return if (factory.enabled)
            MockOtpLoader()
        else {
            // The OTP state data source also targets the ASKAF endpoint.
            val dataSource = factory.initForEndpoint(AskAuthentForteDataSource(), ServiceEndpoint.AUTHENTFORTE_ASKAF)
            OtpStateRepository(dataSource, cacheManager, exceptionLogger)
        }

    }

}
