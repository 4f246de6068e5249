/*
 * Builds the ValidationRepository and picks its data source from isMocked. A mocked build gets a
 * MockDataSource for WS_MOBILEO_VALIDATION parsing into JsonMobileoValidation. Otherwise the
 * OkHttp data source is registered through dataSourceFactory. The chosen source is then wrapped
 * together with the cache manager and error reporter in ValidationRepositoryImpl.
 */
package fr.lorveto.mobileo.validation

import fr.lorveto.mobileo.validation.infrastructure.JsonMobileoValidation
import fr.lorveto.mobileo.validation.infrastructure.OkHttpMobileoValidationDataSource
import fr.lorveto.mobileo.validation.infrastructure.ValidationRepository
import fr.lorveto.mobileo.validation.infrastructure.ValidationRepositoryImpl
import fr.lorveto.mobileo.validation.infrastructure.ValidationView
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ValidationModule(val view: ValidationView) {

    fun createRepository(
        cacheManager: CacheManager,
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): ValidationRepository = ValidationRepositoryImpl(
        isMocked.run {
            val endpoint = ServiceEndpoint.WS_MOBILEO_VALIDATION
            val okHttpDataSource =
                OkHttpMobileoValidationDataSource(
                    apimMediaHeaderGenerator
                )
            // Inside run, this is isMocked. The OkHttp source above is built before this branch,
            // so it exists in both cases but is only handed to the factory when not mocked.
            if (this) {
                MockDataSource.forVersion(
                    endpoint,
                    JsonMobileoValidation::class.java
                )
            } else {
                // The baseUrl-specific setup is tried first.
                val session = dataSourceFactory.initWithBaseUrl(okHttpDataSource, baseUrl, endpoint)
                // If initWithBaseUrl returns null, the plain endpoint setup is used instead.
                session ?: dataSourceFactory.initForEndpoint(okHttpDataSource, endpoint)
            }
        },
        cacheManager,
        exceptionLogger
    )

}
