/*
 * Exposes the enrolment status as a KeyPassEnrolmentStatusResponse on top of CachedRepository.
 * fetchAndTransform obtains the JSON response, and transformToEntity maps it to a Success. A
 * BnpNetworkException is turned into Failure instead of being propagated, while any other
 * exception still reaches the caller.
 */
package fr.lorveto.shared.keypass.enrolmentStatus.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class EnrolmentStatusRepository(
    dataSource: DataSource<Unit, JsonKeyPassEnrolmentStatusResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    CachedRepository<Unit, JsonKeyPassEnrolmentStatusResponse>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {


    fun fetchEnrolmentStatus(): KeyPassEnrolmentStatusResponse {
        return try {
            fetchAndTransform(Unit, null, ::transformToEntity)
        } catch (ignored: BnpNetworkException) {
            KeyPassEnrolmentStatusResponse.Failure
        }

    }

    private fun transformToEntity(result: JsonKeyPassEnrolmentStatusResponse): KeyPassEnrolmentStatusResponse.Success {
        // Copies only isEnrolled and deviceName. The isMobileActive flag in the JSON data is
        // dropped here.
        return KeyPassEnrolmentStatusResponse.Success(result.data.isEnrolled, result.data.deviceName)
    }



}
