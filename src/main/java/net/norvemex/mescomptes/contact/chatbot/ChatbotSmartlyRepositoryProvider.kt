/*
 * Assembles the Smartly-backed ChatbotRepository from credentials, a data source, a cache manager,
 * an error reporter, a clock, an in-memory store and feature flags. The factory's isEnabled flag
 * decides whether the data source reads mock responses or is initialised for the SMARTLY service
 * endpoint. The result is the smartly.repository implementation, which needs every one of these
 * dependencies.
 */
package net.norvemex.mescomptes.contact.chatbot

import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.common.repository.ChatbotRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.smartly.SmartlyResponse
import fr.lorveto.smartly.JsonSmartlyRequest
import fr.lorveto.smartly.datasource.SmartlyDataSource
import fr.lorveto.smartly.repository.SmartlyChatbotRepository
import fr.lorveto.smartly.repository.SmartlyCredentials
import org.threeten.bp.Clock

object ChatbotSmartlyRepositoryProvider {

    @JvmStatic
    fun createSmartlyRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        skillId: String,
        authorization: String,
        clock: Clock,
        inMemoryChatbotRepository: InMemoryChatbotRepository,
        featureFlipper: FeatureFlipper
    ): ChatbotRepository {

        // One credentials value is built from the skill id and the authorization. It is passed
        // into SmartlyDataSource and then into the repository, so both see the same pair.
        val smartlyCredentials = SmartlyCredentials(
            skillId = skillId,
            authorization = authorization
        )

        // Reads the Smartly responses from local files when the factory asks for it
        val dataSource: DataSource<JsonSmartlyRequest, SmartlyResponse> = SmartlyDataSource(smartlyCredentials).run {
            if (factory.isEnabled)
                // In this branch the mock replaces the credentialed SmartlyDataSource, so the
                // credentials reach only the repository. The mock parses its data as
                // SmartlyResponse.
                MockDataSource.forVersion(ServiceEndpoint.SMARTLY, SmartlyResponse::class.java)
            else
                factory.initForEndpoint(this, ServiceEndpoint.SMARTLY)
        }

        return SmartlyChatbotRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            smartlyCredentials,
            clock,
            inMemoryChatbotRepository,
            featureFlipper
        )
    }
}
