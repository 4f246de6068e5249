/*
 * Sends session-extension requests, skipping them while an in-memory deadline lies in the future.
 * initialize opens a five-minute window, and clearSession sends a request through the inherited
 * load only once that window has passed. A NetworkException from the request is rethrown as
 * SessionStore.SessionException.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.repository.SessionRepository
import fr.lorveto.bellaren.network.model.bnp.extendsession.ExtendSessionResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

class ExtendSessionRepository(
        dataSource: DataSource<Unit, ExtendSessionResponse>,
        cacheManager: CacheManager,
        clock: Clock,
        exceptionLogger: ErrorReporter
) : ResponseRepository<Unit, ExtendSessionResponse, Unit>(dataSource, cacheManager, exceptionLogger),
        SessionRepository {

    private val clock = clock

    private val refreshInterval = 5
    private val refreshUnit = ChronoUnit.MINUTES
    /**
     * Stays null until initialize or the first clearSession. A null deadline counts as due, so a
     * clearSession before any initialize always sends a request.
     */
    private var refreshDeadline: Instant? = null

    @Throws(SessionStore.SessionException::class)
    override fun clearSession() {
        if (isRefreshDue()) {
            // The deadline moves forward before the request, so a failed request also waits out
            // the full window. Example: with the deadline at t+5 min, a call at t+6 sets it to
            // t+11 and then sends.
            refreshDeadline = computeNextRefresh()
            try {
                load(Unit)
            } catch (exception: NetworkException) {
                throw SessionStore.SessionException()
            }
        }
    }

    /**
     * Reads time from the injected clock. With no deadline, let yields null, and null != false is
     * true.
     */
    private fun isRefreshDue(): Boolean =
            refreshDeadline?.let { Instant.now(clock).isAfter(it) } != false

    private fun computeNextRefresh(): Instant =
            Instant.now(clock).plus(Duration.of(refreshInterval.toLong(), refreshUnit))

    /**
     * Returns null for every parameter, since Unit carries nothing to build a key from.
     */
    override fun buildCacheKey(param: Unit): String? = null

    /**
     * The result type is Unit, so the response body is discarded here.
     */
    override fun transformResponse(response: ExtendSessionResponse) {
    }

    override fun initialize() {
        // Opens the first window, so a clearSession within five minutes of this call sends
        // nothing.
        refreshDeadline = computeNextRefresh()
    }
}
