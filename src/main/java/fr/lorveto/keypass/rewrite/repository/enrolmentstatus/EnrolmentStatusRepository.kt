/*
 * Cached repository that gets enrolment status through the shared fetchAndTransform flow and maps
 * the JSON envelope to the domain result type.
 */
package fr.lorveto.keypass.rewrite.repository.enrolmentstatus

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class EnrolmentStatusRepository(dataSource: DataSource<Unit, JsonKeypassRewriteEnrolmentStatusResponse>, cacheManager: CacheManager, exceptionLogger: ErrorReporter) :
    CachedRepository<Unit, JsonKeypassRewriteEnrolmentStatusResponse>(dataSource, cacheManager, exceptionLogger) {

    /**
     * A BnpNetworkException is caught and turned into Unavailable, so callers receive a value
     * instead of that exception.
     */
    fun fetchEnrolmentStatus(): KeypassRewriteEnrolmentStatusResponse = try {
        fetchAndTransform(Unit, null, this::transformToEntity)
    } catch (e: BnpNetworkException) {
        KeypassRewriteEnrolmentStatusResponse.Unavailable
    }

    /**
     * Reads the nested data object; isMobileActive is dropped, so Success exposes only the
     * enrolment flag and device name.
     */
    private fun transformToEntity(jsonData: JsonKeypassRewriteEnrolmentStatusResponse) =
        KeypassRewriteEnrolmentStatusResponse.Success(
            isEnrolled = jsonData.data.isEnrolled,
            deviceName = jsonData.data.deviceName
        )
}
