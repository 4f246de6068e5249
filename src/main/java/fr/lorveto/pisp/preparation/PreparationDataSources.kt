/*
 * Builds three remote data sources: the SCA response, the SMS code and the transfer validation.
 * Every builder makes the same choice. When isMocked is true, it returns a MockDataSource keyed by
 * endpoint and response class. Otherwise it passes a freshly built concrete source to the factory,
 * trying the given base URL first and calling initForEndpoint when that returns null.
 */
package fr.lorveto.pisp.preparation

import fr.lorveto.pisp.preparation.infrastructure.ScaView
import fr.lorveto.pisp.preparation.repository.JsonPispScaResponse
import fr.lorveto.pisp.preparation.repository.JsonPispTransferRequestValidateResponse
import fr.lorveto.pisp.preparation.repository.datasources.PispScaRequest
import fr.lorveto.pisp.preparation.repository.datasources.PispScaResponseDataSource
import fr.lorveto.pisp.preparation.repository.datasources.PispSmsCodeDataSource
import fr.lorveto.pisp.preparation.repository.datasources.PispTransferRequestValidateRequest
import fr.lorveto.pisp.preparation.repository.datasources.PispTransferValidateDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PreparationDataSources(val view: ScaView) {

    /**
     * Takes a PispScaRequest, yields a JsonPispScaResponse and uses the API_SCA endpoint. The
     * headerGenerator reaches only the concrete source, never the mock.
     */
    fun scaResponseDataSource(baseUrl: String, isMocked: Boolean, factory: DataSourceFactory, headerGenerator: MediaHeaderGenerator) : DataSource<PispScaRequest, JsonPispScaResponse>{
        val dataSource = PispScaResponseDataSource(headerGenerator)
        val endPoint = ServiceEndpoint.API_SCA
        // With isMocked false and initWithBaseUrl returning null, the result is
        // initForEndpoint(dataSource, endPoint). A non-null result is returned as is, and
        // initForEndpoint is not called.
        return if(isMocked)
            MockDataSource.forVersion(endPoint, JsonPispScaResponse::class.java)
        else
            factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
    }

    /**
     * Sends a plain String and expects no response body (Unit). It shares the API_SCA endpoint
     * with scaResponseDataSource, so its mock is looked up under that endpoint with Unit as the
     * type.
     */
    fun unitDataSource(baseUrl: String, isMocked: Boolean, factory: DataSourceFactory, headerGenerator: MediaHeaderGenerator) : DataSource<String, Unit>{
        val dataSource = PispSmsCodeDataSource(headerGenerator)
        val endPoint = ServiceEndpoint.API_SCA
        return if(isMocked)
            MockDataSource.forVersion(endPoint, Unit::class.java)
        else
            factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
    }

    /**
     * Follows the same pattern against API_PISP_INIT_VALIDATION, turning a
     * PispTransferRequestValidateRequest into a JsonPispTransferRequestValidateResponse.
     */
    fun validateDataSource(baseUrl: String, isMocked: Boolean, factory: DataSourceFactory, headerGenerator: MediaHeaderGenerator) : DataSource<PispTransferRequestValidateRequest, JsonPispTransferRequestValidateResponse>{
        val dataSource = PispTransferValidateDataSource(headerGenerator)
        val endPoint = ServiceEndpoint.API_PISP_INIT_VALIDATION
        return if(isMocked)
            MockDataSource.forVersion(endPoint, JsonPispTransferRequestValidateResponse::class.java)
        else
            factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
    }

}
