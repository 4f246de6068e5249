/*
 * Fetches an authorization entity from a URL; null means none was obtained.
 */
package fr.lorveto.app2app.aisp.preparation.repository.repositories.authorize

import fr.lorveto.app2app.aisp.preparation.domain.App2AppAuthorizeApigeeEntity

interface AuthorizeRepository {
    fun fetchAuthorization(url: String): App2AppAuthorizeApigeeEntity?
}
