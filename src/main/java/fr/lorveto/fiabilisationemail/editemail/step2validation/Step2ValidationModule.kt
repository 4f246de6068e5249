/*
 * Builds the repository that verifies an email activation code, picking its data source when the
 * repository is created. In mock mode a canned data source for the verification endpoint is used
 * and no network setup happens. Otherwise the HTTP data source is registered through tokenFactory.
 * Either source is then wrapped with the cache manager and the error reporter into the repository.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation

import fr.lorveto.fiabilisationemail.editemail.step2validation.repository.EmailVerificationActivationCodeDataSource
import fr.lorveto.fiabilisationemail.editemail.step2validation.repository.EmailVerificationActivationCodeRepository
import fr.lorveto.fiabilisationemail.editemail.step2validation.repository.JsonEmailVerificationActivationCodeResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class Step2ValidationModule {

    internal fun createRepository(
        factory: DataSourceFactory,
        tokenFactory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): EmailVerificationActivationCodeRepository {
        // The first factory is read only for this flag; all real network setup goes through
        // tokenFactory.
        val mockMode = factory.isEnabled

        val dataSource =
            EmailVerificationActivationCodeDataSource(apimMediaHeaderGenerator)
        val dataSource2 = if (mockMode) {
            MockDataSource.forVersion(
                ServiceEndpoint.API_EMAIL_VERIF_CODE,
                JsonEmailVerificationActivationCodeResponse::class.java
            )
        } else {
            // initWithBaseUrl is tried first with the given base URL. Only when it returns null is
            // the data source bound by endpoint alone through initForEndpoint.
            tokenFactory.initWithBaseUrl(dataSource, baseUrl, ServiceEndpoint.API_EMAIL_VERIF_CODE)
                ?: tokenFactory.initForEndpoint(dataSource, ServiceEndpoint.API_EMAIL_VERIF_CODE)
        }
        return EmailVerificationActivationCodeRepository(dataSource2, cacheManager, exceptionLogger)
    }
}
