/*
 * Adapts the generic DataRepository to SessionValidator. validateSession passes the session to the
 * inherited load, with caching turned off and a Unit result.
 */
package fr.lorveto.demat.subscription.validation.infrastructure

import fr.lorveto.demat.subscription.session.infrastructure.Session
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.android.network.response.DummyResponse

class SessionValidationRepository(
        dataSource: DataSource<Session, DummyResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<Session, DummyResponse, Unit>(dataSource, cacheManager, exceptionLogger), SessionValidator {


    override fun validateSession(session: Session) {
        load(session)
    }

    // Not cachable
    override fun buildCacheKey(param: Session): String? {
        return null
    }

    /**
     * Mapping to Unit discards the DummyResponse, so a caller only learns of success because
     * validateSession returns without throwing.
     */
    override fun transformResponse(response: DummyResponse) {
    }

}
