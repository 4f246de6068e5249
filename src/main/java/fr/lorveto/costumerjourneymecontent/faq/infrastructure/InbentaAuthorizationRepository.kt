/*
 * Fetches an Inbenta access token by sending the configured secret through the shared
 * DataRepository, then maps the JSON reply into TokenEntities with its API endpoints.
 * fetchInbentaToken builds the request, the inherited load carries it, and transformResponse turns
 * the reply into the domain token.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import fr.lorveto.costumerjourneymecontent.faq.repository.FaqTokenRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.inbenta.AuthApis
import fr.lorveto.shared.entity.inbenta.TokenEntities

class InbentaAuthorizationRepository(dataSource: DataSource<JsonInbentaAuthorizationRequest, JsonInbentaAuthorizationResponse>,
                                     cacheManager: CacheManager,
                                     exceptionLogger: ErrorReporter,
                                     private val credentials: InbentaCredentials)
    : DataRepository<JsonInbentaAuthorizationRequest, JsonInbentaAuthorizationResponse, TokenEntities>(dataSource, cacheManager, exceptionLogger), FaqTokenRepository {

    /**
     * Copies the token fields and the four API addresses into AuthApis; isUserIdentified is not
     * carried over.
     */
    override fun transformResponse(response: JsonInbentaAuthorizationResponse): TokenEntities {
        return TokenEntities(
                response.accessToken,
                response.expiration,
                response.expiresIn,
                AuthApis(
                        response.apis.chatbot,
                        response.apis.knowledge,
                        response.apis.search,
                        response.apis.ticketing
                )
        )
    }

    override fun fetchInbentaToken(): TokenEntities {
        return load(JsonInbentaAuthorizationRequest(credentials.secret))
    }

    /**
     * Returns null for every request, so no cache key is ever built from the secret.
     */
    override fun buildCacheKey(param: JsonInbentaAuthorizationRequest): String? {
        return null
    }
}
