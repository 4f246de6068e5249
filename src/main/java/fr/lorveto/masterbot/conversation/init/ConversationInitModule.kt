/*
 * Builds a ConversationInitRepository by first picking the service endpoint from the application
 * name, then choosing either a mock or a network data source for that endpoint. Both branches use
 * the same endpoint, so mocked and real sources target the same service entry. The cache manager
 * and error reporter are handed to the repository unchanged.
 */
package fr.lorveto.masterbot.conversation.init

import fr.lorveto.masterbot.conversation.init.data.ConversationInitNetworkDataSource
import fr.lorveto.masterbot.conversation.init.data.ConversationInitRepository
import fr.lorveto.masterbot.conversation.init.data.JsonMasterbotConversationInitResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ConversationInitModule {

    fun provideConversationInitRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        applicationName: ApplicationName
    ): ConversationInitRepository {
        // Only HELLOBANK gets the HB variant; every other ApplicationName falls through to the
        // default init endpoint.
        val endpoint = if (applicationName == ApplicationName.HELLOBANK) {
            ServiceEndpoint.WS_WORLDLINE_GET_INITCONV_HB
        } else {
            ServiceEndpoint.WS_WORLDLINE_GET_INITCONV
        }
        val networkDataSource = ConversationInitNetworkDataSource()

        // When mocked, responses for this endpoint are deserialized into
        // JsonMasterbotConversationInitResponse instead of being fetched.
        val dataSource = if (isMocked) {
            MockDataSource.forVersion(
                endpoint,
                JsonMasterbotConversationInitResponse::class.java
            )
        } else {
            // If building with the explicit baseUrl yields null, the factory's default setup for
            // the endpoint is used instead.
            factory.initWithBaseUrl(networkDataSource, baseUrl, endpoint)
                ?: factory.initForEndpoint(networkDataSource, endpoint)
        }

        return ConversationInitRepository(dataSource, cacheManager, exceptionLogger)
    }

}
