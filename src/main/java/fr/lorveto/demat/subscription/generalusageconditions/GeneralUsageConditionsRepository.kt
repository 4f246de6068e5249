/*
 * Reads the subscription initialization response through the inherited CachedRepository and gives
 * three views of it: the PDF URL, the modification flag and the mapped list of persons. Each
 * method calls fetchAndTransform with a Unit parameter and a lambda that picks its field from the
 * parsed JSON.
 */
package fr.lorveto.demat.subscription.generalusageconditions

import fr.lorveto.demat.initialization.DematInitializationRepository
import fr.lorveto.demat.initialization.domain.JsonDematInitializationResponse
import fr.lorveto.demat.initialization.domain.UserAccounts
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository

class GeneralUsageConditionsRepository(dataSource: DataSource<Unit, JsonDematInitializationResponse>,
                                       cacheManager: CacheManager,
                                       exceptionLogger: ErrorReporter,
                                       private val baseUrl: String)
    : CachedRepository<Unit, JsonDematInitializationResponse>(dataSource, cacheManager, exceptionLogger),
        DematInitializationRepository {

    override fun getPdfUrl(): String {
        return fetchAndTransform(Unit, null) {
            // This is plain string concatenation and no separator is added, so base "a/" with
            // urlPdf "b.pdf" gives "a/b.pdf", while base "a" would give "ab.pdf".
            baseUrl + it.data.initialisationSouscriptionDemat.urlPdf
        }
    }

    override fun isModification(): Boolean {
        return fetchAndTransform(Unit, null) {
            it.data.initialisationSouscriptionDemat.indicModification
        }
    }

    override fun getPersons(): List<UserAccounts> {
        // This key is the same string that ConfirmationInteractor removes from the cache manager
        // just before it calls this method.
        return fetchAndTransform(Unit, "initialisationSouscriptionDemat") {
            it.data.initialisationSouscriptionDemat.personnes.map { it.toPersonne() }
        }
    }

}
