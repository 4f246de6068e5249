/*
 * Builds the authentication repository from a DataSourceFactory. The redirect-JWE source is bound
 * to the chatbot start endpoint. The other three sources go through initForFixedPath with an empty
 * path, because each one receives a complete URL as its parameter. All four sources are created
 * before the isEnabled check, so they are built even when the stub repository is returned.
 */
package fr.lorveto.atos

import fr.lorveto.atos.authentication.datasource.AccessTokenDataSource
import fr.lorveto.atos.authentication.datasource.JweExtractDataSource
import fr.lorveto.atos.authentication.datasource.RedirectBodyDataSource
import fr.lorveto.atos.authentication.datasource.RedirectJweDataSource
import fr.lorveto.atos.authentication.repository.AuthenticationRepository
import fr.lorveto.atos.authentication.repository.DefaultAuthenticationRepository
import fr.lorveto.atos.authentication.repository.StubAuthenticationRepository
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Suppress("unused")
class AtosRepositoryProvider {

    fun createAuthRepository(
        factory: DataSourceFactory,
        inMemoryChatbotRepository: InMemoryChatbotRepository
    ): AuthenticationRepository {
        val redirectFetcher =
            factory.initForEndpoint(
                RedirectJweDataSource(
                    factory.server.buildBaseUrl()
                ),
                ServiceEndpoint.NATIVE_CHATBOT_CONNECTE_START
            )

        val redirectBodyDataSource =
            factory.registerDataSource(RedirectBodyDataSource())

        val accessTokenDataSource =
            factory.registerDataSource(AccessTokenDataSource())

        val jweExtractDataSource =
            factory.registerDataSource(JweExtractDataSource())

        // isEnabled true selects the stub, and the configured sources are then left unused.
        return if (factory.isEnabled) {
            StubAuthenticationRepository()
        } else {
            // The sources are passed in the order of the authentication steps, with the chatbot
            // repository last.
            DefaultAuthenticationRepository(
                redirectFetcher,
                redirectBodyDataSource,
                accessTokenDataSource,
                jweExtractDataSource,
                inMemoryChatbotRepository
            )
        }
    }

    /**
     * Extension on the factory that returns the same concrete type T it receives, so callers keep
     * the typed source without a cast.
     */
    fun <PARAM : Any, RESPONSE, T : AbstractDataSource<PARAM, RESPONSE>> DataSourceFactory.registerDataSource(
        dataSource: T
    ): T = initForFixedPath(dataSource, "")
}
