/*
 * Builds a versioned service URL by prefixing the repository's path for a ServiceEndpoint with the
 * knowledge API base stored in the session's Inbenta token.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import fr.lorveto.core.repository.RepositoryException
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class VersioningUrlResolver(
    private val urlRepository: VersioningUrlRepository,
    private val sessionRepository: SessionStore
) {
    private fun resolveUrl(key: ServiceEndpoint, baseUrl: String) =
        try {
            baseUrl + (urlRepository.getUrl(key)).value
        } catch (e: RepositoryException) {
            ""
        }

    /**
     * A missing token, apis or knowledge value gives an empty prefix. A RepositoryException makes
     * the whole result empty.
     */
    fun getVersionedUrl(key: ServiceEndpoint): String {
        val baseUrl = (sessionRepository.account.inbentaToken?.apis?.knowledge).let {
            if (it == null) "" else it
        }.run { resolveUrl(key, this) }
        return baseUrl
    }

    companion object
}
