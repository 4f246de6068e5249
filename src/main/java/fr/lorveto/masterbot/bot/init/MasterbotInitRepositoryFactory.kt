package fr.lorveto.masterbot.bot.init

import fr.lorveto.masterbot.bot.init.data.JsonMasterbotInitResponse
import fr.lorveto.masterbot.bot.init.data.MasterbotInitDataSource
import fr.lorveto.masterbot.bot.init.data.MasterbotInitRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class MasterbotInitRepositoryFactory {

    fun createRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        applicationName: ApplicationName,
        ): MasterbotInitRepository {

        // HELLOBANK gets its own init endpoint; every other application name falls back to the
        // default one.
        val serviceEndpoint = if (applicationName == ApplicationName.HELLOBANK) {
            ServiceEndpoint.WS_WORLDLINE_GET_INITBOT_HB
        } else {
            ServiceEndpoint.WS_WORLDLINE_GET_INITBOT
        }

        val internalDataSource = MasterbotInitDataSource()

        // Mocked mode never touches the network or the base URL and returns canned responses for
        // the chosen endpoint.
        val dataSource =
            if (isMocked) {
                MockDataSource.forVersion(serviceEndpoint, JsonMasterbotInitResponse::class.java)
            } else {
                // A null from createWithBaseUrl falls back to the factory's default data source
                // for the same endpoint.
                factory
                    .initWithBaseUrl(internalDataSource = internalDataSource,
                        baseUrlWithEndpoint = baseUrl,
                        serviceEndpoint = serviceEndpoint)
                    ?: factory.createDataSource(
                        internalDataSource,
                        serviceEndpoint)
            }
        return MasterbotInitRepository(dataSource, cacheManager, exceptionLogger)
    }
}
