/*
 * Resolves the two assurance card addresses by looking up fixed service endpoints in the
 * versioning repository and returning the stored value.
 */
package fr.lorveto.card.assuranceassistancetravel

import fr.lorveto.core.repository.RepositoryException
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AssuranceCardUrlProvider(private val urlRepository: VersioningUrlRepository) {

    /**
     * Only this getter declares RepositoryException for Java callers, although both make the same
     * kind of repository call.
     */
    @Throws(RepositoryException::class)
    fun getAssuranceCardSpbHbUrl(): String =
            urlRepository.getUrl(ServiceEndpoint.URL_ASSURANCE_CARTE_SPB_HB).value

    fun getAssuranceCardSpbUrl(): String =
            urlRepository.getUrl(ServiceEndpoint.URL_ASSURANCE_CARTE_SPB).value
}
