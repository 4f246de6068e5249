/*
 * Builds the SCA validation repository and picks its data source at construction. When the first
 * DataSourceFactory reports enabled, the fixed-token data source is used and baseUrl is ignored.
 * Otherwise the second factory binds a ScaTokenDataSource to baseUrl and the API_SCA_VALIDATE
 * endpoint. Either source is then wrapped, together with the cache manager and error reporter, in
 * ScaValidationRepositoryImpl.
 */
package fr.lorveto.aggregationrepository

import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ScaTokenDataSource
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ScaValidationRepository
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ScaValidationRepositoryImpl
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ScaValidationRepositoryFactory {

    fun create(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): ScaValidationRepository {
        // The branch reads only the enabled flag of factory; dataSourceFactory never affects the
        // choice and is used only to build the network source.
        val dataSource = if (factory.enabled) {
            MockOkHttpValidationScaDataSource(apimMediaHeaderGenerator)
        } else {
            dataSourceFactory.initWithBaseUrl(
                ScaTokenDataSource(apimMediaHeaderGenerator),
                baseUrl,
                ServiceEndpoint.API_SCA_VALIDATE
            )
        }
        return ScaValidationRepositoryImpl(
            dataSource,
            cacheManager,
            exceptionLogger
        )
    }
}
