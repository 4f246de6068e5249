/*
 * Implements AuthorizeRepository by calling the authorize data source with a URL and mapping its
 * result to an authorization entity, following redirects by calling itself again.
 */
package fr.lorveto.app2app.aisp.preparation.repository.repositories.authorize

import fr.lorveto.app2app.aisp.preparation.domain.App2AppAuthorizeApigeeEntity
import fr.lorveto.app2app.aisp.preparation.repository.datasources.AuthorizeDataSource
import fr.lorveto.app2app.aisp.preparation.repository.datasources.AuthorizeResult
import fr.lorveto.shared.android.network.datasource.DataSource

class AuthorizeDataSourceRepository(
    private val authorizeDataSource: AuthorizeDataSource
) : AuthorizeRepository {

    /**
     * Success maps to an entity and NoRedirect to null, while Redirect recurses into
     * fetchAuthorization, so a redirect chain resolves to whatever its last call returns.
     */
    private fun AuthorizeResult.toDomain(): App2AppAuthorizeApigeeEntity? =
        when (this) {
            is AuthorizeResult.Success -> App2AppAuthorizeApigeeEntity(
                tppName = tppName,
                redirectUri = redirectUrl,
                jwsToken = jwsToken,
                state = state
            )

            // Follows the redirect by requesting authorization again
            is AuthorizeResult.Redirect -> fetchAuthorization(redirectUrl)
            AuthorizeResult.NoRedirect -> null
        }

    /**
     * A NetworkException at any depth of the redirect chain yields null from that call, which
     * becomes the result of the whole chain.
     */
    override fun fetchAuthorization(url: String): App2AppAuthorizeApigeeEntity? {
        return try {
            val response = authorizeDataSource.execute(url)
            response.toDomain()
        } catch (e: DataSource.NetworkException) {
            null
        }
    }
}
