/*
 * Fetches authorization data for a URL and copies four of its fields into the shared session,
 * returning SUCCESS only when the fetch returns an entity and every one of those fields is
 * non-null.
 */
package fr.lorveto.app2app.aisp.preparation.interactor.delegate

import fr.lorveto.app2app.aisp.AispResult
import fr.lorveto.app2app.aisp.AispResult.FAILURE
import fr.lorveto.app2app.aisp.AispResult.SUCCESS
import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.preparation.repository.repositories.authorize.AuthorizeRepository

/**
 * Delegate responsible for fetching and storing the necessary authorization data into AispSession object.
 */
class AuthorizationDataStorer(
    private val repository: AuthorizeRepository,
    private val inMemory: AispSession
) {

    fun storeAuthorizationData(url: String): AispResult {
        val authorizeRepositoryEntity = repository.fetchAuthorization(url) ?: return FAILURE
        // Fields are written one at a time, so a null later field returns FAILURE after the
        // earlier ones are already stored in the session.
        inMemory.jwsToken = authorizeRepositoryEntity.jwsToken ?: return FAILURE
        inMemory.redirectUri = authorizeRepositoryEntity.redirectUri ?: return FAILURE
        inMemory.tppName = authorizeRepositoryEntity.tppName ?: return FAILURE
        inMemory.state = authorizeRepositoryEntity.state ?: return FAILURE
        return SUCCESS
    }
}
