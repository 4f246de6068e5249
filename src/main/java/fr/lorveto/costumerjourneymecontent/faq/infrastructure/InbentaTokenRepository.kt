/*
 * Refreshes an existing Inbenta token through the shared DataRepository. The current TokenEntities
 * itself serves as the request, and the JSON reply is mapped back to TokenEntities. The domain
 * interface is named by its full path because this class has the same simple name.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.inbenta.TokenEntities

class InbentaTokenRepository(dataSource: DataSource<TokenEntities, JsonInbentaAuthorizationResponse>,
                             cacheManager: CacheManager,
                             exceptionLogger: ErrorReporter) :
    DataRepository<TokenEntities, JsonInbentaAuthorizationResponse, TokenEntities>(dataSource, cacheManager, exceptionLogger), fr.lorveto.costumerjourneymecontent.faq.repository.InbentaTokenRepository {

    /**
     * Only the token, expiration and expiresIn are copied; the apis of the response are not
     * passed.
     */
    override fun transformResponse(response: JsonInbentaAuthorizationResponse): TokenEntities {
        return TokenEntities(
                response.accessToken,
                response.expiration,
                response.expiresIn
        )
    }

    /**
     * Sends a field-by-field copy of the given token as the request, apis included.
     */
    override fun refreshInbentaToken(inbentaToken: TokenEntities): TokenEntities {
        return load(
                TokenEntities(
                        inbentaToken.accessToken,
                        inbentaToken.expiration,
                        inbentaToken.expiresIn,
                        inbentaToken.apis
                )
        )
    }

    override fun buildCacheKey(param: TokenEntities): String? {
        return null
    }
}
