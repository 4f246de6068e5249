/*
 * Builds a DigitizedPinAuthenticationStatusRepository around a data source chosen at call time.
 * When isMocked is true, a MockDataSource2 for the endpoint serves a fixed status. Otherwise the
 * factory is first asked for a source bound to baseUrl. If that returns null, the factory builds
 * one from the endpoint alone. The cache manager and error reporter are handed to the repository
 * as they are.
 */
package fr.lorveto.pin_digitized.warning.authenticationstatus.di

import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusDataSource
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusParam
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusRepository
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.JsonDigitizedPinAuthenticationStatusResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AuthenticationStatusRepositoryModule() {

    fun createAuthenticationStatusRepository(
        isMocked: Boolean,
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String,
    ): DigitizedPinAuthenticationStatusRepository {
        // The header generator is used only through this data source, which both factory calls
        // wrap.
        val dataSource = DigitizedPinAuthenticationStatusDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.WS_PIN_AUTHENTICATION_STATUS
        // Canned status returned when the service is mocked
        val mockStatus = JsonDigitizedPinAuthenticationStatusResponse.JsonDigitizedPinAuthenticationStatus(
            "scaId",
            1,
            "scaToken",
            "token_type",
            "expires_in",
        )
        // The elvis belongs only to the non-mocked branch. When initWithBaseUrl returns null,
        // initForEndpoint is tried with the same data source and endpoint. Its result must be
        // non-null to fit the declared type.
        val source: DataSource<DigitizedPinAuthenticationStatusParam, JsonDigitizedPinAuthenticationStatusResponse> =
            if (isMocked) MockDataSource2(endpoint, mockStatus)
            else factory.initWithBaseUrl(dataSource, baseUrl, endpoint)
                ?: factory.initForEndpoint(dataSource, endpoint)
        // The chosen source is used the same way in both modes, so the repository does not know
        // whether it is mocked.
        return DigitizedPinAuthenticationStatusRepository(
            dataSource = source,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
        )
    }
}
