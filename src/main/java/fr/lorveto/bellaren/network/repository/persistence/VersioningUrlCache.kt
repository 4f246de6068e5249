/*
 * Keeps only the last map passed to saveUrls, replacing rather than merging it. getUrl throws
 * RepositoryException for an absent endpoint, and isCacheValid is false before any save or after
 * an empty map is saved.
 */
package fr.lorveto.bellaren.network.repository.persistence

import fr.lorveto.core.repository.RepositoryException
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl

class VersioningUrlCache : VersioningUrlRepository {
    private var versioningCollection: Map<ServiceEndpoint, VersioningUrl> = emptyMap()

    override fun saveUrls(versioningCollection: Map<ServiceEndpoint, VersioningUrl>) {
        this.versioningCollection = versioningCollection
    }

    override fun getUrl(key: ServiceEndpoint): VersioningUrl =
        versioningCollection[key] ?: throw RepositoryException()

    override fun isCacheValid(): Boolean = versioningCollection.isNotEmpty()
}
