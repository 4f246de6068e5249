/*
 * Answers every endpoint with the same fixed external URL, discards any collection passed to
 * saveUrls, and always reports its cache as valid.
 */
package fr.lorveto.bellaren.network.repository.persistence

import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl

class DefaultVersioningRepository : VersioningUrlRepository {

    override fun getUrl(key: ServiceEndpoint): VersioningUrl =
        VersioningUrl("https://www.retail-portal.example/", VersioningUrl.UrlScope.EXTERNAL)

    override fun saveUrls(versioningCollection: Map<ServiceEndpoint, VersioningUrl>) {
        // no op
    }

    override fun isCacheValid(): Boolean = true
}
