package fr.lorveto.masterbot.conversation.end

import fr.lorveto.masterbot.conversation.end.data.ConversationEndDataSource
import fr.lorveto.masterbot.conversation.end.data.ConversationEndRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ConversationEndModule {
    fun createConversationEndRepository(factory: DataSourceFactory,
                                        baseUrl: String,
                                        isMocked: Boolean,
                                        cacheManager: CacheManager,
                                        exceptionLogger: ErrorReporter,
                                        applicationName: ApplicationName
    ): ConversationEndRepository {
        // Hellobank gets its own finish endpoint; every other application name falls back to the
        // default one.
        val serviceEndpoint = when (applicationName) {
            ApplicationName.HELLOBANK -> ServiceEndpoint.WS_WORLDLINE_CONVERSATION_FINISH_HB
            else -> ServiceEndpoint.WS_WORLDLINE_CONVERSATION_FINISH
        }
        // One data source instance is built per call, even when the mocked branch ends up not
        // using it.
        val conversationEndDataSource = ConversationEndDataSource()

        val dataSource = if (isMocked) {
            // In mocked mode the response comes from a file for this endpoint and is read as Unit,
            // so no network call happens.
            MockDataSource.forVersion(serviceEndpoint, Unit::class.java)
        } else {
            // If the factory returns null for this base URL, the default data source for the same
            // endpoint is used.
            factory
                    .createDataSource(
                            conversationEndDataSource,
                            baseUrl,
                            serviceEndpoint)
                    ?: factory
                            .createDefaultDataSource(
                                    conversationEndDataSource,
                                    serviceEndpoint)
        }
        // The repository gets whichever data source was picked, mocked or real, and both carry the
        // same types.
        return ConversationEndRepository(dataSource, cacheManager, exceptionLogger)
    }
}
