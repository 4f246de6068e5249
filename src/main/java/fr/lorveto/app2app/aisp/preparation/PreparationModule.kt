/*
 * Builds the objects the preparation step needs: the view, an authorize data source and
 * repository, and data sources for phone-number status, SCA status and SMS codes. Each data-source
 * method returns a MockDataSource when mocking is on. Otherwise the DataSourceFactory binds the
 * real source to a ServiceEndpoint, trying initWithBaseUrl first and falling back to
 * initForEndpoint. The authorize path works differently: its data source gets the OkHttp client
 * and ObjectMapper assigned after construction, and the repository is chosen by factory.isEnabled.
 */
package fr.lorveto.app2app.aisp.preparation

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.app2app.aisp.preparation.infrastructure.PreparationView
import fr.lorveto.app2app.aisp.preparation.repository.JsonApp2AppScaResponse
import fr.lorveto.app2app.aisp.preparation.repository.PhoneNumberResponse
import fr.lorveto.app2app.aisp.preparation.repository.datasources.AuthorizeDataSource
import fr.lorveto.app2app.aisp.preparation.repository.datasources.PhoneNumberDataSource
import fr.lorveto.app2app.aisp.preparation.repository.datasources.ScaStatusDataSource
import fr.lorveto.app2app.aisp.preparation.repository.datasources.SmsCodeDataSource
import fr.lorveto.app2app.aisp.preparation.repository.repositories.authorize.AuthorizeDataSourceRepository
import fr.lorveto.app2app.aisp.preparation.repository.repositories.authorize.AuthorizeRepository
import fr.lorveto.app2app.aisp.preparation.repository.repositories.authorize.MockAuthorizeRepository
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.util.Base64Decoder
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import okhttp3.OkHttpClient

class PreparationModule(@JvmField val view: PreparationView) {

    fun provideAuthorizeDataSource(
            bnpClient: OkHttpClient,
            base64Decoder: Base64Decoder,
            objectMapper: ObjectMapper
    ): AuthorizeDataSource {

        // Client and mapper are set as properties after construction, so the source is complete
        // only once both assignments below have run.
        val source = AuthorizeDataSource(base64Decoder = base64Decoder)
        source.client = bnpClient
        source.objectMapper = objectMapper
        return source
    }

    fun provideAuthorizeRepository(factory: DataSourceFactory,
                                   authorizeDataSource: AuthorizeDataSource): AuthorizeRepository {
        // When factory.isEnabled is true a MockAuthorizeRepository is returned; otherwise the
        // repository wraps the given data source.
        return if (factory.isEnabled)
            MockAuthorizeRepository()
        else
            AuthorizeDataSourceRepository(authorizeDataSource = authorizeDataSource)
    }

    fun providePhoneNumberStatusDataSource(factory: DataSourceFactory):
            DataSource<Unit, PhoneNumberResponse> {
        // Mocking here follows factory.isEnabled, while the two SCA providers below take isMocked
        // as a parameter.
        val isMocked = factory.isEnabled
        val dataSource = PhoneNumberDataSource()
        val serviceEndpoint = ServiceEndpoint.PHONE_NUMBER_STATUS
        val baseUrl = factory.server.buildBaseUrl()
        // Branches are tried in order. Mocking wins first, so a mocked factory with a base URL
        // still gets the mock. Next comes a non-null base URL, where a null from initWithBaseUrl
        // also falls back to initForEndpoint. With no base URL, initForEndpoint is used directly.
        return when {
            isMocked -> MockDataSource.forVersion(serviceEndpoint,
                    PhoneNumberResponse::class.java)
            baseUrl != null -> factory.initWithBaseUrl(dataSource,
                    baseUrl,
                    serviceEndpoint) ?: factory.initForEndpoint(dataSource,
                    serviceEndpoint)
            else -> factory.initForEndpoint(dataSource, serviceEndpoint)
        }
    }

    fun provideScaDataSource(
            baseUrl: String,
            factory: DataSourceFactory,
            isMocked: Boolean,
            headerGenerator: MediaHeaderGenerator
    ): DataSource<String, JsonApp2AppScaResponse> {
        // A ScaStatusDataSource is created even when isMocked is true; only the non-mock branch
        // passes it to the factory.
        val dataSource = ScaStatusDataSource(headerGenerator)
        val serviceEndpoint = ServiceEndpoint.API_SCA
        // baseUrl is non-null here, so initWithBaseUrl is always tried in the real branch, and
        // initForEndpoint runs only when it returns null.
        return when {
            isMocked -> MockDataSource.forVersion(serviceEndpoint,
                    JsonApp2AppScaResponse::class.java)
            else -> factory.initWithBaseUrl(dataSource,
                    baseUrl,
                    serviceEndpoint) ?: factory.initForEndpoint(dataSource,
                    serviceEndpoint)
        }
    }

    /**
     * Uses the same selection and the same API_SCA endpoint as provideScaDataSource, but with an
     * SmsCodeDataSource whose response type is Unit.
     */
    fun provideScaStringDataSource(
            baseUrl: String,
            factory: DataSourceFactory,
            isMocked: Boolean,
            headerGenerator: MediaHeaderGenerator
    ): DataSource<String, Unit> {
        val dataSource = SmsCodeDataSource(headerGenerator)
        val serviceEndpoint = ServiceEndpoint.API_SCA
        return when {
            // The mock is keyed by API_SCA with Unit as its response class, matching the
            // DataSource<String, Unit> return type.
            isMocked -> MockDataSource.forVersion(serviceEndpoint, Unit::class.java)
            else -> factory.initWithBaseUrl(dataSource,
                    baseUrl,
                    serviceEndpoint) ?: factory.initForEndpoint(dataSource,
                    serviceEndpoint)
        }
    }

    /**
     * Returns the view given to the constructor.
     */
    fun provideView(): PreparationView = view
}
