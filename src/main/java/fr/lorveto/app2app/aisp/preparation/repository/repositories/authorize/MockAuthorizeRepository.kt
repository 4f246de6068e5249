/*
 * Stands in for the authorize repository by returning the same fixed entity for any URL, ignoring
 * the argument and never returning null.
 */
package fr.lorveto.app2app.aisp.preparation.repository.repositories.authorize

import fr.lorveto.app2app.aisp.preparation.domain.App2AppAuthorizeApigeeEntity

class MockAuthorizeRepository : AuthorizeRepository {
    override fun fetchAuthorization(url: String): App2AppAuthorizeApigeeEntity? =
        App2AppAuthorizeApigeeEntity(
            tppName = "tppName",
            redirectUri = "redirectUri",
            jwsToken = "**.eyJyZWRpcmVjdFVyaSI6InJlZGlyZWN0VXJpIiwidHBwTmFtZSI6InRwcE5hbWUifQ==.**",
            state = "state"
        )
}
