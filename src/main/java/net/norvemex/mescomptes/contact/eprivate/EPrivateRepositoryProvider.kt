/*
 * Chooses between a no-op contact repository and a network one that posts to the first-meeting
 * notification endpoint, based on the factory's isEnabled flag.
 */
package net.norvemex.mescomptes.contact.eprivate

import fr.lorveto.core.repository.eprivate.ContactRepository
import fr.lorveto.bellaren.network.repository.bnp.ContactExpertRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.XmlCodeRetourDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Use to get the right contact's repository corresponding to mode:
 * an empty one, or the network one
 */
class EPrivateRepositoryProvider {
    
    fun createRepository(cacheManager: CacheManager,
                         baseFactory: DataSourceFactory,
                         exceptionLogger: ErrorReporter): ContactRepository {
        // Note the direction of the branch: isEnabled true yields the empty repository, and only
        // false builds the network data source.
        return if (baseFactory.isEnabled) {
            EmptyEPrivateRepository()
        } else {
            // No base URL override is tried here; the endpoint alone configures the XML
            // return-code source.
            val dataSource = baseFactory.initForEndpoint(
                    XmlCodeRetourDataSource(),
                    ServiceEndpoint.EPRIVATE_NOTIFY_CONTACT_FIRST_MEETING
            )
            ContactExpertRepository(
                    dataSource = dataSource,
                    cacheManager = cacheManager,
                    exceptionLogger = exceptionLogger
            )
        }
    }
    
}
